/*
 * A Kotlin Function1 that passes a list to one of two SearchRecommendFragment handlers and returns
 * that handler's result, with the handler chosen by the type set at construction.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchRecommendCallback implements Function1 {
    public final int type;
    public final SearchRecommendFragment fragment;

    public SearchRecommendCallback(SearchRecommendFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int type = this.type;
        SearchRecommendFragment fragment = this.fragment;
        // The value is cast to List before the switch, so both branches share one cast, and a
        // non-List fails before either handler runs.
        List list = (List) value;
        switch (type) {
            case 0:
                return SearchRecommendFragment.handleRecommendAssemblies(fragment, list);
            default:
                return SearchRecommendFragment.handleHotAppList(fragment, list);
        }
    }
}
