/*
 * An OkHttp interceptor that logs the method, URL, protocol, headers and declared body size of
 * each request before forwarding it. After the response arrives it logs the status code, final
 * URL, elapsed milliseconds, headers and body size. Long messages are split into 4000-character
 * pieces for CacheLog.i. The response is returned unchanged.
 */
package com.hihonor.mh.webview.cache.interceptor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.hihonor.mh.webview.cache.CacheLog;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.MiscHelperUtils;
import unnamed.NetworkLoggerHelper;

public class LogInterceptor implements Interceptor {
    @SuppressLint("DefaultLocale")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startNs = System.nanoTime();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // OkHttp gives no connection to application interceptors, hence the empty-string fallback
        // for the protocol.
        Connection connection = chain.connection();
        log(String.format(
                "-->%s 发送请求 %s on %s%n%s%s",
                request.method(),
                request.url(),
                connection != null ? connection.protocol() : "",
                request.headers(),
                NetworkLoggerHelper.appendLongString(
                        new StringBuilder(" ("),
                        hasRequestBody ? requestBody.contentLength() : 0L,
                        "-byte body)"
                )
        ));
        Response response = chain.proceed(request);
        long endNs = System.nanoTime();
        long bodySize;
        // Size is read only for responses that reached the network, so responses served purely
        // from cache log 0.
        if (response.networkResponse() != null && response.body() != null) {
            bodySize = response.body().contentLength();
        } else {
            bodySize = 0L;
        }

        log(String.format(
                "接收响应: %d [%s]%n耗时：%.1fms%n%s%s",
                response.code(),
                response.request().url(),
                (endNs - startNs) / 1e6d,
                response.headers(),
                MiscHelperUtils.concatLongAndString("(", bodySize, " bytes body)")
        ));
        return response;
    }

    void log(String message) {
        if (TextUtils.isEmpty(message)) {
            // Replacing empty input ensures at least one line is logged.
            message = "empty";
        }
        int length = message.length();
        // Ceiling division: 9000 chars gives 2 + 1 = 3 chunks, [0,4000), [4000,8000) and
        // [8000,9000).
        int count = length / 4000 + ((length % 4000 > 0) ? 1 : 0);
        for (int i = 0; i < count; i++) {
            CacheLog.i(message.substring(4000 * i, Math.min(length, 4000 * (i + 1))));
        }
    }
}
