/*
 * Forwards scroll-change events, together with the stored HnBlurController, to one of three
 * HnPatternHelper methods named for a scroll view, a nested scroll view and a web view, chosen by
 * kind. The view and the current and previous scroll offsets pass through unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;

public final class HnBlurScrollListener implements View.OnScrollChangeListener {
    public final int kind;
    public final HnBlurController controller;

    public HnBlurScrollListener(HnBlurController hnBlurController, int kind) {
        this.kind = kind;
        this.controller = hnBlurController;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kinds 0 and 1 pick the scroll view and nested scroll view helpers. Every other value,
        // including 2, goes to onWebViewScrolled.
        switch (this.kind) {
            case 0:
                HnPatternHelper.onScrollViewScrolled(this.controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            case 1:
                HnPatternHelper.onNestedScrollViewScrolled(this.controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                HnPatternHelper.onWebViewScrolled(this.controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
        }
    }
}
