/*
 * Walks the strategies in list order and lets the first one whose checkIntercept accepts the url
 * handle it. That strategy receives this chain's callback first, and later strategies are never
 * consulted.
 */
package com.hihonor.hm.h5.container.strategy;

import android.webkit.WebView;

import com.hihonor.hm.h5.container.ILoadUrlCallback;

import java.util.List;

/**
 * 一次加载使用的策略副本：依次检查，第一个拦截的策略带着本次回调处理地址
 */
public class StrategyChain {
    private final List<IStrategy> strategies;
    /**
     * Stays null unless setCallback is called, and is then passed on to the matching strategy as
     * null.
     */
    private ILoadUrlCallback callback;

    public StrategyChain(List<IStrategy> strategies) {
        this.strategies = strategies;
    }

    public void setCallback(ILoadUrlCallback callback) {
        this.callback = callback;
    }

    /**
     * @return 地址是否被某个策略拦截
     */
    public boolean checkInterceptByStrategies(String url, WebView webView) {
        // The list is used in the order given, so sorting, for example with StrategyComparator,
        // has to happen beforehand. An empty list intercepts nothing.
        for (IStrategy strategy : strategies) {
            if (strategy.checkIntercept(url)) {
                strategy.setStrategyCallback(callback);
                strategy.dealWithInterceptAction(webView, url);
                return true;
            }
        }
        return false;
    }
}
