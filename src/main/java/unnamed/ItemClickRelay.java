/*
 * Relays adapter item clicks to either a ProblemListActivity or a SearchResultActivity, holding
 * the activity as their common BaseActivity type. onItemClick() narrows the activity back to the
 * subclass the mode names. It then forwards the adapter, the clicked view and the position
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.base.BaseQuickAdapter;
import com.hihonor.android.support.adapter.base.listener.OnItemClickListener;
import com.hihonor.android.support.ui.BaseActivity;
import com.hihonor.android.support.ui.ProblemListActivity;
import com.hihonor.android.support.ui.SearchResultActivity;

public final class ItemClickRelay implements OnItemClickListener {
    public final BaseActivity activity;
    // selects which activity handles the click
    public final int mode;

    public ItemClickRelay(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // com.hihonor.android.support.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        // The stored activity must be the subclass the mode expects: mode 0 needs a
        // ProblemListActivity and any other mode a SearchResultActivity. A mismatch throws
        // ClassCastException when a click arrives, not at construction.
        switch (mode) {
            case 0:
                ProblemListActivity.onListItemClick((ProblemListActivity) baseActivity, baseQuickAdapter, view, position);
                break;
            default:
                SearchResultActivity.onListItemClick((SearchResultActivity) baseActivity, baseQuickAdapter, view, position);
                break;
        }
    }
}
