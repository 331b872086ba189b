/*
 * Process-wide singleton that holds the application context and the SDK version string, both set
 * by AttributionInstanceImpl.init. The nested holder class makes the instance get created on the
 * first getInstance call, because the JVM initializes that class lazily and only once.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;

/**
 * SDK全局上下文对象，用来缓存一些必要的上下文信息。单例，Holder模式实现。
 */
public class SdkContext {
    public Context appContext;

    /**
     * Empty string until setVersion is called.
     */
    private String version = "";

    private SdkContext() {
    }

    public static SdkContext getInstance(){
        return SingletonHolder.getInstance();
    }

    public void setContext(Context tmpAppContext){
        this.appContext = tmpAppContext;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public Context getContext(){
        return appContext;
    }

    public String getVersion() {
        return this.version;
    }

    public static class SingletonHolder {
        private static final SdkContext INSTANCE = new SdkContext();

        private SingletonHolder() {
        }

        public static SdkContext getInstance() {
            return INSTANCE;
        }
    }
}
