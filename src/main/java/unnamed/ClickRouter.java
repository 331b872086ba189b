/*
 * Serves as one click listener type for many screens. Each instance holds a target object, an item
 * position and a kind, and onClick casts the target to the class kind names and calls that class's
 * static click handler with the position and the clicked view. The target's required class follows
 * from kind, so a wrong pairing is not caught when the listener is built; it throws
 * ClassCastException on the first click instead.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.FileListAdapter;
import com.hihonor.android.support.adapter.LogUploadDeviceAdapter;
import com.hihonor.bu_community.adapter.BasePostDetailBannerAdapter;
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter;
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.AddImageAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;
import com.hihonor.gamecenter.bu_mine.refund.adapter.GameInfoAdapter;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeGiftView;
import com.hihonor.gamecenter.module.mine.ServicesAdapter;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Kinds 0 through 9 each map to one handler; any other value falls to
     * ServicesAdapter.onServiceItemClick.
     */
    public final int kind;
    /**
     * Fixed when the listener is built; the handler receives this value, not a position read at
     * click time.
     */
    public final int position;
    public final Object target;

    /**
     * Shortcut for PrivilegeGiftView: kind is fixed at 9, which routes clicks to onWatchAllClick.
     */
    public ClickRouter(int position, PrivilegeGiftView privilegeGiftView) {
        this.kind = 9;
        this.position = position;
        this.target = privilegeGiftView;
    }

    /**
     * General form: the target's class must match kind, e.g. kind 6 needs an AddImageAdapter and
     * kind 8 a GameInfoAdapter.
     */
    public ClickRouter(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileListAdapter.onFileItemClick((FileListAdapter) this.target, this.position, view);
                return;
            case 1:
                LogUploadDeviceAdapter.onDeviceItemClick((LogUploadDeviceAdapter) this.target, this.position, view);
                return;
            case 2:
                BasePostDetailBannerAdapter.onItemViewClick((BasePostDetailBannerAdapter) this.target, this.position, view);
                return;
            case 3:
                BaseBannerAdapter.onItemClicked((BaseBannerAdapter) this.target, this.position, view);
                return;
            case 4:
                GiftPrizeListAdapter.onPrizeItemClick((GiftPrizeListAdapter) this.target, this.position, view);
                return;
            case 5:
                CommentReportActivity.onExpandLineClick((CommentReportActivity) this.target, this.position, view);
                return;
            case 6:
                AddImageAdapter.onDeleteImageClick((AddImageAdapter) this.target, this.position, view);
                return;
            case 7:
                AppCommentScoreItem.onExpandLineClick((AppCommentScoreItem) this.target, this.position, view);
                return;
            case 8:
                GameInfoAdapter.onGameInfoDeleteClick((GameInfoAdapter) this.target, this.position, view);
                return;
            case 9:
                // Here the position is passed before the target, unlike every other case.
                PrivilegeGiftView.onWatchAllClick(this.position, (PrivilegeGiftView) this.target, view);
                return;
            default:
                ServicesAdapter.onServiceItemClick((ServicesAdapter) this.target, this.position, view);
                return;
        }
    }
}
