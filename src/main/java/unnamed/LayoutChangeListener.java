/*
 * View.OnLayoutChangeListener tied to a NewAppDetailActivity. Each layout change passes the view
 * and its new and old bounds to one of two static activity handlers, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final NewAppDetailActivity activity;
    public final int kind;

    public LayoutChangeListener(NewAppDetailActivity newAppDetailActivity, int kind) {
        this.kind = kind;
        this.activity = newAppDetailActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 reaches onInitViewScroll and every other value reaches onInitViewLayoutChange.
        // The eight bounds keep the framework order: left, top, right, bottom, then the four old
        // values.
        switch (this.kind) {
            case 0:
                NewAppDetailActivity.onInitViewScroll(this.activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                NewAppDetailActivity.onInitViewLayoutChange(this.activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
