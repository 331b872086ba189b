/*
 * Runnable that forwards to one of five static activity callbacks, chosen by the integer id given
 * at construction; the stored activity is cast to the class that owns the chosen callback.
 */
package com.hihonor.bu_community.forum.activity;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

public final class ActivityDispatchTask implements java.lang.Runnable
{
    public final int id;
    public final com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity activity;

    public ActivityDispatchTask(
            com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity baseUIActivity, int i) {
        this.id = i;
        this.activity = baseUIActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The id must match the activity's real class or the cast throws ClassCastException; ids 0
        // to 3 pick fixed targets, and any other value, negatives included, reaches the
        // UserInfoActivity callback.
        switch (this.id) {
            case 0:
                SendLongPostActivity$addImageOrVideo$1.onAddImageOrVideo((com.hihonor.bu_community.forum.activity.SendLongPostActivity) this.activity);
                return;
            case 1:
                com.hihonor.bu_community.forum.activity.CircleListActivity.runPostedTask((com.hihonor.bu_community.forum.activity.CircleListActivity) this.activity);
                return;
            case 2:
                ForumListActivity.onAdapterSet((ForumListActivity) this.activity);
                return;
            case 3:
                UserAchievementShareActivity.notifySharePanelTask((UserAchievementShareActivity) this.activity);
                return;
            default:
                UserInfoActivity.onPostedRun((UserInfoActivity) this.activity);
                return;
        }
    }
}
