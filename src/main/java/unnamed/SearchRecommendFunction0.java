/*
 * Provides a no-argument Kotlin callback for the search recommendation fragment. Opcode 0 reports
 * a visit to the hot-words list and any other value reports an assembly visit; each returns the
 * fragment method's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment;

import kotlin.jvm.functions.Function0;

public final class SearchRecommendFunction0 implements Function0 {
    public final SearchRecommendFragment fragment;

    public final int opcode;

    public SearchRecommendFunction0(SearchRecommendFragment searchRecommendFragment, int opcode) {
        this.opcode = opcode;
        this.fragment = searchRecommendFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.opcode;
        SearchRecommendFragment searchRecommendFragment = this.fragment;
        switch (i) {
            case 0:
                return SearchRecommendFragment.reportHotWordsRvVisit(searchRecommendFragment);
            default:
                return SearchRecommendFragment.reportAssemblyVisit(searchRecommendFragment);
        }
    }
}
