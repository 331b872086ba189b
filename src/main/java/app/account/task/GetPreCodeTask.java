/*
 * Requests a pre-login code from the account service over AIDL and reports it to one of two kinds
 * of handler. Each constructor sets only one of terminalHandler and stringHandler, and that choice
 * steers every later delivery: a HyperTerminalHandler receives the whole result bundle, while a
 * StringResultHandler receives only its preLoginCode string. a() sends requestPreCode with a
 * callback from createCallback. That callback's onBundleResult passes the reply to
 * handleResultCode, which separates success from error codes. Deliveries hop to the UI thread when
 * c_3 is an Activity.
 */
package app.account.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.cloudservice.common.internal.HyperTerminalHandler;
import com.hihonor.cloudservice.common.internal.StringResultHandler;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import app.account.AccountAidl;
import app.account.ResultCallback2;
import app.account.common.log.Log2;
import unnamed.CommonUtilsKt;
import unnamed.ErrorStatusTask;

public class GetPreCodeTask extends com.hihonor.cloudservice.honorid.api.a {
    /**
     * Passed to requestPreCode unchanged; its values are not interpreted here.
     */
    private final int scene;

    private final Bundle requestBundle;

    /**
     * Left null by the StringResultHandler constructor. A non-null value here sends both success
     * and errors down the terminal route.
     */
    private HyperTerminalHandler terminalHandler;

    /**
     * Left null by the HyperTerminalHandler constructor.
     */
    private StringResultHandler stringHandler;

    public GetPreCodeTask(Context context, int scene, Bundle bundle, HyperTerminalHandler handler) {
        super(context);
        this.scene = scene;
        this.requestBundle = bundle;
        this.terminalHandler = handler;
    }

    public GetPreCodeTask(Context context, int scene, Bundle bundle, StringResultHandler handler) {
        super(context);
        this.scene = scene;
        this.requestBundle = bundle;
        this.stringHandler = handler;
    }

    @Override
    public void b(ErrorStatus errorStatus) {
        // A null status becomes code 39 with the timeout text before going through a(ErrorStatus).
        if (errorStatus == null) {
            errorStatus = new ErrorStatus(39, "timeout. retry again");
        }
        Log2.log("GetPreCodeTask", "timeout. retry again", true);
        a(errorStatus);
    }

    @Override
    protected void a() {
        Log2.log("GetPreCodeTask", "GetPreCodeTask execute", true);
        com.hihonor.honorid.w.q.a clientManager = com.hihonor.honorid.w.q.a.a(c_3);
        if (clientManager == null) {
            Log2.logError("GetPreCodeTask", "aidlClientManager is null");
            return;
        }
        if (c_3 == null) {
            Log2.logError("GetPreCodeTask", "context is null");
            return;
        }
        // The calling package is read from c_3 at run time and sent with the request; a service
        // retCode of 8 maps to the package-mismatch error code 44.
        String callPackageName = c_3.getPackageName();
        AccountAidl accountAidl = clientManager.d();
        try {
            accountAidl.requestPreCode(callPackageName, scene, requestBundle, createCallback());
        }
        catch (RemoteException remoteException) {
            // A RemoteException is logged and reported to the handler as a service error.
            Log2.log("GetPreCodeTask", "remote exception", true);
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
                Log2.log("GetPreCodeTask", "getCallback retCode:" + retCode, true);
                // When b_3 reads true the reply is dropped before handleResultCode, so no handler
                // hears of it.
                if (b_3.get()) {
                    Log2.log("GetPreCodeTask", "has cancelled by timeout, return directly", true);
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
        // 666 is the only success code here. A null bundle on success is logged and the method
        // returns, so neither handler is called at all.
        if (666 == retCode) {
            if (bundle == null) {
                Log2.log("GetPreCodeTask", "dealPreLoginCodeResult request success but result bundle is null", true);
                return;
            }
            Log2.log("GetPreCodeTask", "dealPreLoginCodeResult request success", true);
            // The terminal handler wins when it is set and gets the whole bundle. Otherwise the
            // string handler gets only the preLoginCode entry, which is null if the key is
            // missing.
            if (terminalHandler != null) {
                deliverTerminalSuccess(bundle);
                return;
            }
            deliverString(bundle.getString("preLoginCode"));
            return;
        }
        // Error mapping: retCode 8 gives code 44, -1 gives 70 and 1 gives 29, each built through
        // CommonUtilsKt.newErrorStatus.
        if (8 == retCode) {
            a(CommonUtilsKt.newErrorStatus("GetPreCodeTask",
                "dealPreLoginCodeResult: call package no match",
                true, 44, "the calling app package name was not matched"));
        }
        else if (-1 == retCode) {
            a(CommonUtilsKt.newErrorStatus("GetPreCodeTask",
                "dealPreLoginCodeResult honor id has logged in",
                true, 70, "HonorAccount has login"));
        }
        else if (1 == retCode) {
            a(CommonUtilsKt.newErrorStatus("GetPreCodeTask",
                "dealPreLoginCodeResult signature invalid",
                true, 29, "Signature invalid"));
        }
        else if (retCode == 16) {
            Log2.log("GetPreCodeTask", "access server return error, retCode:" + retCode, true);
            String errMsg = "";
            // Server errors take their code and message from the bundle. A bundle holding errCode
            // 500 but no errMsg yields ErrorStatus(500, "access server return error"), while a
            // null bundle yields (56, "").
            int errCode = 56;
            if (bundle != null) {
                errCode = bundle.getInt("errCode", 56);
                errMsg = bundle.getString("errMsg", "access server return error");
            }
            ErrorStatus errorStatus = new ErrorStatus(errCode, errMsg);
            a(errorStatus);
        }
        else {
            // Any retCode not listed above, including 0, is reported as code 5.
            ErrorStatus errorStatus = new ErrorStatus(5, "service error");
            a(errorStatus);
        }
    }

    private void deliverTerminalSuccess(Bundle bundle) {
        if (terminalHandler == null) {
            Log2.log("GetPreCodeTask", "onSuccess : mHyperTerminalHandler is null!", true);
            return;
        }
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> terminalHandler.onSuccess(bundle));
        }
        else {
            terminalHandler.onSuccess(bundle);
        }
    }

    protected void deliverString(String str) {
        if (stringHandler == null) {
            Log2.log("GetPreCodeTask", "onFinish : handler is null!", true);
            return;
        }
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> {
                stringHandler.onFinish(str);
            });
        }
        else {
            stringHandler.onFinish(str);
        }
    }

    @Override
    protected void a(ErrorStatus errorStatus) {
        // With both handlers null the error is only logged.
        if (terminalHandler == null && stringHandler == null) {
            Log2.log("GetPreCodeTask", "onError : handler is null!", true);
            return;
        }
        if (terminalHandler != null) {
            // On an Activity the error is posted as an ErrorStatusTask, built with 0 in the
            // terminal branch and 1 in the string branch. Off an Activity the handler is called on
            // the current thread.
            if (c_3 instanceof Activity) {
                ((Activity) c_3).runOnUiThread(new ErrorStatusTask(this, errorStatus, 0));
            }
            else {
                terminalHandler.onError(errorStatus);
            }
        }
        else if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(new ErrorStatusTask(this, errorStatus, 1));
        }
        else {
            stringHandler.onError(errorStatus);
        }
    }

    /**
     * Static bridges that call the handlers directly, with no null check and no thread switch.
     * Each one needs its matching handler to be non-null, which depends on which constructor built
     * the task.
     */
    public static void forwardSuccess(GetPreCodeTask getPreCodeTask, Bundle success) {
        getPreCodeTask.reportSuccess(success);
    }

    public static void forwardTerminalError(GetPreCodeTask getPreCodeTask, ErrorStatus onError) {
        getPreCodeTask.deliverTerminalError(onError);
    }

    public static void forwardString(GetPreCodeTask getPreCodeTask, String str) {
        getPreCodeTask.reportFinish(str);
    }

    public static void forwardStringError(GetPreCodeTask getPreCodeTask, ErrorStatus onError) {
        getPreCodeTask.deliverStringError(onError);
    }

    private void reportSuccess(Bundle bundle) {
        terminalHandler.onSuccess(bundle);
    }

    private void reportFinish(String str) {
        stringHandler.onFinish(str);
    }

    private void deliverTerminalError(ErrorStatus err) {
        terminalHandler.onError(err);
    }

    private void deliverStringError(ErrorStatus err) {
        stringHandler.onError(err);
    }
}
