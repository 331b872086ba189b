/*
 * Runnable that applies a content margin for a CouponGameResultFragment through static helpers on
 * its scroll-listener class, using the MarginLayoutParams captured at construction.
 */
package unnamed;

import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment$mOnScrollListener$1;

public final class CouponScrollRunnable implements Runnable {

    public final CouponGameResultFragment fragment;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int selector;

    public CouponScrollRunnable(CouponGameResultFragment couponGameResultFragment, ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        this.selector = i;
        this.fragment = couponGameResultFragment;
        this.layoutParams = marginLayoutParams;
    }

    @Override
    public final void run() {
        // Selector 0 calls the deferred variant and any other value calls the direct one. Both
        // receive the fragment and the same params object the runnable was given, so changes made
        // to it elsewhere before run are seen here.
        switch (this.selector) {
            case 0:
                CouponGameResultFragment$mOnScrollListener$1.applyContentMarginDeferred(this.fragment, this.layoutParams);
                return;
            default:
                CouponGameResultFragment$mOnScrollListener$1.applyContentMargin(this.fragment, this.layoutParams);
                return;
        }
    }
}
