/*
 * Immutable result of resolving one host, built only through Builder. newBuilder starts a Builder
 * from an existing instance so a changed copy can be made. Freshness is measured from updateTime,
 * which defaults to when the Builder was created; DnsDao sets it explicitly when reading rows. A
 * failure entry has no addresses and success false.
 */
package com.hihonor.hm.httpdns.data.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One resolved host: its addresses, the service that answered, and how long (ttl, seconds) the
 * answer stays fresh after updateTime.
 */
public class DnsData {

    private final String host;
    private final List<String> ips;
    private final long ttl;
    private final int type;
    private final String serverIp;
    private final boolean fromCache;
    private final boolean success;
    private final long updateTime;

    private DnsData(Builder builder) {
        host = builder.host;
        // A null address list becomes an empty list, so getIps never returns null.
        ips = builder.ips == null ? Collections.<String>emptyList() : builder.ips;
        ttl = builder.ttl;
        type = builder.type;
        serverIp = builder.serverIp;
        fromCache = builder.fromCache;
        success = builder.success;
        updateTime = builder.updateTime;
    }

    @NonNull
    public static DnsData newFailureData(String host, int type) {
        return new Builder().setHost(host).setType(type).setSuccess(false).build();
    }

    public String getHost() {
        return host;
    }

    @NonNull
    public List<String> getIps() {
        return ips;
    }

    public long getTtl() {
        return ttl;
    }

    public int getType() {
        return type;
    }

    public String getServerIp() {
        return serverIp;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isNeedUpdate() {
        // ttl is in seconds and the times are epoch milliseconds. With updateTime 1000000 and ttl
        // 60, the data stays fresh until 1060000 and this returns true after that.
        return System.currentTimeMillis() > updateTime + ttl * 1000L;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "DnsData{host=" + host + ", ips=" + ips + ", ttl=" + ttl + ", type=" + type
                + ", fromCache=" + fromCache + ", success=" + success + "}";
    }

    public static class Builder {
        private String host;
        private List<String> ips;
        private long ttl;
        private int type;
        private String serverIp;
        private boolean fromCache;
        /**
         * success defaults to true, so only newFailureData or an explicit setSuccess(false) marks
         * a failure.
         */
        private boolean success = true;
        /**
         * Captured when the Builder is created, not when build is called.
         */
        private long updateTime = System.currentTimeMillis();

        public Builder() {
        }

        /**
         * Copies every field, including the original updateTime. The address list is shared by
         * reference until setIps replaces it.
         */
        Builder(DnsData data) {
            host = data.host;
            ips = data.ips;
            ttl = data.ttl;
            type = data.type;
            serverIp = data.serverIp;
            fromCache = data.fromCache;
            success = data.success;
            updateTime = data.updateTime;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setIps(List<String> ips) {
            // Copies the list, so later changes to the caller's list do not reach the built
            // DnsData. null stays null here and becomes an empty list in the constructor.
            this.ips = ips == null ? null : new ArrayList<>(ips);
            return this;
        }

        public Builder setTtl(long ttl) {
            this.ttl = ttl;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setServerIp(String serverIp) {
            this.serverIp = serverIp;
            return this;
        }

        public Builder setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public DnsData build() {
            return new DnsData(this);
        }
    }
}
