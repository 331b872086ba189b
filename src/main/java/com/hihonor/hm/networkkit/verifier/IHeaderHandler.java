package com.hihonor.hm.networkkit.verifier;

import androidx.annotation.NonNull;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * header扩展功能
 */
public interface IHeaderHandler {
    /**
     * 请求header处理回调
     *
     * @param request 请求主体
     * @param headers 原始header，处理时可向其中添加信息，准备直接用于构建请求
     * @return 处理后的header
     */
    @NonNull
    default HashMap<String, String> requestHeaderHandler(Request request,
                                                         HashMap<String, String> headers) {
        // The default passes the request headers through unchanged. An override must return a
        // non-null map.
        return headers;
    }

    /**
     * 响应请求header处理回调，请勿耗时过长操作；如果要进行耗时较久的操作，请开启子线程操作
     *
     * @param response 响应
     * @param headers  响应原始header
     * @return 处理后的响应结果
     */
    @NonNull
    default HashMap<String, String> responseHeaderHandler(Response response,
                                                          HashMap<String, String> headers) {
        // The default returns the response headers untouched. It runs on the response path, so it
        // should stay short.
        return headers;
    }
}
