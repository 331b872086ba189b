/*
 * Gives OkHttp interceptors two helpers: reading a request body as text, and replacing a
 * response's body with a JSON string while keeping the rest of the response.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public abstract class BaseInterceptor implements Interceptor {

    public String readRequestBody(Request request) {
        String requestBody = null;
        try {
            final RequestBody copy = request.body();
            final Buffer sink = new Buffer();
            copy.writeTo(sink);
            // Writing into a separate okio Buffer leaves the request's own body in place for
            // sending; the text is decoded with the platform default charset.
            requestBody = sink.readString(Charset.defaultCharset());
        } catch (IOException e) {
            Logger.e("XHttp", "IOException when read request body to string");
        }
        return requestBody;
    }

    public Response buildJsonResponse(Response response, String json) {
        // The original response's content type is kept; the JSON UTF-8 type is chosen only when
        // response is null.
        MediaType mediaType = response == null ? MediaType.parse("application/json; charset=UTF-8") : response.body().contentType();
        ResponseBody newBody = ResponseBody.create(mediaType, json);
        return response.newBuilder().body(newBody).build();
    }
}
