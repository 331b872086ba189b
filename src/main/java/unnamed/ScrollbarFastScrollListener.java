/*
 * Fast-scroll listener for HwScrollbarView. It captures a blur content object and a view, then
 * forwards them to a static helper chosen by kind, along with the two int values and the float
 * from each fast-scroll change.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurContentInterface;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

public final class ScrollbarFastScrollListener implements HwScrollbarView.OnFastScrollListener {
    public final HnBlurContentInterface blurContent;
    public final int kind;
    public final View view;

    public ScrollbarFastScrollListener(HnBlurContentInterface hnBlurContentInterface, View view, int kind) {
        this.kind = kind;
        this.blurContent = hnBlurContentInterface;
        this.view = view;
    }

    @Override
    public final void onFastScrollChanged(int i, int j, float f) {
        // Kind 0 uses HnPatternHelper.f and every other value uses HwScrollbarHelper.b. The two
        // ints and the float are passed through in the order received.
        switch (this.kind) {
            case 0:
                HnPatternHelper.f(this.blurContent, this.view, i, j, f);
                break;
            default:
                HwScrollbarHelper.b(this.blurContent, this.view, i, j, f);
                break;
        }
    }
}
