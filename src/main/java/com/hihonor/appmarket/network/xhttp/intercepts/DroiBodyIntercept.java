/*
 * Interceptor that turns a form-encoded request body into a JSON object with the same name/value
 * pairs before sending. For a successful response, it unwraps the JSON envelope by replacing the
 * response body with the string stored under its "body" key. Requests without a form body pass
 * through unchanged, and unsuccessful responses are returned untouched.
 */
package com.hihonor.appmarket.network.xhttp.intercepts;

import com.hihonor.appmarket.network.xhttp.util.LogUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DroiBodyIntercept extends BaseIntercept {
    private final static String TAG = "DroiBodyIntercept";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request rebuildRequest = originRequest;
        RequestBody body = originRequest.body();
        // Each form field becomes one JSON property, so a repeated field name keeps only its last
        // value because put overwrites. The rebuilt request is always sent as POST.
        if (body instanceof FormBody) {
            JSONObject json = new JSONObject();
            try {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    json.put(((FormBody) body).name(i), ((FormBody) body).value(i));
                }
                RequestBody newBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json.toString());
                rebuildRequest = originRequest.newBuilder().post(newBody).build();
            } catch (JSONException e) {
                LogUtil.e("JSONException when read from requestBody");
            }
        }

        Response response = chain.proceed(rebuildRequest);

        // 非成功code，不进行body修改
        if (!response.isSuccessful()) {
            return response;
        }

        // string() consumes the body, so every path after this returns a rebuilt response rather
        // than the original one.
        String responseBody = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // getString throws if the key is missing, so such a response falls through to the
            // catch and keeps its full text. Example: {"body":"{\"a\":1}"} becomes a response
            // whose body is {"a":1}.
            String contentStr = jsonObject.getString("body");
            return rebuildResponse(response, contentStr);
        } catch (JSONException e) {
            LogUtil.e("JSONException when try to parse body from responseBody");
        }
        return rebuildResponse(response, responseBody);
    }

}
