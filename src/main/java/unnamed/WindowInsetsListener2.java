/*
 * Provides window-inset handling as a View listener that holds only its actionId. The id selects
 * either the user-info loading-view handler or the member-card web page's status-bar handler, and
 * the listener returns the insets that handler produces.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.membercard.ui.webview.McCommonWebActivity;

public final class WindowInsetsListener2 implements View.OnApplyWindowInsetsListener {
    public final int actionId;

    public WindowInsetsListener2(int actionId) {
        this.actionId = actionId;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // No view or activity is captured; each handler gets only the view and insets that the
        // framework passes in.
        switch (this.actionId) {
            case 0:
                return UserInfoActivity.applyLoadingViewInsets(view, windowInsets);
            default:
                return McCommonWebActivity.applyStatusBarInsets(view, windowInsets);
        }
    }
}
