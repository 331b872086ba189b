package com.hihonor.honorid.lite.config;

import com.hihonor.honorid.lite.result.PermissionStateResult;
import com.hihonor.honorid.lite.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One authorization request: the page to open (url plus query), where the page redirects when it
 * is done, and the callbacks that receive the outcome. getType names the request kind, e.g.
 * "SignInConfiguration" or "ChkUserPwdConfiguration".
 */
public abstract class AuthConfiguration
{
    private ResultCallback callback;

    private ResultCallback<PermissionStateResult> permissionCallback;

    private final Map<String, String> configValues = new HashMap<>();

    public abstract String getType();

    /**
     * Page address without its query.
     */
    public abstract String getUrl();

    /**
     * Query string appended to getUrl, starting with "?".
     */
    public abstract String getQuery();

    /**
     * The address the page redirects to with code or error when it is done.
     */
    public abstract String getRedirectUri();

    public String getLoginUrl()
    {
        return getUrl();
    }

    public String getQueryString()
    {
        return getQuery();
    }

    public ResultCallback getCallback()
    {
        return callback;
    }

    public AuthConfiguration setCallback(ResultCallback callback)
    {
        this.callback = callback;
        return this;
    }

    public ResultCallback<PermissionStateResult> getPermissionCallback()
    {
        return permissionCallback;
    }

    public AuthConfiguration setPermissionCallback(ResultCallback<PermissionStateResult> callback)
    {
        this.permissionCallback = callback;
        return this;
    }

    /**
     * A configured value such as "countryCode"; "" when absent.
     */
    public String getConfigValue(String key)
    {
        String value = configValues.get(key);
        return value == null ? "" : value;
    }

    public AuthConfiguration putConfigValue(String key, String value)
    {
        configValues.put(key, value);
        return this;
    }

    /**
     * Client description sent in the X-HONOR-Ext-Client-Info header.
     */
    public String getClientInfo()
    {
        return getConfigValue("clientInfo");
    }

    /**
     * Drops the callbacks and values once the request is done.
     */
    public void clear()
    {
        callback = null;
        permissionCallback = null;
        configValues.clear();
    }
}
