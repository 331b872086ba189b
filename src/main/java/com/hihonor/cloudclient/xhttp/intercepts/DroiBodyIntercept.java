/*
 * Sends form submissions as JSON and unwraps the reply. editRequest turns each FormBody field into
 * a JSON property. intercept then returns the string under the reply's "body" key as the new
 * response content. Non-form bodies and unsuccessful replies pass through unchanged.
 */
package com.hihonor.cloudclient.xhttp.intercepts;

import com.hihonor.cloudclient.xhttp.util.LogUtil;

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

    private static final String TAG = "DroiBodyIntercept";

    /**
     * 将FormBody请求体转换为JSON格式的请求体
     *
     * @param originReq 原始请求
     * @return 修改后的请求
     */
    private Request editRequest(Request originReq) {
        RequestBody originBody = originReq.body();
        // Only FormBody is converted; other bodies, and a request with no body, are sent as they
        // are.
        if (!(originBody instanceof FormBody)) {
            return originReq;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            for (int index = 0; index < ((FormBody) originBody).size(); index++) {
                // Repeated field names overwrite each other, so the last value wins, e.g. a=1&a=2
                // becomes {"a":"2"}.
                jsonObject.put(((FormBody) originBody).name(index), ((FormBody) originBody).value(index));
            }
        } catch (JSONException e) {
            LogUtil.e("JSONException when read from requestBody");
            return originReq;
        }

        // request body
        RequestBody reBuildBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
        return originReq.newBuilder().post(reBuildBody).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originReq = chain.request();
        Request editedRequest = editRequest(originReq);
        Response oriResponse = chain.proceed(editedRequest);
        // A failed HTTP status is returned with its body unread.
        if (!oriResponse.isSuccessful()) {
            return oriResponse;
        }
        String oriContent = oriResponse.body().string();
        try {
            JSONObject tempJson = new JSONObject(oriContent);
            // If "body" is missing or the reply is not JSON, the catch keeps the original text.
            return rebuildResponse(oriResponse, tempJson.getString("body"));
        } catch (JSONException e) {
            LogUtil.e("JSONException when try to parse body from responseBody");
            return rebuildResponse(oriResponse, oriContent);
        }
    }
}
