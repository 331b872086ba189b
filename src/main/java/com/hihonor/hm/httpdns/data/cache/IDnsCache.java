/*
 * Contract for stores of resolved hosts: single lookup by host, batch reads, removals and saves by
 * list, and listing or clearing everything.
 */
package com.hihonor.hm.httpdns.data.cache;

import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.List;

/**
 * Store of resolved hosts, keyed by host.
 */
public interface IDnsCache {

    void clearDns();

    List<DnsData> getAllDnsList();

    DnsData getDns(String host);

    List<DnsData> getDnsList(List<String> hosts);

    void removeDnsList(List<String> hosts);

    void saveDnsList(List<DnsData> dnsList);
}
