/*
 * Resolves host names to IP lists by combining a cache, a local resolver and a list of remote DNS
 * services, and reports each resolution outcome as an event. A lookup reads the cache first, then
 * calls lookupByPriority, which tries remote and local in the order the http-priority flag sets.
 * Stale cache hits are returned at once while a background refresh is queued. Per-host locks and a
 * set of refreshing hosts stop concurrent callers from resolving one host several times at once.
 * Remote services, whitelist, TTL override, reporter and IP preference stay unset until setConfig
 * runs.
 */
package com.hihonor.hm.httpdns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.hihonor.hm.httpdns.data.cache.IDnsCache;
import com.hihonor.hm.httpdns.data.cache.MemoryCache;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.dns.IDns;
import com.hihonor.hm.httpdns.dns.IpsHandler;
import com.hihonor.hm.httpdns.dns.LocalDns;
import com.hihonor.hm.httpdns.sa.DnsEventListener;
import com.hihonor.hm.httpdns.sa.EventTask;
import com.hihonor.hm.httpdns.sa.EventType;
import com.hihonor.hm.httpdns.sa.IDataReporter;
import com.hihonor.hm.httpdns.utils.DnsExecutor;
import com.hihonor.hm.httpdns.utils.DnsLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class DnsManager {

    private static final String TAG = "DnsManager";
    private final LocalDns mLocalDns;
    /**
     * Default order for whether remote services go before local resolution; only lookupDnsData
     * lets LookupOptions override it per call.
     */
    private volatile boolean mHttpPriority = false;
    /**
     * These volatile fields are written together by setConfig but read without a lock, so a lookup
     * running during setConfig may see some old and some new values.
     */
    private volatile IDataReporter mReporter;
    private volatile List<DnsEventListener> mListeners;
    private volatile IpsHandler mIpsHandler;
    private volatile List<IDns> mDnsServices;
    private volatile List<String> mWhiteList;
    /**
     * A positive value replaces the TTL of every successful result; zero or less keeps the
     * resolver's own TTL.
     */
    private volatile long mTTL;
    private volatile HttpDns.Config currentDnsConfig;
    /**
     * Hosts with a background refresh queued; the check-and-add in lookupDnsData runs under the
     * host lock and lookupDnsDataInBackground removes the entry, so that path keeps at most one
     * queued refresh per host.
     */
    private final Collection<String> mRefreshingHosts = Collections.synchronizedSet(new HashSet<String>(8));
    /**
     * One lock per host, created on demand by obtainLock, serialising cold lookups of the same
     * host.
     */
    private final ConcurrentHashMap<String, ReentrantLock> mHostLock
            = new ConcurrentHashMap<>(8);
    private final IDnsCache mDnsCache;

    /**
     * Uses the shared memory cache; the other constructor accepts any IDnsCache.
     */
    DnsManager() {
        this(MemoryCache.getInstance());
    }

    DnsManager(IDnsCache memoryCache) {
        mLocalDns = new LocalDns();
        mDnsCache = memoryCache;
    }



    @Nullable
    @WorkerThread
    public String lookupIp(@NonNull String host) {
        return lookupIp(host, (HttpDns.LookupOptions) null);
    }

    @Nullable
    @WorkerThread
    public String lookupIp(@NonNull String host, @Nullable HttpDns.LookupOptions options) {
        // Returns the first address after IpsHandler ordering, or null when nothing resolved.
        List<String> result = lookupIps(host, options);
        return result.isEmpty() ? null : result.get(0);
    }

    @NonNull
    @WorkerThread
    public List<String> lookupIps(@NonNull String host) {
        return lookupIps(host, null);
    }

    @NonNull
    @WorkerThread
    public List<String> lookupIps(String host, HttpDns.LookupOptions options) {
        List<String> ips;
        DnsData dnsData = lookupDnsData(host, options);

        if (dnsData == null) {
            ips = Collections.emptyList();
        } else {
            ips = dnsData.getIps();
        }

        // The handler is applied to an empty list as well, so it decides the result even when
        // resolution failed.
        if (mIpsHandler != null) {
            return mIpsHandler.preferIps(host, ips);
        } else {
            return ips;
        }
    }

    @Nullable
    @WorkerThread
    public DnsData lookupDnsData(String host, HttpDns.LookupOptions options) {
        if (host == null) {
            return null;
        }

        // Null options mean the configured priority with the cache enabled.
        boolean httpPriority = options == null ? mHttpPriority : options.httpPriority;
        boolean enabledCache = options == null || options.cacheEnabled;

        // With the cache disabled this is null, so every call takes the locked synchronous path
        // below.
        DnsData dnsData = enabledCache ? mDnsCache.getDns(host) : null;
        if (dnsData != null) {
            // A stale entry is still returned to this caller at once; only the refresh waits for
            // the executor.
            if (dnsData.isNeedUpdate()) {
                ReentrantLock hostLock = obtainLock(host);
                // tryLock does not block: if another thread holds the host lock, for a cold lookup
                // or its own stale check, this caller skips scheduling.
                if (hostLock.tryLock()) {
                    DnsLog.d(TAG, "The host: " + host + " cache is need update at thread "
                            + Thread.currentThread().getName());
                    // Checking and adding under the host lock stops two stale hits from both
                    // queuing a refresh.
                    if (!mRefreshingHosts.contains(host)) {
                        DnsLog.d(TAG, "The host: " + host + " addon refreshing host list at thread "
                                + Thread.currentThread().getName() + ", wait for execute.");
                        mRefreshingHosts.add(host);
                        DnsExecutor.getInstance().submit(() -> lookupDnsDataInBackground(httpPriority, host));
                    } else {
                        DnsLog.d(TAG, "The host: " + host
                                + " is refreshing cache, can do noting at current thread.");
                    }
                    hostLock.unlock();
                } else {
                    DnsLog.d(TAG, "The host: " + host
                            + " is refreshing, get lock fail, and do nothing at current thread.");
                }
            }
            DnsLog.d(TAG, "The host: " + host + " result from cache. ");
            reportAsync(EventType.ANALYSIS, dnsData);
            return dnsData;
        } else {
            // 这里考虑多线程的情况下,多次进行获取的情况，所以进行加锁处理
            ReentrantLock hostLock = obtainLock(host);
            hostLock.lock();
            // Re-reads the cache after the lock is taken. Example: threads A and B both miss; A
            // resolves and saves while B waits, and B then finds A's entry here instead of
            // resolving again.
            dnsData = enabledCache ? mDnsCache.getDns(host) : null;
            if (dnsData == null) {
                dnsData = lookupByPriority(httpPriority, host);
                if (dnsData != null) {
                    // Only successful results are cached; a failure leaves no entry, so the next
                    // call tries again.
                    mDnsCache.saveDnsList(Collections.singletonList(dnsData));
                }
            }
            hostLock.unlock();
            if (dnsData != null) {
                // ANALYSIS is reported for every result handed back, whether from cache or freshly
                // resolved.
                reportAsync(EventType.ANALYSIS, dnsData);
                return dnsData;
            } else {
                return null;
            }
        }
    }

    /**
     * Runs on the executor; the host leaves the refreshing set even when the lookup fails, so a
     * later stale hit can queue another attempt.
     */
    private void lookupDnsDataInBackground(boolean httpPriority, String host) {
        DnsData dnsData = lookupByPriority(httpPriority, host);
        if (dnsData != null) {
            mDnsCache.saveDnsList(Collections.singletonList(dnsData));
        }
        mRefreshingHosts.remove(host);
    }

    private void preloadInBackground(String[] hosts) {
        // Uses the configured priority, since preload takes no options.
        List<DnsData> dnsDataList = multiLookupByPriority(mHttpPriority, Arrays.asList(hosts));
        if (dnsDataList != null && dnsDataList.size() > 0) {
            mDnsCache.saveDnsList(dnsDataList);
            for (DnsData dnsData : dnsDataList) {
                reportAsync(EventType.ANALYSIS, dnsData);
            }
        }
    }

    /**
     * Re-resolves every cached host in one batch; only successful results come back from the
     * multi-lookups, so hosts that fail keep their old entries.
     */
    private void refreshCacheInBackground() {
        List<DnsData> dnsDataList = mDnsCache.getAllDnsList();
        if (dnsDataList == null || dnsDataList.size() == 0) {
            DnsLog.i(TAG, "Cache is no data, ignore operation.");
            return;
        }

        List<String> hosts = new ArrayList<>(dnsDataList.size());
        for (DnsData dnsData : dnsDataList) {
            hosts.add(dnsData.getHost());
        }
        List<DnsData> dnsList = multiLookupByPriority(mHttpPriority, hosts);
        if (dnsList == null || dnsList.size() <= 0) {
            DnsLog.d(TAG, "Refresh all DnsCache failure. continue to use old cache data");
            return;
        }

        mDnsCache.saveDnsList(dnsList);
        DnsLog.d(TAG, "Refresh all DnsCache success.");
        for (DnsData dnsData : dnsList) {
            reportAsync(EventType.ANALYSIS, dnsData);
        }
    }

    /**
     * 各种方式加载域名
     *
     * @param httpPriority 为 true 时先从远端 httpdns 获取，失败后再从 local 获取；否则先从 local 获取
     * @param host         加载的域名
     * @return 解析结果，全部失败时为 null
     */
    @Nullable
    private DnsData lookupByPriority(boolean httpPriority, String host) {
        DnsData dnsData;
        // Each list is read once into a local, so one lookup keeps using the same lists if
        // setConfig replaces them midway.
        List<IDns> dnsServices = mDnsServices;
        List<String> whiteList = mWhiteList;
        if (httpPriority) {
            dnsData = lookupFromRemote(dnsServices, whiteList, host);
            if (dnsData == null) {
                dnsData = lookupFromLocal(host);
            }
        } else {
            dnsData = lookupFromLocal(host);
            if (dnsData == null) {
                dnsData = lookupFromRemote(dnsServices, whiteList, host);
            }
        }
        return dnsData;
    }

    @Nullable
    private DnsData lookupFromLocal(String host) {
        DnsData dnsData = mLocalDns.lookup(host);
        if (dnsData == null) {
            // With no result, the failure event carries an entry built by newFailureData from the
            // host and the resolver's type.
            reportAsync(EventType.DNS_SERVICE_FAILURE, DnsData.newFailureData(host, mLocalDns.getDnsType()));
        } else {
            if (mTTL > 0) {
                dnsData = dnsData.newBuilder().setTtl(mTTL).build();
            }
            reportAsync(EventType.DNS_SERVICE_SUCCESS, dnsData);
        }
        return dnsData;
    }

    @Nullable
    private DnsData lookupFromRemote(List<IDns> dnsServices, @Nullable List<String> whiteList, String host) {
        // A null or empty whitelist admits every host; a host outside a non-empty whitelist gets
        // null here without any remote service being asked.
        boolean addonProxyList = isWhiteListValid(whiteList, host);

        if (!addonProxyList) {
            DnsLog.w(TAG, "The host: " + host + " is not on whitelist.");
            return null;
        }
        DnsData dnsData = null;
        if (dnsServices != null) {
            // Services are tried in list order; the first non-null result wins, and each service
            // that misses reports its own failure event.
            for (IDns dnsService : dnsServices) {
                dnsData = dnsService.lookup(host);
                if (dnsData != null) {
                    if (mTTL > 0) {
                        dnsData = dnsData.newBuilder().setTtl(mTTL).build();
                    }
                    reportAsync(EventType.DNS_SERVICE_SUCCESS, dnsData);
                    return dnsData;
                } else {
                    reportAsync(EventType.DNS_SERVICE_FAILURE, DnsData.newFailureData(host, dnsService.getDnsType()));
                }
            }
        }
        // Only reached with dnsData null: no services are configured or every one missed.
        return dnsData;
    }

    /**
     * Falls back only when the whole batch is empty: if local resolves two of three hosts, the
     * third is not sent to remote. The local-first branch can still return null when remote has no
     * services or no whitelisted hosts.
     */
    @Nullable
    private List<DnsData> multiLookupByPriority(boolean httpPriority, @NonNull List<String> hosts) {
        List<DnsData> dnsDataList;
        List<IDns> dnsServices = mDnsServices;
        List<String> whiteList = mWhiteList;

        if (httpPriority) {
            dnsDataList = multiLookupFromRemote(dnsServices, whiteList, hosts);
            if (dnsDataList == null || dnsDataList.size() == 0) {
                dnsDataList = multiLookupFromLocal(hosts);
            }
        } else {
            dnsDataList = multiLookupFromLocal(hosts);
            if (dnsDataList.size() == 0) {
                dnsDataList = multiLookupFromRemote(dnsServices, whiteList, hosts);
            }
        }
        return dnsDataList;
    }

    /**
     * Keeps only successful entries, with the TTL override applied; failed entries are reported
     * and dropped, so callers never cache a failure.
     */
    @NonNull
    private List<DnsData> multiLookupFromLocal(List<String> hosts) {
        List<DnsData> dnsDataList;
        dnsDataList = mLocalDns.multiLookup(hosts);
        List<DnsData> result = new ArrayList<>(dnsDataList.size());
        if (dnsDataList.size() > 0) {
            for (DnsData dnsData : dnsDataList) {
                if (dnsData.isSuccess()) {
                    if (mTTL > 0) {
                        dnsData = dnsData.newBuilder().setTtl(mTTL).build();
                    }
                    reportAsync(EventType.DNS_SERVICE_SUCCESS, dnsData);
                    result.add(dnsData);
                } else {
                    reportAsync(EventType.DNS_SERVICE_FAILURE, dnsData);
                }
            }
        }
        return result;
    }

    @Nullable
    private List<DnsData> multiLookupFromRemote(@Nullable List<IDns> dnsServices, @Nullable List<String> whiteList,
                                                @NonNull List<String> hosts) {
        if (dnsServices == null) {
            return null;
        }
        // Remote batches include only whitelisted hosts; if none remain there is nothing to ask.
        List<String> reHostList = retainWhiteListHost(whiteList, hosts);
        if (reHostList == null || reHostList.size() == 0) {
            return null;
        }
        List<DnsData> dnsDataList;
        for (IDns dnsService : dnsServices) {
            dnsDataList = dnsService.multiLookup(reHostList);
            // The first service that returns any entries ends the search, even if all of them
            // failed, in which case the result is an empty list.
            if (dnsDataList.size() > 0) {
                List<DnsData> result = new ArrayList<>(dnsDataList.size());
                for (DnsData dnsData : dnsDataList) {
                    if (dnsData.isSuccess()) {
                        if (mTTL > 0) {
                            dnsData = dnsData.newBuilder().setTtl(mTTL).build();
                        }
                        result.add(dnsData);
                        reportAsync(EventType.DNS_SERVICE_SUCCESS, dnsData);
                    } else {
                        reportAsync(EventType.DNS_SERVICE_FAILURE, dnsData);
                    }
                }
                return result;
            } else {
                // An empty answer is reported as a failure for every requested host before the
                // next service is tried.
                for (String host : reHostList) {
                    reportAsync(EventType.DNS_SERVICE_FAILURE, DnsData.newFailureData(host, dnsService.getDnsType()));
                }
            }
        }
        return null;
    }

    private boolean isWhiteListValid(@Nullable List<String> whiteList, @NonNull String host) {
        // Null or empty whitelist means no restriction.
        return whiteList == null || whiteList.size() == 0 || whiteList.contains(host);
    }

    /**
     * Synchronized because get-then-put is not atomic; without it two threads could create
     * different locks for one host and both enter the cold path.
     */
    private synchronized ReentrantLock obtainLock(String host) {
        ReentrantLock lock = mHostLock.get(host);
        if (lock == null) {
            DnsLog.d(TAG, "The host: " + host + " lock is null, create new one.");
            lock = new ReentrantLock();
            mHostLock.put(host, lock);
        }
        return lock;
    }

    private void reportAsync(@NonNull EventType type, @NonNull DnsData dnsData) {
        // Nothing is queued when no reporter and no listeners are set; otherwise the event is
        // handed to the executor instead of being reported on the lookup thread.
        if (mReporter == null && mListeners == null) {
            return;
        }
        DnsExecutor.getInstance().submitReport(EventTask.create(type, dnsData, mListeners, mReporter));
    }

    /**
     * Returns the requested hosts that appear in the whitelist, logging the rest. Example: hosts
     * [a, b, c] with whitelist [a, c] logs [b] and returns [a, c]; a null whitelist returns a copy
     * of all hosts; a null host list returns null.
     */
    private List<String> retainWhiteListHost(@Nullable List<String> whiteHostList, @Nullable List<String> hostList) {
        if (hostList == null) {
            return null;
        }
        final List<String> sourceHostList = new ArrayList<>(hostList);
        List<String> reHostList = new ArrayList<>(hostList);
        if (whiteHostList != null) {
            sourceHostList.retainAll(whiteHostList);
            reHostList.removeAll(whiteHostList);
            if (reHostList.size() > 0) {
                DnsLog.w(TAG, "Found host is not on whitelist, such as: " + reHostList);
            }
            reHostList = sourceHostList;
        }
        return reHostList;
    }

    /**
     * Rewrites the cached entry with preferIps first and the old addresses after, without
     * duplicates, keeping the order of each. Example: cached [y, x] with preferIps [x] becomes [x,
     * y]; preferIps [z] gives [z, y, x]. Returns false when the host is not cached or the rewrite
     * throws.
     */
    public boolean preferIpFirstToCache(@NonNull String host, @NonNull List<String> preferIps) {
        DnsData dnsData = mDnsCache.getDns(host);
        if (dnsData == null) {
            DnsLog.i(TAG, "Cache is not host:'" + host + "', ignore operation.");
            return false;
        }

        try {
            List<String> oldList = dnsData.getIps();
            LinkedHashSet<String> newIps = new LinkedHashSet<>(preferIps);
            if (oldList != null && !oldList.isEmpty()) {
                newIps.addAll(oldList);
            }
            DnsData newDnsData = dnsData.newBuilder().setIps(new ArrayList<>(newIps)).build();
            mDnsCache.saveDnsList(Collections.singletonList(newDnsData));
            DnsLog.d(TAG, "Dns cache refresh success. Special ips move to first.");
            return true;
        } catch (Exception e) {
            DnsLog.w(TAG, "PreferIpsFirst error, so return false. cause is: " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns at once; resolution, caching and reporting happen on the executor.
     */
    void preload(@Nullable String[] hosts) {
        if (hosts == null || hosts.length == 0) {
            DnsLog.w(TAG, "Preload fail because hosts is null");
            return;
        }
        DnsExecutor.getInstance().submit(() -> preloadInBackground(hosts));
    }

    public void refreshCache() {
        DnsExecutor.getInstance().submit(() -> refreshCacheInBackground());
    }

    /**
     * Blocks the caller and refreshes only hosts already cached; it takes neither the host lock
     * nor the refreshing set, so it can run alongside a background refresh of the same host. On
     * failure the old entry stays.
     */
    public boolean refreshCacheSync(String host) {
        DnsData dnsData = mDnsCache.getDns(host);
        if (dnsData == null) {
            DnsLog.i(TAG, "Cache is not host:'" + host + "', ignore operation.");
            return false;
        }
        dnsData = lookupByPriority(mHttpPriority, host);
        boolean result = false;
        if (dnsData != null) {
            mDnsCache.saveDnsList(Collections.singletonList(dnsData));
            DnsLog.d(TAG, "Refresh DnsCache '" + host + "' success.");
            reportAsync(EventType.ANALYSIS, dnsData);
            result = true;
        } else {
            DnsLog.d(TAG, "Refresh DnsCache '" + host + "' failure. continue to use old cache data");
        }
        return result;
    }

    public synchronized HttpDns.Config getConfig() {
        return currentDnsConfig;
    }

    /**
     * Synchronized with getConfig so the two see matching values; lookups read the volatile fields
     * without this lock.
     */
    public synchronized void setConfig(@NonNull HttpDns.Config config) {
        currentDnsConfig = config;
        mLocalDns.setIpPriority(config.getIpPriority());
        mHttpPriority = config.isHttpPriority();
        mReporter = config.getDataReporter();
        mListeners = config.getDnsEventListeners();
        mDnsServices = config.getDnsService();
        mWhiteList = config.getWhiteList();
        mTTL = config.getTTL();
        mIpsHandler = config.getIpsHandler();
    }
}
