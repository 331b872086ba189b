/*
 * Click listener for SendPostActivity. Kind 0 passes the activity and the clicked view to
 * onCategoryLayoutClick, and any other kind passes them to onForumLayoutClick.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.SendPostActivity;

// Обработчик нажатий в редакторе поста SendPostActivity, выбор по kind.
public final class SendPostClickListener implements View.OnClickListener {

    public final int kind;
    public final SendPostActivity activity;

    /**
     * One class serves both layouts; the kind given here fixes which handler every click reaches.
     */
    public SendPostClickListener(SendPostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SendPostActivity.onCategoryLayoutClick(activity, view);
                return;
            default:
                SendPostActivity.onForumLayoutClick(activity, view);
                return;
        }
    }
}
