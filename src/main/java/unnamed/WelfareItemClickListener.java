/*
 * Adapts a BaseQuickAdapter item click into HotWelfareItemProvider.onHotWelfareItemClick. The
 * assembly info, provider and index captured when the listener was made are combined with the
 * adapter, view and position that the click supplies.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.HotWelfareItemProvider;

public final class WelfareItemClickListener implements OnItemClickListener {
    public final AssemblyInfoBean assemblyInfo;
    public final HotWelfareItemProvider provider;
    /**
     * Fixed at construction and sent alongside the clicked position the adapter passes as i, not
     * in its place.
     */
    public final int index;

    public WelfareItemClickListener(HotWelfareItemProvider hotWelfareItemProvider, AssemblyInfoBean assemblyInfoBean, int index) {
        this.assemblyInfo = assemblyInfoBean;
        this.provider = hotWelfareItemProvider;
        this.index = index;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HotWelfareItemProvider.onHotWelfareItemClick(this.assemblyInfo, this.provider, this.index, baseQuickAdapter, view, i);
    }
}
