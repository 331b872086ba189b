/*
 * Bundles the four outcome listeners of one comment-report request into a single object bound to
 * the CommentReportActivity that started it. The loading, success, API-error and other-error
 * callbacks each forward to a static handler on that activity. The activity can therefore react to
 * every stage without implementing the listener interfaces itself.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.LoadingListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity;

public final class CommentReportCallback implements LoadingListener, SuccessListener, OtherExceptionListener, ApiExceptionListener {

    public final CommentReportActivity activity;

    public CommentReportCallback(CommentReportActivity activity) {
        this.activity = activity;
    }

    /**
     * The overloaded onError is resolved by argument type. A RequestErrorException goes to the
     * API-error handler, while any other Exception passed through the OtherExceptionListener
     * overload goes to the network-error handler.
     */
    @Override // com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener
    public final void onError(RequestErrorException requestErrorException) {
        CommentReportActivity.onReportApiError(this.activity, requestErrorException);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener
    public final void onError(Exception exc) {
        CommentReportActivity.onReportNetworkError(this.activity, exc);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.LoadingListener
    public final void onLoading() {
        CommentReportActivity.showLoading(this.activity);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.SuccessListener
    public final void onSuccess(Object obj) {
        // The success payload is cast to BaseResponseInfo, so a response of any other type throws
        // ClassCastException here instead of reaching the activity.
        CommentReportActivity.onReportSuccess(this.activity, (BaseResponseInfo) obj);
    }
}
