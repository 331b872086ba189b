/*
 * Keeps DNS results for the whole process in memory as one shared singleton, keyed by host in a
 * ConcurrentHashMap. Entries stay until removeDnsList or clearDns is called, and saving a host
 * again replaces its entry. Every saved entry is rebuilt with the from-cache flag set.
 */
package com.hihonor.hm.httpdns.data.cache;

import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地内存缓存解析结果
 */
public class MemoryCache implements IDnsCache {

    private static class Inner {
        private static final MemoryCache INSTANCE = new MemoryCache();
    }

    /**
     * ConcurrentHashMap rejects null keys, so getDns(null) throws NullPointerException.
     */
    private final Map<String, DnsData> mCacheData = new ConcurrentHashMap<>();

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public void clearDns() {
        mCacheData.clear();
    }

    @Override
    public List<DnsData> getAllDnsList() {
        // Returns a snapshot list, so later changes to the cache do not change it.
        return new ArrayList<>(mCacheData.values());
    }

    @Override
    public DnsData getDns(String host) {
        // Returns null for a host that was never saved or has been removed.
        return mCacheData.get(host);
    }

    @Override
    public List<DnsData> getDnsList(List<String> hosts) {
        if (hosts == null || hosts.isEmpty()) {
            return Collections.emptyList();
        }

        // Results follow the order of hosts; missing hosts are skipped and repeated hosts repeat,
        // for example [a, x, a] with only a cached gives two copies of a's entry.
        List<DnsData> dnsDataList = new ArrayList<>();
        for (String host : hosts) {
            DnsData dns = mCacheData.get(host);
            if (dns != null) {
                dnsDataList.add(dns);
            }
        }
        return dnsDataList;
    }

    @Override
    public void removeDnsList(List<String> hosts) {
        if (hosts == null || hosts.isEmpty()) {
            return;
        }

        for (String host : hosts) {
            mCacheData.remove(host);
        }
    }

    @Override
    public void saveDnsList(List<DnsData> dnsList) {
        if (dnsList == null || dnsList.isEmpty()) {
            return;
        }

        for (DnsData dns : dnsList) {
            // 存入内存时标记为来自缓存
            dns = dns.newBuilder().setFromCache(true).build();
            mCacheData.put(dns.getHost(), dns);
        }
    }
}
