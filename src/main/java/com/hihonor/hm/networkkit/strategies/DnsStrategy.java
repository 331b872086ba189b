package com.hihonor.hm.networkkit.strategies;

import android.content.Context;

import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.strategy.IStrategy;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Name resolution settings of a client. There is no HTTP DNS service here, so requests go through
 * unchanged and OkHttp resolves hosts with the platform resolver.
 */
public class DnsStrategy extends AbsNetworkStrategy {
    public static final String STRATEGY_NAME = "dns";

    private final DnsConfig dnsConfig;

    public DnsStrategy(Context context, DnsConfig dnsConfig) {
        this.dnsConfig = dnsConfig;
    }

    public DnsConfig getDnsConfig() {
        return dnsConfig;
    }

    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @Override
    public IStrategy build(Context context, JSONObject data) {
        return new DnsStrategy(context, new DnsConfig());
    }

    public static class DnsConfig {
        private boolean httpPriority;
        private long ttl;
        private boolean ipRaceEnabled;
        private long ipRaceTimeMs;

        public DnsConfig setHttpPriority(boolean httpPriority) {
            this.httpPriority = httpPriority;
            return this;
        }

        public DnsConfig setTTL(long ttl) {
            this.ttl = ttl;
            return this;
        }

        public DnsConfig setIpRaceEnabled(boolean ipRaceEnabled) {
            this.ipRaceEnabled = ipRaceEnabled;
            return this;
        }

        public DnsConfig setIpRaceTime(long time, TimeUnit unit) {
            this.ipRaceTimeMs = unit.toMillis(time);
            return this;
        }

        public boolean isHttpPriority() {
            return httpPriority;
        }

        public long getTTL() {
            return ttl;
        }

        public boolean isIpRaceEnabled() {
            return ipRaceEnabled;
        }

        public long getIpRaceTimeMs() {
            return ipRaceTimeMs;
        }
    }
}
