/*
 * Wraps an achievements details activity as a Kotlin one-argument function. A fixed action code
 * picks which static handler of the activity gets the value, and the handler's result is returned
 * unchanged.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.gamecenter.base_net.response.AchievementsResp;
import com.hihonor.gamecenter.base_net.response.WearBadgeResp;

import kotlin.jvm.functions.Function1;

public final class AchievementsFunction implements Function1 {
    public final AchievementsDetailsActivity activity;
    public final int action;

    public AchievementsFunction(AchievementsDetailsActivity achievementsDetailsActivity, int action) {
        this.action = action;
        this.activity = achievementsDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int action = this.action;
        AchievementsDetailsActivity achievementsDetailsActivity = this.activity;
        // Action 0 casts the value to AchievementsResp and any other action casts it to
        // WearBadgeResp, so a value of the wrong type throws ClassCastException.
        switch (action) {
            case 0:
                return AchievementsDetailsActivity.onMedalDetailLoaded(achievementsDetailsActivity, (AchievementsResp) value);
            default:
                return AchievementsDetailsActivity.onWearBadgeResult(achievementsDetailsActivity, (WearBadgeResp) value);
        }
    }
}
