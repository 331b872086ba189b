/*
 * Declares what the networking layer needs from a GRS implementation: resolving a domain or a URL
 * pair for an app, server and sub-server name, giving country codes, and initialising a GRS map
 * from a server map and URL cache.
 */
package com.hihonor.appmarket.network.xhttp.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public interface IGRSCommonProvider {

    public String getDomainFromGRS(String appname, String serverName, String subServerName, String ctry);

    public Pair<String, String> synGetGrsUrl(String appname, String serverName, String subServerName);

    public String getIssueCountryCode();

    public String getCountryCodeSourceUNKNOWN();

    public void initGrsMap(String appName, String serverName, Map<String, String[]> serverMap, ConcurrentHashMap<String, String> cacheUrls);

}
