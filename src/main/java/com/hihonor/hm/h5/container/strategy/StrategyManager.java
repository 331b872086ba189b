package com.hihonor.hm.h5.container.strategy;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.hihonor.hm.h5.container.H5Container;
import com.hihonor.hm.h5.container.ILoadUrlCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * StrategyManager is responsible for managing all the strategies used to deal with different types of urls.
 *
 */
public class StrategyManager {

    private final CopyOnWriteArrayList<IStrategy> strategyList = new CopyOnWriteArrayList<>();

    private volatile static StrategyManager instance;

    /**
     * get StrategyManager instance
     *
     * @return StrategyManager instance
     */
    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (H5Container.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    /**
     * add a new strategy to manage
     *
     * @param strategy strategy
     */
    public void addStrategy(IStrategy strategy) {
        if (strategy instanceof PluginStrategy) {
            PluginStrategy thisPlugin = (PluginStrategy) strategy;
            for (IStrategy item : strategyList) {
                if (item instanceof PluginStrategy) {
                    PluginStrategy addPlugin = (PluginStrategy) item;
                    if (thisPlugin.getmPluginServiceConfig() != null && addPlugin.getmPluginServiceConfig() != null
                            && !thisPlugin.getmPluginServiceConfig().toString()
                                .equals(addPlugin.getmPluginServiceConfig().toString())) {
                        continue;
                    }
                    // if same pluginServiceConfig exists or a config is missing, cancel to add
                    return;
                }
            }
            strategyList.add(strategy);
        } else {
            strategyList.add(strategy);
        }
    }

    /**
     * check whether url intercepts by any strategy and it should be handled by strategy
     * one by one and return true if url is intercepted by any strategy
     *
     * @param url url to check
     * @return url is intercepted or not
     */
    public boolean checkInterceptByStrategies(String url, WebView webView, @Nullable ILoadUrlCallback callback) {
        if (callback == null) {
            for (IStrategy strategy : strategyList) {
                if (strategy.checkIntercept(url)) {
                    // if some strategy intercept this url, then deal with it
                    strategy.dealWithInterceptAction(webView, url);
                    return true;
                }
            }
            return false;
        } else {
            StrategyChain strategyChain = createStrategyChain();
            strategyChain.setCallback(callback);
            return strategyChain.checkInterceptByStrategies(url, webView);
        }
    }

    /**
     * create a strategy chain
     *
     * @return strategy chain
     */
    public StrategyChain createStrategyChain() {
        List<IStrategy> allStrategyCopy = new ArrayList<>();
        for (IStrategy strategy : strategyList) {
            allStrategyCopy.add(strategy.deepCopy());
        }
        return new StrategyChain(allStrategyCopy);
    }

    /**
     * get strategy list
     *
     * @return "strategyList" unmodified
     */
    public List<IStrategy> getStrategyList() {
        return Collections.unmodifiableList(strategyList);
    }

    /**
     * Init for strategies.
     * Sort StrategyList with StrategyComparator,
     * then call every strategy to do init work with the given context.
     *
     * @param context The common context of the whole application
     */
    public void init(Context context) {
        Collections.sort(strategyList, new StrategyComparator());
        for (IStrategy strategy : strategyList) {
            strategy.init(context);
        }
    }
}
