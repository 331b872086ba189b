/*
 * Routes clicks from unrelated screens through one listener class whose type is its only field:
 * each case hands the clicked view to a static handler on a different class, and no activity or
 * fragment reference is kept here. Type 0 goes to SingleHImageItemProvider, 1 to
 * ImmersiveBannerVideoPlayerView, 2 to NewAppDetailActivity, 3 to BrowseTasksHelper, 4 to
 * MyReserveActivity, 5 to AboutActivity$initData$1 and 6 to CardOpeningRecordFragment.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleHImageItemProvider;
import com.hihonor.gamecenter.bu_base.widget.ImmersiveBannerVideoPlayerView;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_h5.utils.BrowseTasksHelper;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity;
import com.hihonor.gamecenter.bu_mine.setting.AboutActivity$initData$1;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardOpeningRecordFragment;
import com.hihonor.gamecenter.servernotavailable.ServerNotAvailableActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;

    public ViewClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SingleHImageItemProvider.onOtherSpaceClick(view);
                return;
            case 1:
                ImmersiveBannerVideoPlayerView.onVideoVolumeClick(view);
                return;
            case 2:
                NewAppDetailActivity.onDetailViewClick(view);
                return;
            case 3:
                BrowseTasksHelper.onViewClick(view);
                return;
            case 4:
                MyReserveActivity.onHistoryReserveClick(view);
                return;
            case 5:
                AboutActivity$initData$1.onJacocoClick(view);
                return;
            case 6:
                CardOpeningRecordFragment.onEquityStatementClick(view);
                return;
            // Type 7 and any value outside 0 to 6, including negatives, reach onExitClicked.
            default:
                ServerNotAvailableActivity.onExitClicked(view);
                return;
        }
    }
}
