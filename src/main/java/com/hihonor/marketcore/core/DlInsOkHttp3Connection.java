/*
 * Adapts an OkHttp call, made through a network-kit client, to the download library's connection
 * interface. Headers and the method collect on a request builder. execute builds the request, runs
 * the call on the current thread and keeps the response, which the getters then read. release
 * closes that response, and cancel releases it before cancelling the call. The nested factory
 * caches one client per level index and builds each lazily from an injected builder; callers can
 * step the level up, capped at the last slot, or reset it.
 */
package com.hihonor.marketcore.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hihonor.appmarket.base.BaseApplication;
import com.hihonor.appmarket.network.base.NetWorkBizType;
import com.hihonor.appmarket.network.eventlistener.NetEventModel;
import com.hihonor.appmarket.utils.MarketLog;
import com.hihonor.cloudclient.xdownload.RedirectUtil;
import com.hihonor.cloudclient.xdownload.core.connection.DownloadConnection;
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;
import com.hihonor.marketcore.SupportModuleKt;
import com.hihonor.marketcore.util.DlInstLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * okhttp连接
 */
public class DlInsOkHttp3Connection implements DownloadConnection, DownloadConnection.Connected {
    private static final String TAG = "DlInsOkHppt3Connection";
    @NonNull
    final DefaultNetworkKitClient client;
    @NonNull
    private final Request.Builder requestBuilder;
    private volatile Call call;
    private Request request;
    Response response;
    /**
     * Each connection gets its own default download model, attached to the request as a tag keyed
     * by the NetEventModel class.
     */
    public NetEventModel model = NetEventModel.Companion.getDefaultInstance(NetWorkBizType.DOWNLOAD);

    DlInsOkHttp3Connection(@NonNull DefaultNetworkKitClient client, @NonNull String url) {
        this(client, new Request.Builder().url(url));
    }

    private DlInsOkHttp3Connection(@NonNull DefaultNetworkKitClient client, @NonNull Request.Builder builder) {
        this.client = client;
        this.requestBuilder = builder;
        this.requestBuilder.tag(NetEventModel.class, model);
        DlInstLog.i(TAG,"DlInsOkHppt3Connection, model.callId =" + model.getCallId());
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public void cancel() {
        MarketLog.i(TAG,"cancel");
        // The response is closed before the call is cancelled; any exception from cancelling is
        // logged and swallowed.
        release();
        try {
            if (call != null) {
                MarketLog.i(TAG, "cancel, call.cancel");
                call.cancel();
                call = null;
            }
        } catch (Exception e) {
            MarketLog.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public Connected execute() throws IOException {
        request = requestBuilder.build();
        call = client.getHttpClient().newCall(request);
        // Blocks until headers arrive; the response stays open until release or cancel closes it.
        response = call.execute();
        return this;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // getInputStream and getResponseCode throw unless execute has run, while the header-field
        // getters return null instead.
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("no body found on response!");
        }
        return body.byteStream();
    }

    @Override
    public String getRedirectLocation() {
        // Reads response directly, so execute must have run. It returns the final URL only when a
        // prior response carried a redirect code and the final response succeeded; otherwise it
        // returns null.
        Response priorResponse = response.priorResponse();
        if (priorResponse != null && response.isSuccessful() && RedirectUtil.isRedirect(priorResponse.code())) {
            return response.request().url().toString();
        } else {
            return null;
        }
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        // Before execute, or after release, the headers come from a fresh build of the builder, so
        // they reflect the headers added so far.
        if (request != null) {
            return request.headers().toMultimap();
        } else {
            return requestBuilder.build().headers().toMultimap();
        }
    }

    @Override
    public String getRequestProperty(String name) {
        if (request != null) {
            return request.header(name);
        } else {
            return requestBuilder.build().header(name);
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        return response.code();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public void release() {
        request = null;
        if (response != null) {
            response.close();
        }
        response = null;
    }

    @Override
    public boolean setRequestMethod(@NonNull String method) throws ProtocolException {
        // A null body means OkHttp's builder accepts only methods that need no body, such as GET
        // or HEAD.
        requestBuilder.method(method, null);
        return true;
    }

    public static class Factory implements DownloadConnection.Factory {

        /**
         * Four client slots, indexes 0 to 3.
         */
        private static final int MAX_CLIENT_LEVEL = 4;

        /**
         * Static, so the current level is shared by every factory instance and picks the slot that
         * create uses.
         */
        private static int sClientLevelIndex = 0;

        private volatile DefaultNetworkKitClient.Builder clientBuilder;

        private final DefaultNetworkKitClient[] clientArray = new DefaultNetworkKitClient[MAX_CLIENT_LEVEL];

        @NonNull
        private DefaultNetworkKitClient.Builder getClientBuilder() {
            // The builder is configured for the level current when it is first made. create clears
            // it after each build, so the next new slot gets a fresh builder for its own level.
            if (clientBuilder == null) {
                synchronized (Factory.class) {
                    if (clientBuilder == null) {
                        Context context = BaseApplication.mApplicationContext.getApplicationContext();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        clientBuilder = SupportModuleKt.getDownloadSupportUtil()
                                .injectNetworkKitBuilder(context, builder, sClientLevelIndex);
                    }
                }
            }
            return clientBuilder;
        }

        /**
         * 客户端级别加一，最高不超过最后一级
         */
        public static void clientLevelUp() {
            // For example, at level 3 another call leaves the level at 3.
            sClientLevelIndex++;
            if (sClientLevelIndex >= MAX_CLIENT_LEVEL) {
                sClientLevelIndex = MAX_CLIENT_LEVEL - 1;
            }
        }

        public static void resetClientLevel() {
            sClientLevelIndex = 0;
        }

        @Override
        public DownloadConnection create(String url) throws IOException {
            // A filled slot is reused for every later connection at that level, and
            // resetClientLevel makes create pick slot 0's client again.
            DefaultNetworkKitClient client = clientArray[sClientLevelIndex];
            if (client == null) {
                synchronized (Factory.class) {
                    if (client == null) {
                        client = getClientBuilder().build();
                        clientArray[sClientLevelIndex] = client;
                        clientBuilder = null;
                    }
                }
            }
            return new DlInsOkHttp3Connection(client, url);
        }
    }
}
