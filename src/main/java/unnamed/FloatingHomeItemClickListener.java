package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;

/**
 * Item click listener shared by two lists on a FloatingHomePage. The adapter, view and position
 * reach the handler unchanged.
 */
public final class FloatingHomeItemClickListener implements OnItemClickListener {
    public final int type;
    public final FloatingHomePage page;

    public FloatingHomeItemClickListener(FloatingHomePage floatingHomePage, int i) {
        this.type = i;
        this.page = floatingHomePage;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        int i2 = this.type;
        FloatingHomePage this$0 = this.page;
        // Type 0 goes to the community handler. Any other value goes to onKVItemClick.
        switch (i2) {
            case 0:
                FloatingHomePage.onCommunityItemClick(this$0, adapter, view, i);
                return;
            default:
                FloatingHomePage.onKVItemClick(this$0, adapter, view, i);
                return;
        }
    }
}
