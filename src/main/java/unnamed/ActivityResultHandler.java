/*
 * Adapts six activity callbacks into one Kotlin Function1, chosen by the integer type fixed at
 * construction. A caller pairs an activity with a type code. When the function is later invoked
 * with a loaded result, invoke casts the stored activity and the argument to the types that branch
 * expects. It then forwards both to that activity's static handler and returns the handler's
 * result. Both fields are final, so one instance always reaches the same handler.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CommunitySearchActivity;
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.bu_community.forum.activity.PrivateLetterDetailActivity;
import com.hihonor.bu_community.forum.activity.QueryUserListsActivity;
import com.hihonor.bu_community.forum.activity.UserAchievementOtherActivity;
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity;
import com.hihonor.gamecenter.base_net.bean.OtherAchievementBean;
import com.hihonor.gamecenter.base_net.response.HotWordsListResp;
import com.hihonor.gamecenter.base_net.response.PrivateLetterResp;
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListBean;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ActivityResultHandler implements Function1 {
    /**
     * Selects the handler: 0 is search hot words, 1 the forum list, 2 a private letter, 3 a user
     * list and 4 another user's achievements. Every other value, such as 5 or -1, reaches the
     * default branch for the user's own achievement list.
     */
    public final /* synthetic */ int type;
    /**
     * Must be an instance of the activity class that matches type. A mismatch is not caught at
     * construction; it fails with ClassCastException only when invoke runs.
     */
    public final /* synthetic */ BaseUIActivity activity;

    public /* synthetic */ ActivityResultHandler(BaseUIActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Casts happen on each call, so a result of the wrong kind for this branch throws
        // ClassCastException, for example a List passed to type 0.
        return switch (this.type) {
            case 0 -> CommunitySearchActivity.onHotWordsLoaded((CommunitySearchActivity) this.activity, (HotWordsListResp) obj);
            case 1 -> ForumListActivity.onForumListLoaded((ForumListActivity) this.activity, (List) obj);
            case 2 -> PrivateLetterDetailActivity.onPrivateLetterLoaded((PrivateLetterDetailActivity) this.activity, (PrivateLetterResp) obj);
            case 3 -> QueryUserListsActivity.onUserListLoaded((QueryUserListsActivity) this.activity, (List) obj);
            case 4 -> UserAchievementOtherActivity.onOtherAchievementLoaded((UserAchievementOtherActivity) this.activity, (OtherAchievementBean) obj);
            default -> UserMyAchievementListActivity.onMyAchievementListLoaded((UserMyAchievementListActivity) this.activity, (UserMyAchievementListBean) obj);
        };
    }
}
