/*
 * Packs one deferred call into a Runnable. The constructor stores an int selector with a target
 * and an argument, and run casts both to the types that selector expects and passes them to one
 * static handler.
 */
package com.hihonor.hm.login.login;

import com.hihonor.cloudservice.common.internal.CloudAccount;
import com.hihonor.hm.login.bean.AccountInfo;
import com.hihonor.hm.login.bean.ErrorStatus;
import com.hihonor.hm.login.callback.ILoginCallback;

public final class CallbackRunnable implements Runnable {
    public final Object arg;
    public final int code;
    public final Object target;

    @Override
    public final void run() {
        // Codes 0 to 3 pick the matching handler, and any other value falls through to
        // LiteSdkLoginImp.notifyAccountInfo. A target or argument of the wrong type for its code
        // fails with ClassCastException only when run executes.
        switch (this.code) {
            case 0:
                FullSdkLoginImp.LoginHandler.handleCloudAccounts((FullSdkLoginImp.LoginHandler) this.target, (CloudAccount[]) this.arg);
                return;
            case 1:
                FullSdkLoginImp.LoginHandler.handleCloudAccount((FullSdkLoginImp.LoginHandler) this.target, (CloudAccount) this.arg);
                return;
            case 2:
                FullSdkLoginImp$LoginHandler$onThirdAuthError$1$1.notifyThirdAuthError((FullSdkLoginImp.LoginHandler) this.target, (ErrorStatus) this.arg);
                return;
            case 3:
                FullSdkLoginImp$getUserInfo$1$1$1.notifyCallback((ILoginCallback) this.target, (FullSdkLoginImp) this.arg);
                return;
            default:
                LiteSdkLoginImp.notifyAccountInfo((ILoginCallback) this.target, (AccountInfo) this.arg);
                return;
        }
    }

    public CallbackRunnable(int code, Object target, Object arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }
}
