/*
 * BaseQuickAdapter item-child click listener tied to a ThirdClassificationFragment. It forwards
 * the fragment, the adapter, the clicked child view and its position to the fragment's static
 * handler for expanded or non-expanded items.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;

public final class ThirdClassificationChildClickListener implements OnItemChildClickListener {
    public final int type;
    public final ThirdClassificationFragment fragment;

    public ThirdClassificationChildClickListener(ThirdClassificationFragment thirdClassificationFragment, int i) {
        this.type = i;
        this.fragment = thirdClassificationFragment;
    }

    /**
     * The int parameter is the position the adapter reports, and it is passed through unchanged.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = this.type;
        ThirdClassificationFragment thirdClassificationFragment = this.fragment;
        // Code 0 selects the expanded-item handler; every other code selects the non-expanded one.
        switch (type) {
            case 0:
                ThirdClassificationFragment.onExpandItemChildClick$lambda$5(thirdClassificationFragment, baseQuickAdapter, view, i);
                return;
            default:
                ThirdClassificationFragment.onNoExpandItemChildClick$lambda$4(thirdClassificationFragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
