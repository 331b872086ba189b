/*
 * A single object that receives all three outcomes of a one-key feedback request: success, a
 * request error or another exception. It forwards each outcome to its own OneKeyFeedbackActivity
 * handler and keeps no state beyond the activity.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;

public final class OneKeyFeedbackCallbacks implements SuccessListener, ApiExceptionListener, OtherExceptionListener {
    public final OneKeyFeedbackActivity activity;

    public OneKeyFeedbackCallbacks(OneKeyFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener
    public final void onError(RequestErrorException requestErrorException) {
        OneKeyFeedbackActivity.onFeedbackRequestError(this.activity, requestErrorException);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener
    public final void onError(Exception exception) {
        OneKeyFeedbackActivity.onFeedbackFailure(this.activity, exception);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.SuccessListener
    public final void onSuccess(Object value) {
        // The success value is cast to BaseResponseInfo, so any other class throws
        // ClassCastException before the handler runs.
        OneKeyFeedbackActivity.onFeedbackSuccess(this.activity, (BaseResponseInfo) value);
    }
}
