/*
 * Supplies a server address config map and a CN-country flag, and takes a ServerAddReport
 * describing a config pull.
 */
package com.hihonor.appmarket.network.xhttp.api;

import com.hihonor.appmarket.network.xhttp.bean.ServerAddReport;

import java.util.Map;

public interface IServerAddConfigProvider {

    public Map<String, String> getServerAddConfig();

    public Boolean isCountryCn();

    public void reportPullServerAddConfig(ServerAddReport serverAddReport);

}
