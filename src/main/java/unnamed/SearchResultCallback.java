/*
 * Adapts the search result fragment's five static result handlers to a Kotlin Function1. The
 * request error, list, gift, keyword and app info callbacks all share this one class and differ
 * only by kind.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchResultCallback implements Function1 {
    /**
     * Zero expects a RequestErrorException, 1 a List, 2 a WelfareTakeGiftResp, 3 a String, and any
     * other value an AppInfoBean. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final SearchResultFragment fragment;

    public SearchResultCallback(SearchResultFragment searchResultFragment, int kind) {
        this.kind = kind;
        this.fragment = searchResultFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SearchResultFragment searchResultFragment = this.fragment;
        switch (i) {
            case 0:
                return SearchResultFragment.onRequestError(searchResultFragment, (RequestErrorException) obj);
            case 1:
                // The element type is not checked here, because the cast is to a raw List.
                return SearchResultFragment.onListLoaded(searchResultFragment, (List) obj);
            case 2:
                return SearchResultFragment.onTakeGiftResult(searchResultFragment, (WelfareTakeGiftResp) obj);
            case 3:
                return SearchResultFragment.onKeywordResult(searchResultFragment, (String) obj);
            default:
                // Reached by kind 4 and by any kind outside 0 to 3.
                return SearchResultFragment.onAppInfoResult(searchResultFragment, (AppInfoBean) obj);
        }
    }
}
