/*
 * The constructor copies the Builder's base url and log level into a shared XHttpContext, prepares
 * SafeUtil, and adds interceptors to the OkHttp builder in a fixed order: logging as a network
 * interceptor, then route lookup unless disabled, then the caller's interceptors in the order
 * added, and NoEcdhForUrlIntercept last. Builder.build then wraps the finished client in Retrofit,
 * while buildOkHttpClientBuilder hands back the builder alone. Both construct a new XHttp, so each
 * call adds the interceptors again to a builder passed in through setOkHttpClientBuilder.
 */
package com.hihonor.cloudclient.xhttp;

import android.content.Context;

import com.hihonor.cloudclient.xhttp.bean.GrsConfig;
import com.hihonor.cloudclient.xhttp.core.XHttpContext;
import com.hihonor.cloudclient.xhttp.intercepts.GRSIntercept;
import com.hihonor.cloudclient.xhttp.intercepts.NoEcdhForUrlIntercept;
import com.hihonor.cloudclient.xhttp.util.LogUtil;
import com.hihonor.cloudclient.xhttp.util.SafeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Assembles an OkHttp client builder (route lookup, the caller's interceptors, logging) and a
 * Retrofit instance from the Builder's settings. Instances are created only through Builder.
 */
public final class XHttp {

    public static final int SECURE_ACCESS_DISABLE = 0;

    /**
     * Shared with GRSIntercept, which overwrites its base url with each looked-up route.
     */
    private final XHttpContext mXHttpContext = new XHttpContext();

    private final OkHttpClient.Builder mOkHttpClientBuilder;

    private Retrofit mRetrofit;

    private XHttp(Builder builder) {
        mXHttpContext.setContext(builder.context.getApplicationContext());
        mXHttpContext.setBaseUrl(builder.baseUrl);
        mXHttpContext.setLogLevel(builder.logLevel);
        // Only the first init in the process stores preferences; later contexts are ignored.
        SafeUtil.init(builder.context);
        OkHttpClient.Builder okHttpBuilder = builder.okHttpBuilder;
        if (okHttpBuilder == null) {
            // Default used when no builder was supplied: 10 seconds each for connect, read and
            // write.
            okHttpBuilder = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);
        }
        // With the default level NONE nothing is logged.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(LogUtil::d);
        loggingInterceptor.setLevel(builder.logLevel);
        // Network interceptors run after application interceptors, so the log shows the url after
        // route replacement.
        okHttpBuilder.addNetworkInterceptor(loggingInterceptor);
        if (builder.supportGrs) {
            // Route lookup comes first among application interceptors so the caller's interceptors
            // see the rewritten url; grsConfig must be set while lookup is enabled, since the
            // interceptor reads it on every request.
            okHttpBuilder.addInterceptor(new GRSIntercept(builder.context, builder.baseUrl, builder.grsConfig, mXHttpContext));
        }
        for (Interceptor interceptor : builder.interceptorList) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        // Added last and told whether full bodies are being logged.
        okHttpBuilder.addInterceptor(new NoEcdhForUrlIntercept(builder.logLevel == HttpLoggingInterceptor.Level.BODY));
        mOkHttpClientBuilder = okHttpBuilder;
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return mOkHttpClientBuilder;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public static class Builder {
        private final Context context;
        private final List<Interceptor> interceptorList = new ArrayList<>();
        private final List<Converter.Factory> converterFactoryList = new ArrayList<>();
        private int apiVersion = SECURE_ACCESS_DISABLE;
        private String baseUrl;
        /**
         * On by default; disableGrs leaves requests at the configured base url.
         */
        private boolean supportGrs = true;
        private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
        private OkHttpClient.Builder okHttpBuilder;
        private GrsConfig grsConfig;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setApiVersion(int apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setOkHttpClientBuilder(OkHttpClient.Builder okHttpBuilder) {
            this.okHttpBuilder = okHttpBuilder;
            return this;
        }

        public Builder setGrsConfig(GrsConfig grsConfig) {
            this.grsConfig = grsConfig;
            return this;
        }

        public Builder disableGrs() {
            this.supportGrs = false;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptorList.add(interceptor);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactoryList.add(factory);
            return this;
        }

        public Builder setLogLevel(HttpLoggingInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * The client builder with every interceptor added, for callers that build their own client.
         */
        public OkHttpClient.Builder buildOkHttpClientBuilder() {
            // Returns only the client builder; no Retrofit is created.
            return new XHttp(this).getOkHttpClientBuilder();
        }

        public XHttp build() {
            XHttp xHttp = new XHttp(this);
            // baseUrl must be set to a url Retrofit accepts, whose path ends in "/", or this
            // throws.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl)
                .client(xHttp.getOkHttpClientBuilder().build());
            for (Converter.Factory factory : converterFactoryList) {
                retrofitBuilder.addConverterFactory(factory);
            }
            // Retrofit asks converter factories in the order added, so the caller's come before
            // Gson.
            xHttp.mRetrofit = retrofitBuilder.addConverterFactory(GsonConverterFactory.create()).build();
            return xHttp;
        }
    }
}
