/*
 * Routes three kinds of circle-list updates into a CircleListActivity through one Kotlin function,
 * picking the handler and the argument's expected type by selector.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CircleListActivity;
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CircleListFunction implements Function1 {

    public final int type;
    public final CircleListActivity activity;

    public CircleListFunction(CircleListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects the forum List and 1 a followed CommunityCircleDataResponse. Any
        // other selector passes a String to the unfollow handler.
        switch (type) {
            case 0:
                return CircleListActivity.onForumListChanged(activity, (List) obj);
            case 1:
                return CircleListActivity.onCircleFollowed(activity, (CommunityCircleDataResponse) obj);
            default:
                return CircleListActivity.onCircleUnfollowed(activity, (String) obj);
        }
    }
}
