/*
 * Carries a tab indicator layout and four integers into an animation update callback. On each
 * animator frame, it passes them with the animator to one of two static layout methods. The
 * integers are stored and forwarded unchanged, in constructor order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabViewContainer;

// Forwards animation updates to the layout type selected by index.
public final class TabIndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final LinearLayout indicator;
    public final int startTop;
    public final int endLeft;
    public final int endRight;
    public final int endBottom;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int index = this.index;
        LinearLayout linearLayout = this.indicator;
        // 0 requires the indicator to be an HnRadioGroup. Any other value, such as 1, requires a
        // SlidingTabStrip, and a mismatch throws ClassCastException on the first update.
        switch (index) {
            case 0: {
                HnRadioGroup.a((HnRadioGroup)linearLayout, this.startTop, this.endLeft, this.endRight, this.endBottom, valueAnimator);
                return;
            }
        }
        HwSubTabViewContainer.SlidingTabStrip.a((HwSubTabViewContainer.SlidingTabStrip)linearLayout, this.startTop, this.endLeft, this.endRight, this.endBottom, valueAnimator);
    }

    public TabIndicatorAnimator(LinearLayout indicator, int startTop, int endLeft, int endRight, int endBottom, int index) {
        this.index = index;
        this.indicator = indicator;
        this.startTop = startTop;
        this.endLeft = endLeft;
        this.endRight = endRight;
        this.endBottom = endBottom;
    }
}
