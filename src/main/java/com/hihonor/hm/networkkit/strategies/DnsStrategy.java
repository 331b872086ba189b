/*
 * Installs a resolver on the OkHttp builder that tries the system lookup first. Only when that
 * throws UnknownHostException does it return the addresses listed for the host in DnsConfig's
 * alternateIps map. Requests themselves pass through the inherited steps unchanged. DnsConfig is a
 * chain of setters; only alternateIps feeds the resolver here, and the other values are stored,
 * some of them readable through getters.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;

import com.hihonor.hm.httpdns.sa.DnsEventListener;
import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.strategy.IConfigStrategy;
import com.hihonor.hm.networkkit.strategy.IStrategy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Name resolution settings of a client. There is no HTTP DNS service here, so requests go through
 * unchanged and OkHttp resolves hosts with the platform resolver; a host it cannot resolve falls
 * back to the alternate IPs configured for it.
 */
public class DnsStrategy extends AbsNetworkStrategy implements IConfigStrategy {
    public static final String STRATEGY_NAME = "dns";

    private final DnsConfig dnsConfig;

    public DnsStrategy(Context context, DnsConfig dnsConfig) {
        this.dnsConfig = dnsConfig;
    }

    public DnsConfig getDnsConfig() {
        return dnsConfig;
    }

    @Override
    public void initClient(OkHttpClient.Builder builder) {
        // The lambda reads dnsConfig.alternateIps at each failed lookup rather than copying it at
        // install time, so a map set on the same config after initClient is still used.
        builder.dns(host -> {
            try {
                return Dns.SYSTEM.lookup(host);
            } catch (UnknownHostException e) {
                // Keys must equal the host exactly as OkHttp passes it. A map {h: [a, b]} turns a
                // failed lookup of h into addresses a then b, in list order, and has no effect on
                // other names.
                List<String> ips = dnsConfig.alternateIps == null ? null : dnsConfig.alternateIps.get(host);
                // With no entry, or an empty list, the original exception is rethrown, so the
                // caller sees the system resolver's error.
                if (ips == null || ips.isEmpty()) {
                    throw e;
                }
                List<InetAddress> addresses = new ArrayList<>();
                for (String ip : ips) {
                    // getByName only parses an IP literal, with no network lookup. An entry that
                    // is not a literal is itself looked up, and if it throws UnknownHostException
                    // that ends the fallback.
                    addresses.add(InetAddress.getByName(ip));
                }
                return addresses;
            }
        });
    }

    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @Override
    public IStrategy build(Context context, JSONObject data) {
        // Ignores the JSON data and this instance's config. The new strategy gets a fresh
        // DnsConfig with no alternate IPs, so its resolver behaves like the system lookup alone.
        return new DnsStrategy(context, new DnsConfig());
    }

    public static class DnsConfig {
        private boolean httpPriority;
        private long ttl;
        private boolean ipRaceEnabled;
        private long ipRaceTimeMs;
        /**
         * Maps a host name to the IP literals tried when the system lookup of that host fails.
         * Null means no host has a fallback.
         */
        private Map<String, List<String>> alternateIps;
        private final List<DnsEventListener> dnsEventListeners = new ArrayList<>();
        private TencentDnsConfig tencentDnsConfig;
        private String[] whiteArray;

        public DnsConfig setAlternateIps(Map<String, List<String>> alternateIps) {
            this.alternateIps = alternateIps;
            return this;
        }

        public DnsConfig addDnsEventListener(DnsEventListener listener) {
            dnsEventListeners.add(listener);
            return this;
        }

        public DnsConfig setTencentDnsConfig(TencentDnsConfig tencentDnsConfig) {
            this.tencentDnsConfig = tencentDnsConfig;
            return this;
        }

        /**
         * The hosts these settings are meant for, as the caller lists them.
         */
        public DnsConfig setWhiteArray(String[] whiteArray) {
            this.whiteArray = whiteArray;
            return this;
        }

        public String[] getWhiteArray() {
            return whiteArray;
        }

        public DnsConfig setHttpPriority(boolean httpPriority) {
            this.httpPriority = httpPriority;
            return this;
        }

        /**
         * Stored as given, with no unit conversion, unlike the race time.
         */
        public DnsConfig setTTL(long ttl) {
            this.ttl = ttl;
            return this;
        }

        public DnsConfig setIpRaceEnabled(boolean ipRaceEnabled) {
            this.ipRaceEnabled = ipRaceEnabled;
            return this;
        }

        /**
         * Always stored in milliseconds, whatever unit is given: setIpRaceTime(2,
         * TimeUnit.SECONDS) stores 2000. Values too large for milliseconds saturate at
         * Long.MAX_VALUE.
         */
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

        /** Account of the Tencent HTTP DNS service: its token and lookup timeout in ms. */
        public static class TencentDnsConfig {
            private final String token;
            private final int timeout;

            public TencentDnsConfig(String token, int timeout) {
                this.token = token;
                this.timeout = timeout;
            }
        }
    }
}
