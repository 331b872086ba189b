/*
 * Adapts one of two static handlers on CommunityAddedCircleActivity to a Kotlin one-argument
 * function, with the activity bound at construction. invoke passes the activity and its argument
 * to the handler and returns the handler's result unchanged.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse;
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp;

import kotlin.jvm.functions.Function1;

public final class AddedCircleCallback implements Function1 {

    // selects which call invoke() makes
    public final int variant;
    public final CommunityAddedCircleActivity activity;

    public AddedCircleCallback(CommunityAddedCircleActivity communityAddedCircleActivity, int i) {
        this.variant = i;
        this.activity = communityAddedCircleActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Only 0 takes the list response; any other variant casts to
                // CommunityCircleDataResponse, and a mismatched type throws ClassCastException.
                return CommunityAddedCircleActivity.onCircleListLoaded(this.activity, (CommunityCircleListResp) obj);
            default:
                return CommunityAddedCircleActivity.onModifyCircleResult(this.activity, (CommunityCircleDataResponse) obj);
        }
    }
}
