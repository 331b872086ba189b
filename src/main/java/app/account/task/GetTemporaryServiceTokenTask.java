/*
 * Requests a temporary service token for accountId from the account service over AIDL and passes
 * the result bundle to a HyperTerminalHandler. a() reads the calling package from c_3 and calls
 * requestTemporaryServiceToken with a callback whose onBundleResult feeds handleResultCode.
 * Success reaches deliverSuccess and error codes reach a(ErrorStatus). Both run the handler on the
 * UI thread when c_3 is an Activity, while the static forward methods call it directly without
 * that hop.
 */
package app.account.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.cloudservice.common.internal.HyperTerminalHandler;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import app.account.AccountAidl;
import app.account.ResultCallback2;
import app.account.common.log.Log2;
import unnamed.CommonUtilsKt;

public class GetTemporaryServiceTokenTask extends com.hihonor.cloudservice.honorid.api.a {
    /**
     * scene, accountId and requestBundle are passed to the service unchanged and are not read
     * anywhere else.
     */
    private final int scene;

    private final String accountId;

    private final Bundle requestBundle;

    /**
     * Final and set once, but it may still be null; deliverSuccess and a(ErrorStatus) check for
     * that before calling it.
     */
    private final HyperTerminalHandler terminalHandler;

    public GetTemporaryServiceTokenTask(Context context, int scene, String accountId, Bundle bundle,
        HyperTerminalHandler handler) {
        super(context);
        this.scene = scene;
        this.accountId = accountId;
        this.requestBundle = bundle;
        this.terminalHandler = handler;
    }

    @Override
    public void b(ErrorStatus errorStatus) {
        // A null status becomes code 39 with the timeout text and then goes through
        // a(ErrorStatus).
        if (errorStatus == null) {
            errorStatus = new ErrorStatus(39, "timeout. retry again");
        }
        Log2.log("GetTemporaryServiceTokenTask", "timeout. retry again", true);
        a(errorStatus);
    }

    @Override
    protected void a() {
        Log2.log("GetTemporaryServiceTokenTask", "GetPreCodeTask execute", true);
        com.hihonor.honorid.w.q.a clientManager = com.hihonor.honorid.w.q.a.a(c_3);
        // If there is no client manager or c_3 is null, the task logs and returns with no handler
        // callback.
        if (clientManager == null) {
            Log2.logError("GetTemporaryServiceTokenTask", "aidlClientManager is null");
            return;
        }
        if (c_3 == null) {
            Log2.logError("GetTemporaryServiceTokenTask", "context is null");
            return;
        }
        String callPackageName = c_3.getPackageName();
        AccountAidl accountAidl = clientManager.d();
        try {
            accountAidl.requestTemporaryServiceToken(callPackageName, scene, accountId, requestBundle, createCallback());
        }
        catch (RemoteException remoteException) {
            // A RemoteException is logged and reported to terminalHandler as a service error.
            Log2.log("GetTemporaryServiceTokenTask", "remote exception", true);
            b();
            a(new ErrorStatus(5, "service error"));
        }
    }

    private ResultCallback2 createCallback() {
        return new ResultCallback2.Callback() {
            @Override
            public void onLogoutResult(int retCode) {
            }

            @Override
            public void onIntentResult(int retCode, Intent intent) {
            }

            @Override
            public void onResultBundle(int retCode, Bundle bundle) {
            }

            @Override
            public void onRealNameInfoResult() {
            }

            @Override
            public void onStringResult(int retCode, String result) {
            }

            @Override
            public void onOtherStringResult(int retCode, String result) {
            }

            @Override
            public void onBundleResult(int retCode, Bundle bundle) {
                Log2.log("GetTemporaryServiceTokenTask", "getCallback retCode:" + retCode, true);
                // When b_3 reads true the reply is dropped before handleResultCode, so the handler
                // is not called.
                if (b_3.get()) {
                    Log2.log("GetTemporaryServiceTokenTask", "has cancelled by timeout, return directly", true);
                    return;
                }
                b();
                handleResultCode(retCode, bundle);
            }

            @Override
            public void onQrContentResult() {
            }
        };
    }

    private void handleResultCode(int retCode, Bundle bundle) {
        // 666 is the only success code. A null bundle with it is logged and the method returns,
        // leaving the handler without any callback.
        if (666 == retCode) {
            if (bundle == null) {
                Log2.log("GetTemporaryServiceTokenTask",
                    "dealGetTemporarySTResult request success but result bundle is null", true);
                return;
            }
            Log2.log("GetTemporaryServiceTokenTask", "dealGetTemporarySTResult request success", true);
            deliverSuccess(bundle);
            return;
        }
        // Error mapping: 8 gives 44 for a package mismatch, 0 gives 31, 1 gives 29 and 2 gives 30
        // for an invalid service token.
        if (8 == retCode) {
            a(CommonUtilsKt.newErrorStatus("GetTemporaryServiceTokenTask",
                "dealGetTemporarySTResult call package no match",
                true, 44, "the calling app package name was not matched"));
        }
        else if (retCode == 0) {
            a(CommonUtilsKt.newErrorStatus("GetTemporaryServiceTokenTask",
                "dealPreLoginCodeResult Account has not login",
                true, 31, "Account has not login"));
        }
        else if (1 == retCode) {
            a(CommonUtilsKt.newErrorStatus("GetTemporaryServiceTokenTask",
                "dealPreLoginCodeResult signature invalid",
                true, 29, "Signature invalid"));
        }
        else if (2 == retCode) {
            ErrorStatus errorStatus = new ErrorStatus(30, "serviceToken invalid");
            a(errorStatus);
        }
        else if (retCode == 16) {
            Log2.log("GetTemporaryServiceTokenTask", "access server return error, retCode:" + retCode, true);
            String errMsg = "";
            // For retCode 16 the bundle supplies the code and message. errCode 403 with no errMsg
            // gives ErrorStatus(403, "access server return error"), and a null bundle gives (56,
            // "").
            int errCode = 56;
            if (bundle != null) {
                errCode = bundle.getInt("errCode", 56);
                errMsg = bundle.getString("errMsg", "access server return error");
            }
            ErrorStatus errorStatus = new ErrorStatus(errCode, errMsg);
            a(errorStatus);
        }
        else {
            // Every other retCode becomes code 5, the same code a RemoteException in a() produces.
            ErrorStatus errorStatus = new ErrorStatus(5, "service error");
            a(errorStatus);
        }
    }

    protected void deliverSuccess(Bundle bundle) {
        if (terminalHandler == null) {
            Log2.log("GetTemporaryServiceTokenTask", "onFinish : handler is null!", true);
            return;
        }
        // runOnUiThread moves the success call onto the Activity's main thread; with a
        // non-Activity context the handler runs on the thread that called deliverSuccess.
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> {
                terminalHandler.onSuccess(bundle);
            });
        }
        else {
            terminalHandler.onSuccess(bundle);
        }
    }

    @Override
    protected void a(ErrorStatus errorStatus) {
        if (terminalHandler == null) {
            Log2.log("GetTemporaryServiceTokenTask", "onError : handler is null!", true);
            return;
        }
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> terminalHandler.onError(errorStatus));
        }
        else {
            terminalHandler.onError(errorStatus);
        }
    }

    /**
     * Static bridge to reportError, which calls terminalHandler on the current thread with no null
     * check, so the handler must be non-null.
     */
    public static void forwardError(GetTemporaryServiceTokenTask getTemporaryServiceTokenTask, ErrorStatus errorStatus) {
        getTemporaryServiceTokenTask.reportError(errorStatus);
    }

    private void reportError(ErrorStatus errorStatus) {
        terminalHandler.onError(errorStatus);
    }

    /**
     * Works like forwardError but for success: the bundle goes straight to onSuccess without a
     * thread switch.
     */
    public static void forwardSuccess(GetTemporaryServiceTokenTask getTemporaryServiceTokenTask, Bundle bundle) {
        getTemporaryServiceTokenTask.reportSuccess(bundle);
    }

    private void reportSuccess(Bundle bundle) {
        terminalHandler.onSuccess(bundle);
    }
}
