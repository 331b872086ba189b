/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.data;

import java.util.List;

public class SignInOptions {
    private final String appId;
    private final String subAppId;
    private final int loginChannel;
    private final List<String> scopes;
    private final String loginLevel;

    SignInOptions(String appId, String subAppId, int loginChannel, List<String> scopes, String loginLevel) {
        this.appId = appId;
        this.subAppId = subAppId;
        this.loginChannel = loginChannel;
        this.scopes = scopes;
        this.loginLevel = loginLevel;
    }

    public String getAppId() {
        return appId;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public int getLoginChannel() {
        return loginChannel;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getLoginLevel() {
        return loginLevel;
    }
}
