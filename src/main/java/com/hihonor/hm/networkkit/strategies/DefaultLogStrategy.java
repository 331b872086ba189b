/*
 * Logs each request, its response or its failure through pluggable logger and formatter objects,
 * and can attach a network event listener factory to the OkHttp client. Settings come from JSON or
 * from code through Builder. Builder fills in the level, the request, response and error switches,
 * the report switch, and default logger, formatter and factory, then creates the strategy. proceed
 * reads the volatile switches on every call, so setters take effect from the next request.
 * initClient reads reportEnabled only when the client is being built. The public no-argument
 * constructor leaves every field at its Java default and serves only for registration; build
 * produces configured instances.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.service.AutoService;
import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.log.INetworkLogFormatter;
import com.hihonor.hm.networkkit.log.INetworkLogger;
import com.hihonor.hm.networkkit.log.NetworkEventListener;
import com.hihonor.hm.networkkit.log.NetworkLogEventListener;
import com.hihonor.hm.networkkit.log.NetworkLogFormatter;
import com.hihonor.hm.networkkit.log.NetworkLogger;
import com.hihonor.hm.networkkit.report.ReportManager;
import com.hihonor.hm.networkkit.strategy.IConfigStrategy;
import com.hihonor.hm.networkkit.strategy.IStrategy;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import java.util.Collections;

@AutoService(IStrategy.class)
public class DefaultLogStrategy extends AbsNetworkStrategy implements IConfigStrategy {
    private static final String TAG = "DefaultLogStrategy";
    private static final String STRATEGY_NAME = "logger";
    private final String EVENT_DATA_LOGGER_VERSION = "logger_strategy_version";
    /**
     * 请求的 Log 级别
     */
    private volatile Level mLevel;
    /**
     * 是否启用请求拦截 log 打印
     */
    private volatile boolean mRequestEnabled;
    /**
     * 是否启用响应拦截 log 打印
     */
    private volatile boolean mResponseEnabled;
    /**
     * 是否启用异常拦截 log 打印
     */
    private volatile boolean mErrorEnabled;
    /**
     * 是否启用网络请求事件监听
     */
    private volatile boolean reportEnabled;
    /**
     * Filled in from Builder. It must be non-null whenever a logging switch is on, because proceed
     * calls it without a null check.
     */
    private INetworkLogger networkLogger;
    private INetworkLogFormatter networkLogFormatter;
    private NetworkEventListener.Factory logEventListenerFactory;

    /**
     * Copies the Builder's state once, so later changes to the Builder do not affect this
     * instance. It also registers the version provider, which the no-argument constructor does not
     * do.
     */
    private DefaultLogStrategy(DefaultLogStrategy.Builder builder) {
        this.mLevel = builder.level;
        this.mRequestEnabled = builder.requestEnabled;
        this.mResponseEnabled = builder.responseEnabled;
        this.mErrorEnabled = builder.errorEnabled;
        this.networkLogger = builder.networkLogger;
        this.networkLogFormatter = builder.networkLogFormatter;
        this.logEventListenerFactory = builder.eventListenerFactory;
        this.reportEnabled = builder.reportEnabled;
        addStrategyReportInfo();
    }

    /**
     * 默认构造器，主要用于策略注册，实际配置由 {@link #build(Context, JSONObject)} 生成
     */
    public DefaultLogStrategy() {
    }

    private void addStrategyReportInfo() {
        // 上报策略的版本信息
        ReportManager.getInstance().addReportInfoProvider(this::buildStrategyReportInfo);
    }

    /**
     * A fixed value, reported under the key logger_strategy_version.
     */
    private Map buildStrategyReportInfo() {
        return Collections.singletonMap(EVENT_DATA_LOGGER_VERSION, "1.5.5");
    }

    @Override
    public IStrategy build(Context context, JSONObject data) {
        // The context is not used. A null data object leaves the level at NONE and every switch
        // false.
        return new DefaultLogStrategy.Builder(data).build();
    }

    public Level getLevel() {
        return mLevel;
    }

    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @NonNull
    @Override
    public void initClient(OkHttpClient.Builder builder) {
        // reportEnabled is fixed at construction. setReportEnabled toggles the factory itself, not
        // this field. So a strategy built with reporting off never installs the factory, and one
        // built with it on installs the factory even if reporting is switched off later.
        if (reportEnabled) {
            builder.eventListenerFactory(logEventListenerFactory);
        }
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public boolean isRequestEnabled() {
        return mRequestEnabled;
    }

    public boolean isResponseEnabled() {
        return mResponseEnabled;
    }

    @NonNull
    @Override
    public Response proceed(@NonNull Interceptor.Chain chain, @NonNull Request request) throws IOException {
        // This debug line is written through NKLogger on every call, whatever the switches are set
        // to.
        NKLogger.d(TAG, "[responseInterceptor] start interceptor");
        // 请求前打印
        if (mRequestEnabled) {
            // The request is logged before it is sent, so it is logged even when the call then
            // fails.
            networkLogger.log(networkLogFormatter.formatRequest(mLevel, request));
        }
        try {
            // Only IOException is caught. A runtime exception from the chain passes through with
            // no error log.
            Response response = chain.proceed(request);
            if (mResponseEnabled) {
                networkLogger.log(networkLogFormatter.formatResponse(mLevel, response));
            }
            NKLogger.d(TAG, "[responseInterceptor] end interceptor");
            return response;
        } catch (IOException e) {
            // Error logging does not depend on mRequestEnabled, so a failed call can log only the
            // exception.
            if (mErrorEnabled) {
                networkLogger.log(networkLogFormatter.formatException(e));
            }
            NKLogger.w(TAG, "[responseInterceptor] catch exception=" + e.getMessage());
            // The exception is thrown again after logging, so the caller still sees the failure.
            throw e;
        }
    }

    /**
     * 设置是否打印返回结果异常堆栈信息
     *
     * @param errorEnabled true 打印，false 不打印
     */
    public void setErrorEnabled(boolean errorEnabled) {
        this.mErrorEnabled = errorEnabled;
    }

    /**
     * 设置 Log 的打印级别，日志打印时根据这个级别来控制打印的内容详细程度
     *
     * @param level 打印级别
     */
    public void setLevel(Level level) {
        this.mLevel = level;
    }

    /**
     * The factory is read only by initClient, so a factory set after the client is built is never
     * installed.
     */
    public void setLogEventListenerFactory(NetworkEventListener.Factory eventListenerFactory) {
        this.logEventListenerFactory = eventListenerFactory;
    }

    /**
     * 当前策略中设置网络请求数据日志的输出格式
     *
     * @param formatter 网络日志格式化器
     */
    public void setNetworkLogFormatter(INetworkLogFormatter formatter) {
        this.networkLogFormatter = formatter;
    }

    public void setNetworkLogger(INetworkLogger networkLogger) {
        this.networkLogger = networkLogger;
    }

    public void setReportEnabled(boolean reportEnabled) {
        // Passes the switch to the current factory and leaves the reportEnabled field unchanged.
        // It throws a NullPointerException if the factory is null, as it is on an instance made by
        // the no-argument constructor or after setLogEventListenerFactory(null).
        this.logEventListenerFactory.onSwitch(reportEnabled);
    }

    /**
     * 设置是否打印请求数据日志
     *
     * @param requestEnabled true 打印，false 不打印
     */
    public void setRequestEnabled(boolean requestEnabled) {
        this.mRequestEnabled = requestEnabled;
    }

    /**
     * 设置是否打印返回数据日志
     *
     * @param responseEnabled true 打印，false 不打印
     */
    public void setResponseEnabled(boolean responseEnabled) {
        this.mResponseEnabled = responseEnabled;
    }

    /**
     * Level.NONE 为最低级别，Level.BODY 为最高级别。 Builder 的两个输出日志格式类型分别是 {@link INetworkLogger} 和 {@link
     * INetworkLogFormatter}，分别表示 log 输出类和数据格式类，Builder 提供的默认构造器中，这两者均有配套的默认实现类，
     * 一般来说可以直接使用。
     */
    public static class Builder {
        /**
         * 设置打印的级别是什么
         */
        private Level level;
        /**
         * 是否启用请求拦截 log 打印
         */
        private boolean requestEnabled;
        /**
         * Each defaults to false and is set from the JSON keys responseEnabled, errorEnabled and
         * reportEnabled.
         */
        private boolean responseEnabled;
        private boolean errorEnabled;
        private boolean reportEnabled;
        /**
         * log 输出类
         */
        private INetworkLogger networkLogger;
        /**
         * log 格式化类
         */
        private INetworkLogFormatter networkLogFormatter;
        /**
         * Defaults to NetworkLogEventListener.Factory(0). If it is replaced with null, build skips
         * the onSwitch call and initClient would pass null when reporting is on.
         */
        private NetworkEventListener.Factory eventListenerFactory;

        /**
         * 默认构造方法，构造出来的对象默认是 Level.NONE。
         */
        public Builder() {
            // An empty JSON object gives the same result as no configuration: level NONE and every
            // switch false.
            this(new JSONObject());
        }

        /**
         * 根据 JSON 配置构造，未配置时级别默认是 Level.NONE，日志输出类和格式化类使用
         * {@link NetworkLogger} 和 {@link NetworkLogFormatter}
         */
        public Builder(@Nullable JSONObject data) {
            // Defaults are set before parsing, so a missing or unrecognised key keeps them.
            level = Level.NONE;
            networkLogger = new NetworkLogger();
            networkLogFormatter = new NetworkLogFormatter();
            eventListenerFactory = new NetworkLogEventListener.Factory(0);
            if (data != null) {
                // The level name is matched regardless of case, so "body" becomes BODY. "NONE" and
                // unknown names fall to the default case and keep NONE. Locale.ENGLISH keeps the
                // upper-casing fixed in locales such as Turkish, where "basic" would otherwise not
                // become "BASIC".
                String levelString = data.optString("level", Level.NONE.name()).toUpperCase(
                        Locale.ENGLISH);
                switch (levelString) {
                    case "BASIC":
                        level = Level.BASIC;
                        break;
                    case "HEADERS":
                        level = Level.HEADERS;
                        break;
                    case "BODY":
                        level = Level.BODY;
                        break;
                    default:
                        break;
                }
                // Missing keys give false, so each kind of logging stays off unless it is turned
                // on explicitly.
                requestEnabled = data.optBoolean("requestEnabled", false);
                responseEnabled = data.optBoolean("responseEnabled", false);
                errorEnabled = data.optBoolean("errorEnabled", false);
                reportEnabled = data.optBoolean("reportEnabled", false);
            }
        }

        /**
         * Passes reportEnabled to the factory before creating the strategy. The strategy keeps the
         * same factory object, so its setReportEnabled later switches that same factory.
         */
        public DefaultLogStrategy build() {
            if (eventListenerFactory != null) {
                eventListenerFactory.onSwitch(reportEnabled);
            }
            return new DefaultLogStrategy(this);
        }

        /**
         * 设置是否打印返回结果异常堆栈信息。该方法一般用于链式调用初始化的情况下
         *
         * @param errorEnabled true 打印，false 不打印
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setErrorEnabled(boolean errorEnabled) {
            // Affects only strategies built after this call, because the constructor copies the
            // value.
            this.errorEnabled = errorEnabled;
            return this;
        }

        /**
         * 设置 Log 的打印级别。该方法一般用于链式调用初始化的情况下
         *
         * @param level 打印级别
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * 设置网络事件监听工厂类
         *
         * @param eventListenerFactory 网络事件监听工厂类
         */
        public Builder setNetworkEventListenerFactory(
                NetworkEventListener.Factory eventListenerFactory) {
            this.eventListenerFactory = eventListenerFactory;
            return this;
        }

        /**
         * 设置网络请求日志格式化器，该方法一般用于链式调用初始化的情况下。如果需要替换数据格式，
         * 实现 {@link INetworkLogFormatter} 后通过这个方法进行替换即可
         *
         * @param networkLogFormatter 网络请求日志格式化类
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setNetworkLogFormatter(INetworkLogFormatter networkLogFormatter) {
            this.networkLogFormatter = networkLogFormatter;
            return this;
        }

        /**
         * 设置网络请求日志输出类，该方法一般用于链式调用初始化的情况下。如果需要替换日志打印方式，
         * 实现 {@link INetworkLogger} 后通过这个方法设置
         *
         * @param networkLogger 网络请求日志输出类
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setNetworkLogger(INetworkLogger networkLogger) {
            this.networkLogger = networkLogger;
            return this;
        }

        /**
         * 设置是否启用网络请求事件监听, 该方法一般用于链式调用初始化的情况下
         */
        public Builder setReportEnabled(boolean isReportEnabled) {
            this.reportEnabled = isReportEnabled;
            return this;
        }

        /**
         * 设置是否打印请求数据日志。该方法一般用于链式调用初始化的情况下
         *
         * @param requestEnabled true 打印，false 不打印
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setRequestEnabled(boolean requestEnabled) {
            this.requestEnabled = requestEnabled;
            return this;
        }

        /**
         * 设置是否打印返回数据日志。该方法一般用于链式调用初始化的情况下
         *
         * @param responseEnabled true 打印，false 不打印
         * @return 返回 Builder 对象，方便链式调用
         */
        public Builder setResponseEnabled(boolean responseEnabled) {
            this.responseEnabled = responseEnabled;
            return this;
        }
    }

    /**
     * 设置 Log 的打印级别。Level.NONE 为不打印，Level.BODY 为打印所有数据
     */
    public enum Level {
        /**
         * 不打印
         */
        NONE,

        /**
         * 只打印请求行，返回行
         */
        BASIC,

        /**
         * 只打印全部数据的头部信息，不打印实体部分
         */
        HEADERS,

        /**
         * 打印所有数据，包括请求行，返回行，头部信息，实体部分
         */
        BODY
    }
}
