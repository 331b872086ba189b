/*
 * Kotlin no-argument supplier bound to a SearchAttachFragment that returns an item decoration.
 * Selector 0 calls createItemDecoration12 and any other value calls createItemDecoration4. Each
 * invoke calls the factory again, since nothing is stored here.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;

import kotlin.jvm.functions.Function0;

public final class SearchAttachSupplier implements Function0 {

    public final SearchAttachFragment fragment;
    public final int selector;

    public SearchAttachSupplier(SearchAttachFragment searchAttachFragment, int i) {
        this.selector = i;
        this.fragment = searchAttachFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SearchAttachFragment.createItemDecoration12(this.fragment);
            default:
                return SearchAttachFragment.createItemDecoration4(this.fragment);
        }
    }
}
