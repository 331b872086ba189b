/*
 * Packs thirty posted callbacks into one Runnable class. Each instance holds a target typed only
 * as Object plus a mode; run() casts the target to the type that mode expects and passes it to one
 * static method. The same target is used on every run() call, so posting an instance twice runs
 * the chosen method twice on that object. Most modes call a method on the target's own class, but
 * several hand the target to another class's method.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem$setData$7;
import com.hihonor.gamecenter.bu_h5.utils.BrowseTasksHelper;
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment;
import com.hihonor.gamecenter.bu_mine.vip.PrivilegeDescriptionActivity;
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipUpgradeCouponProvider;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;
import com.hihonor.gamecenter.com_utils.markdown.table.TableRowsScheduler$schedule$invalidator$1;
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper;
import com.hihonor.gamecenter.gamesdk.common.framework.data.ToastBean;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.ToastHandler;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameCountdownView;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameLoadingView;
import com.hihonor.gamecenter.module.mine.MineFragment;
import com.hihonor.gamecenter.module.mine.ServicesAdapter;
import com.hihonor.gamecenter.scheme.SchemeActivity;
import com.hihonor.gamecenter.utils.MainNavTopBannerAnimHelper;
import com.hihonor.gamecenter.utils.supportsdk.GameSupportStartActivity;
import com.hihonor.gamecenter.widgets.MainNavHeadLayout;
import com.hihonor.hianalytics.hnha.AnalyticsEventHandler;

public final class StaticCallRunnable implements Runnable {
    // selects which static callback run() invokes
    public final int mode;
    /**
     * Typed as Object so one field can carry any of the targets below. Its real type is checked
     * only by the cast in run().
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not fit the mode is accepted and only fails
     * with ClassCastException when run() executes. A null target passes every cast and reaches the
     * method as null.
     */
    public StaticCallRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Modes 0 and 1 each expect an activity and call the static task declared on that same
            // activity class.
            case 0:
                PostCommentBottomSheetActivity.runPostedTask((PostCommentBottomSheetActivity) target);
                return;
            case 1:
                OneKeyFeedbackActivity.runPostedTask((OneKeyFeedbackActivity) target);
                return;
            // Mode 2 expects an AppCommentScoreItem but runs the task declared on
            // AppCommentScoreItem$setData$7, not on AppCommentScoreItem itself.
            case 2:
                AppCommentScoreItem$setData$7.runPostedTask((AppCommentScoreItem) target);
                return;
            // Mode 3 expects the BrowseTasksHelper instance whose own static task should run.
            case 3:
                BrowseTasksHelper.runPostedTask((BrowseTasksHelper) target);
                return;
            // Modes 4 to 7 each pair a fragment or activity target with the static task of that
            // same class.
            case 4:
                FlashSaleListFragment.runPostedTask((FlashSaleListFragment) target);
                return;
            case 5:
                MyReserveAssFragment.runPostedTask((MyReserveAssFragment) target);
                return;
            case 6:
                MyReserveFragment.runPostedTask((MyReserveFragment) target);
                return;
            case 7:
                PrivilegeDescriptionActivity.runPostedTask((PrivilegeDescriptionActivity) target);
                return;
            // Mode 8 needs a RecyclerView, which VipUpgradeCouponProvider's task receives; passing
            // the provider itself would fail the cast.
            case 8:
                VipUpgradeCouponProvider.runPostedTask((RecyclerView) target);
                return;
            // Modes 9 through 13 again call the task declared on the target's own activity or
            // fragment class.
            case 9:
                VoucherDetailActivity.runPostedTask((VoucherDetailActivity) target);
                return;
            case 10:
                AddMyWishListActivity.runPostedTask((AddMyWishListActivity) target);
                return;
            case 11:
                CouponGameSearchActivity.runPostedTask((CouponGameSearchActivity) target);
                return;
            case 12:
                CouponGameResultFragment.runPostedTask((CouponGameResultFragment) target);
                return;
            case 13:
                SearchAttachFragment.runPostedTask((SearchAttachFragment) target);
                return;
            // Mode 14 casts to BaseUIActivity, so any BaseUIActivity subclass is accepted, even
            // though the method lives on GcTopicFragment.
            case 14:
                GcTopicFragment.runPostedTask((BaseUIActivity) target);
                return;
            // Modes 15 to 17 take the two welfare card activities and the welfare detail activity
            // and run each class's own task.
            case 15:
                WelfareEnjoyCardActivatedActivity.runPostedTask((WelfareEnjoyCardActivatedActivity) target);
                return;
            case 16:
                WelfareEnjoyCardActivity.runPostedTask((WelfareEnjoyCardActivity) target);
                return;
            case 17:
                AppWelfareDetailActivity.runPostedTask((AppWelfareDetailActivity) target);
                return;
            // Mode 18 expects a TextView, which the table-row invalidator's static task receives.
            case 18:
                TableRowsScheduler$schedule$invalidator$1.runPostedTask((TextView) target);
                return;
            // Mode 19 accepts any RecyclerView.Adapter subclass, since the cast is to the base
            // adapter type.
            case 19:
                RecyclerViewHelper.runPostedTask((RecyclerView.Adapter) target);
                return;
            // Mode 20 carries a ToastBean data object rather than a view, and ToastHandler's
            // static task receives it.
            case 20:
                ToastHandler.runPostedTask((ToastBean) target);
                return;
            // Modes 21 to 28 each pass a view, fragment, adapter, activity or helper to the task
            // on its own class.
            case 21:
                GameCountdownView.runPostedTask((GameCountdownView) target);
                return;
            case 22:
                GameLoadingView.runPostedTask((GameLoadingView) target);
                return;
            case 23:
                MineFragment.runPostedTask((MineFragment) target);
                return;
            case 24:
                ServicesAdapter.runPostedTask((ServicesAdapter) target);
                return;
            case 25:
                SchemeActivity.runPostedTask((SchemeActivity) target);
                return;
            case 26:
                MainNavTopBannerAnimHelper.runPostedTask((MainNavTopBannerAnimHelper) target);
                return;
            case 27:
                GameSupportStartActivity.runPostedTask((GameSupportStartActivity) target);
                return;
            case 28:
                MainNavHeadLayout.runPostedTask((MainNavHeadLayout) target);
                return;
            // Mode 29 and every value outside 0 to 28, including negatives, expect an
            // AnalyticsEventHandler; mode 40, for example, runs this task too.
            default:
                AnalyticsEventHandler.runPostedTask((AnalyticsEventHandler) target);
                return;
        }
    }
}
