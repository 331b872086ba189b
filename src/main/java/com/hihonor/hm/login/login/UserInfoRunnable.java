/*
 * Defers a LoginHandler call with user details: code 0 runs handleUserInfo and any other code runs
 * processUserInfo, both given the stored handler, FullSdkLoginImp and user info.
 */
package com.hihonor.hm.login.login;

import com.hihonor.hm.login.bean.UserInfo;

public final class UserInfoRunnable implements Runnable {
    public final int code;
    public final FullSdkLoginImp.LoginHandler handler;
    public final FullSdkLoginImp loginImp;
    /**
     * This is the login bean UserInfo, not the honorid core UserInfo that FullSdkLoginRunnable
     * passes on.
     */
    public final UserInfo userInfo;

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                FullSdkLoginImp.LoginHandler.handleUserInfo(this.handler, this.loginImp, this.userInfo);
                return;
            default:
                FullSdkLoginImp.LoginHandler.processUserInfo(this.handler, this.loginImp, this.userInfo);
                return;
        }
    }

    public UserInfoRunnable(FullSdkLoginImp.LoginHandler loginHandler, FullSdkLoginImp fullSdkLoginImp, UserInfo userInfo, int code) {
        this.code = code;
        this.handler = loginHandler;
        this.loginImp = fullSdkLoginImp;
        this.userInfo = userInfo;
    }
}
