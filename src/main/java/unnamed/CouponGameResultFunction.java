/*
 * Feeds search-result updates into a CouponGameResultFragment through a single Kotlin function,
 * with the selector choosing which of four handlers gets the value.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CouponGameResultFunction implements Function1 {

    public final int type;
    public final CouponGameResultFragment fragment;

    public CouponGameResultFunction(CouponGameResultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        CouponGameResultFragment fragment = this.fragment;
        // Selectors 0 and 1 both take a List, for the first and the further result pages. Selector
        // 2 takes a Boolean for whether more can load, and any other selector takes the hint
        // String.
        switch (type) {
            case 0:
                return CouponGameResultFragment.onResultListLoaded(fragment, (List) obj);
            case 1:
                return CouponGameResultFragment.onMoreResultListLoaded(fragment, (List) obj);
            case 2:
                return CouponGameResultFragment.onCanGetMoreChanged(fragment, (Boolean) obj);
            default:
                return CouponGameResultFragment.onSearchHintChanged(fragment, (String) obj);
        }
    }
}
