/*
 * Interceptor that checks each response's JSON for an errorCode of "599" and turns it into a
 * NoServerException carrying errorMessage, so the caller sees a failed I/O call instead of a
 * normal response. Every other response, including a body that is not JSON, is passed on with the
 * same text rebuilt into a fresh body, because reading the text consumes the original.
 */
package com.hihonor.appmarket.network.xhttp.intercepts;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.hihonor.appmarket.network.xhttp.exception.NoServerException;
import com.hihonor.appmarket.network.xhttp.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NoEcdhForUrlIntercept extends BaseIntercept {
    private final String TAG = "NoEcdhForUrlIntercept";

    /**
     * When true, the full response body text is written to the log.
     */
    private final boolean isLogDebug;

    public NoEcdhForUrlIntercept(boolean logDebug) {
        isLogDebug = logDebug;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Response originResponse = chain.proceed(originRequest);
        String responseBody = originResponse.body().string();
        if (isLogDebug) {
            LogUtil.i("response body " + TAG + ": " + responseBody);
        }

        try {
            JSONObject responseObj = new JSONObject(responseBody);
            String code = responseObj.optString("errorCode");
            String errMsg = responseObj.optString("errorMessage");
            LogUtil.i("response code of " + TAG + ": " + (TextUtils.isEmpty(code) ? "empty" : code));
            // The match ignores case, but only the digits 599 can match.
            if ("599".equalsIgnoreCase(code)) {
                throw new NoServerException(errMsg);
            }
        } catch (Exception e) {
            LogUtil.e("response Parse Err " + TAG);
            if (e instanceof NoServerException) {
                throw (NoServerException) e;
            }
        }

        return rebuildResponse(originResponse, responseBody);
    }
}
