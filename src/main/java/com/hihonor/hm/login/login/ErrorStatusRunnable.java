/*
 * Defers one of three LoginHandler error handlers: the stored code picks handleErrorStatus for 0,
 * processErrorStatus for 1 and completeWithErrorStatus for any other value, and each receives the
 * stored handler and status.
 */
package com.hihonor.hm.login.login;

import com.hihonor.honorid.core.helper.handler.ErrorStatus;

public final class ErrorStatusRunnable implements Runnable {
    public final int code;
    public final FullSdkLoginImp.LoginHandler handler;
    /**
     * This is the honorid core ErrorStatus type, not the login bean type that CallbackRunnable
     * casts to.
     */
    public final ErrorStatus status;

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                FullSdkLoginImp.LoginHandler.handleErrorStatus(this.handler, this.status);
                return;
            case 1:
                FullSdkLoginImp.LoginHandler.processErrorStatus(this.handler, this.status);
                return;
            default:
                FullSdkLoginImp.LoginHandler.completeWithErrorStatus(this.handler, this.status);
                return;
        }
    }

    public ErrorStatusRunnable(FullSdkLoginImp.LoginHandler loginHandler, ErrorStatus errorStatus, int code) {
        this.code = code;
        this.handler = loginHandler;
        this.status = errorStatus;
    }
}
