/*
 * Builds one network client's settings from a JSON object and can take a second JSON object as a
 * fallback for scalar values. The name must be present. Timeouts and request limits go through
 * setters that ignore values of zero or below, so a missing key keeps the field default. Empty
 * URLs are replaced from string resources on first read. Per-feature sections are kept as raw
 * JSONObjects under the public KEY_ constants, so other components can look them up by name.
 */
package com.hihonor.hm.networkkit.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.NoSuchPropertyException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.networkkit.lite.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络库配置类
 * <p>
 * 用于初始化网络库的内部参数
 * </p>
 */
public class NetworkKitConfig {
    private static final String KEY_AUTH = "auth";

    private static final String KEY_BASE_URL = "baseUrl";

    public static final String KEY_CACHE = "cache";

    private static final String KEY_COLLECT_URL = "collectUrl";

    private static final String KEY_CONNECT_TIMEOUT = "connectTimeout";

    public static final String KEY_DETECTION = "detection";

    public static final String KEY_DNS = "dns";

    public static final String KEY_ENCRYPT_DECRYPT = "encryptDecrypt";

    public static final String KEY_EXCEPTION = "exception";

    public static final String KEY_GRS = "grs";

    public static final String KEY_HEADER = "header";

    public static final String KEY_LOGGER = "logger";

    private static final String KEY_MAX_REQUESTS = "maxRequests";

    private static final String KEY_MAX_REQUESTS_PER_HOST = "maxRequestsPerHost";

    public static final String KEY_NAME = "name";

    public static final String KEY_QUIC = "quic";

    private static final String KEY_READ_TIMEOUT = "readTimeout";

    public static final String KEY_REPORT = "report";

    public static final String KEY_REQUEST_REWRITE = "requestRewrite";

    public static final String KEY_RESPONSE_REWRITE = "responseRewrite";

    public static final String KEY_RETRY = "retry";

    public static final String KEY_TIMEOUT = "timeout";

    public static final String KEY_TIME_LIMITED_RETRY = "timeLimitedRetry";

    private static final String KEY_WRITE_TIMEOUT = "writeTimeout";
    /**
     * 网络库标志
     */
    private String name = "default";

    /**
     * 基地址
     */
    private String baseUrl;

    /**
     * 打点上报基地址
     */
    private String collectUrl;

    /**
     * 超时时间（毫秒）
     */
    private long connectTimeout = 5000L;

    /**
     * 读取超时时间（毫秒）
     */
    private long readTimeout = 10000L;

    /**
     * 写超时时间（毫秒）
     */
    private long writeTimeout = 10000L;

    /**
     * 最大请求数
     */
    private int maxRequests = 64;

    /**
     * 来自同一个主机的最大请求数
     */
    private int maxRequestsPerHost = 5;

    /**
     * Used only to read the fallback URL resources when baseUrl or collectUrl is empty.
     */
    private Context mContext;

    /**
     * A key can map to null when its section is absent, so a lookup returns null for both missing
     * and unknown sections.
     */
    private final HashMap<String, JSONObject> strategyConfig = new HashMap<>();

    public NetworkKitConfig(@NonNull JSONObject defaultConfig, @NonNull Context context) {
        this(defaultConfig, null, context);
    }

    /**
     * Each scalar value is taken from defaultConfig first, then from entryFileObj, then from "" or
     * 0. Example: defaultConfig has no connectTimeout and entryFileObj has 3000, so the result is
     * 3000. If neither has it, 0 is passed and the setter keeps 5000.
     */
    public NetworkKitConfig(@NonNull JSONObject defaultConfig, @Nullable JSONObject entryFileObj, @NonNull Context context) {
        mContext = context;
        // getString throws when the name key is absent. The error becomes the unchecked
        // NoSuchPropertyException, so construction fails.
        try {
            name = defaultConfig.getString(KEY_NAME);
        } catch (JSONException e) {
            throw new NoSuchPropertyException("Not found client name in network_kit_config.json: " + e.getMessage());
        }
        // When neither source has a base URL, "" is stored. getBaseUrl later swaps in the resource
        // value.
        setBaseUrl(defaultConfig.optString(KEY_BASE_URL, entryFileObj == null ? "" : entryFileObj.optString(KEY_BASE_URL)));
        setCollectUrl(defaultConfig.optString(KEY_COLLECT_URL, entryFileObj == null ? "" : entryFileObj.optString(KEY_COLLECT_URL)));
        setConnectTimeout(defaultConfig.optLong(KEY_CONNECT_TIMEOUT, entryFileObj == null ? 0L : entryFileObj.optLong(KEY_CONNECT_TIMEOUT, 0L)));
        setReadTimeout(defaultConfig.optLong(KEY_READ_TIMEOUT, entryFileObj == null ? 0L : entryFileObj.optLong(KEY_READ_TIMEOUT, 0L)));
        setWriteTimeout(defaultConfig.optLong(KEY_WRITE_TIMEOUT, entryFileObj == null ? 0L : entryFileObj.optLong(KEY_WRITE_TIMEOUT, 0L)));
        setMaxRequests(defaultConfig.optInt(KEY_MAX_REQUESTS, entryFileObj == null ? 0 : entryFileObj.optInt(KEY_MAX_REQUESTS, 0)));
        setMaxRequestsPerHost(defaultConfig.optInt(KEY_MAX_REQUESTS_PER_HOST, entryFileObj == null ? 0 : entryFileObj.optInt(KEY_MAX_REQUESTS_PER_HOST, 0)));
        // Strategy sections are read only from defaultConfig, never from entryFileObj.
        // optJSONObject gives null when a key is missing or is not an object, and that null is
        // stored.
        putStrategyConfig(KEY_AUTH, defaultConfig.optJSONObject(KEY_AUTH));
        putStrategyConfig(KEY_CACHE, defaultConfig.optJSONObject(KEY_CACHE));
        putStrategyConfig(KEY_DNS, defaultConfig.optJSONObject(KEY_DNS));
        putStrategyConfig(KEY_ENCRYPT_DECRYPT, defaultConfig.optJSONObject(KEY_ENCRYPT_DECRYPT));
        putStrategyConfig(KEY_EXCEPTION, defaultConfig.optJSONObject(KEY_EXCEPTION));
        putStrategyConfig(KEY_GRS, defaultConfig.optJSONObject(KEY_GRS));
        putStrategyConfig(KEY_HEADER, defaultConfig.optJSONObject(KEY_HEADER));
        putStrategyConfig(KEY_LOGGER, defaultConfig.optJSONObject(KEY_LOGGER));
        // 请求重试
        putStrategyConfig(KEY_TIME_LIMITED_RETRY, defaultConfig.optJSONObject(KEY_TIME_LIMITED_RETRY));
        putStrategyConfig(KEY_RETRY, defaultConfig.optJSONObject(KEY_RETRY));
        putStrategyConfig(KEY_QUIC, defaultConfig.optJSONObject(KEY_QUIC));
        putStrategyConfig(KEY_DETECTION, defaultConfig.optJSONObject(KEY_DETECTION));
        putStrategyConfig(KEY_TIMEOUT, defaultConfig.optJSONObject(KEY_TIMEOUT));
        putStrategyConfig(KEY_REPORT, defaultConfig.optJSONObject(KEY_REPORT));
        // 添加请求重写策略配置
        putStrategyConfig(KEY_REQUEST_REWRITE, defaultConfig.optJSONObject(KEY_REQUEST_REWRITE));
        // 添加响应数据串改功能配置
        putStrategyConfig(KEY_RESPONSE_REWRITE, defaultConfig.optJSONObject(KEY_RESPONSE_REWRITE));

    }

    public String getBaseUrl() {
        // Resolves the URL only on first use and writes the resource value back into the field.
        // Later calls return that value until setBaseUrl stores another one. Storing "" makes the
        // next call read the resource again.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = mContext.getResources().getString(R.string.base_url);
        }
        return baseUrl;
    }

    public String getCollectUrl() {
        // Uses the same lazy fallback and caching as getBaseUrl, but reads a different resource.
        if (TextUtils.isEmpty(collectUrl)) {
            collectUrl = mContext.getResources().getString(R.string.ha_track_url);
        }
        return collectUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public int getMaxRequests() {
        return maxRequests;
    }

    public int getMaxRequestsPerHost() {
        return maxRequestsPerHost;
    }

    public String getName() {
        return name;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * Returns null both for a key never put and for a section that was absent in the JSON.
     */
    @Nullable
    public JSONObject getStrategyConfig(String key) {
        return strategyConfig.get(key);
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Replaces any section already stored under the key; a null config is kept as a null entry.
     */
    public void putStrategyConfig(@NonNull String key, @Nullable JSONObject config) {
        strategyConfig.put(key, config);
    }

    public void setBaseUrl(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCollectUrl(@NonNull String collectUrl) {
        this.collectUrl = collectUrl;
    }

    public void setConnectTimeout(long connectTimeout) {
        // Zero and negative values are ignored, so setConnectTimeout(-1) keeps the earlier
        // timeout. The other numeric setters follow the same rule.
        if (connectTimeout > 0) {
            this.connectTimeout = connectTimeout;
        }
    }

    public void setMaxRequests(int maxRequests) {
        if (maxRequests > 0) {
            this.maxRequests = maxRequests;
        }
    }

    public void setMaxRequestsPerHost(int maxRequestsPerHost) {
        if (maxRequestsPerHost > 0) {
            this.maxRequestsPerHost = maxRequestsPerHost;
        }
    }

    public void setReadTimeout(long readTimeout) {
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
    }

    public void setWriteTimeout(long writeTimeout) {
        if (writeTimeout > 0) {
            this.writeTimeout = writeTimeout;
        }
    }

}
