package com.hihonor.mh.webview.cache.interceptor;

import android.text.TextUtils;

import com.hihonor.mh.webview.cache.WebViewCache;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  缓存拦截器，用于处理服务器响应的缓存相关头。
 *  如果 GET 请求的响应没有任何缓存相关头，则移除 Pragma 头，
 *  并插入 max-age 为配置缓存时长的 Cache-Control 头。
 */

public class CacheRespNetworkIntercept implements Interceptor {

    /**
     * Names are lower-case; intercept lower-cases each response header name before lookup, so
     * matching ignores case.
     */
    static final List<String> CacheKey = Arrays.asList(
            "cache-control",
            "date",
            "expires",
            "last-modified",
            "etag");

    /**
     * 获取 GMT 时间。
     *
     * @return GMT 时间字符串。
     */
    private String getGMT() {
        // A new formatter per call, fixed to GMT with a UK locale, so day and month names come out
        // in English.
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.UK);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(new Date());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The request always goes down the chain first; the method check below only gates
        // rewriting the response.
        Response originalResponse = chain.proceed(request);

        // 如果不是 GET 请求，直接返回，不做任何修改。
        if (!"GET".equalsIgnoreCase(request.method())) {
            return originalResponse;
        }

        Headers headers = originalResponse.headers();

        boolean needCache = false;
        // A single qualifying header, e.g. just a non-empty ETag, is enough and ends the scan.
        for (int idx = 0, size = headers.size(); idx < size; ++idx) {
            String header = headers.name(idx).toLowerCase();
            if (CacheKey.contains(header)) {
                String value = headers.value(idx);
                if (!TextUtils.isEmpty(value)) {
                    needCache = true;
                    break;
                }
            }
        }

        if (!needCache) {
            Response.Builder cacheBuilder = originalResponse
                    .newBuilder()
                    // 移除 originalResponse 的 Pragma 头
                    .removeHeader("Pragma");
            // header() replaces any empty Cache-Control still present; a cache age of 1800 gives
            // "max-age=1800".
            int cacheAge = WebViewCache.getInstance().getCacheAge();
            // 添加 Cache-Control 头，设置缓存时间为 cacheAge 秒
            String cacheControl = String.format("max-age=%s", cacheAge);
            cacheBuilder.header("Cache-Control", cacheControl);
            originalResponse = cacheBuilder.build();
        }
        return originalResponse;
    }
}
