package com.hihonor.hm.httpdns.sa;

/**
 * What a DNS event tells: a host handed out (ANALYSIS), or one service's answer.
 */
public enum EventType {
    ANALYSIS,
    DNS_SERVICE_SUCCESS,
    DNS_SERVICE_FAILURE
}
