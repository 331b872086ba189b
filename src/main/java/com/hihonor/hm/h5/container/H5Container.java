/*
 * Keeps one process-wide object that starts the preload, pre-download and tracking subsystems
 * once, and holds settings that pages read: cookies, the theme-parameter flag, dark mode, DNS use,
 * a host WebChromeClient and js groups. init must run first. preLoadUrl and preDownLoadUrl wrap
 * their request in a PreloadCheckProcessor and pass it to checkInit, which runs it only once
 * initialized is true. isPreLoadedUrl and isShouldInterceptResource also answer false until then.
 * The package-level static handle methods forward straight to the manager singletons without
 * checking initialized.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.core.util.Consumer;

import com.hihonor.hm.h5.container.js.permission.JsGroup;
import com.hihonor.hm.h5.container.preload.DownloadResInfo;
import com.hihonor.hm.h5.container.preload.DownloadResListener;
import com.hihonor.hm.h5.container.preload.PreDownloadManager;
import com.hihonor.hm.h5.container.preload.PreloadListener;
import com.hihonor.hm.h5.container.preload.PreloadManager;
import com.hihonor.hm.h5.container.report.H5Tracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 容器入口：初始化、全局配置、页面预加载与资源预下载
 */
public class H5Container {
    private static final String TAG = "H5Container";
    /**
     * Type codes given to PreloadCheckProcessor: 0 marks a page preload and 2 marks a resource
     * download.
     */
    private static final int TYPE_PRELOAD = 0;
    private static final int TYPE_DOWNLOAD_RES = 2;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private static volatile H5Container instance;

    /**
     * 加载页面时写入的 cookie
     */
    public final Map<String, String> cookies = new HashMap<>();

    /**
     * 宿主对 WebSettings 的额外设置
     */
    public Consumer<WebSettings> webSettings;

    /**
     * volatile because init writes it under the lock, while checkInit, isPreLoadedUrl and
     * isShouldInterceptResource read it without the lock.
     */
    private volatile boolean initialized;
    private boolean appendThemeForUrl = true;
    private boolean supportDarkMode = true;
    private boolean useDns;
    private WebChromeClient webChromeClient;
    private List<JsGroup> userJsGroups;

    /**
     * 初始化成功后执行的处理
     */
    public interface CheckInitProcessor {
        void checkSuccessProcess();
    }

    /**
     * The outer null check skips the lock on later calls. The inner check stops two threads that
     * both saw null from each creating an instance.
     */
    public static H5Container getInstance() {
        if (instance == null) {
            synchronized (H5Container.class) {
                if (instance == null) {
                    instance = new H5Container();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized together with the flag turns repeated calls into no-ops. initialized is set
     * last, so a reader that sees true also sees the three managers already initialized.
     */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // The managers receive the application context, so they hold no reference to the caller's
        // Activity.
        Context appContext = context.getApplicationContext();
        PreloadManager.init(appContext);
        PreDownloadManager.init(appContext);
        H5Tracker.initTracking(appContext);
        initialized = true;
    }

    public void preLoadUrl(PreloadListener listener, String... urls) {
        // The varargs become a fixed-size list. Calling with no urls passes an empty list on
        // unchanged.
        checkInit(new PreloadCheckProcessor(Arrays.asList(urls), TYPE_PRELOAD, listener));
    }

    public void preDownLoadUrl(DownloadResListener listener, List<DownloadResInfo> resInfos) {
        checkInit(new PreloadCheckProcessor(resInfos, TYPE_DOWNLOAD_RES, listener));
    }

    /**
     * Before init the request is logged and dropped, and its listener is never called.
     */
    private void checkInit(CheckInitProcessor processor) {
        if (!initialized) {
            H5Logger.e(TAG, "H5Container has not been initialized. Call init() first!");
            return;
        }
        processor.checkSuccessProcess();
    }

    static void handlePreload(List<String> urls, PreloadListener listener) {
        PreloadManager.getInstance().preLoadUrl(urls, listener);
    }

    static void handleUpdatePreload(List<String> pluginIds, PreloadListener listener) {
        PreloadManager.getInstance().preLoadH5Plugin(pluginIds, listener);
    }

    static void handleDownloadRes(List<DownloadResInfo> resInfos, DownloadResListener listener) {
        PreDownloadManager.getInstance().preDownLoadUrl(resInfos, listener);
    }

    public boolean isPreLoadedUrl(String url) {
        // Short-circuits to false before init, so PreloadManager.getInstance() is not reached
        // before PreloadManager.init has run.
        return initialized && PreloadManager.getInstance().isPreLoadedUrl(url);
    }

    public boolean getAppendThemeForUrl() {
        return appendThemeForUrl;
    }

    public void setAppendThemeForUrl(boolean appendThemeForUrl) {
        this.appendThemeForUrl = appendThemeForUrl;
    }

    public boolean isSupportDarkMode() {
        return supportDarkMode;
    }

    public boolean isUseDns() {
        return useDns;
    }

    /**
     * 预下载的本地资源在容器初始化后才可拦截使用
     */
    public boolean isShouldInterceptResource() {
        return initialized;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public List<JsGroup> getUserJsGroups() {
        return userJsGroups;
    }
}
