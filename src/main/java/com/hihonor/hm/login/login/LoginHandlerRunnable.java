/*
 * Defers one of three LoginHandler steps on a FullSdkLoginImp: the stored code picks
 * handleLoginImp for 0, processLoginImp for 1 and completeLoginImp for any other value, each
 * called with the same handler and login object.
 */
package com.hihonor.hm.login.login;

public final class LoginHandlerRunnable implements Runnable {
    public final int code;
    public final FullSdkLoginImp.LoginHandler handler;
    public final FullSdkLoginImp loginImp;

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                FullSdkLoginImp.LoginHandler.handleLoginImp(this.handler, this.loginImp);
                return;
            case 1:
                FullSdkLoginImp.LoginHandler.processLoginImp(this.handler, this.loginImp);
                return;
            default:
                FullSdkLoginImp.LoginHandler.completeLoginImp(this.handler, this.loginImp);
                return;
        }
    }

    /**
     * The code is not checked, so every value outside 0 and 1 reaches completeLoginImp.
     */
    public LoginHandlerRunnable(FullSdkLoginImp.LoginHandler loginHandler, FullSdkLoginImp fullSdkLoginImp, int code) {
        this.code = code;
        this.handler = loginHandler;
        this.loginImp = fullSdkLoginImp;
    }
}
