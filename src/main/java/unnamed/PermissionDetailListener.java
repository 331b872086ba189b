/*
 * One object implementing all four request-state listeners for a PermissionDetailActivity, so a
 * single instance can be registered for loading, success and both kinds of error. Each callback
 * forwards to a matching static activity handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.PermissionResp;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.LoadingListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_gamedetailpage.PermissionDetailActivity;

public final class PermissionDetailListener implements LoadingListener, OtherExceptionListener, ApiExceptionListener, SuccessListener {

    public final PermissionDetailActivity activity;

    public PermissionDetailListener(PermissionDetailActivity permissionDetailActivity) {
        this.activity = permissionDetailActivity;
    }

    /**
     * The two onError overloads are told apart by parameter type: API errors arrive as
     * RequestErrorException, and other failures arrive as a plain Exception.
     */
    @Override
    public final void onError(RequestErrorException requestErrorException) {
        PermissionDetailActivity.onPermissionApiError(this.activity, requestErrorException);
    }

    @Override
    public final void onError(Exception exception) {
        PermissionDetailActivity.onPermissionLoadFailed(this.activity, exception);
    }

    @Override
    public final void onLoading() {
        PermissionDetailActivity.showLoading(this.activity);
    }

    @Override
    public final void onSuccess(Object obj) {
        PermissionDetailActivity.onPermissionLoaded(this.activity, (PermissionResp) obj);
    }
}
