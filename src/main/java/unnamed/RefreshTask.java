/*
 * Wraps a padding reset of a swipe-refresh layout as a Runnable that does its work whenever
 * executed. Kind 0 uses the web view fragment's refresh-head reset; any other kind uses the list
 * page helper's reset.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment;
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public final class RefreshTask implements Runnable {
    public final int kind;

    public final HwSwipeRefreshLayout refreshLayout;

    public RefreshTask(HwSwipeRefreshLayout refreshLayout, int kind) {
        this.kind = kind;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        HwSwipeRefreshLayout refreshLayout = this.refreshLayout;
        switch (kind) {
            case 0:
                BaseWebViewFragment.resetRefreshHeadPadding(refreshLayout);
                return;
            default:
                ComListPageHelper.resetSwipeRefreshPadding(refreshLayout);
                return;
        }
    }
}
