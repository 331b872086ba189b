/*
 * Forwards a single-click on an adapter's item view to a static handler for the owning adapter. It
 * passes along the item position and data object captured when the listener was built. classId 0
 * casts the adapter to RecyclerAdapter and any other value casts it to ViewPagerAdapter, so a
 * mismatched pair fails with ClassCastException on click.
 */
package unnamed;

import android.view.View;

import com.hihonor.mh.arch.core.adapter.OnDataChanged;
import com.hihonor.mh.arch.core.adapter.OnSingleClickListener;
import com.hihonor.mh.arch.core.adapter.RecyclerAdapter;
import com.hihonor.mh.arch.core.adapter.ViewPagerAdapter;

public final class AdapterClickListener implements OnSingleClickListener {
    public final int classId;
    public final OnDataChanged adapter;
    public final int position;
    public final Object item;

    public AdapterClickListener(OnDataChanged adapter, int position, Object item, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // com.hihonor.mh.arch.core.adapter.OnSingleClickListener
    public final void onSingleClick(View itemView) {
        switch (this.classId) {
            case 0:
                RecyclerAdapter.getViewClickListener$lambda$12$lambda$11((RecyclerAdapter) this.adapter, this.position, this.item, itemView);
                return;
            default:
                ViewPagerAdapter.instantiateItem$lambda$8$lambda$7$lambda$6((ViewPagerAdapter) this.adapter, this.position, this.item, itemView);
                return;
        }
    }
}
