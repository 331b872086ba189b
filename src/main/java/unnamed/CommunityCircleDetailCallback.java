/*
 * Kotlin one-argument callback bound to a CommunityCircleDetailContainerActivity that returns
 * whatever the chosen activity handler returns.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CommunityCircleDetailContainerActivity;

import kotlin.jvm.functions.Function1;

public final class CommunityCircleDetailCallback implements Function1 {

    public final CommunityCircleDetailContainerActivity activity;
    public final int selector;

    public CommunityCircleDetailCallback(CommunityCircleDetailContainerActivity communityCircleDetailContainerActivity, int selector) {
        this.selector = selector;
        this.activity = communityCircleDetailContainerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 treats the argument as a forum id String; any other selector treats it as an
        // Integer unread count. A mismatched type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return CommunityCircleDetailContainerActivity.onForumIdChanged(this.activity, (String) obj);
            default:
                return CommunityCircleDetailContainerActivity.onUnreadCountChanged(this.activity, (Integer) obj);
        }
    }
}
