/*
 * Routes one callback result to one of three CouponGameRecommendFragment handlers, chosen by an
 * index fixed at construction, so one class can stand in for three separate callbacks.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.CouponGameRecommendFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CouponFragmentCallback implements Function1 {
    public final CouponGameRecommendFragment descriptor;
    public final int value;

    public CouponFragmentCallback(CouponGameRecommendFragment couponGameRecommendFragment, int i) {
        this.value = i;
        this.descriptor = couponGameRecommendFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.value;
        CouponGameRecommendFragment couponGameRecommendFragment = this.descriptor;
        // Index 0 expects a List for refresh results and 1 a List for load-more results. Every
        // other index, not only 2, casts the argument to Boolean, so a mismatched argument type
        // throws ClassCastException.
        switch (i) {
            case 0:
                return CouponGameRecommendFragment.handleRefreshResult(couponGameRecommendFragment, (List) obj);
            case 1:
                return CouponGameRecommendFragment.handleLoadMoreResult(couponGameRecommendFragment, (List) obj);
            default:
                return CouponGameRecommendFragment.handleCanGetMoreData(couponGameRecommendFragment, (Boolean) obj);
        }
    }
}
