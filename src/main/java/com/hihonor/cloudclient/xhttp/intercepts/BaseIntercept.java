/*
 * Shared helpers for the OkHttp interceptors in this package. getReqContent reads a request body
 * into a string so it can be transformed, and rebuildResponse wraps new text in a response body
 * while copying the original response's status and headers.
 */
package com.hihonor.cloudclient.xhttp.intercepts;

import com.hihonor.cloudclient.xhttp.util.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public abstract class BaseIntercept implements Interceptor {
    /**
     * The body is written into an in-memory okio buffer and decoded with the platform default
     * charset; an IOException is logged and yields null.
     */
    protected String getReqContent(Request request) {
        try {
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readString(Charset.defaultCharset());
        } catch (IOException e) {
            LogUtil.e("IOException when read request body to string");
            return null;
        }
    }

    protected Response rebuildResponse(Response oriRes, String newContent) {
        // The original content type is kept when a response is given; everything else comes from
        // oriRes through newBuilder.
        ResponseBody newBody = ResponseBody.create(oriRes == null ? MediaType.parse("application/json; charset=UTF-8") : oriRes.body().contentType(), newContent);
        return oriRes.newBuilder().body(newBody).build();
    }
}
