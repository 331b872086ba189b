/*
 * Provides scheme-based matching for strategies, stores the callback handed over by StrategyChain,
 * and gives priority 0 unless a subclass overrides it. Subclasses set protocolName and implement
 * the handling, init and deepCopy.
 */
package com.hihonor.hm.h5.container.strategy;

import android.net.Uri;
import android.text.TextUtils;

import com.hihonor.hm.h5.container.ILoadUrlCallback;

/**
 * 按地址协议拦截的策略：协议名与protocolName相同（不区分大小写）的地址由本策略处理
 */
public abstract class BaseStrategy implements IStrategy {
    /**
     * 处理的协议名，如 plugin 对应 plugin://...
     */
    protected String protocolName;

    protected ILoadUrlCallback callback;

    @Override
    public boolean checkIntercept(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(protocolName)) {
            return false;
        }
        return protocolName.equalsIgnoreCase(Uri.parse(url).getScheme());
    }

    @Override
    public void setStrategyCallback(ILoadUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
