/*
 * Item click listener whose handler does nothing, so clicks on the adapter's items have no effect.
 */
package unnamed;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter$OnItemClickListener;

public final class ItemClickListenerStub implements BaseQuickAdapter$OnItemClickListener {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
