/*
 * Deprecated disk-backed IDnsCache: saveAll has an empty body, getDnsData returns null for every
 * host, and the private constructor blocks outside creation.
 */
package com.hihonor.hm.httpdns.data.cache;

import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.List;

/**
 * 磁盘缓存
 */
@Deprecated
public class DiskCache implements IDnsCache {

    private DiskCache() {
    }

    @Override
    public void saveAll(List<DnsData> list, long expireInterval) {

    }

    @Override
    public DnsData getDnsData(String host) {
        return null;
    }

    private static class Inner {
    }
}
