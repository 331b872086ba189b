/*
 * Declares the operations a WebView cache interceptor offers: resource interception, cache
 * clearing and age, filters by file type, name and domain, assets setup, request and cookie hooks,
 * and cache file access. The two default interceptRequest overloads both narrow to the
 * method-and-headers variant, so an implementer writes only that one and the WebResourceRequest
 * variant.
 */
package com.hihonor.mh.webview.cache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public interface WebViewRequestInterceptor {
    /**
     * 拦截GET请求
     *
     * @param url 请求地址
     * @return 拦截后的响应，不处理时为null
     */
    @Nullable
    default WebResourceResponse interceptRequest(String url) {
        // Passes a new mutable HashMap rather than null, since an implementation may read headers
        // from the map and add to it.
        return interceptRequest(url, new HashMap<>());
    }

    @Nullable
    default WebResourceResponse interceptRequest(String url, Map<String, String> requestHeaders) {
        // Assumes GET when the caller gives no method.
        return interceptRequest("GET", url, requestHeaders);
    }

    @Nullable
    WebResourceResponse interceptRequest(String method, String url, Map<String, String> requestHeaders);

    @Nullable
    WebResourceResponse interceptRequest(WebResourceRequest request);

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 设置缓存有效期，单位秒
     *
     * @param age 缓存时间，单位秒
     */
    void setCacheAge(int age);

    /**
     * 是否启用全局缓存
     */
    void enableAllCache(boolean isEnable);

    /**
     * 获取缓存时间，单位秒
     */
    int getCacheAge();

    /**
     * 过滤文件类型，不缓存
     *
     * @param fileType 文件后缀，如png
     */
    void filterFileType(String... fileType);

    /**
     * 文件类型，需要强制走http获取
     *
     * @param fileType 文件后缀，如png
     */
    void forceNetworkFileType(String... fileType);

    /**
     * 文件名称，需要强制走http获取
     *
     * @param fileName index.html
     */
    void forceNetworkFileName(String... fileName);

    /**
     * 过滤文件名，不缓存
     *
     * @param fileName 文件名，如[^index].html 不缓存除了index的html文件
     */
    void filterFileName(String... fileName);

    /**
     * 过滤域名后的URL，不缓存
     *
     * @param domain URL
     */
    void filterDomain(String... domain);

    /**
     * 初始化assets数据
     */
    void initAssetsData();

    /**
     * 添加请求拦截接口，针对每次请求
     */
    void addRequestInterceptor(ResourceInterceptor resourceInterceptor);

    @Nullable
    InputStream getCacheFile(String url);

    /**
     * 设置Webview cookie
     */
    void setCookieInterceptor(CookieInterceptor cookieInterceptor);

    @Nullable
    File getCachePath();
}
