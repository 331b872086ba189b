/*
 * Receives the outcome of an IAP environment check and passes it, with the start time captured
 * when the listener was made, to the matching JsPaymentActivity handler. One instance serves as
 * both the success and the failure listener.
 */
package unnamed;

import com.hihonor.gamecenter.bu_h5.JsPaymentActivity;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

public final class JsPaymentEnvListener implements OnSuccessListener, OnFailureListener {
    /**
     * The same value is passed to both the failure handler and the success handler.
     */
    public final long startTime;
    public final JsPaymentActivity activity;

    public JsPaymentEnvListener(long startTime, JsPaymentActivity activity) {
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override // com.hihonor.iap.sdk.tasks.OnFailureListener
    public final void onFailure(ApiException apiException) {
        JsPaymentActivity.onEnvCheckFailure(this.startTime, this.activity, apiException);
    }

    @Override // com.hihonor.iap.sdk.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        JsPaymentActivity activity = this.activity;
        // The success value arrives untyped and is cast to IsEnvReadyResult, so any other class
        // throws ClassCastException before the handler runs.
        IsEnvReadyResult isEnvReadyResult = (IsEnvReadyResult) value;
        JsPaymentActivity.onEnvReady(this.startTime, activity, isEnvReadyResult);
    }
}
