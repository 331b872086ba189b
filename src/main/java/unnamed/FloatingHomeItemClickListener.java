/*
 * Adapts BaseQuickAdapter item clicks on a FloatingHomePage to one of two page handlers. Type 0
 * goes to the community item handler, and any other type goes to the KV item handler.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;

public final class FloatingHomeItemClickListener implements OnItemClickListener {
    public final int type;
    public final FloatingHomePage page;

    public FloatingHomeItemClickListener(FloatingHomePage floatingHomePage, int type) {
        this.type = type;
        this.page = floatingHomePage;
    }

    /**
     * Adapter, view and position are forwarded unchanged, with no bounds check on position here.
     */
    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                FloatingHomePage.onCommunityItemClick(page, adapter, view, position);
                return;
            default:
                FloatingHomePage.onKVItemClick(page, adapter, view, position);
                return;
        }
    }
}
