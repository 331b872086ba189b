/*
 * Routes network-result and bubble-dismiss callbacks to static handlers on NewAppDetailActivity,
 * passing the stored activity along. Each callback tests type against its own constant: the
 * plain-exception error tests 1, the request-error overload tests 0, success tests 2, and
 * dismissal ignores type. So a type-1 instance sends a plain exception to onDetailOtherError but a
 * request error to onAppDetailRequestError and a result to onAppDetailResponse.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.AppDetailResp;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

public final class AppDetailCallback implements ApiExceptionListener, OtherExceptionListener, SuccessListener, HnBubblePop.OnBubbleDismissListener {
    public final int type;
    public final NewAppDetailActivity activity;

    public AppDetailCallback(NewAppDetailActivity newAppDetailActivity, int type) {
        this.type = type;
        this.activity = newAppDetailActivity;
    }

    @Override // com.hihonor.uikit.hnbubble.widget.HnBubblePop.OnBubbleDismissListener
    public final void onDismissed() {
        // Forwarded the same way whatever the type.
        NewAppDetailActivity.onBubbleDismissed(this.activity);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener
    public final void onError(Exception e) {
        switch (this.type) {
            case 1:
                NewAppDetailActivity.onDetailOtherError(this.activity, e);
                return;
            default:
                NewAppDetailActivity.onRequestOtherError(this.activity, e);
                return;
        }
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener
    public final void onError(RequestErrorException requestErrorException) {
        switch (this.type) {
            case 0:
                NewAppDetailActivity.onPackageAppDetailError(this.activity, requestErrorException);
                return;
            default:
                NewAppDetailActivity.onAppDetailRequestError(this.activity, requestErrorException);
                return;
        }
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.SuccessListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 2:
                NewAppDetailActivity.onDetailSuccess(this.activity, (AppDetailResp) obj);
                return;
            default:
                NewAppDetailActivity.onAppDetailResponse(this.activity, (AppDetailResp) obj);
                return;
        }
    }
}
