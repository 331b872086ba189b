package com.hihonor.hm.httpdns.dns;

import java.util.List;

/**
 * Orders the addresses of a host before they are handed out, best first.
 */
public interface IpsHandler {

    List<String> preferIps(String host, List<String> ips);
}
