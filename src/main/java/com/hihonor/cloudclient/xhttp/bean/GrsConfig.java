/*
 * Mutable holder that groups a business name, a GRS server name and a GRS key with a provider of a
 * custom URL and country. Every field has a plain getter and setter, and no value is checked or
 * normalized.
 */
package com.hihonor.cloudclient.xhttp.bean;

import com.hihonor.cloudclient.xhttp.api.IGRSConfigProvider;

public class GrsConfig
{
    private String   bizName;
    
    private String   grsKey;
    
    private String   grsServerName;
    
    /**
     * May be null; the reference is stored as given and returned unchanged by the getter.
     */
    private IGRSConfigProvider grsConfigProvider;
    
    
    /**
     * The parameter order differs from the field order: the server name comes before the key, so
     * callers must pass them in that order.
     */
    public GrsConfig(String bizName, String grsServerName, String grsKey, IGRSConfigProvider grsConfigProvider)
    {
        this.bizName = bizName;
        this.grsServerName = grsServerName;
        this.grsKey = grsKey;
        this.grsConfigProvider = grsConfigProvider;
    }
    
    public String getBizName()
    {
        return bizName;
    }
    
    public IGRSConfigProvider getGRSConfigProvider()
    {
        return grsConfigProvider;
    }
    
    
    public String getGrsKey()
    {
        return grsKey;
    }
    
    public String getGrsServerName()
    {
        return grsServerName;
    }
    
    public void setBizName(String bizName)
    {
        this.bizName = bizName;
    }
    
    public void setGRSConfigProvider(IGRSConfigProvider grsConfigProvider)
    {
        this.grsConfigProvider = grsConfigProvider;
    }
    
    public void setGrsKey(String grsKey)
    {
        this.grsKey = grsKey;
    }
    
    public void setGrsServerName(String grsServerName)
    {
        this.grsServerName = grsServerName;
    }
}
