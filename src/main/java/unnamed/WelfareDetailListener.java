/*
 * Serves as the loading, API-error, other-error and success listener for AppWelfareDetailActivity
 * from one class, and each callback chooses between two activity handlers by comparing kind with
 * its own constant. Kind 0 selects the first branch of onLoading, 1 of the RequestErrorException
 * onError, 2 of the Exception onError and 3 of onSuccess; in its other callbacks an instance takes
 * the default branch.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.GetActivityListResp;
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.LoadingListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;

public final class WelfareDetailListener implements LoadingListener, ApiExceptionListener, OtherExceptionListener, SuccessListener {
    public final int kind;
    public final AppWelfareDetailActivity activity;

    @Override // com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener
    public final void onError(RequestErrorException exception) {
        switch (kind) {
            case 1:
                AppWelfareDetailActivity.onWelfareApiError(activity, exception);
                break;
            default:
                AppWelfareDetailActivity.onGiftApiError(activity, exception);
                break;
        }
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener
    public final void onError(Exception exception) {
        switch (kind) {
            case 2:
                AppWelfareDetailActivity.onWelfareDataError(activity, exception);
                break;
            default:
                AppWelfareDetailActivity.onGiftDataError(activity, exception);
                break;
        }
    }

    public WelfareDetailListener(AppWelfareDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.LoadingListener
    public final void onLoading() {
        switch (kind) {
            case 0:
                AppWelfareDetailActivity.onWelfareDataNull(activity);
                break;
            default:
                AppWelfareDetailActivity.showEmptyIfNotLoaded(activity);
                break;
        }
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.SuccessListener
    public final void onSuccess(Object obj) {
        // Kind 3 expects a GetActivityListResp and any other kind a WelfareGiftResp; an object of
        // the other type throws ClassCastException.
        switch (kind) {
            case 3:
                AppWelfareDetailActivity.onActivityListLoaded(activity, (GetActivityListResp) obj);
                break;
            default:
                AppWelfareDetailActivity.onWelfareGiftLoaded(activity, (WelfareGiftResp) obj);
                break;
        }
    }
}
