/*
 * Function0 factory bound to a SearchRecommendDynamicFragment. Each time it is invoked, it returns
 * what the fragment's adapter, layout manager or item decoration builder yields, as picked by
 * kind.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment;

import kotlin.jvm.functions.Function0;

public final class SearchRecommendDynamicFragmentInvoker implements Function0 {
    public final int kind;
    public final SearchRecommendDynamicFragment fragment;

    public SearchRecommendDynamicFragmentInvoker(SearchRecommendDynamicFragment searchRecommendDynamicFragment, int kind) {
        this.kind = kind;
        this.fragment = searchRecommendDynamicFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 is the adapter, 1 the layout manager, and any other value the item decoration.
        switch (this.kind) {
            case 0:
                return SearchRecommendDynamicFragment.createAdapter(this.fragment);
            case 1:
                return SearchRecommendDynamicFragment.createLayoutManager(this.fragment);
            default:
                return SearchRecommendDynamicFragment.createItemDecoration(this.fragment);
        }
    }
}
