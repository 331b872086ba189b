/*
 * Rewrites the headers of each outgoing request from a per-URL header table held in
 * HeaderStrategyConfig. The configuration comes either from a ready config object or from JSON
 * parsed by initConfig. For each request, getHeader looks up the entries for the URL, lets an
 * optional IHeaderHandler adjust them, and in MERGE mode folds in the request's own headers.
 * interceptRequest then replaces the request's whole header set with the result. Every constructor
 * registers a version provider with ReportManager.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.auto.service.AutoService;
import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.config.HeaderStrategyConfig;
import com.hihonor.hm.networkkit.report.ReportManager;
import com.hihonor.hm.networkkit.strategy.IStrategy;
import com.hihonor.hm.networkkit.util.NKLogger;
import com.hihonor.hm.networkkit.util.Utils;
import com.hihonor.hm.networkkit.verifier.IHeaderHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * header 拦截器，自己可以定义几种常用请求头，方便直接使用
 */
@AutoService(IStrategy.class)
public class DefaultHeaderStrategy extends AbsNetworkStrategy {
    public static final String STRATEGY_NAME = "header";
    private static final String TAG = "DefaultHeaderStrategy";
    private static final String KEY_HEADERS = "headers";    // headers 配置的键名
    private static final String KEY_HEADER_MODE = "mode";   // header的配置模式
    private final String EVENT_DATA_HEADER_VERSION = "header_strategy_version";
    /**
     * Optional hook. When it is null, the configured headers are used exactly as looked up.
     */
    private IHeaderHandler requestHeaderHandler;
    private HeaderStrategyConfig config;
    /**
     * Stays -1 until setSortIndex is called.
     */
    private int sortIndex = -1;

    public DefaultHeaderStrategy() {
        // The cast selects the config constructor, since a bare null would match both this one and
        // the JSON one.
        this((HeaderStrategyConfig) null);
    }

    public DefaultHeaderStrategy(HeaderStrategyConfig config) {
        // After this fallback, and after initConfig on the JSON path, config is never null, so
        // getHeader can use it without a check.
        if (null == config) {
            config = new HeaderStrategyConfig();
        }
        this.config = config;
        addStrategyReportInfo();
    }

    /**
     * 反序列化
     *
     * @param data json串
     */
    public DefaultHeaderStrategy(JSONObject data) {
        initConfig(data);
        addStrategyReportInfo();
    }

    private void addStrategyReportInfo() {
        // 上报策略的版本信息
        ReportManager.getInstance().addReportInfoProvider(this::buildStrategyReportInfo);
    }

    /**
     * Returns null when no header map results, and interceptRequest then keeps the request's
     * headers. In any mode other than MERGE, a non-null result replaces every header the request
     * had.
     */
    private Headers getHeader(Request request) {
        String url = request.url().toString();
        HashMap<String, String> headers = config.getHeadersForRule(url);
        HeaderStrategyConfig.HeaderType headerType = config.getHeaderMode();
        if (requestHeaderHandler != null) {
            headers = requestHeaderHandler.requestHeaderHandler(request, headers);
        }
        // The merge runs after the handler, so values the handler adds still lose to headers
        // already on the request.
        if (headerType == HeaderStrategyConfig.HeaderType.MERGE) {
            headers = mergeHeaders(request, headers);
        }
        return headers != null ? Headers.of(headers) : null;
    }

    /**
     * Copies every key of data into config as a string, creating the map when it is null. If a
     * JSONException occurs, the entries copied before it stay in the returned map.
     */
    private HashMap<String, String> getStringConfig(JSONObject data,
            HashMap<String, String> config) {
        if (data != null) {
            try {
                if (config == null) {
                    config = new HashMap<>();
                }
                Iterator<String> it = data.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    config.put(key, data.getString(key));
                }
            } catch (JSONException e) {
                NKLogger.e(TAG, "getStringConfig error:" + e.getMessage());
            }
        }
        return config;
    }

    /**
     * Expected shape: {"headers": {"<url>": {"Name": "value"}}, "mode": "<HeaderType name>"}. The
     * mode must match an enum name exactly, case included. If "mode" is absent, MERGE is used. Any
     * exception is logged and leaves an empty HeaderStrategyConfig in config.
     */
    private void initConfig(JSONObject data) {
        try {
            HashMap<String, HashMap<String, String>> headerMap = null;
            // 构建 config
            if (data != null && data.has(KEY_HEADERS)) {
                // Each key under "headers" is a URL rule, and its value must itself be an object
                // that maps header names to values.
                JSONObject headerList = data.getJSONObject(KEY_HEADERS);
                headerMap = new HashMap<>();
                Iterator<String> urls = headerList.keys();
                while (urls.hasNext()) {
                    String url = urls.next();
                    HashMap<String, String> hashMap = getStringConfig(
                            headerList.getJSONObject(url),
                            new HashMap<>());
                    headerMap.put(url, hashMap);
                }
            }
            // 获取header的配置模式
            HeaderStrategyConfig.HeaderType headerType;
            if (data != null && data.has(KEY_HEADER_MODE)) {
                headerType = HeaderStrategyConfig.HeaderType.valueOf(data.getString(KEY_HEADER_MODE));
            } else {
                headerType = HeaderStrategyConfig.HeaderType.MERGE;
            }
            // When "headers" is absent, headerMap stays null and only the mode is set.
            config = new HeaderStrategyConfig()
                    .setHeadersConfig(headerMap)
                    .setHeaderMode(headerType);
        } catch (Exception e) {
            NKLogger.e(TAG, "initConfig error:" + e.getMessage());
            config = new HeaderStrategyConfig();
        }
    }

    /**
     * A fixed value, reported under the key header_strategy_version.
     */
    private Map buildStrategyReportInfo() {
        return Collections.singletonMap(EVENT_DATA_HEADER_VERSION, "1.7.0");
    }

    /**
     * The request's own headers win. Configured headers are added only for names not already
     * present. A multi-valued request header keeps only its first value. Names from toMultimap are
     * lower-case, and configured names are looked up in the request case-insensitively.
     */
    private HashMap<String, String> mergeHeaders(Request request,
            HashMap<String, String> headerMap) {
        HashMap<String, String> mergedHeaders = new HashMap<>();
        Map<String, List<String>> originalHeaders = request.headers().toMultimap();
        for (Map.Entry<String, List<String>> entry : originalHeaders.entrySet()) {
            // get(0) keeps only the first value. For example, with "Accept: a" and "Accept: b" on
            // the request, only "a" survives.
            mergedHeaders.put(entry.getKey(), entry.getValue().get(0));
        }
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                // Example: the request has "user-agent: x" and the config has "User-Agent: y".
                // request.header finds the name regardless of case, so y is skipped and the
                // lower-case "user-agent: x" from the request is kept.
                if (request.header(name) == null) {
                    mergedHeaders.put(name, value);
                }
            }
        }
        return mergedHeaders;
    }

    /**
     * 构建 header 策略
     *
     * @param context 应用上下文
     * @param data    {@link JSONObject} 类型配置
     * @return 新实例
     */
    @Override
    public IStrategy build(Context context, JSONObject data) {
        // Each build returns a new instance parsed from data. A handler or sort index set on the
        // registering instance is not carried over.
        return new DefaultHeaderStrategy(data);
    }

    /**
     * 返回当前拦截器的名称
     *
     * @return 请求器的名称
     */
    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @NonNull
    @Override
    public Request interceptRequest(@NonNull Request request) throws IOException {
        // builder.headers replaces all of the request's headers, not only the names in the new
        // set.
        Request.Builder builder = request.newBuilder();
        Headers headers = getHeader(request);
        if (null != headers) {
            builder.headers(headers);
        }
        Request newRequest = builder.build();
        NKLogger.d(TAG, "Original Headers: " + Utils.headersToString(request.headers()));
        NKLogger.d(TAG, "Modified Headers: " + Utils.headersToString(newRequest.headers()));
        return newRequest;
    }

    @NonNull
    @Override
    public Response proceed(@NonNull Interceptor.Chain chain, @NonNull Request newRequest)
            throws IOException {
        // Sends the rewritten request down the chain and returns its response unchanged.
        return chain.proceed(newRequest);
    }

    /**
     * getHeader calls the handler on every request with the URL's configured map, and its return
     * value replaces that map. If the handler returns null, the request's headers stay as they
     * are: in MERGE mode they are merged with nothing, and in other modes they are not replaced at
     * all.
     */
    public void setRequestHeaderHandler(IHeaderHandler handler) {
        this.requestHeaderHandler = handler;
    }

    public void setSortIndex(int index) {
        // A value of 0 or below is only logged as an error. It is still stored.
        if (index <= 0) {
            NKLogger.e(TAG, "不允许传入小于等于0的顺序索引，当前传入值为" + index);
        }
        this.sortIndex = index;
    }
}
