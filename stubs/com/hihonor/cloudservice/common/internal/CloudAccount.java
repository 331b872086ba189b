/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.internal;

import android.content.Context;

import com.hihonor.cloudservice.common.handler.CloudRequestHandler;
import com.hihonor.cloudservice.honorid.api.CloudAccountManager;

/** A signed-in account. The stand-in never signs one in, so no instance is handed out. */
public class CloudAccount {
    private String accessToken;
    private String accountName;
    private String deviceId;
    private String deviceType;
    private String loginUserName;
    private String serviceToken;
    private String userId;
    private boolean realName;
    private String serverAuthCode;
    private String serviceCountryCode;
    private String countryCode;
    private String openId;
    private int siteId;
    private String loginlevel;

    /** The profile can't be fetched without a signed-in account service. */
    public void getUserInfo(Context context, String queryRange, CloudRequestHandler handler) {
        CloudAccountManager.postError(handler::onError, CloudAccountManager.ERROR_NOT_LOGIN);
    }

    public String getLoginlevel() {
        return loginlevel;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRealName() {
        return realName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getServiceCountryCode() {
        return serviceCountryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getOpenId() {
        return openId;
    }

    public int getSiteId() {
        return siteId;
    }
}
