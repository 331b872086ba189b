package com.hihonor.hm.httpdns.sa;

import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.Map;

/**
 * Told of every DNS event; statInfo carries "network_type" (a ConnectivityManager type).
 */
public interface DnsEventListener {

    void onEvent(EventType eventType, DnsData data, Map<String, Object> statInfo);
}
