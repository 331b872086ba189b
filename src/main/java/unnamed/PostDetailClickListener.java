/*
 * Click listener for a post detail screen. It forwards the activity and the clicked view to the
 * primary action handler for kind 0, the secondary action handler for kind 1, and the more-action
 * handler for every other kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.PostDetailActivity;

public final class PostDetailClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;
    public final int kind;

    public PostDetailClickListener(PostDetailActivity postDetailActivity, int kind) {
        this.kind = kind;
        this.activity = postDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PostDetailActivity.onPrimaryActionClick(activity, view);
                return;
            case 1:
                PostDetailActivity.onSecondaryActionClick(activity, view);
                return;
            default:
                PostDetailActivity.onMoreActionClick(activity, view);
                return;
        }
    }
}
