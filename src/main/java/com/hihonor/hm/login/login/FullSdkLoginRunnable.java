/*
 * Defers one of four full-SDK login steps. A code and two untyped slots, arg and callback, are
 * stored with the FullSdkLoginImp, and run casts the slots to the types its code expects before
 * calling the matching static method. The two typed constructors fix codes 1 and 2, while the
 * general constructor takes any code and is the only way to reach code 0 and the default branch.
 */
package com.hihonor.hm.login.login;

import android.content.Context;

import com.hihonor.cloudservice.common.internal.CloudAccount;
import com.hihonor.hm.login.callback.ILoginCallback;
import com.hihonor.honorid.core.data.UserInfo;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

public final class FullSdkLoginRunnable implements Runnable {
    public final Object arg;
    public final Object callback;
    public final int code;
    public final FullSdkLoginImp loginImp;

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                FullSdkLoginImp.LoginHandler.dispatchErrorStatus((ErrorStatus) this.arg, this.loginImp, (FullSdkLoginImp.LoginHandler) this.callback);
                return;
            case 1:
                FullSdkLoginImp.runWithContext(this.loginImp, (Context) this.arg, (ILoginCallback) this.callback);
                return;
            case 2:
                FullSdkLoginImp.processCloudAccount((CloudAccount) this.arg, (ILoginCallback) this.callback, this.loginImp);
                return;
            default:
                // In this branch the roles are reversed: arg must hold the ILoginCallback and
                // callback must hold the core UserInfo, so callers of the general constructor must
                // pass them in that order.
                FullSdkLoginImp$getUserInfo$1$1$1.notifyUserInfo((ILoginCallback) this.arg, this.loginImp, (UserInfo) this.callback);
                return;
        }
    }

    public FullSdkLoginRunnable(FullSdkLoginImp fullSdkLoginImp, Context ctx, ILoginCallback iLoginCallback) {
        this.code = 1;
        this.loginImp = fullSdkLoginImp;
        this.arg = ctx;
        this.callback = iLoginCallback;
    }

    public FullSdkLoginRunnable(CloudAccount cloudAccount, ILoginCallback iLoginCallback, FullSdkLoginImp fullSdkLoginImp) {
        this.code = 2;
        this.arg = cloudAccount;
        this.callback = iLoginCallback;
        this.loginImp = fullSdkLoginImp;
    }

    public FullSdkLoginRunnable(Object arg, FullSdkLoginImp fullSdkLoginImp, Object callback, int code) {
        this.code = code;
        this.arg = arg;
        this.loginImp = fullSdkLoginImp;
        this.callback = callback;
    }
}
