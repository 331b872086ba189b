/*
 * Unwraps a JSON envelope on each reply, replacing the content with its data field while leaving
 * the request as sent. Code 599 raises NoServerException with the msg text. A reply lacking code,
 * msg or data, or one that is not JSON, is returned with its original text.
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

public class NoEcdhIntercept extends BaseIntercept {
    private final String TAG = "NoEcdhIntercept";

    private final boolean isLogDebug;

    public NoEcdhIntercept(boolean isLogDebug) {
        this.isLogDebug = isLogDebug;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originReq = chain.request();
        Response oriResponse = chain.proceed(originReq);
        String oriContent = oriResponse.body().string();
        if (isLogDebug) {
            LogUtil.i("response body: " + oriContent);
        }
        try {
            JSONObject oriJsonRes = new JSONObject(oriContent);
            // Unlike the errorCode variant, getString makes code and msg mandatory; a missing one
            // sends the reply through the catch unchanged.
            String code = oriJsonRes.getString("code");
            String msg = oriJsonRes.getString("msg");
            LogUtil.i("response code of NoEcdhIntercept: " + (TextUtils.isEmpty(code) ? "empty" : code));

            if ("599".equalsIgnoreCase(code)) {
                throw new NoServerException(msg);
            }
            // getString returns data as text, so an object or array value is re-serialized into
            // its JSON string.
            String data = oriJsonRes.getString("data");
            return rebuildResponse(oriResponse, data);
        } catch (Exception e) {
            LogUtil.e("response Parse Err");
            if (e instanceof NoServerException) {
                throw (NoServerException) e;
            }
            return rebuildResponse(oriResponse, oriContent);
        }
    }
}
