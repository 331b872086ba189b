/*
 * Adapts the add-circle activity to a Kotlin one-argument function: the kind fixed at construction
 * picks which of two static result handlers receives the value, and that handler's return value
 * becomes the function's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.gamecenter.base_net.response.AllForumResp;
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp;

import kotlin.jvm.functions.Function1;

public final class AddCircleFunction implements Function1 {
    /**
     * Kind 0 sends the value, cast to an all-forum response, to the all-forum handler; any other
     * value casts it to a circle-list response for the add-circle list handler.
     */
    public final int kind;

    public final CommunityAddCircleActivity activity;

    public AddCircleFunction(CommunityAddCircleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        CommunityAddCircleActivity activity = this.activity;
        switch (kind) {
            case 0:
                return CommunityAddCircleActivity.onAllForumResult(activity, (AllForumResp) object);
            default:
                return CommunityAddCircleActivity.onAddCircleListResult(activity, (CommunityCircleListResp) object);
        }
    }
}
