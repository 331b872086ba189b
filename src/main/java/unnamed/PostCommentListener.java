/*
 * Routes the three outcomes of a comment post to matching static handlers on the comment bottom
 * sheet activity: API error, other error and success. One instance implements all three listener
 * interfaces, so the same object can fill each listener slot.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp;
import com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener;
import com.hihonor.gamecenter.bu_base.listener.SuccessListener;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;

public final class PostCommentListener implements ApiExceptionListener, OtherExceptionListener, SuccessListener {
    /**
     * A plain field, so the activity stays referenced for as long as this listener is.
     */
    public final PostCommentBottomSheetActivity activity;

    public PostCommentListener(PostCommentBottomSheetActivity postCommentBottomSheetActivity) {
        this.activity = postCommentBottomSheetActivity;
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.ApiExceptionListener
    public final void onError(RequestErrorException requestErrorException) {
        PostCommentBottomSheetActivity.onPostCommentApiError(this.activity, requestErrorException);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.OtherExceptionListener
    public final void onError(Exception exc) {
        PostCommentBottomSheetActivity.onPostCommentOtherError(this.activity, exc);
    }

    @Override // com.hihonor.gamecenter.bu_base.listener.SuccessListener
    public final void onSuccess(Object obj) {
        // The success payload is cast to GamePostCommentResp, so any other type throws
        // ClassCastException.
        PostCommentBottomSheetActivity.onPostCommentSuccess(this.activity, (GamePostCommentResp) obj);
    }
}
