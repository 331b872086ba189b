/*
 * Asks the account service over AIDL for an Intent for a named scene and hands it to an
 * IntentResultHandler. The work starts in a(), which gets the AccountAidl from the client manager
 * and calls requestIntent with a callback from createCallback. Only onIntentResult in that
 * callback acts, and it routes the reply through handleResult. Success goes to deliverResult and
 * failures go to a(ErrorStatus), and both hop to the UI thread when c_3 is an Activity.
 */
package app.account.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.cloudservice.common.internal.IntentResultHandler;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

import app.account.AccountAidl;
import app.account.ResultCallback2;
import app.account.common.log.Log2;

public class GetIntentTask extends com.hihonor.cloudservice.honorid.api.a {
    /**
     * Filled from the context's package name in the constructor rather than by the caller, and
     * passed to requestIntent with the scene.
     */
    protected String packageName;
    protected String extraParam;
    protected String scene;

    /**
     * Optional values copied onto the returned Intent for the ForgotPwdIntent and
     * RealNameVerifyIntent scenes; when null, nothing is copied.
     */
    protected Bundle extras;
    protected IntentResultHandler intentHandler;

    public GetIntentTask(Context context, String scene, String extraParam, Bundle extras,
        IntentResultHandler intentHandler) {
        super(context);
        this.intentHandler = intentHandler;
        this.scene = scene;
        this.packageName = context.getPackageName();
        this.extraParam = extraParam;
        this.extras = extras;
    }

    @Override
    public void a() {
        com.hihonor.honorid.w.q.a aidlClientManager = com.hihonor.honorid.w.q.a.a(c_3);
        // With no client manager the task returns at once, so the handler gets neither onFinish
        // nor onError.
        if (aidlClientManager == null) {
            return;
        }
        AccountAidl service = aidlClientManager.d();
        try {
            service.requestIntent(scene, packageName, extraParam, createCallback());
        }
        catch (RemoteException e) {
            // A RemoteException is logged and reported to intentHandler with the generic error code.
            Log2.log("GetIntentTask", "remote exception", true);
            b();
            a(new ErrorStatus(12, "remote exception"));
        }
    }

    private ResultCallback2 createCallback() {
        return new ResultCallback2.Callback() {
            @Override
            public void onLogoutResult(int retCode) {
            }

            @Override
            public void onRealNameInfoResult() {
            }

            @Override
            public void onResultBundle(int retCode, Bundle bundle) {
            }

            @Override
            public void onIntentResult(int retCode, Intent intent) {
                // Once b_3 reads true the reply is dropped before handleResult, so a reply
                // arriving after that reaches no handler.
                if (b_3.get()) {
                    Log2.log("GetIntentTask", "has cancelled by timeout, return directly", true);
                    return;
                }
                b();
                handleResult(retCode, intent);
            }

            @Override
            public void onStringResult(int retCode, String result) {
            }

            @Override
            public void onOtherStringResult(int retCode, String result) {
            }

            @Override
            public void onBundleResult(int retCode, Bundle bundle) {
            }

            @Override
            public void onQrContentResult() {
            }
        };
    }

    protected void handleResult(int retCode, Intent intent) {
        // Only retCode 3 counts as success. The scene string decides which extras are copied, and
        // a missing key reads as 0, false or null because the Bundle getters fall back to
        // defaults.
        if (retCode == 3) {
            if (intent != null && this.extras != null && "ForgotPwdIntent".equals(scene)) {
                intent.putExtra("loginChannel", extras.getInt("loginChannel"));
                intent.putExtra("reqClientType", extras.getInt("reqClientType"));
                intent.putExtra("isOOBE", extras.getBoolean("isOOBE"));
            }
            if (intent != null && this.extras != null && "RealNameVerifyIntent".equals(scene)) {
                intent.putExtra("requestTokenType", extras.getString("requestTokenType"));
                intent.putExtra("verifyType", extras.getInt("verifyType"));
            }
            // A null intent is still delivered, so onFinish may receive null.
            deliverResult(intent);
        }
        else if (retCode == 0) {
            a(new ErrorStatus(31, "Account hasnot login"));
        }
        else if (retCode == 1) {
            a(new ErrorStatus(29, "Signature invalid"));
        }
        else if (retCode == 5) {
            a(new ErrorStatus(12, "userId invalid"));
        }
        else if (retCode == 16) {
            Log2.log("GetIntentTask", "access server return error, retCode:" + retCode, true);
            // Defaults apply when no intent comes back: retCode 16 with a null intent yields
            // ErrorStatus(56, ""), and an intent without errMsg gives a null message because
            // getStringExtra returns null for a missing key.
            int errCode = 56;
            String errMsg = "";
            if (intent != null) {
                errCode = intent.getIntExtra("errCode", 56);
                errMsg = intent.getStringExtra("errMsg");
            }
            a(new ErrorStatus(errCode, errMsg));
        }
        else {
            // Any retCode not listed above, such as 2 or 4, is reported as code 12.
            a(new ErrorStatus(12, "params error"));
        }
    }

    protected void deliverResult(Intent intent) {
        if (intentHandler == null) {
            Log2.log("GetIntentTask", "onFinish : handler is null!", true);
            return;
        }
        // When c_3 is an Activity the call is posted with runOnUiThread and runs on its main
        // thread; otherwise it runs on the thread that called deliverResult.
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> {
                intentHandler.onFinish(intent);
            });
        }
        else {
            intentHandler.onFinish(intent);
        }
    }

    @Override
    protected void a(ErrorStatus errorStatus) {
        if (intentHandler == null) {
            Log2.log("GetIntentTask", "onError : handler is null!", true);
            return;
        }
        if (c_3 instanceof Activity) {
            ((Activity) c_3).runOnUiThread(() -> {
                intentHandler.onError(errorStatus);
            });
        }
        else {
            intentHandler.onError(errorStatus);
        }
    }

    @Override
    public void b(ErrorStatus errorStatus) {
        if (errorStatus == null) {
            // A null status becomes code 39 with the timeout text, then goes through
            // a(ErrorStatus) like any other error.
            errorStatus = new ErrorStatus(39, "timeout. retry again");
        }
        Log2.log("GetIntentTask", "timeout. retry again", true);
        a(errorStatus);
    }

    /**
     * Static bridges to the private report methods. Unlike deliverResult and a(ErrorStatus), they
     * neither check intentHandler for null nor switch threads, so the handler must be set before
     * they are called.
     */
    public static void forwardFinish(GetIntentTask getIntentTask, Intent intent) {
        getIntentTask.reportFinish(intent);
    }

    public static void forwardError(GetIntentTask getIntentTask, ErrorStatus errorStatus) {
        getIntentTask.reportError(errorStatus);
    }

    private void reportFinish(Intent intent) {
        intentHandler.onFinish(intent);
    }

    private void reportError(ErrorStatus errorStatus) {
        intentHandler.onError(errorStatus);
    }
}
