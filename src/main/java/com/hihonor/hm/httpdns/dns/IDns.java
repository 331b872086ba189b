package com.hihonor.hm.httpdns.dns;

import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.List;

/**
 * A resolver. lookup returns null when the host does not resolve; multiLookup returns one entry
 * per host it could answer, failures included.
 */
public interface IDns {

    DnsData lookup(String host);

    List<DnsData> multiLookup(List<String> hosts);

    int getDnsType();
}
