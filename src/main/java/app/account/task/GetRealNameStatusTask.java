/*
 * Asks the account service over AIDL for the real-name status of accountName and reports the
 * string result to a StringResultHandler. a() calls requestRealNameStatus with a callback whose
 * onStringResult hands the reply to handleResult; the other callback methods only log or do
 * nothing. Errors go straight to resultHandler.onError on the calling thread, with no null check
 * and no UI-thread hop.
 */
package app.account.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.cloudservice.common.internal.StringResultHandler;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import app.account.AccountAidl;
import app.account.ResultCallback2;
import app.account.common.log.Log2;

public class GetRealNameStatusTask extends com.hihonor.cloudservice.honorid.api.a {
    protected String accountName;
    /**
     * Called directly by every path that reports a result or error, so it must be non-null.
     */
    protected StringResultHandler resultHandler;

    public GetRealNameStatusTask(Context context, String accountName,
        StringResultHandler stringResultHandler) {
        super(context);
        this.accountName = accountName;
        this.resultHandler = stringResultHandler;
    }

    @Override
    public void b(ErrorStatus errorStatus) {
        if (errorStatus == null) {
            // A null status becomes code 39 with the real-name timeout text.
            errorStatus = new ErrorStatus(39, "get real name timeout. retry again");
        }
        Log2.log("GetRealNameStatusTask", "get real name timeout. retry again", true);
        this.resultHandler.onError(errorStatus);
    }

    @Override
    protected void a() {
        Log2.log("GetRealNameStatusTask", "GetRealNameStatusTask execute", true);
        com.hihonor.honorid.w.q.a clientManager = com.hihonor.honorid.w.q.a.a(c_3);
        // With no client manager the task returns without telling resultHandler anything.
        if (clientManager == null) {
            Log2.logError("GetRealNameStatusTask", "aidlClientManager is null");
            return;
        }
        AccountAidl accountAidl = clientManager.d();
        try {
            accountAidl.requestRealNameStatus(this.accountName, createCallback());
        }
        catch (RemoteException e) {
            // A RemoteException is logged and reported to resultHandler with the generic error code.
            Log2.log("GetRealNameStatusTask", "GetRealNameStatus remote exception", true);
            // The error is reported before b() is called, so the handler learns of the failure
            // first.
            this.resultHandler.onError(new ErrorStatus(12, "GetRealNameStatus remote exception"));
            b();
        }

    }


    private ResultCallback2 createCallback() {
        return new ResultCallback2.Callback() {

            @Override
            public void onResultBundle(int retCode, Bundle bundle) {
                Log2.log("GetRealNameStatusTask", "retCode", true);
            }


            @Override
            public void onRealNameInfoResult() {
                Log2.log("GetRealNameStatusTask", "getRealNameInfoResult", true);
            }

            @Override
            public void onLogoutResult(int retCode) {
                Log2.log("GetRealNameStatusTask", "logoutResult", true);
            }

            @Override
            public void onIntentResult(int retCode, Intent intent) {
                Log2.log("GetRealNameStatusTask", "getIntentResult", true);
            }

            @Override
            public void onStringResult(int retCode, String result) {
                Log2.log("GetRealNameStatusTask", "getCallback retCode:" + retCode, true);
                // Once b_3 reads true the reply is ignored; otherwise handleResult runs first and
                // b() runs after it.
                if (b_3.get()) {
                    Log2.log("GetRealNameStatusTask", "has cancelled by timeout, return directly", true);
                    return;
                }
                handleResult(retCode, result);
                b();
            }

            @Override
            public void onOtherStringResult(int retCode, String result) {
            }


            @Override
            public void onBundleResult(int retCode, Bundle bundle) {
            }

            @Override
            public void onQrContentResult() {
                Log2.log("GetRealNameStatusTask", "getQrContentResult", true);
            }
        };
    }

    @Override
    protected void b() {
        // Only defers to the superclass and adds no behaviour.
        super.b();
    }

    protected void handleResult(int retCode, String result) {
        // 19 is the only success code, and the raw result string goes to onFinish.
        if (retCode == 19) {
            resultHandler.onFinish(result);
        }
        else if (retCode == 0) {
            this.resultHandler.onError(new ErrorStatus(31, "Account hasnot login"));
        }
        else if (retCode == 1) {
            this.resultHandler.onError(new ErrorStatus(29, "Signature invalid"));
        }
        else if (retCode == 16) {
            Log2.log("GetRealNameStatusTask", "access server return error, retCode:" + retCode, true);
            // On retCode 16 the result string itself becomes the error message under code 56; for
            // example, result "busy" gives ErrorStatus(56, "busy").
            this.resultHandler.onError(new ErrorStatus(56, result));
        }
        else {
            // Anything else, including 3 or 5, maps to code 12.
            this.resultHandler.onError(new ErrorStatus(12, "params error"));
        }
    }
}
