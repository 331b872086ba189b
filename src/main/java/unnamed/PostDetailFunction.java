/*
 * Forwards values to PostDetailActivity through a Kotlin Function1, one instance per handler. kind
 * chooses among thirteen static handlers and fixes the type the argument is cast to, and the
 * handler's return becomes invoke's result. Several kinds share a type, such as CommentDetailResp
 * for 1, 4 and 6, List for 0 and 5, VoteResp for 8 and 9, and String for 7 and 11, so the value
 * alone cannot tell those handlers apart.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.base_net.data.VoteBean;
import com.hihonor.gamecenter.base_net.response.CommentDetailResp;
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp;
import com.hihonor.gamecenter.base_net.response.VoteResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PostDetailFunction implements Function1 {
    /**
     * Explicit kinds run from 0 to 11; any other value reaches onNumberChanged with a Long.
     */
    public final int kind;
    public final PostDetailActivity activity;

    public PostDetailFunction(PostDetailActivity postDetailActivity, int kind) {
        this.kind = kind;
        this.activity = postDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PostDetailActivity.onListLoaded(this.activity, (List) obj);
            case 1:
                return PostDetailActivity.onCommentDetail(this.activity, (CommentDetailResp) obj);
            case 2:
                return PostDetailActivity.onVoteBean(this.activity, (VoteBean) obj);
            case 3:
                return PostDetailActivity.onFlagChanged(this.activity, (Boolean) obj);
            case 4:
                return PostDetailActivity.onCommentDetailUpdated(this.activity, (CommentDetailResp) obj);
            case 5:
                return PostDetailActivity.onListUpdated(this.activity, (List) obj);
            case 6:
                return PostDetailActivity.onCommentDetailReceived(this.activity, (CommentDetailResp) obj);
            case 7:
                return PostDetailActivity.onTextChanged(this.activity, (String) obj);
            case 8:
                return PostDetailActivity.onVoteResp(this.activity, (VoteResp) obj);
            case 9:
                return PostDetailActivity.onVoteRespUpdated(this.activity, (VoteResp) obj);
            case 10:
                return PostDetailActivity.onBaseResp(this.activity, (CommunityBaseResp) obj);
            case 11:
                return PostDetailActivity.onTextUpdated(this.activity, (String) obj);
            default:
                return PostDetailActivity.onNumberChanged(this.activity, (Long) obj);
        }
    }
}
