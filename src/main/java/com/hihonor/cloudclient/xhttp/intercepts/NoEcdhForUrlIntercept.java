/*
 * Checks each reply for errorCode and errorMessage without touching the request or altering the
 * content. Code 599 becomes NoServerException; every other reply is returned with the same text it
 * arrived with.
 */
package com.hihonor.cloudclient.xhttp.intercepts;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.hihonor.cloudclient.xhttp.exception.NoServerException;
import com.hihonor.cloudclient.xhttp.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NoEcdhForUrlIntercept extends BaseIntercept {
    private final String TAG = "NoEcdhForUrlIntercept";

    private final boolean isLogDebug;

    public NoEcdhForUrlIntercept(boolean isLogDebug) {
        this.isLogDebug = isLogDebug;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originReq = chain.request();
        Response oriResponse = chain.proceed(originReq);
        String oriContent = oriResponse.body().string();
        if (isLogDebug) {
            LogUtil.i("response body NoEcdhForUrlIntercept: " + oriContent);
        }
        try {
            JSONObject oriJsonRes = new JSONObject(oriContent);
            // optString leaves code empty when errorCode is absent, so replies without it pass
            // through instead of failing the parse.
            String code = oriJsonRes.optString("errorCode");
            String msg = oriJsonRes.optString("errorMessage");
            LogUtil.i("response code of NoEcdhForUrlIntercept: " + (TextUtils.isEmpty(code) ? "empty" : code));

            if ("599".equalsIgnoreCase(code)) {
                throw new NoServerException(msg);
            }
            // The response is rebuilt even on success because string() has already consumed the
            // original body.
            return rebuildResponse(oriResponse, oriContent);
        } catch (Exception e) {
            LogUtil.e("response Parse Err NoEcdhForUrlIntercept");
            if (e instanceof NoServerException) {
                throw (NoServerException) e;
            }
            // Non-JSON replies land here and are passed on unchanged.
            return rebuildResponse(oriResponse, oriContent);
        }
    }
}
