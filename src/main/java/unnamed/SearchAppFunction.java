/*
 * Backs two Kotlin Function1 callbacks of a SearchAppActivity: a selected SearchWordBean for kind
 * 0 and a result List for any other kind; invoke returns the handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.SearchAppActivity;
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchAppFunction implements Function1 {
    public final int kind;
    public final SearchAppActivity activity;

    public SearchAppFunction(SearchAppActivity searchAppActivity, int kind) {
        this.kind = kind;
        this.activity = searchAppActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchAppActivity.onSearchWordSelected(this.activity, (SearchWordBean) obj);
            default:
                // The List is passed on raw; its element type is not checked here.
                return SearchAppActivity.onSearchListResult(this.activity, (List) obj);
        }
    }
}
