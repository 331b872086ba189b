/*
 * Builds an OkHttp client and a Retrofit instance from settings gathered by the nested Builder.
 * Builder.build() creates an XHttp, whose constructor copies the settings, initialises SafeUtil
 * and assembles the OkHttp builder with timeouts, logging and interceptors. build() then turns
 * that builder into a client and wraps it in Retrofit with the caller's converter and call adapter
 * factories. buildOkHttpClientBuilder() stops after the first stage and makes no Retrofit.
 */
package com.hihonor.appmarket.network.xhttp;

import android.content.Context;

import com.hihonor.appmarket.network.xhttp.bean.GrsConfig;
import com.hihonor.appmarket.network.xhttp.intercepts.GRSIntercept;
import com.hihonor.appmarket.network.xhttp.intercepts.NoEcdhForUrlIntercept;
import com.hihonor.appmarket.network.xhttp.util.SafeUtil;
import com.hihonor.appmarket.utils.GsonUtil;
import com.hihonor.cloudclient.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class XHttp {

    private static final String TAG = "XHttp";

    public static final int SECURE_ACCESS_DISABLE = 0;

    public static final int SECURE_ACCESS_HUKS_V1 = 1;

    public static final int SECURE_ACCESS_HUKS_V2 = 2;

    public static final int SECURE_ACCESS_ECDH = 3;
    private final Context mContext;
    private final boolean mGrsSupport;
    private final List<Interceptor> mInterceptorList;
    private final List<Converter.Factory> mConverterFactoryList;
    private final List<CallAdapter.Factory> mCallAdapterFactories;
    private final HttpLoggingInterceptor.Level logLevel;
    private final GrsConfig mGrsConfig;

    /**
     * Null until Builder.build() calls buildRetrofit; an instance made by
     * buildOkHttpClientBuilder() keeps it null, so getRetrofit() returns null there.
     */
    private Retrofit mRetrofit;
    private OkHttpClient.Builder mOkHttpClientBuilder;

    private XHttp(Builder builder) {
        this.mContext = builder.context.getApplicationContext();
        this.mGrsSupport = builder.supportGrs;
        this.mInterceptorList = builder.interceptorList;
        this.mConverterFactoryList = builder.converterFactoryList;
        this.mCallAdapterFactories = builder.callAdapterFactories;
        this.logLevel = builder.logLevel;
        this.mGrsConfig = builder.grsConfig;

        // Initialised with the context as passed to the Builder, not the application context,
        // before the OkHttp builder is assembled.
        SafeUtil.init(builder.context);

        mOkHttpClientBuilder = buildOkHttpBuilder(builder);
    }

    private void buildRetrofit(XHttp.Builder builder, OkHttpClient builtOkHttpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(builder.baseUrl).client(builtOkHttpClient);
        if (mConverterFactoryList != null && !mConverterFactoryList.isEmpty()) {
            for (Converter.Factory factory : mConverterFactoryList) {
                // Retrofit uses the first converter factory that accepts a type, and Gson accepts
                // any type. So any caller Gson factory is skipped here, and one built on
                // GsonUtil.sGson is appended last, letting the caller's other converters be tried
                // first.
                if (factory instanceof GsonConverterFactory) {
                    continue;
                }
                retrofitBuilder.addConverterFactory(factory);
            }
        }
        if (mCallAdapterFactories != null && !mCallAdapterFactories.isEmpty()) {
            for (CallAdapter.Factory factory : mCallAdapterFactories) {
                retrofitBuilder.addCallAdapterFactory(factory);
            }
        }
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonUtil.sGson));
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * A builder supplied through setOkHttpClientBuilder is reused and has interceptors appended to
     * it; the 10-second connect, read and write timeouts with connection retry apply only when
     * none was supplied.
     */
    private OkHttpClient.Builder buildOkHttpBuilder(XHttp.Builder builder) {
        OkHttpClient.Builder okHttpBuilder = builder.okHttpBuilder;

        if (okHttpBuilder == null) {
            okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS).
                    readTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    retryOnConnectionFailure(true);
        }

        // Installed only when the cloudclient LogUtil reports logging on at construction; the
        // level comes from the Builder, where the default NONE logs nothing.
        if (LogUtil.isEnable()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    com.hihonor.appmarket.network.xhttp.util.LogUtil.d(message);
                }
            });
            loggingInterceptor.setLevel(logLevel);
            okHttpBuilder.addNetworkInterceptor(loggingInterceptor);
        }

        // Application interceptors run in the order added: the GRS interceptor, present unless
        // disableGrs() was called, sees each request before the caller's interceptors, and
        // NoEcdhForUrlIntercept, added last, runs after them.
        if (this.mGrsSupport) {
            GRSIntercept grsIntercept = new GRSIntercept(builder.baseUrl, mGrsConfig);
            okHttpBuilder.addInterceptor(grsIntercept);
        }
        // 3. 添加外部自定义的interceptor
        if (this.mInterceptorList != null && !this.mInterceptorList.isEmpty()) {
            for (Interceptor interceptor : this.mInterceptorList) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }
        // 增加过滤Ecdh接口拦截器
        okHttpBuilder.addInterceptor(new NoEcdhForUrlIntercept(isLogDebug()));
        return okHttpBuilder;
    }

    /**
     * True only for level BODY; a null level, which setLogLevel allows, yields false.
     */
    private boolean isLogDebug() {
        if (logLevel == null) {
            return false;
        }
        return logLevel == HttpLoggingInterceptor.Level.BODY;
    }

    public final Context getContext() {
        return mContext;
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return mOkHttpClientBuilder;
    }

    public final Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Turns on the xhttp util logger that receives HTTP log lines; the logging interceptor itself
     * is added only if the cloudclient LogUtil is enabled when an instance is built.
     */
    public static synchronized void openLog() {
        com.hihonor.appmarket.network.xhttp.util.LogUtil.openLog();
    }

    @NBSInstrumented
    public static class Builder {
        private List<Interceptor> interceptorList;
        private List<Converter.Factory> converterFactoryList;
        private List<CallAdapter.Factory> callAdapterFactories;
        private int apiVersion;
        private String baseUrl;
        private boolean supportGrs;
        private Context context;
        private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
        private OkHttpClient.Builder okHttpBuilder;
        private GrsConfig grsConfig;

        /**
         * GRS support starts on, so the GRS interceptor is added unless disableGrs() is called.
         */
        public Builder(Context context) {
            this.context = context;
            this.supportGrs = true;
            this.apiVersion = SECURE_ACCESS_DISABLE;
        }

        /**
         * A GsonConverterFactory added here is dropped by buildRetrofit in favour of its own.
         */
        public Builder addConverterFactory(Converter.Factory factory) {
            if (converterFactoryList == null) {
                converterFactoryList = new ArrayList<>();
            }
            converterFactoryList.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptorList == null) {
                interceptorList = new ArrayList<>();
            }
            interceptorList.add(interceptor);
            return this;
        }

        public XHttp build() {
            XHttp xHttp = new XHttp(this);
            OkHttpClient.Builder builder = xHttp.getOkHttpClientBuilder();
            // A non-null builder always passes this check, so the client comes from
            // NBSOkHttp3Instrumentation.builderInit.
            OkHttpClient client = !(builder instanceof OkHttpClient.Builder) ? builder.build()
                    : NBSOkHttp3Instrumentation.builderInit(builder);
            xHttp.buildRetrofit(this, client);
            return xHttp;
        }

        /**
         * Runs the same constructor, SafeUtil.init included, but builds no client or Retrofit;
         * with a supplied OkHttp builder, each call appends the interceptors to that same builder
         * again.
         */
        public OkHttpClient.Builder buildOkHttpClientBuilder() {
            XHttp xHttp = new XHttp(this);
            return xHttp.getOkHttpClientBuilder();
        }

        public Builder disableGrs() {
            this.supportGrs = false;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setGrsConfig(GrsConfig grsConfig) {
            this.grsConfig = grsConfig;
            return this;
        }

        public Builder setLogLevel(HttpLoggingInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setOkHttpClientBuilder(OkHttpClient.Builder okHttpBuilder) {
            this.okHttpBuilder = okHttpBuilder;
            return this;
        }
    }
}
