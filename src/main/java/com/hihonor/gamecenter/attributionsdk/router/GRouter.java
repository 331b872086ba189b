/*
 * Keeps one static map from a provider's simple class name to the provider, behind a holder-class
 * singleton.
 */
package com.hihonor.gamecenter.attributionsdk.router;

import androidx.annotation.Keep;

import com.hihonor.gamecenter.attributionsdk.routerprovider.IProvider;

import java.util.HashMap;

/**
 * 作为模块通讯的组件
 */
@Keep
public class GRouter {

    private static final HashMap<String, IProvider> map = new HashMap<>();
    private static final String TAG = "GRouter";


    private GRouter() {

    }

    public static GRouter getInstance() {
        return InstanceHolder.getInstance();
    }


    public void add(IProvider provider) {
        // A later provider of the same class replaces the earlier one; a null provider throws on
        // getClass.
        map.put(provider.getClass().getSimpleName(), provider);
    }

    public IProvider get(IProvider provider) {
        // The argument only supplies the key, so any instance of a class returns the registered
        // one, or null if none was added.
        return map.get(provider.getClass().getSimpleName());
    }

    public static class InstanceHolder {

        private static final GRouter instance;

        private InstanceHolder() {
            // 构造函数为私有的
        }

        public static GRouter getInstance() {
            return instance;
        }

        static {
            instance = new GRouter();
        }
    }
}
