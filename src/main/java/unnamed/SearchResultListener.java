/*
 * Lets one object serve SearchResultFragment as both a load-more listener and a Palette callback,
 * with no type switch: onLoadMore calls the fragment's onLoadMore, and onGenerated hands the
 * finished Palette to onPaletteReady along with the fragment.
 */
package unnamed;

import androidx.palette.graphics.Palette;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment$getImmersiveColor$3$1;

public final class SearchResultListener implements OnLoadMoreListener, Palette.PaletteAsyncListener {
    public final SearchResultFragment fragment;

    public SearchResultListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override // androidx.palette.graphics.Palette.PaletteAsyncListener
    public final void onGenerated(Palette palette) {
        SearchResultFragment$getImmersiveColor$3$1.onPaletteReady(this.fragment, palette);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        SearchResultFragment.onLoadMore(this.fragment);
    }
}
