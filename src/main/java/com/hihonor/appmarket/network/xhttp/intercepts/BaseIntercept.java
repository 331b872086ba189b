/*
 * Shared base for the OkHttp interceptors: subclasses read a request body as text and swap a
 * response's body for a rewritten string while keeping the original status and headers.
 */
package com.hihonor.appmarket.network.xhttp.intercepts;

import com.hihonor.appmarket.network.xhttp.util.LogUtil;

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
     * Writes the body into an in-memory buffer and decodes it with the platform default charset;
     * if writing fails, it logs and returns null.
     */
    protected String getReqContent(Request httpRequest) {
        try {
            RequestBody body = httpRequest.body();
            Buffer bufferedSource = new Buffer();
            body.writeTo(bufferedSource);
            return bufferedSource.readString(Charset.defaultCharset());
        } catch (IOException e) {
            LogUtil.e("IOException when read request body to string");
            return null;
        }
    }

    /**
     * Reuses the original body's content type so the replacement is labelled the same way; the
     * JSON UTF-8 type applies only in the null branch.
     */
    protected Response rebuildResponse(final Response response, final String body) {
        MediaType mediaType;
        if (response == null) {
            mediaType = MediaType.parse("application/json; charset=UTF-8");
        } else {
            mediaType = response.body().contentType();
        }
        ResponseBody responseBody = ResponseBody.create(mediaType, body);
        return response.newBuilder().body(responseBody).build();
    }
}
