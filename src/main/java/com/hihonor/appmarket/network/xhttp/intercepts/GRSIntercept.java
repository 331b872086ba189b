/*
 * Interceptor that redirects each request from the configured base URL to a server address
 * resolved through GrsUtil. The lookup uses the business name, server name, key and providers held
 * in the GrsConfig. An empty resolved address fails the call with an IOException, and an address
 * equal to the configured base sends the request unchanged. Before proceeding with a rewritten
 * request, it records the mapping from the original host to the resolved host in NetEventReport's
 * domain map.
 */
package com.hihonor.appmarket.network.xhttp.intercepts;

import android.text.TextUtils;

import com.hihonor.appmarket.network.eventlistener.NetEventReport;
import com.hihonor.appmarket.network.xhttp.bean.GrsConfig;
import com.hihonor.appmarket.network.xhttp.util.GrsUtil;
import com.hihonor.appmarket.network.xhttp.util.LogUtil;
import com.hihonor.appmarket.network.xhttp.util.SafeUtil;

import java.io.IOException;
import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GRSIntercept extends BaseIntercept {

    /**
     * Literal prefix searched for in each request URL; only its exact occurrences are rewritten.
     */
    private String mOriginBaseUrl;

    private GrsConfig mGrsConfig;

    public GRSIntercept(String baseUrl, GrsConfig grsConfig) {
        this.mOriginBaseUrl = baseUrl;
        this.mGrsConfig = grsConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String originUrl = originRequest.url().toString();
        LogUtil.i("GRSIntercept start,originUrl:" + SafeUtil.maskDomain(originUrl));
        String grsUrl;
        // Resolved afresh on every request; nothing is cached in this class.
        grsUrl = GrsUtil.getBaseUrl(mGrsConfig.getBizName(), mGrsConfig.getGrsServerName(),
            mGrsConfig.getGrsKey(), mGrsConfig.getGRSConfigProvider(),
            mGrsConfig.getServerAddConfigProvider());

        String maskUrl = SafeUtil.maskDomain(grsUrl);
        LogUtil.i("get grs url finish:" + (TextUtils.isEmpty(maskUrl) ? "" : maskUrl));
        if (TextUtils.isEmpty(grsUrl)) {
            // 若从grs获取的服务器地址为空，则抛出一个IOException
            throw new IOException("GRS URL is EMPTY");
        }

        // The comparison ignores case, so a base that differs only in letter case counts as the
        // same server.
        if (grsUrl.equalsIgnoreCase(mOriginBaseUrl)) {
            LogUtil.e("newBaseUrl equals mOriginBaseUrl, return");
            return chain.proceed(originRequest);
        }

        String newUrl = originUrl.replace(mOriginBaseUrl, grsUrl);
        if (TextUtils.isEmpty(newUrl)) {
            LogUtil.e("newUrl is empty, return");
            return chain.proceed(originRequest);
        }

        Request newRequest = originRequest.newBuilder().url(newUrl).build();

        try {
            // Backslashes and '#' become '/' so that URL can extract the host. Any parse failure
            // is swallowed and skips only the report, not the request.
            String valueA = mOriginBaseUrl.replaceAll("[\\\\#]", "/");
            String valueHostA = new URL(valueA).getHost();
            String valueB = grsUrl.replaceAll("[\\\\#]", "/");
            String valueHostB = new URL(valueB).getHost();
            NetEventReport.INSTANCE.getGrsDomainMap().put(valueHostA, valueHostB);
        } catch (Exception e) {
        }

        Response response = chain.proceed(newRequest);
        return response;
    }

}
