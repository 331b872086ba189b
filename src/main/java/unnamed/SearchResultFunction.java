/*
 * Packages a SearchResultFragment and its SearchAppViewModel as one Kotlin callback whose handler
 * depends on the mode. invoke() passes the fragment, the view model and the cast argument to a
 * static handler on the fragment and returns its result. Modes 0 and 1 take a List, and other
 * modes take a SearchAssemblyInfoBean.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.SearchAppViewModel;
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchResultFunction implements Function1 {
    public final SearchResultFragment fragment;
    // selects which fragment callback invoke() calls
    public final int mode;
    public final SearchAppViewModel viewModel;

    public SearchResultFunction(SearchResultFragment searchResultFragment, SearchAppViewModel searchAppViewModel, int mode) {
        this.mode = mode;
        this.fragment = searchResultFragment;
        this.viewModel = searchAppViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        SearchAppViewModel searchAppViewModel = this.viewModel;
        SearchResultFragment searchResultFragment = this.fragment;
        // The List cast checks only that the value is a List, not its element types. Mode 2 or any
        // other value, such as 9, takes the assembly-info branch.
        switch (mode) {
            case 0:
                return SearchResultFragment.onFirstListUpdate(searchResultFragment, searchAppViewModel, (List) value);
            case 1:
                return SearchResultFragment.onSecondListUpdate(searchResultFragment, searchAppViewModel, (List) value);
            default:
                return SearchResultFragment.onAssemblyInfo(searchResultFragment, searchAppViewModel, (SearchAssemblyInfoBean) value);
        }
    }
}
