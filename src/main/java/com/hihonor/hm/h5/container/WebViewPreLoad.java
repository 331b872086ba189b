/*
 * Holds one lazily created shared preloader instance and declares the callback through which a
 * preload reports the URL it loaded, or that URL plus an error message.
 */
package com.hihonor.hm.h5.container;

/**
 * WebView预加载工具类
 */
public class WebViewPreLoad {

    /**
     * Volatile, so a thread reading a non-null instance without the lock sees a fully constructed
     * object.
     */
    private static volatile WebViewPreLoad instance;

    public static WebViewPreLoad getInstance(){
        if( instance == null){
            synchronized (WebViewPreLoad.class){
                // Rechecked under the lock so two racing first callers still create only one
                // instance.
                if(instance == null){
                    instance = new WebViewPreLoad();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载回调接口
     */
    public interface LoadListener{

        void onPreloadSuccess(String loadUrl);

        /**
         * 加载异常，加载url及加载异常
         * @param loadUrl
         * @param errorMsg
         */
        void onPreloadError(String loadUrl, String errorMsg);
    }
}
