/*
 * Keeps one process-wide map from caller-chosen keys to account change listeners; register and
 * unregister return the listener the key held before, or null if none.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.util;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按键管理回调注册/注销的注册中心
 */
public class CallbackRegistry {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * registry.
     */
    private static volatile CallbackRegistry instance;
    /**
     * ConcurrentHashMap rejects null, so a null key or callback throws NullPointerException.
     */
    private final ConcurrentHashMap<Object, AccountChangeListener> callbacks = new ConcurrentHashMap<>();

    // 单例模式获取实例
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    // 注册回调，返回该键之前注册的回调
    public AccountChangeListener register(Object key, AccountChangeListener callback) {
        return callbacks.put(key, callback);
    }

    // 查找已注册的回调
    public AccountChangeListener lookup(Object key) {
        return callbacks.get(key);
    }

    private CallbackRegistry() {
    }

    // 注销时返回注销的回调实例
    public AccountChangeListener unregister(Object key) {
        return callbacks.remove(key);
    }
}
