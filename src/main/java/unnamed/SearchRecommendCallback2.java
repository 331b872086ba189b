/*
 * Kotlin single-argument function that routes a value to one of three static
 * SearchRecommendDynamicFragment callbacks and returns whatever that callback returns. The caseId
 * decides both the callback and the type the argument is cast to.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchRecommendCallback2 implements Function1 {
    public final int caseId;
    public final SearchRecommendDynamicFragment fragment;

    public SearchRecommendCallback2(SearchRecommendDynamicFragment searchRecommendDynamicFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = searchRecommendDynamicFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int caseId = this.caseId;
        SearchRecommendDynamicFragment searchRecommendDynamicFragment = this.fragment;
        // 0 expects a Boolean state, 1 a PageAssemblyListResp, and any other caseId a List. A
        // value of another type throws ClassCastException at the cast.
        switch (caseId) {
            case 0:
                return SearchRecommendDynamicFragment.onStateChanged(searchRecommendDynamicFragment, (Boolean) value);
            case 1:
                return SearchRecommendDynamicFragment.onPageAssemblyLoaded(searchRecommendDynamicFragment, (PageAssemblyListResp) value);
            default:
                return SearchRecommendDynamicFragment.onListLoaded(searchRecommendDynamicFragment, (List) value);
        }
    }
}
