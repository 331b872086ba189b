/*
 * Runnable that stores one untyped target and, when run, passes it to exactly one of thirty static
 * methods spread across views, adapters, item providers, fragments, activities and helpers. Kind
 * is set in the constructor and is the only selector. The cast in each branch determines which
 * type target must have for that kind. The runnable keeps no other state and returns nothing, so
 * all effects happen inside the chosen method.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.exoplayer.ui.StyledPlayerControlView;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.base_ui.view.CountdownView;
import com.hihonor.gamecenter.base_ui.view.LightningView;
import com.hihonor.gamecenter.base_ui.view.LineExTextView;
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter;
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerV2Adapter;
import com.hihonor.gamecenter.broadcastreceiver.NetConnectChangeReceiver;
import com.hihonor.gamecenter.bu_ad.req.AdTrackCache;
import com.hihonor.gamecenter.bu_base.adapter.BannerItemAdapter;
import com.hihonor.gamecenter.bu_base.adapter.LittleItemAdapter;
import com.hihonor.gamecenter.bu_base.adapter.MallBannerItemAdapter;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.LitterBannerItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollBaseItemProvider;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;
import com.hihonor.gamecenter.bu_base.community.view.CommunityAssView;
import com.hihonor.gamecenter.bu_base.ext.ViewExtKt;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseSearchActivity;
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment;
import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoFragment;
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;
import com.hihonor.gamecenter.bu_base.view.CommonTabCardView;
import com.hihonor.gamecenter.bu_base.widget.ImmersiveBannerVideoPlayerView;
import com.hihonor.gamecenter.bu_base.widget.SellPointMarqueeTextView;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledActiveInfoFragment;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledGuideFragment;
import com.hihonor.gamecenter.bu_base.widget.magical.XMagicalView;
import com.hihonor.gamecenter.bu_classification.china.adapter.SecondClassificationAdapter;
import com.hihonor.gamecenter.bu_floatinglayer.toast.FloatingToast;
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.NewReplyCommentActivity;

import kotlin.jvm.functions.Function0;

public final class ViewCallbackRunnable implements Runnable {
    public final int kind;
    /**
     * Its required type varies by kind. For example, it must be a SafeStyledPlayerView for 0, a
     * Function0 for 15, and a NewReplyCommentActivity for any value outside 0 to 28.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing is checked here, so a target of the wrong type
     * only fails when run is called.
     */
    public ViewCallbackRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one method runs per run. A value
        // outside 0 to 28, such as 29 or -1, reaches the default branch.
        switch (this.kind) {
            case 0:
                SafeStyledPlayerView.rotatePlayButton((SafeStyledPlayerView) this.target);
                return;
            case 1:
                CountdownView.tickIfRunning((CountdownView) this.target);
                return;
            case 2:
                LightningView.stopAnimationAndRedraw((LightningView) this.target);
                return;
            case 3:
                LineExTextView.performUnfoldIfCollapsed((LineExTextView) this.target);
                return;
            case 4:
                BaseBannerAdapter.onTimerTick((BaseBannerAdapter) this.target);
                return;
            case 5:
                BaseBannerV2Adapter.autoScrollTick((BaseBannerV2Adapter) this.target);
                return;
            case 6:
                NetConnectChangeReceiver.handleNetworkChange((NetConnectChangeReceiver) this.target);
                return;
            case 7:
                AdTrackCache.runClearOldData((AdTrackCache) this.target);
                return;
            case 8:
                // Cases 8 to 10 call an item provider method but pass it an adapter type
                // (BannerItemAdapter, LittleItemAdapter or MallBannerItemAdapter). Target here is
                // therefore the adapter, not the provider.
                BannerItemProvider.centerBannerPage((BannerItemAdapter) this.target);
                return;
            case 9:
                LitterBannerItemProvider.postCenterPage((LittleItemAdapter) this.target);
                return;
            case 10:
                MallBannerItemProvider.scrollToCenterPage((MallBannerItemAdapter) this.target);
                return;
            case 11:
                ReserveNodeScrollItemProvider.applyPageTransformer((ReserveNodeScrollItemProvider) this.target);
                return;
            case 12:
                // Target is a BaseViewHolder, not the provider whose method is called.
                SimpleHScrollBaseItemProvider.applyBgBorder((BaseViewHolder) this.target);
                return;
            case 13:
                // Here target is a data bean, a GiftInfoBean, rather than a view or screen object.
                ReceiveGiftDialogHelper.reportInstallButtonClick((GiftInfoBean) this.target);
                return;
            case 14:
                // CommunityAssView's method receives the AssListRecyclerView, so target is the
                // list, not the CommunityAssView.
                CommunityAssView.reportAssemblyExposure((AssListRecyclerView) this.target);
                return;
            case 15:
                // Target is a Kotlin Function0 that is handed to ViewExtKt.invokeDealThing. This
                // runnable does not call it directly.
                ViewExtKt.invokeDealThing((Function0) this.target);
                return;
            case 16:
                BaseSearchActivity.stopLottieAnimation((BaseSearchActivity) this.target);
                return;
            case 17:
                XImageDetailFragment.hideClickPreViewBridge((XImageDetailFragment) this.target);
                return;
            case 18:
                FullScreenVideoFragment.updateFullscreenDescription((FullScreenVideoFragment) this.target);
                return;
            case 19:
                // HorizontalVideoActivity's method takes the StyledPlayerControlView, so target is
                // the control view, not the activity.
                HorizontalVideoActivity.refreshControlView((StyledPlayerControlView) this.target);
                return;
            case 20:
                CommonTabCardView.reportExposureWhenIdle((CommonTabCardView) this.target);
                return;
            case 21:
                ImmersiveBannerVideoPlayerView.resetCoverOnPause((ImmersiveBannerVideoPlayerView) this.target);
                return;
            case 22:
                // Target is the SellPointMarqueeTextView, not the SellingPointNewTypeLayout that
                // declares the method.
                SellingPointNewTypeLayout.startMarquee((SellPointMarqueeTextView) this.target);
                return;
            case 23:
                InstalledActiveInfoFragment.dismissDialog((InstalledActiveInfoFragment) this.target);
                return;
            case 24:
                InstalledGuideFragment.dismissGuide((InstalledGuideFragment) this.target);
                return;
            case 25:
                XMagicalView.refreshMagicalView((XMagicalView) this.target);
                return;
            case 26:
                SecondClassificationAdapter.notifyAdapterChanged((SecondClassificationAdapter) this.target);
                return;
            case 27:
                FloatingToast.dismissOnTimeout((FloatingToast) this.target);
                return;
            case 28:
                // Case 28 targets the nested AppDetailVideoHolder type rather than its enclosing
                // adapter.
                AppDetailHorizontalScroll1Adapter.AppDetailVideoHolder.applyAccessibility((AppDetailHorizontalScroll1Adapter.AppDetailVideoHolder) this.target);
                return;
            default:
                // This branch is reached for every kind other than 0 to 28. A mistyped kind
                // therefore ends up here and fails the NewReplyCommentActivity cast, unless target
                // happens to be one.
                NewReplyCommentActivity.showReplySoftInput((NewReplyCommentActivity) this.target);
                return;
        }
    }
}
