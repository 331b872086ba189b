/*
 * Deprecated IDnsLoader for Tencent DNS whose lookup and lookupAll both throw a
 * NullPointerException instead of returning data.
 */
package com.hihonor.hm.httpdns.tencent;

import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.loader.IDnsLoader;

import java.util.List;

/**
 * 腾讯DNS解析类
 */
@Deprecated
public class TencentDnsLoader extends IDnsLoader {

    @Override
    public DnsData lookup(String host) {
        throw null;
    }

    @Override
    public List<DnsData> lookupAll(List<String> hosts) {
        throw null;
    }
}
