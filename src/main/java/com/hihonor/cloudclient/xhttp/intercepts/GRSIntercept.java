/*
 * Asks GrsUtil for the current base url on every request and records it in the shared
 * XHttpContext. The request is sent on unchanged when that url matches the configured one, or with
 * the configured url's text replaced otherwise.
 */
package com.hihonor.cloudclient.xhttp.intercepts;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudclient.xhttp.bean.GrsConfig;
import com.hihonor.cloudclient.xhttp.core.XHttpContext;
import com.hihonor.cloudclient.xhttp.util.GrsUtil;
import com.hihonor.cloudclient.xhttp.util.LogUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the configured base url of each request by the one the route service gives.
 */
public class GRSIntercept extends BaseIntercept {

    private final Context mContext;

    private final String mOriginBaseUrl;

    private final GrsConfig mGrsConfig;

    private final XHttpContext mXHttpContext;

    public GRSIntercept(Context context, String baseUrl, GrsConfig grsConfig, XHttpContext xHttpContext) {
        this.mContext = context;
        this.mOriginBaseUrl = baseUrl;
        this.mGrsConfig = grsConfig;
        this.mXHttpContext = xHttpContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String grsUrl = GrsUtil.getBaseUrl(mContext, mGrsConfig.getBizName(), mGrsConfig.getGrsServerName(),
            mGrsConfig.getGrsKey(), mGrsConfig.getGRSConfigProvider());
        if (TextUtils.isEmpty(grsUrl)) {
            // An empty route fails the call as an IOException, as a network error would.
            throw new IOException("GRS URL is EMPTY");
        }
        // Recorded even when it matches the configured url.
        mXHttpContext.setBaseUrl(grsUrl);
        if (grsUrl.equalsIgnoreCase(mOriginBaseUrl)) {
            return chain.proceed(originRequest);
        }
        // Plain text replacement: base "A" and route "B" turn "A/v1/x" into "B/v1/x"; a url not
        // containing the configured text exactly is sent as is.
        String newUrl = originRequest.url().toString().replace(mOriginBaseUrl, grsUrl);
        LogUtil.i("GRSIntercept, base url replaced");
        return chain.proceed(originRequest.newBuilder().url(newUrl).build());
    }
}
