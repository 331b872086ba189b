/*
 * Runs on each global layout pass of a post-editing screen, which can happen many times while the
 * listener stays registered. Each time it hands the stored activity to a base, dynamic-post or
 * long-post layout handler chosen by id.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;
import com.hihonor.bu_community.forum.activity.SendDynamicPostActivity;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;

public final class SendPostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int id;
    public final BaseCommonSendPostActivity activity;

    public SendPostLayoutListener(BaseCommonSendPostActivity baseCommonSendPostActivity, int id) {
        this.id = id;
        this.activity = baseCommonSendPostActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Id 1 and the default cast the activity to a subclass, so the id must match the type of
        // activity passed in or the cast throws. Only id 0 accepts any BaseCommonSendPostActivity.
        switch (id) {
            case 0:
                BaseCommonSendPostActivity.onBaseGlobalLayout(activity);
                return;
            case 1:
                SendDynamicPostActivity.onDynamicPostGlobalLayout((SendDynamicPostActivity) activity);
                return;
            default:
                SendLongPostActivity.onLongPostGlobalLayout((SendLongPostActivity) activity);
                return;
        }
    }
}
