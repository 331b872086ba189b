/*
 * Runs a swipe-refresh adjustment on a HwSwipeRefreshLayout: type 0 calls
 * ExclusiveGiftActivity.updateRefreshLayout and any other type calls
 * VipGradeExclusiveGiftListActivity.resetRefreshLayoutPadding. Both take only the layout, so no
 * activity instance is held here.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public final class SwipeRefreshRunnable implements Runnable {
    public final int type;
    public final HwSwipeRefreshLayout layout;

    public SwipeRefreshRunnable(HwSwipeRefreshLayout hwSwipeRefreshLayout, int type) {
        this.type = type;
        this.layout = hwSwipeRefreshLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExclusiveGiftActivity.updateRefreshLayout(this.layout);
                return;
            default:
                VipGradeExclusiveGiftListActivity.resetRefreshLayoutPadding(this.layout);
                return;
        }
    }
}
