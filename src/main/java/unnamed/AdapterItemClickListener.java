/*
 * Adapts the quick-adapter item-click callback to the item-click handler of one of five community
 * activities. The adapter, clicked view and position are forwarded unchanged. Each instance serves
 * a single activity: the classId given at construction selects both the handler and the cast
 * applied to the stored BaseUIActivity, and it cannot change afterwards.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.bu_community.forum.activity.ForumListActivity;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;
import com.hihonor.bu_community.forum.activity.UserAchievementOtherActivity;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

public final class AdapterItemClickListener implements OnItemClickListener {
    public final int classId;
    public final BaseUIActivity activity;

    /**
     * The activity must be the subclass that matches classId, or the cast in onItemClick throws: 0
     * CommunityAddCircleActivity, 1 CommunityAddedCircleActivity, 2 ForumListActivity, 3
     * SendLongPostActivity, and any other value UserAchievementOtherActivity.
     */
    public AdapterItemClickListener(BaseUIActivity baseUIActivity, int classId) {
        this.classId = classId;
        this.activity = baseUIActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.classId) {
            case 0:
                CommunityAddCircleActivity.onItemClick$lambda$3((CommunityAddCircleActivity) this.activity, baseQuickAdapter, view, position);
                return;
            case 1:
                CommunityAddedCircleActivity.onItemClick$lambda$2((CommunityAddedCircleActivity) this.activity, baseQuickAdapter, view, position);
                return;
            case 2:
                ForumListActivity.onItemClick$lambda$7((ForumListActivity) this.activity, baseQuickAdapter, view, position);
                return;
            case 3:
                SendLongPostActivity.onItemClick$lambda$0((SendLongPostActivity) this.activity, baseQuickAdapter, view, position);
                return;
            // Reached for classId 4 and for every value outside 0 to 3.
            default:
                UserAchievementOtherActivity.onItemClick$lambda$1((UserAchievementOtherActivity) this.activity, baseQuickAdapter, view, position);
                return;
        }
    }
}
