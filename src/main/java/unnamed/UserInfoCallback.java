/*
 * Kotlin callback that feeds the results of user-profile requests back into the user info
 * activity, chosen by kind. Kind 0 takes a post list, 1 a comment list, 2 the user's profile info,
 * and any other value a follow-user response. The argument is cast to that kind's response type,
 * and the handler's return value is passed back.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp;
import com.hihonor.gamecenter.base_net.response.FollowUserResp;
import com.hihonor.gamecenter.base_net.response.UserCommentListResp;
import com.hihonor.gamecenter.base_net.response.UserPostListResp;

import kotlin.jvm.functions.Function1;

public final class UserInfoCallback implements Function1 {
    public final UserInfoActivity activity;
    public final int kind;

    public UserInfoCallback(UserInfoActivity userInfoActivity, int i) {
        this.kind = i;
        this.activity = userInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UserInfoActivity userInfoActivity = this.activity;
        switch (i) {
            case 0:
                return UserInfoActivity.onUserPostListResult(userInfoActivity, (UserPostListResp) obj);
            case 1:
                return UserInfoActivity.onUserCommentListResult(userInfoActivity, (UserCommentListResp) obj);
            case 2:
                return UserInfoActivity.onUserInfoResult(userInfoActivity, (CommunityUserInfoResp) obj);
            default:
                return UserInfoActivity.onFollowUserResult(userInfoActivity, (FollowUserResp) obj);
        }
    }
}
