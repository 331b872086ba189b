/*
 * Resolves a host with InetAddress.getAllByName and puts the preferred address family first,
 * keeping the resolver's order within each group. Answers carry a fixed 60-second ttl and DNS type
 * 0. An unknown host or a SecurityException makes lookup return null and multiLookup return a
 * failure entry.
 */
package com.hihonor.hm.httpdns.dns;

import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.utils.DnsLog;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves through the system resolver. The IP priority moves IPv4 or IPv6 addresses first.
 */
public class LocalDns implements IDns {

    private static final String TAG = "LocalDns";

    public static final int DNS_TYPE = 0;

    /**
     * The system resolver gives no TTL; answers are kept this many seconds.
     */
    private static final long DEFAULT_TTL = 60;

    /**
     * volatile so that a priority set on one thread is seen by lookups on other threads.
     */
    private volatile HttpDns.IpPriority mIpPriority = HttpDns.IpPriority.DEFAULT;

    public void setIpPriority(HttpDns.IpPriority ipPriority) {
        mIpPriority = ipPriority == null ? HttpDns.IpPriority.DEFAULT : ipPriority;
    }

    @Override
    public DnsData lookup(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            List<String> first = new ArrayList<>();
            List<String> rest = new ArrayList<>();
            for (InetAddress address : addresses) {
                // Example with IP_V6 and answers [v4a, v6a, v4b]: first is [v6a] and rest is [v4a,
                // v4b], giving [v6a, v4a, v4b]. Under DEFAULT every address goes into first, so
                // the resolver's order is kept.
                boolean preferred = (mIpPriority == HttpDns.IpPriority.IP_V4 && address instanceof Inet4Address)
                        || (mIpPriority == HttpDns.IpPriority.IP_V6 && address instanceof Inet6Address);
                (preferred || mIpPriority == HttpDns.IpPriority.DEFAULT ? first : rest).add(address.getHostAddress());
            }
            first.addAll(rest);
            if (first.isEmpty()) {
                return null;
            }
            return new DnsData.Builder().setHost(host).setIps(first).setTtl(DEFAULT_TTL).setType(DNS_TYPE).build();
        } catch (UnknownHostException | SecurityException e) {
            DnsLog.w(TAG, "lookup " + host + " fail: " + e.getMessage());
            return null;
        }
    }

    @Override
    public List<DnsData> multiLookup(List<String> hosts) {
        // Gives one entry per host in input order, so the result lines up index by index with
        // hosts. hosts must not be null.
        List<DnsData> result = new ArrayList<>(hosts.size());
        for (String host : hosts) {
            DnsData dnsData = lookup(host);
            result.add(dnsData != null ? dnsData : DnsData.newFailureData(host, DNS_TYPE));
        }
        return result;
    }

    @Override
    public int getDnsType() {
        return DNS_TYPE;
    }
}
