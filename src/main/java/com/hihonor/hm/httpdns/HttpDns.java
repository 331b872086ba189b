/*
 * Provides one process-wide entry point for HTTP-based DNS lookups. A holder class creates the
 * singleton lazily, and it wraps a single DnsManager. init must run first: it sets mIsInit, builds
 * the manager over a database cache, and applies a Config. The lookup, refresh and config methods
 * check that flag and throw IllegalStateException without it. The static newManager factories
 * build separate DnsManagers and also overwrite the singleton's stored context. Config is a
 * snapshot whose fields are copied from its Builder, and LookupOptions carries per-call overrides
 * through to DnsManager.
 */
package com.hihonor.hm.httpdns;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.hihonor.hm.httpdns.data.cache.DatabaseCache;
import com.hihonor.hm.httpdns.data.cache.IDnsCache;
import com.hihonor.hm.httpdns.data.cache.MemoryCache;
import com.hihonor.hm.httpdns.dns.IDns;
import com.hihonor.hm.httpdns.dns.IpsHandler;
import com.hihonor.hm.httpdns.sa.DnsEventListener;
import com.hihonor.hm.httpdns.sa.IDataReporter;
import com.hihonor.hm.httpdns.utils.DnsLog;
import com.hihonor.hm.httpdns.utils.Utils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MiscHelperUtils;

/**
 * 用来配置dns信息
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HttpDns {
    private static final String TAG = "HttpDns";

    // Set exactly once by the first init call and never reset, so later init calls cannot replace
    // the manager or context.
    private final AtomicBoolean mIsInit = new AtomicBoolean();
    // Written by the first init and again by every newManager call, so getContext returns
    // whichever of those ran last.
    private Context mContext;
    // Null until init runs; every public use goes through assertInit first, so it is never read
    // while null.
    private DnsManager mDnsManager;

    /**
     * 使用 {@code DnsManager} 时必需创建新的 {@code DnsManager}。<BR>
     * {@code HttpDns} 和 {@code DnsManager} 的主要区别是：<BR>
     * {@code HttpDns} 采用单例构建，内部使用的{@code DnsManager}是默认构造。<BR>
     * 而 {@code DnsManager} 每次通过该方法获得的对象都是不同的。<BR>
     * <p>
     * 在多域名/多业务的情况下，建议使用不同的 {@code DnsManager}
     *
     * @see #newManager(Context, Config, String...)
     */
    @NonNull
    @SuppressWarnings("JavaDoc")
    public static DnsManager newManager(@NonNull Context context) {
        // The null binds to Config and the varargs array is empty, so no config is applied and
        // nothing is preloaded.
        return newManager(context, null);
    }

    /**
     * 获得一个新的 {@code DnsManager}，并应用提供的配置和预加载 {@code preLookupHosts}
     */
    @NonNull
    public static DnsManager newManager(@NonNull Context context, @Nullable Config config,
            @Nullable String... preLookupHosts) {
        // This updates the singleton's context even when init was never called, but it does not
        // set mIsInit, so lookups on the singleton still throw.
        getInstance().mContext = ensureAppContext(context);

        // Each call returns a fresh manager. If database cache creation fails, the fallback is the
        // MemoryCache singleton, so such managers share one in-memory map.
        DnsManager mgr = new DnsManager(getDnsCache(getInstance().mContext));
        if (config != null) {
            mgr.setConfig(config);
        }
        if (preLookupHosts != null && preLookupHosts.length > 0) {
            // Unlike preLookupIps on the singleton, these hosts are not passed through checkHost
            // before preloading.
            mgr.preload(preLookupHosts);
        }
        return mgr;
    }

    /**
     * 初始化HttpDns，只在首次调用时生效，
     * 必须提供一个Context，建议使用 {@link android.app.Application}
     */
    public void init(@NonNull Context context) {
        // A null config makes init build a default Config, and the empty varargs array skips
        // preloading.
        init(context, null);
    }

    /**
     * 初始化HttpDns，
     * 提供一个默认的Config和预加载 {@code preLookupHosts}
     */
    public void init(@NonNull Context context, Config config, String... preLookupHosts) {
        // Only the first init() call does anything. Later calls, even with a different Context or
        // Config, are ignored. The flag is set before updateConfig() runs so that updateConfig's
        // assertInit() passes; a null config is replaced by a default one.
        if (mIsInit.compareAndSet(false, true)) {
            mContext = ensureAppContext(context);
            mDnsManager = new DnsManager(getDnsCache(mContext));
            // 提供初始的Config
            updateConfig(config != null ? config : new Config.Builder().build(), preLookupHosts);
        }
    }

    /**
     * 根据传入的{@code host}，返回最优ip。
     *
     * @param host 需要解析的网址
     * @return 返回最优ip或null
     */
    @SuppressWarnings("JavaDoc")
    @Nullable
    @WorkerThread
    public String lookupIp(@NonNull String host) {
        // Passing null options leaves the choice of settings to DnsManager.
        return lookupIp(host, null);
    }

    /**
     * 根据传入的{@code host}，返回解析结果。
     *
     * @param host 需要解析的网址
     * @return 返回解析结果，或空List
     */
    @SuppressWarnings("JavaDoc")
    @NonNull
    @WorkerThread
    public List<String> lookupIps(@NonNull String host) {
        // Same delegation as lookupIp, with null options.
        return lookupIps(host, null);
    }

    //构造函数私有化
    private HttpDns() {
        // Do nothing.
    }

    /**
     * 根据传入的{@code host}，返回最优ip。
     * <p>
     * 参照 {@link #lookupIp(String)}
     *
     * @param host 需要解析的网址
     * @param lookupOptions 用来替换默认配置
     * @return 返回最优ip或null
     */
    @SuppressWarnings("JavaDoc")
    @Nullable
    @WorkerThread
    public String lookupIp(@NonNull String host, @Nullable LookupOptions lookupOptions) {
        // The init check comes before host validation, so an uninitialized instance always reports
        // IllegalStateException, even for a bad host.
        assertInit();
        // A null host is not rejected here and goes on to the manager as is.
        checkHost(host);
        return mDnsManager.lookupIp(host, lookupOptions);
    }

    /**
     * 根据传入的{@code host}，返回解析结果。
     * <p>
     * 参照 {@link #lookupIps(String)}
     *
     * @return 返回解析结果，或空List
     */
    @SuppressWarnings("JavaDoc")
    @NonNull
    @WorkerThread
    public List<String> lookupIps(String host, @Nullable LookupOptions lookupOptions) {
        // Same order as lookupIp: first the init check, then the host check.
        assertInit();
        checkHost(host);
        return mDnsManager.lookupIps(host, lookupOptions);
    }

    private void assertInit() {
        if (!mIsInit.get()) {
            throw new IllegalStateException("HttpDns is not initialized, call HttpDns.getInstance().init() first.");
        }
    }

    // Only a non-null host that Utils.checkHostValid rejects throws IllegalArgumentException; null
    // passes silently.
    private void checkHost(String host) {
        if (host != null && !Utils.checkHostValid(host)) {
            throw new IllegalArgumentException(MiscHelperUtils.concatThree("The host: [", host, "] is invalid."));
        }
    }

    @NonNull
    private static Context ensureAppContext(@NonNull Context context) {
        // Activity and Service are swapped for the application context so the static singleton
        // does not hold them; any other Context is kept as given.
        return (context instanceof Activity || context instanceof Service) ?
                context.getApplicationContext() : context;
    }

    // Any Exception from creating the database cache is logged as a warning, and the in-memory
    // cache is used instead, so cached results then last only as long as the process.
    private static IDnsCache getDnsCache(@NonNull Context context) {
        try {
            return DatabaseCache.getInstance(context);
        } catch (Exception e) {
            DnsLog.w(TAG, "[getDnsCache]:" + e.getMessage());
            return MemoryCache.getInstance();
        }
    }

    // The holder-class idiom creates the instance on the first call, and JVM class initialization
    // makes that creation thread-safe.
    public static HttpDns getInstance() {
        return InnerClass.INSTANCE;
    }

    /**
     * 预加载域名
     */
    @SuppressWarnings("JavaDoc")
    private void preLookupIps(@Nullable String[] hosts) {
        // Every host is validated before any preloading, so one invalid host throws and none of
        // the list is preloaded; a null array skips validation and goes straight to preload.
        if (hosts != null) {
            for (String host : hosts) {
                checkHost(host);
            }
        }
        mDnsManager.preload(hosts);
    }

    /**
     * 获得application context .
     */
    @SuppressWarnings("JavaDoc")
    public Context getContext() {
        return mContext;
    }

    public boolean isInit() {
        return mIsInit.get();
    }

    /**
     * 获取配置信息
     *
     * @return {@code Config}
     */
    @SuppressWarnings("JavaDoc")
    public Config obtainConfig() {
        // Returns the config currently held by the manager, which is the one from the most recent
        // updateConfig or from init.
        assertInit();
        return mDnsManager.getConfig();
    }

    /**
     * 刷新缓存
     */
    @SuppressWarnings("JavaDoc")
    public void refreshCache() {
        // Delegates entirely to the manager and throws IllegalStateException before init.
        assertInit();
        mDnsManager.refreshCache();
    }

    /**
     * 同步刷新传入{@code host}的缓存。
     *
     * @see Config.Builder#setDnsService(IDns...)
     * @see Config.Builder#addDnsService(IDns)
     * @param host 待刷新的host
     * @return 是否刷新成功
     */
    @SuppressWarnings("JavaDoc")
    public boolean refreshCacheSync(@NonNull String host) {
        assertInit();
        // The host is not passed through checkHost here, unlike the lookup methods.
        return mDnsManager.refreshCacheSync(host);
    }

    /**
     * 根据传入的{@code url}，尝试进行解析并将host替换为最优ip。
     * @param url url
     * @return 如果解析到ip，则返回替换后的url，否则返回传入的url
     */
    @NonNull
    @WorkerThread
    public String replaceUrl(String url) {
        try {
            URL formatUrl = new URL(url);
            String host = formatUrl.getHost();
            String ip = lookupIp(host);
            // replaceFirst treats host as a regular expression, so a dot matches any character.
            // Only the first match in the whole URL string is replaced. Any failure, such as a
            // malformed URL, an invalid host or an uninitialized instance, is logged, and the
            // original url is returned. An IPv6 address is put in brackets, as a URL host needs.
            return ip != null ? formatUrl.toString().replaceFirst(host, ip.contains(":") ? "[" + ip + "]" : ip) : url;
        } catch (Exception e) {
            DnsLog.e(TAG, e.getMessage(), e);
        }
        return url;
    }

    /**
     * 更新全局配置
     *
     * @param config {@link Config}
     * @see Config#apply()
     */
    @SuppressWarnings("JavaDoc")
    public void updateConfig(@NonNull Config config, String... preLookupHosts) {
        // Throws before init, so Config.apply on an uninitialized singleton fails too.
        assertInit();
        // The config is set before preloading so that the preload requests use the new settings;
        // null or empty host lists skip preloading.
        mDnsManager.setConfig(config);
        if (preLookupHosts != null && preLookupHosts.length > 0) {
            preLookupIps(preLookupHosts);
        }
    }

    // The holder is loaded only when getInstance first reads INSTANCE, which delays construction
    // until then.
    static class InnerClass {
        @SuppressLint("StaticFieldLeak")
        private static final HttpDns INSTANCE = new HttpDns();
    }

    // Pairs each priority with an int code, so a stored number can be mapped back with getByValue.
    public enum IpPriority {
        /**
         * default priority
         */
        DEFAULT(0),
        /**
         * ipv4 priority
         */
        IP_V4(1),
        /**
         * ipv6 priority
         */
        IP_V6(2);

        /**
         * The int code matched by getByValue; the three codes are distinct.
         */
        final int value;

        IpPriority(int value) {
            this.value = value;
        }

        @NonNull
        public static IpPriority getByValue(int v) {
            for (IpPriority ipPriority : values()) {
                if (ipPriority.value == v) {
                    return ipPriority;
                }
            }
            // Any unknown code falls back to DEFAULT instead of failing, for example getByValue(5)
            // returns DEFAULT.
            return DEFAULT;
        }
    }

    /**
     * 传输协议的配置
     */
    public static class Config {
        /**
         * The lists are taken from the Builder by reference, not copied, so a Builder that keeps
         * adding after build() also changes the lists of that built Config.
         */
        private final boolean httpPriority;
        private final IDataReporter dataReporter;
        private final List<DnsEventListener> dnsEventListeners;
        private final List<IDns> dnsServices;
        private final List<String> whiteList;
        private final long ttl;
        private final IpsHandler ipsHandler;
        private final IpPriority ipPriority;

        /**
         * Only Builder.build calls this, so every Config reflects one Builder's state at that
         * moment.
         */
        private Config(@NonNull Builder builder) {
            httpPriority = builder.httpPriority;
            dataReporter = builder.dataReporter;
            dnsEventListeners = builder.dnsEventListeners;
            dnsServices = builder.dnsServices;
            whiteList = builder.whiteList;
            ttl = builder.ttl;
            ipsHandler = builder.ipsHandler;
            ipPriority = builder.ipPriority;
        }

        /**
         * 应用设置的参数
         */
        @Deprecated
        public void apply() {
            // Applies this config to the singleton without preloading any hosts.
            HttpDns.getInstance().updateConfig(this);
        }

        /**
         * 获取数据上报器
         *
         * @return {@link IDataReporter}
         * @see Builder#setDnsEventListener(DnsEventListener...)
         * @see Builder#setDnsEventListeners(List)
         */
        @Nullable
        public IDataReporter getDataReporter() {
            return dataReporter;
        }

        /**
         * dns事件回调
         * @return 事件回调
         */
        public List<DnsEventListener> getDnsEventListeners() {
            // May be null when no listener was ever set on the Builder.
            return dnsEventListeners;
        }

        /**
         * 获取域名正向代理
         *
         * @see Builder#setDnsService(IDns...)
         * @see Builder#addDnsService(IDns)
         */
        @NonNull
        public List<IDns> getDnsService() {
            // Null when the Builder never set a service or set a null array, despite the
            // annotation.
            return dnsServices;
        }

        /**
         * 获取IP优先级
         *
         * @return IP优先级，未设置时为null
         * @see Builder#setIpPriority(IpPriority)
         */
        @SuppressWarnings("JavaDoc")
        @Nullable
        public IpPriority getIpPriority() {
            return ipPriority;
        }

        /**
         * 获取ip处理器
         * @return ip处理器对象
         */
        public IpsHandler getIpsHandler() {
            return ipsHandler;
        }

        /**
         * 获取本地DNS缓存
         *
         * @return 缓存过期时间（秒）
         * @deprecated use {@link #getTTL()}
         */
        @Deprecated
        public long getLocalTTL() {
            return getTTL();
        }

        /**
         * 获取DNS缓存过期时间
         *
         * @return 缓存过期时间（秒）
         * @see Builder#setTTL(long, TimeUnit)
         */
        public long getTTL() {
            // Stored in seconds by setTTL; it is 0 when setTTL was never called.
            return ttl;
        }

        /**
         * 获取应用在DNS访问时的白名单
         *
         * @see Builder#setWhiteList(String[])
         */
        @SuppressWarnings("JavaDoc")
        @Nullable
        public List<String> getWhiteList() {
            // Null unless setWhiteList received a non-null array; every entry passed host
            // validation when it was set.
            return whiteList;
        }

        /**
         * 是否使用http优先
         */
        public boolean isHttpPriority() {
            return httpPriority;
        }

        /**
         * 获取一个已经被以配置构造的 {@link Builder}
         */
        public Builder newBuilder() {
            // The new Builder shares this Config's lists, so calling addDnsService or
            // addDnsEventListener on it also appends to this Config's lists.
            return new Builder(this);
        }

        public static class Builder {
            private boolean httpPriority;
            private IDataReporter dataReporter;
            private List<IDns> dnsServices;
            private List<DnsEventListener> dnsEventListeners;
            private List<String> whiteList;
            private long ttl;
            private IpsHandler ipsHandler;
            private IpPriority ipPriority;

            /**
             * 创建 {@link Config} 的默认构造器
             */
            public Builder() {
                // Do nothing.
            }

            /**
             * Copies field by field, list references included; see newBuilder.
             */
            Builder(@NonNull Config config) {
                this.httpPriority = config.httpPriority;
                this.dataReporter = config.dataReporter;
                this.dnsEventListeners = config.dnsEventListeners;
                this.dnsServices = config.dnsServices;
                this.whiteList = config.whiteList;
                this.ttl = config.ttl;
                this.ipsHandler = config.ipsHandler;
                this.ipPriority = config.ipPriority;
            }

            /**
             * 设置DNS事件监听
             *
             * @see #setDnsEventListeners(List)
             */
            public Builder addDnsEventListener(@NonNull DnsEventListener... dnsEventListeners) {
                // Creates the list lazily on first use; unlike setDnsEventListener, null elements
                // are kept.
                if (this.dnsEventListeners == null) {
                    this.dnsEventListeners = new ArrayList<>();
                }
                // Appends to any list already held, which may be one passed to
                // setDnsEventListeners or shared with an existing Config.
                this.dnsEventListeners.addAll(Arrays.asList(dnsEventListeners));
                return this;
            }

            /**
             * 添加自定义域名正向代理
             * @param dns 域名正向代理
             * @see #setDnsService(IDns...)
             */
            public Builder addDnsService(@Nullable IDns dns) {
                // A null service is ignored, so it never enters the list.
                if (dns == null) {
                    return this;
                }
                if (this.dnsServices != null) {
                    // Appends in place; the list may be shared with a Config this Builder was made
                    // from.
                    this.dnsServices.add(dns);
                } else {
                    List<IDns> dnsServices = new ArrayList<>();
                    dnsServices.add(dns);
                    this.dnsServices = dnsServices;
                }
                return this;
            }

            public Config build() {
                // Can be called more than once; the Configs it returns share this Builder's list
                // objects.
                return new Config(this);
            }

            /**
             * 设置数据上报器
             *
             * @param dataReporter {@link IDataReporter}
             * @deprecated 已弃用，请通过 {@link DnsEventListener} 来实现统计
             * @see #setDnsEventListener(DnsEventListener...)
             * @see #setDnsEventListeners(List)
             */
            @SuppressWarnings("JavaDoc")
            @Deprecated
            public Builder setDataReporter(IDataReporter dataReporter) {
                this.dataReporter = dataReporter;
                return this;
            }

            /**
             * 设置DNS事件监听
             *
             * @see #setDnsEventListeners(List)
             */
            public Builder setDnsEventListener(@Nullable DnsEventListener... dnsEventListeners) {
                // Null clears the listeners. Otherwise a new list is built with null elements
                // dropped, for example (a, null, b) gives [a, b].
                if (dnsEventListeners == null) {
                    this.dnsEventListeners = null;
                } else {
                    List<DnsEventListener> listener = new ArrayList<>(dnsEventListeners.length);
                    for (DnsEventListener dns : dnsEventListeners) {
                        if (dns != null) {
                            listener.add(dns);
                        }
                    }
                    this.dnsEventListeners = listener;
                }
                return this;
            }

            /**
             * 设置DNS事件监听
             *
             * @param dnsEventListeners DNS事件监听
             */
            public Builder setDnsEventListeners(@Nullable List<DnsEventListener> dnsEventListeners) {
                // Stores the caller's list itself, without copying or filtering nulls.
                this.dnsEventListeners = dnsEventListeners;
                return this;
            }

            /**
             * 设置自定义域名正向代理。
             * @param dnsServices 域名正向代理
             * @see #addDnsService(IDns)
             */
            public Builder setDnsService(@Nullable IDns... dnsServices) {
                // Null clears the services, while an empty array gives an empty list, not null.
                if (dnsServices == null) {
                    this.dnsServices = null;
                } else {
                    // Filtering nulls here means getDnsService never returns null elements after
                    // this setter.
                    List<IDns> newList = new ArrayList<>(dnsServices.length);
                    for (IDns dns : dnsServices) {
                        if (dns != null) {
                            newList.add(dns);
                        }
                    }
                    this.dnsServices = newList;
                }
                return this;
            }

            /**
             * 设置HTTP优先
             */
            public Builder setHttpPriority(boolean httpPriority) {
                this.httpPriority = httpPriority;
                return this;
            }

            public Builder setIpPriority(IpPriority ipPriority) {
                // Null is allowed, and getIpPriority then returns null.
                this.ipPriority = ipPriority;
                return this;
            }

            /**
             * 设置ip处理器
             * @param ipsHandler ip处理器对象
             */
            public Builder setIpsHandler(IpsHandler ipsHandler) {
                this.ipsHandler = ipsHandler;
                return this;
            }

            /**
             * 设置本地DNS缓存
             *
             * @param localTTL  缓存时长
             * @param localUnit 时间单位
             * @deprecated use {@link #setTTL(long, TimeUnit)}
             */
            @Deprecated
            public Builder setLocalTTL(long localTTL, @NonNull TimeUnit localUnit) {
                // Same conversion to seconds as setTTL.
                return setTTL(localTTL, localUnit);
            }

            /**
             * 设置远端域名正向代理
             * @param dnsService 远端域名正向代理
             * @deprecated use {@link #setDnsService(IDns...)}
             */
            @SuppressWarnings("JavaDoc")
            @Deprecated
            public Builder setRemoteDns(IDns... dnsService) {
                // Same filtering of nulls as setDnsService.
                return setDnsService(dnsService);
            }

            /**
             * 设置DNS缓存TTL，内部以秒保存
             *
             * @param localTTL  缓存时长
             * @param localUnit 时间单位
             */
            public Builder setTTL(long localTTL, @NonNull TimeUnit localUnit) {
                // toSeconds truncates, for example 1500 ms becomes 1 and 500 ms becomes 0.
                this.ttl = localUnit.toSeconds(localTTL);
                return this;
            }

            /**
             * 设置HttpDns的白名单，域名无效时抛出 {@link IllegalArgumentException}
             *
             * @param whiteList 白名单域名
             */
            @SuppressWarnings("JavaDoc")
            public Builder setWhiteList(@Nullable String[] whiteList) {
                // Null clears the whitelist. Otherwise every entry is checked first, so one
                // invalid host throws and the earlier whitelist stays unchanged.
                if (whiteList == null) {
                    this.whiteList = null;
                } else {
                    for (String url : whiteList) {
                        if (!Utils.checkHostValid(url)) {
                            throw new IllegalArgumentException(
                                    MiscHelperUtils.concatThree("The host: [", url, "] is invalid."));
                        }
                    }
                    // Arrays.asList is a fixed-size view backed by the caller's array, so later
                    // writes into that array show through this list.
                    this.whiteList = Arrays.asList(whiteList);
                }
                return this;
            }
        }
    }

    // Per-call overrides that are passed to DnsManager: the cache is on by default and HTTP
    // priority is off by default.
    public static class LookupOptions {
        public boolean cacheEnabled = true;
        public boolean httpPriority;
    }
}
