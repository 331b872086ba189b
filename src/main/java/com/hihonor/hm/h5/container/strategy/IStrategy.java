/*
 * Contract for one url interception strategy. StrategyChain asks checkIntercept, and on the first
 * match it sets the callback and calls dealWithInterceptAction.
 */
package com.hihonor.hm.h5.container.strategy;

import android.content.Context;
import android.webkit.WebView;

import com.hihonor.hm.h5.container.ILoadUrlCallback;

/**
 * 网页地址拦截策略：判断地址是否由本策略处理，并执行处理
 */
public interface IStrategy {
    /**
     * @param url 待加载的地址
     * @return 是否由本策略处理
     */
    boolean checkIntercept(String url);

    /**
     * StrategyChain calls this only after checkIntercept accepted the same url and
     * setStrategyCallback was called.
     */
    void dealWithInterceptAction(WebView webView, String url);

    void setStrategyCallback(ILoadUrlCallback callback);

    void init(Context context);

    /**
     * 策略链每次使用一份新的副本，回调互不影响
     */
    IStrategy deepCopy();

    /**
     * 排序优先级，数值大的先检查
     */
    int getPriority();
}
