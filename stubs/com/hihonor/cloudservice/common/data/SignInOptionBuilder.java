/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.data;

import java.util.List;

public class SignInOptionBuilder {
    private String appId;
    private String subAppId;
    private int loginChannel;
    private List<String> scopes;
    private String loginLevel;

    public SignInOptionBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SignInOptionBuilder setSubAppId(String subAppId) {
        this.subAppId = subAppId;
        return this;
    }

    public SignInOptionBuilder setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
        return this;
    }

    public SignInOptionBuilder setScopes(List<String> scopes) {
        this.scopes = scopes;
        return this;
    }

    public SignInOptionBuilder setLoginLevel(String loginLevel) {
        this.loginLevel = loginLevel;
        return this;
    }

    public SignInOptions createParams() {
        return new SignInOptions(appId, subAppId, loginChannel, scopes, loginLevel);
    }
}
