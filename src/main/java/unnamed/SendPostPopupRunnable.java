package unnamed;

import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow;

public final class SendPostPopupRunnable implements Runnable {
    public final int selector;
    public final GcListPopupWindow popup;
    public final SendPostActivity activity;

    /**
     * The constructor takes the activity before the popup, while both handlers take the popup
     * first.
     */
    public SendPostPopupRunnable(int selector, SendPostActivity sendPostActivity, GcListPopupWindow gcListPopupWindow) {
        this.selector = selector;
        this.popup = gcListPopupWindow;
        this.activity = sendPostActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (selector) {
            case 0:
                SendPostActivity.showCategoryWindowDeferred(popup, activity);
                return;
            default:
                SendPostActivity.showForumWindowDeferred(popup, activity);
                return;
        }
    }
}
