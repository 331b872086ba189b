/*
 * Builds an OkHttp client from an ordered list of interceptors and strategies, and creates a
 * Retrofit instance on top of it only when one is first requested. The nested Builder records
 * items in the order they are added, plus lists keyed by strategy name that run just before or
 * just after that strategy. build() flattens all of these into the OkHttp builder's interceptor
 * chain, installs an event-listener factory and hands the builder to the private constructor. Each
 * constructor registers a lite-version report provider and starts pre-connection with the finished
 * client. close() cancels calls, stops the dispatcher and evicts pooled connections.
 */
package com.hihonor.hm.networkkit.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.common.report.TrackReporterProvider;
import com.hihonor.hm.networkkit.config.KeepAliveConfig;
import com.hihonor.hm.networkkit.connect.PreConnectManager;
import com.hihonor.hm.networkkit.interceptor.StrategyInterceptor;
import com.hihonor.hm.networkkit.interfaces.INetworkClient;
import com.hihonor.hm.networkkit.interfaces.IRetrofitHandler;
import com.hihonor.hm.networkkit.listener.IEventReportListener;
import com.hihonor.hm.networkkit.listener.NetworkKitEvenListener;
import com.hihonor.hm.networkkit.report.ReportManager;
import com.hihonor.hm.networkkit.strategy.IConfigStrategy;
import com.hihonor.hm.networkkit.strategy.INetworkStrategy;
import com.hihonor.hm.networkkit.strategy.IStrategy;
import com.hihonor.hm.networkkit.util.NKLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.Collections;

@NBSInstrumented
public class DefaultNetworkKitClient implements INetworkClient {
    /**
     * Key under which addLiteVersion reports the version string to ReportManager.
     */
    private final String EVENT_DATA_LITE_VERSION = "lite_version";
    private static final String TAG = "DefaultNetworkKitClient";
    private final String baseUrl;
    /**
     * Taken by reference from the Builder and may be null; createRetrofit skips it when null.
     */
    private List<CallAdapter.Factory> callAdapterFactoryList;
    private List<Converter.Factory> converterFactoryList;
    private KeepAliveConfig keepAliveConfig;
    private final OkHttpClient mOkHttpClient;
    /**
     * Stays null until the first getRetrofit call creates it.
     */
    private Retrofit mRetrofit;
    /**
     * Optional caller-supplied starting point; when set, createRetrofit configures this same
     * builder object rather than a new one.
     */
    private Retrofit.Builder mRetrofitBuilder;
    /**
     * Optional hook that may rework or replace the Retrofit builder before its fixed converters
     * are added.
     */
    private final IRetrofitHandler retrofitHandler;

    /**
     * Collects configuration; nothing reaches OkHttp until build() runs, except setCollectUrl and
     * setPreConnectUrls, which update global managers at once.
     */
    public static class Builder {
        @Nullable
        private Map<String, List<Object>> afterStrategyMap;
        @Nullable
        private String baseUrl;
        @Nullable
        private Map<String, List<Object>> beforeStrategyMap;
        @Nullable
        private List<CallAdapter.Factory> callAdapterFactoryList;
        @Nullable
        private List<Converter.Factory> converterFactoryList;
        @Nullable
        private List<EventListener.Factory> eventListenerFactoryList;
        private IEventReportListener eventReportListener;
        private KeepAliveConfig keepAliveConfig;
        @Nullable
        private OkHttpClient.Builder okBuilder;
        private Retrofit.Builder retrofitBuilder;
        @Nullable
        private IRetrofitHandler retrofitBuildingFilter;
        /**
         * Mixed Interceptor and IStrategy items whose insertion order becomes the interceptor
         * chain order in build().
         */
        @NonNull
        private final List<Object> soiList = new ArrayList();
        @Nullable
        private Context mContext = null;

        public Builder(@NonNull Context context) {
            this.mContext = context;
        }

        /**
         * Items that are neither IStrategy nor Interceptor are dropped silently; several items
         * under one name keep the order they were added in.
         */
        private void addToAfterStrategyMap(@NonNull String strategyName, @NonNull Object item) {
            if (!(item instanceof IStrategy) && !(item instanceof Interceptor)) {
                return;
            }
            if (this.afterStrategyMap == null) {
                this.afterStrategyMap = new HashMap();
            }
            List<Object> list = this.afterStrategyMap.get(strategyName);
            if (list == null) {
                list = new ArrayList<>();
                this.afterStrategyMap.put(strategyName, list);
            }
            list.add(item);
        }

        private void addToBeforeStrategyMap(@NonNull String strategyName, @NonNull Object item) {
            if (!(item instanceof IStrategy) && !(item instanceof Interceptor)) {
                return;
            }
            if (this.beforeStrategyMap == null) {
                this.beforeStrategyMap = new HashMap();
            }
            List<Object> list = this.beforeStrategyMap.get(strategyName);
            if (list == null) {
                list = new ArrayList<>();
                this.beforeStrategyMap.put(strategyName, list);
            }
            list.add(item);
        }

        /**
         * Walks soiList in order. Each Interceptor is added directly. Each strategy expands to its
         * before-list, then initClient, then a StrategyInterceptor, then its after-list. Example:
         * soiList [A, S named "s"], before "s" -> [B], after "s" -> [C] gives the chain A, B, S's
         * interceptor, C. Names that match no strategy in soiList are never used.
         */
        @NonNull
        public DefaultNetworkKitClient build() {
            if (this.okBuilder == null) {
                this.okBuilder = new OkHttpClient.Builder();
            }
            if (!this.soiList.isEmpty()) {
                for (Object item : this.soiList) {
                    if (item instanceof Interceptor) {
                        this.okBuilder.addInterceptor((Interceptor) item);
                    } else if (item instanceof IStrategy) {
                        IStrategy strategy = (IStrategy) item;
                        Map<String, List<Object>> beforeMap = this.beforeStrategyMap;
                        List<Object> beforeList = beforeMap == null ? null : beforeMap.get(strategy.getName());
                        if (beforeList != null) {
                            appendOkHttpInterceptor(this.okBuilder, beforeList);
                        }
                        if (item instanceof IConfigStrategy) {
                            ((IConfigStrategy) item).initClient(this.okBuilder);
                        }
                        if (item instanceof INetworkStrategy) {
                            this.okBuilder.addInterceptor(new StrategyInterceptor((INetworkStrategy) item));
                        }
                        Map<String, List<Object>> afterMap = this.afterStrategyMap;
                        List<Object> afterList = afterMap == null ? null : afterMap.get(strategy.getName());
                        if (afterList != null) {
                            appendOkHttpInterceptor(this.okBuilder, afterList);
                        }
                    }
                }
            }
            // The list may be null when no listener or factory was added; any factory already on a
            // builder passed to setOkHttpBuilder was copied into this list earlier.
            NetworkKitEvenListener.Factory factory = new NetworkKitEvenListener.Factory(this.mContext, this.eventListenerFactoryList);
            if (this.eventReportListener != null) {
                factory.setReportListener(this.eventReportListener);
            }
            // Replaces whatever event-listener factory the OkHttp builder already had, which is
            // why setOkHttpBuilder keeps a copy of it first.
            this.okBuilder.eventListenerFactory(factory);
            // okBuilder is kept, so calling build() again on the same Builder adds every
            // interceptor to it a second time.
            return new DefaultNetworkKitClient(this);
        }

        @Deprecated
        public Builder setBaseUrl(@NonNull String url) {
            this.baseUrl = url;
            return this;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so either leaves the collect URL unchanged.
         */
        public Builder setCollectUrl(@NonNull String url) {
            if (!TextUtils.isEmpty(url)) {
                TrackReporterProvider.updateCollectUrl(url);
            }
            return this;
        }

        /**
         * Matches names case-insensitively and returns the first match in insertion order, or
         * null. It only searches soiList, not the before or after maps.
         */
        @Nullable
        public IStrategy getStrategy(String name) {
            for (Object item : this.soiList) {
                if (item instanceof IStrategy) {
                    IStrategy strategy = (IStrategy) item;
                    if (strategy.getName().equalsIgnoreCase(name)) {
                        return strategy;
                    }
                }
            }
            return null;
        }

        public Builder setKeepAliveConfig(@NonNull KeepAliveConfig keepAliveConfig) {
            this.keepAliveConfig = keepAliveConfig;
            return this;
        }

        @Deprecated
        public Builder addRetrofitHandler(@NonNull IRetrofitHandler retrofitHandler) {
            return setRetrofitBuildingFilter(retrofitHandler);
        }

        @Deprecated
        public Builder setRetrofitBuildingFilter(@Nullable IRetrofitHandler retrofitHandler) {
            this.retrofitBuildingFilter = retrofitHandler;
            return this;
        }

        /**
         * Passing null clears any earlier builder, so build() starts from a fresh one. Calling
         * this twice keeps the listener factories taken from both builders.
         */
        public Builder setOkHttpBuilder(@Nullable OkHttpClient.Builder builder) {
            this.okBuilder = builder;
            if (builder != null) {
                EventListener.Factory existingFactory = builder.getEventListenerFactory$okhttp();
                if (existingFactory != null) {
                    addEventListenerFactory(existingFactory);
                }
            }
            return this;
        }

        /**
         * Stores the URLs in the shared PreConnectManager; they are used when a client constructor
         * calls startPreConnect.
         */
        public Builder setPreConnectUrls(@NonNull List<String> list) {
            PreConnectManager.getInstance().setUrls(list);
            return this;
        }

        @Deprecated
        public Builder addCallAdapterFactory(@NonNull CallAdapter.Factory factory) {
            if (this.callAdapterFactoryList == null) {
                this.callAdapterFactoryList = new ArrayList();
            }
            this.callAdapterFactoryList.add(factory);
            return this;
        }

        @Deprecated
        public Builder addConverterFactory(@NonNull Converter.Factory factory) {
            if (this.converterFactoryList == null) {
                this.converterFactoryList = new ArrayList();
            }
            this.converterFactoryList.add(factory);
            return this;
        }

        public Builder setRetrofitBuilder(Retrofit.Builder builder) {
            this.retrofitBuilder = builder;
            return this;
        }

        public Builder addStrategy(@NonNull Interceptor interceptor) {
            this.soiList.add(interceptor);
            return this;
        }

        @NonNull
        public Builder addInterceptor(@NonNull Interceptor interceptor) {
            return addStrategy(interceptor);
        }

        /**
         * The index is ignored; the interceptor is appended like any other.
         */
        @Deprecated
        public Builder addInterceptor(int i, @NonNull Interceptor interceptor) {
            return addInterceptor(interceptor);
        }

        /**
         * strategyName has to equal, case-sensitively, the getName() of a strategy added through
         * addStrategy, or build() never uses this interceptor.
         */
        public Builder addStrategyOnBefore(@NonNull String strategyName, @NonNull Interceptor interceptor) {
            addToBeforeStrategyMap(strategyName, interceptor);
            return this;
        }

        public Builder addInterceptorOnBefore(@NonNull String strategyName, @NonNull Interceptor interceptor) {
            return addStrategyOnBefore(strategyName, interceptor);
        }

        public Builder addStrategyOnAfter(@NonNull String strategyName, @NonNull Interceptor interceptor) {
            addToAfterStrategyMap(strategyName, interceptor);
            return this;
        }

        @NonNull
        public Builder addInterceptorOnAfter(@NonNull String strategyName, @NonNull Interceptor interceptor) {
            return addStrategyOnAfter(strategyName, interceptor);
        }

        public Builder addStrategy(@NonNull IStrategy strategy) {
            this.soiList.add(strategy);
            return this;
        }

        @Deprecated
        public Builder addNetworkStrategy(@NonNull IStrategy strategy) {
            return addStrategy(strategy);
        }

        public Builder addStrategies(@NonNull List<IStrategy> list) {
            this.soiList.addAll(list);
            return this;
        }

        @Deprecated
        public Builder addNetworkMapStrategies(@NonNull List<IStrategy> list) {
            return addStrategies(list);
        }

        public Builder addStrategyOnBefore(@NonNull String strategyName, @NonNull IStrategy strategy) {
            addToBeforeStrategyMap(strategyName, strategy);
            return this;
        }

        public Builder addStrategyOnAfter(@NonNull String strategyName, @NonNull IStrategy strategy) {
            addToAfterStrategyMap(strategyName, strategy);
            return this;
        }

        @NonNull
        public Builder addEventListener(@NonNull EventListener eventListener) {
            return addEventListenerFactory(factory(eventListener));
        }

        // Wraps a single listener so every call shares the same instance
        private EventListener.Factory factory(@NonNull final EventListener eventListener) {
            return call -> eventListener;
        }

        @NonNull
        public Builder addEventListenerFactory(@NonNull EventListener.Factory factory) {
            if (this.eventListenerFactoryList == null) {
                this.eventListenerFactoryList = new ArrayList();
            }
            this.eventListenerFactoryList.add(factory);
            return this;
        }

        /**
         * Returns a new list of the IStrategy items in insertion order; plain interceptors are
         * left out.
         */
        @NonNull
        public List<IStrategy> listStrategy() {
            IStrategy strategy;
            ArrayList arrayList = new ArrayList();
            for (Object item : this.soiList) {
                if ((item instanceof IStrategy) && (strategy = IStrategy.class.cast(item)) != null) {
                    arrayList.add(strategy);
                }
            }
            return arrayList;
        }

        @Deprecated
        public Builder setReportEventListener(@NonNull IEventReportListener eventReportListener) {
            this.eventReportListener = eventReportListener;
            return this;
        }

        /**
         * Expands a before- or after-list the same way build() expands soiList, but without nested
         * lookups. A strategy placed here contributes only its initClient call and its
         * StrategyInterceptor, never its own before or after items.
         */
        private void appendOkHttpInterceptor(@NonNull OkHttpClient.Builder builder, @NonNull List<Object> list) {
            for (Object item : list) {
                if (item instanceof Interceptor) {
                    builder.addInterceptor((Interceptor) item);
                } else if (item instanceof IStrategy) {
                    if (item instanceof IConfigStrategy) {
                        ((IConfigStrategy) item).initClient(builder);
                    }
                    if (item instanceof INetworkStrategy) {
                        builder.addInterceptor(new StrategyInterceptor((INetworkStrategy) item));
                    }
                }
            }
        }
    }

    /**
     * Uses no retrofit handler; converter and adapter factories and keep-alive config stay null.
     */
    public DefaultNetworkKitClient(OkHttpClient okHttpClient, String baseUrl) {
        this(okHttpClient, baseUrl, null);
    }

    public DefaultNetworkKitClient(OkHttpClient okHttpClient, String baseUrl, IRetrofitHandler retrofitHandler) {
        this.mOkHttpClient = okHttpClient;
        this.baseUrl = baseUrl;
        this.retrofitHandler = retrofitHandler;
        // Each constructed client registers one more report provider and starts one more
        // pre-connect pass.
        addLiteVersion();
        startPreConnect();
    }

    /**
     * The provider returns a fresh single-entry map under the lite_version key each time it is
     * asked.
     */
    private void addLiteVersion() {
        ReportManager.getInstance().addReportInfoProvider(
                () -> Collections.singletonMap(EVENT_DATA_LITE_VERSION, "1.9.1"));
    }

    private DefaultNetworkKitClient(Builder builder) {
        if (builder.okBuilder == null) {
            this.mOkHttpClient = NBSOkHttp3Instrumentation.builderInit(new OkHttpClient.Builder());
        } else {
            OkHttpClient.Builder okHttpBuilder = builder.okBuilder;
            this.mOkHttpClient = !(okHttpBuilder instanceof OkHttpClient.Builder) ? okHttpBuilder.build() : NBSOkHttp3Instrumentation.builderInit(okHttpBuilder);
        }
        // May be null. Retrofit's build() then needs a base URL from mRetrofitBuilder or from the
        // handler, or it throws.
        this.baseUrl = builder.baseUrl;
        // Lists are shared with the Builder, so factories added to it before the first getRetrofit
        // call still show up.
        this.converterFactoryList = builder.converterFactoryList;
        this.callAdapterFactoryList = builder.callAdapterFactoryList;
        this.retrofitHandler = builder.retrofitBuildingFilter;
        this.keepAliveConfig = builder.keepAliveConfig;
        this.mRetrofitBuilder = builder.retrofitBuilder;
        // Runs after mOkHttpClient is assigned, so pre-connection gets the finished client.
        addLiteVersion();
        startPreConnect();
    }

    /**
     * Caller factories are added first, then the handler runs, then the scalars and Gson
     * converters are appended. Retrofit tries converters in the order they were added, so caller
     * converters win. Scalars comes before Gson so String and primitive bodies are not parsed as
     * JSON.
     */
    @NonNull
    private Retrofit createRetrofit() {
        Retrofit.Builder builder = this.mRetrofitBuilder;
        if (builder == null) {
            builder = new Retrofit.Builder();
        }
        String url = this.baseUrl;
        if (url != null) {
            builder.baseUrl(url);
        }
        builder.client(this.mOkHttpClient);
        List<CallAdapter.Factory> adapterFactories = this.callAdapterFactoryList;
        if (adapterFactories != null) {
            for (CallAdapter.Factory factory : adapterFactories) {
                builder.addCallAdapterFactory(factory);
            }
        }
        List<Converter.Factory> converterFactories = this.converterFactoryList;
        if (converterFactories != null) {
            for (Converter.Factory converterFactory : converterFactories) {
                builder.addConverterFactory(converterFactory);
            }
        }
        IRetrofitHandler handler = this.retrofitHandler;
        if (handler != null) {
            // The handler gets the already configured builder. If it returns a different one, the
            // earlier base URL, client and factories are lost, but scalars and Gson are still
            // added.
            builder = handler.getRetrofitConfig(builder);
        }
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    @Override
    @NonNull
    public OkHttpClient getHttpClient() {
        OkHttpClient okHttpClient = this.mOkHttpClient;
        if (okHttpClient != null) {
            return okHttpClient;
        }
        return (OkHttpClient) getRetrofit().callFactory();
    }

    @Override
    @NonNull
    public synchronized Retrofit getRetrofit() {
        if (this.mRetrofit == null) {
            this.mRetrofit = createRetrofit();
        }
        return this.mRetrofit;
    }

    private void startPreConnect() {
        PreConnectManager.getInstance().startPreConnect(this.mOkHttpClient);
    }

    public KeepAliveConfig getKeepAliveConfig() {
        return this.keepAliveConfig;
    }

    public void setKeepAliveConfig(@NonNull KeepAliveConfig keepAliveConfig) {
        this.keepAliveConfig = keepAliveConfig;
    }

    /**
     * Cancels queued and running calls first, then stops the dispatcher's executor from taking new
     * work, then waits briefly for it to finish.
     */
    public void close() {
        try {
            getHttpClient().dispatcher().cancelAll();
            getHttpClient().dispatcher().executorService().shutdown();
            // Waits at most one second, and the result is ignored, so close() can return while
            // tasks are still running.
            getHttpClient().dispatcher().executorService().awaitTermination(1L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption; the
            // finally block still schedules eviction.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            NKLogger.e(TAG, "close httpClient error:" + e.getMessage());
        } finally {
            // Evict pooled connections on a background thread
            try {
                new Thread(() -> getHttpClient().connectionPool().evictAll()).start();
            } catch (Exception e) {
                NKLogger.e(TAG, "close httpClient error:" + e.getMessage());
            }
        }
    }
}
