/*
 * Forwards search updates to a SearchPostFragment: either a SearchResp result or a
 * BaseViewModel.PageState, using one Function1 class for both.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.SearchPostFragment;
import com.hihonor.gamecenter.base_net.response.SearchResp;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function1;

public final class SearchPostFunction implements Function1 {

    // selects which fragment handler receives the value
    public final int kind;
    public final SearchPostFragment fragment;

    public SearchPostFunction(SearchPostFragment searchPostFragment, int kind) {
        this.kind = kind;
        this.fragment = searchPostFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a SearchResp, and any other kind casts the value to PageState. Either
        // way, the handler's return value is passed back as the result of invoke.
        switch (kind) {
            case 0:
                return SearchPostFragment.onSearchResultChanged(fragment, (SearchResp) value);
            default:
                return SearchPostFragment.onPageStateChanged(fragment, (BaseViewModel.PageState) value);
        }
    }
}
