/*
 * Wraps two FollowersActivity callbacks as one Kotlin Function1, choosing between them by kind and
 * returning whatever the chosen static method returns.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.FollowersActivity;
import com.hihonor.gamecenter.base_net.bean.FollowingBean;
import com.hihonor.gamecenter.base_net.response.FanListResp;

import kotlin.jvm.functions.Function1;

public final class FollowersCallback implements Function1 {
    public final int kind;
    public final FollowersActivity activity;

    public FollowersCallback(FollowersActivity followersActivity, int kind) {
        this.kind = kind;
        this.activity = followersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to FanListResp and any other kind casts it to FollowingBean. A
        // mismatched argument fails with ClassCastException before the activity method runs.
        switch (this.kind) {
            case 0:
                return FollowersActivity.onFollowersLoaded$lambda$5(this.activity, (FanListResp) obj);
            default:
                return FollowersActivity.onFollowStatusChanged$lambda$7$lambda$6(this.activity, (FollowingBean) obj);
        }
    }
}
