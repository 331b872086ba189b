/*
 * Click listener for WebViewActivity that passes the captured activity, a captured anchor view and
 * the clicked view to either the primary or the secondary click handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.ui.WebViewActivity;

public final class WebViewClickListener2 implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int kind;
    public final View anchor;

    public WebViewClickListener2(WebViewActivity activity, View anchor, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 is primary; every other value is handled as secondary.
        switch (kind) {
            case 0:
                WebViewActivity.onPrimaryViewClick(activity, anchor, view);
                break;
            default:
                WebViewActivity.onSecondaryViewClick(activity, anchor, view);
                break;
        }
    }
}
