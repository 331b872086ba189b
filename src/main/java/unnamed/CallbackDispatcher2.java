/*
 * Adapts one target object and an int kind to eleven listener and function interfaces, so one
 * small class can stand in for many single-use callbacks for lists, dialogs, images, video,
 * insets, bubbles and analytics. Some methods ignore kind and cast target to one fixed type. The
 * others switch on kind, and each has its own default. The target's real type must match the cast
 * that the invoked method makes for that kind, or a ClassCastException is thrown when the callback
 * fires.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.google.exoplayer.ui.StyledPlayerControlView;
import com.hihonor.config.inspector.InspectorManager;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.view.HandwrittenNameView;
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment;
import com.hihonor.gamecenter.bu_base.videoplayer.NewFullScreenVideoFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.hihonor.gamecenter.bu_mine.gamecareer.activity.GameCareerActivity;
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerWeekTimeItemProvider;
import com.hihonor.gamecenter.bu_mine.refund.RefundWriteNameActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment;
import com.hihonor.gamecenter.bu_mine.vip.ExpensesRecordActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameRecommendFragment;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CouponRecordFragment;
import com.hihonor.gamecenter.bu_welfare.card.fragment.GiftRecordFragment;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftMainActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity;
import com.hihonor.gamecenter.common.WhitelistConfigHelper;
import com.hihonor.hianalytics.hnha.HnhaDataTask;
import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.hnha.HnhaPairHandler;
import com.hihonor.hianalytics.hnha.HnhaSupplyTask;
import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.AnalyticsRunnable;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hm.imagepicker.adapter.ImageFolderAdapter;
import com.hihonor.hm.imagepicker.adapter.ImagePageAdapter;
import com.hihonor.hm.imagepicker.adapter.ImageRecyclerAdapter;
import com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;
import com.hihonor.uikit.hnbubble.widget.HnBubbleView;
import com.hihonor.view.charting.charts.BarChart;

import java.util.List;
import java.util.concurrent.Executor;

public final class CallbackDispatcher2 implements OnLoadMoreListener, StyledPlayerControlView.OnFullScreenModeChangedListener, HnBubbleView.OnBubbleDismissListener, HandwrittenNameView.HandwrittenNameListener, OnApplyWindowInsetsListener, HnBubblePop.OnBubbleDismissListener, InspectorManager.WhiteListObserver, Function1, ImageLoadErrorListener, OnPhotoTapListener, DialogBtnClick {
    /**
     * Picks the branch in the methods that switch. The methods that don't switch never read it, so
     * any kind works for them as long as target has their type.
     */
    public final int kind;
    /**
     * Typed as Object so the one field can hold an activity, fragment, adapter, chart, string,
     * list, pair or executor; each method casts it at the point of use.
     */
    public final Object target;

    @Override // com.hihonor.gamecenter.base_ui.view.HandwrittenNameView.HandwrittenNameListener
    public final void onStart() {
        RefundWriteNameActivity.onHandwritingStart((RefundWriteNameActivity) this.target);
    }

    @Override // com.hihonor.hm.imagepicker.loader.ImageLoadErrorListener
    public final void onError(String str, ImageView imageView) {
        // Kind 27 treats target as an ImageFolderAdapter; every other kind treats it as an
        // ImageRecyclerAdapter. The string and image view from the loader are passed on unchanged.
        switch (this.kind) {
            case 27:
                ImageFolderAdapter.onImageLoadError((ImageFolderAdapter) this.target, str, imageView);
                return;
            default:
                ImageRecyclerAdapter.onImageLoadError((ImageRecyclerAdapter) this.target, str, imageView);
                return;
        }
    }

    @Override // com.github.chrisbanes.photoview.OnPhotoTapListener
    public final void onPhotoTap(ImageView view, float f, float f2) {
        ImagePageAdapter.onPhotoTapped((ImagePageAdapter) this.target, view, f, f2);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        // Codes 2, 6, 7 and 8 have no case here, so, like 18 and above, they land in the default
        // and cast target to VipGradeExclusiveGiftListActivity; code 6 is the BarChart case in
        // onDismissed.
        switch (this.kind) {
            case 0:
                // Kind 0 here means a ComListPageHelper target, while in onClick kind 0 means a
                // String target. The same value serves different callbacks depending on which
                // interface the instance is registered as.
                ComListPageHelper.onLoadMoreRequested((ComListPageHelper) this.target);
                return;
            case 1:
                BaseCommonAssemblyFragment.onLoadMoreRequested((BaseCommonAssemblyFragment) this.target);
                return;
            case 3:
                NewReplyCommentActivity.onLoadMoreRequested((NewReplyCommentActivity) this.target);
                return;
            case 4:
                SecondTagListActivity.onLoadMoreRequested((SecondTagListActivity) this.target);
                return;
            case 5:
                GameCareerActivity.onLoadMoreRequested((GameCareerActivity) this.target);
                return;
            case 9:
                MyReserveAssFragment.onLoadMoreRequested((MyReserveAssFragment) this.target);
                return;
            case 10:
                ExpensesRecordActivity.onLoadMoreRequested((ExpensesRecordActivity) this.target);
                return;
            case 11:
                VoucherDetailActivity.onLoadMoreRequested((VoucherDetailActivity) this.target);
                return;
            case 12:
                VoucherGoodsActivity.onLoadMoreRequested((VoucherGoodsActivity) this.target);
                return;
            case 13:
                CouponGameRecommendFragment.onLoadMoreRequested((CouponGameRecommendFragment) this.target);
                return;
            case 14:
                CouponGameResultFragment.onLoadMoreRequested((CouponGameResultFragment) this.target);
                return;
            case 15:
                GcTopicFragment.onLoadMoreRequested((GcTopicFragment) this.target);
                return;
            case 16:
                CouponRecordFragment.onLoadMoreRequested((CouponRecordFragment) this.target);
                return;
            case 17:
                GiftRecordFragment.onLoadMoreRequested((GiftRecordFragment) this.target);
                return;
            default:
                VipGradeExclusiveGiftListActivity.onLoadMoreRequested((VipGradeExclusiveGiftListActivity) this.target);
                return;
        }
    }

    @Override // com.google.exoplayer.ui.StyledPlayerControlView.OnFullScreenModeChangedListener
    public final void onFullScreenModeChanged(boolean z) {
        NewFullScreenVideoFragment.onPlayerFullScreenChanged((NewFullScreenVideoFragment) this.target, z);
    }

    @Override // com.hihonor.uikit.hnbubble.widget.HnBubblePop.OnBubbleDismissListener, com.hihonor.uikit.hnbubble.widget.HnBubbleView.OnBubbleDismissListener
    public final void onDismissed() {
        // Shared by both bubble dismiss interfaces: kind 6 passes target as a BarChart, and any
        // other kind as a MyReceiveGiftMainActivity.
        switch (this.kind) {
            case 6:
                MyGameCareerWeekTimeItemProvider.onHelpPopDismissed((BarChart) this.target);
                return;
            default:
                MyReceiveGiftMainActivity.onGuideDismissed((MyReceiveGiftMainActivity) this.target);
                return;
        }
    }

    @Override // com.hihonor.config.inspector.InspectorManager.WhiteListObserver
    public final void onChanged(boolean z) {
        WhitelistConfigHelper.onConfigChanged((WhitelistConfigHelper) this.target, z);
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // Kind 0 hands the String target and the dialog to the gallery adapter's handler; any
        // other kind expects a NewAppDetailActivity.
        switch (this.kind) {
            case 0:
                ImageDetailActivity.GalleryAdapter.onBindImageViewDialogClick((String) this.target, dialogCustomFragment);
                return;
            default:
                NewAppDetailActivity.onCreateDialogClick((NewAppDetailActivity) this.target, dialogCustomFragment);
                return;
        }
    }

    /**
     * Argument order is target, then kind. Neither is checked here, so a mismatch only shows when
     * a callback fires.
     */
    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kinds 21 to 25 each map to one analytics helper with its own target type. Every other
        // kind, for example 26, treats target as an Executor and returns what
        // HiAnalyticsManager.Builder.fromExecutor returns.
        switch (this.kind) {
            case 21:
                return HnhaSupplyTask.supply((HnhaSupplyTask) this.target);
            case 22:
                return HnhaDataTask.supplyData((HnhaDataTask) this.target);
            case 23:
                return HnhaTextUtils.runTask((AnalyticsRunnable) this.target);
            case 24:
                return HnhaNameUtils.processList((List) this.target);
            case 25:
                return HnhaPairHandler.handlePair((Pair) this.target);
            default:
                return HiAnalyticsManager.Builder.fromExecutor((Executor) this.target);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MyReserveActivity.applyWindowInsets((MyReserveActivity) this.target, view, windowInsetsCompat);
    }
}
