/*
 * Holds the business name, GRS server name and key together with the two provider interfaces.
 * XHttp hands this object to the GRS interceptor it creates. Every field is set in the constructor
 * and can be replaced through setters.
 */
package com.hihonor.appmarket.network.xhttp.bean;

import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider;
import com.hihonor.appmarket.network.xhttp.api.IServerAddConfigProvider;

public class GrsConfig {

    private String bizName;
    private String grsServerName;
    private String grsKey;

    private IGRSCommonProvider grsConfigProvider;

    private IServerAddConfigProvider serverAddConfigProvider;

    /**
     * Arguments are stored without checks, so any of them may be null; XHttp may also hold no
     * GrsConfig at all when setGrsConfig was not called.
     */
    public GrsConfig(String bizName, String grsServerName, String grsKey, IGRSCommonProvider grsConfigProvider, IServerAddConfigProvider serverAddConfigProvider) {
        this.bizName = bizName;
        this.grsServerName = grsServerName;
        this.grsKey = grsKey;
        this.grsConfigProvider = grsConfigProvider;
        this.serverAddConfigProvider = serverAddConfigProvider;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /**
     * getGRSConfigProvider/setGRSConfigProvider and getGrsConfigProvider/setGrsConfigProvider read
     * and write the same field, so either spelling gives the same provider.
     */
    public IGRSCommonProvider getGRSConfigProvider() {
        return grsConfigProvider;
    }

    public void setGRSConfigProvider(IGRSCommonProvider grsConfigProvider) {
        this.grsConfigProvider = grsConfigProvider;
    }

    public IGRSCommonProvider getGrsConfigProvider() {
        return grsConfigProvider;
    }

    public void setGrsConfigProvider(IGRSCommonProvider grsConfigProvider) {
        this.grsConfigProvider = grsConfigProvider;
    }

    public String getGrsKey() {
        return grsKey;
    }

    public void setGrsKey(String grsKey) {
        this.grsKey = grsKey;
    }

    public String getGrsServerName() {
        return grsServerName;
    }

    public void setGrsServerName(String grsServerName) {
        this.grsServerName = grsServerName;
    }

    public IServerAddConfigProvider getServerAddConfigProvider() {
        return serverAddConfigProvider;
    }

    public void setServerAddConfigProvider(IServerAddConfigProvider serverAddConfigProvider) {
        this.serverAddConfigProvider = serverAddConfigProvider;
    }


}
