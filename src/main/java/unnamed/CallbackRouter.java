/*
 * Serves as one callback object for many listener interfaces at once. Each instance holds a target
 * and a kind; each interface method casts the target to the type it needs and forwards its
 * arguments to a static handler. onDismissed, get, onFinishMeasure and onApplyWindowInsets ignore
 * kind, while the other callbacks switch on it. The target is stored as Object, so an instance
 * works only for callbacks whose cast matches its target; any other callback throws
 * ClassCastException when it fires. Where an interface returns a value, the handler's result is
 * returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.hihonor.bu_community.adapter.CommunityNewsAdapter;
import com.hihonor.bu_community.adapter.CommunityPostAdapter;
import com.hihonor.bu_community.adapter.SearchPostAdapter;
import com.hihonor.bu_community.adapter.SendPostContentAdapter;
import com.hihonor.bu_community.adapter.SendPostPictureAdapter;
import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;
import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.bu_community.forum.fragment.UserPostFragment;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeCardView;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardView;
import com.hihonor.gamecenter.bu_base.community.view.CommunityAssView;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseAssembliesDownloadActivity;
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment;
import com.hihonor.gamecenter.bu_base.view.CommonTabCardView;
import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationThirdActivity;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_h5.JsPaymentActivity;
import com.hihonor.gamecenter.bu_h5.TabWebViewFragment;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity;
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipUpgradeCouponProvider;
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;
import com.hihonor.gamecenter.module.newmain.HomePageComSubBaseFragment;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.module.newmain.XMainBaseAbstractActivity;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;
import com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack;
import com.hihonor.uikit.hnbubble.widget.HnBubblePop;

import kotlin.jvm.functions.Function1;

public final class CallbackRouter implements OnLoadMoreListener, HnBubblePop.OnBubbleDismissListener, OnApplyWindowInsetsListener, DialogBtnClick, OnItemChildClickListener, OnSuccessListener, OnFailureListener, HnContainerMeasuredCallBack, ProgressiveMediaExtractor.Factory, DrmSessionManagerProvider {
    // Selects which handler of the target is invoked.
    public final int kind;
    /**
     * The first argument given to every handler. Its runtime type must fit the cast in the
     * callback that actually fires: an XMainActivity for onDismissed, a JsPaymentActivity for the
     * payment callbacks, and so on.
     */
    public final Object target;

    /**
     * Nothing is validated here. A target whose type does not fit the later cast is only detected
     * when the callback runs, as a ClassCastException.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind. The bubble-dismiss event is handed to XMainActivity.onBubbleDismissed with the
     * stored activity.
     */
    @Override // com.hihonor.uikit.hnbubble.widget.HnBubblePop.OnBubbleDismissListener
    public final void onDismissed() {
        XMainActivity.onBubbleDismissed((XMainActivity) this.target);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // kind 0 goes to ProgressiveMediaSource.Factory.a and any other value to Factory.b. Both
        // receive the same ExtractorsFactory target, and the extractor they return goes straight
        // back to the caller.
        switch (this.kind) {
            case 0:
                return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target);
            default:
                return ProgressiveMediaSource.Factory.b((ExtractorsFactory) this.target);
        }
    }

    /**
     * Ignores kind. The target must be a DrmSessionManager; it is passed with the requested
     * MediaItem to Factory.c, and that result is returned.
     */
    @Override // com.google.android.exoplayer2.drm.DrmSessionManagerProvider
    public final DrmSessionManager get(MediaItem mediaItem) {
        return ProgressiveMediaSource.Factory.c((DrmSessionManager) this.target, mediaItem);
    }

    /**
     * Ignores kind and hands the TabWebViewFragment target to its onContainerMeasured handler.
     */
    @Override // com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack
    public final void onFinishMeasure() {
        TabWebViewFragment.onContainerMeasured((TabWebViewFragment) this.target);
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        // kind 0 treats the target as a Kotlin Function1 and kind 1 as another DialogBtnClick, and
        // BaseCommonSendPostActivity handles both. kind 2 goes to SendPostActivity and every other
        // value to UserInfoActivity. The clicked dialog fragment is passed through in all four
        // routes.
        switch (this.kind) {
            case 0:
                BaseCommonSendPostActivity.invokeDialogCallback((Function1) this.target, dialogCustomFragment);
                return;
            case 1:
                BaseCommonSendPostActivity.forwardDialogClick((DialogBtnClick) this.target, dialogCustomFragment);
                return;
            case 2:
                SendPostActivity.onDialogButtonClick((SendPostActivity) this.target, dialogCustomFragment);
                return;
            default:
                UserInfoActivity.onDialogButtonClick((UserInfoActivity) this.target, dialogCustomFragment);
                return;
        }
    }

    @Override // com.hihonor.iap.sdk.tasks.OnFailureListener
    public final void onFailure(ApiException apiException) {
        // Here kind 1 selects the order-failure handler and every other value selects the
        // purchase-failure handler. Combined with onSuccess, kind 0 pairs handlePurchaseSuccess
        // with handlePurchaseFailure, and kind 1 pairs handleOrderSuccess with handleOrderFailure.
        switch (this.kind) {
            case 1:
                JsPaymentActivity.handleOrderFailure((JsPaymentActivity) this.target, apiException);
                return;
            default:
                JsPaymentActivity.handlePurchaseFailure((JsPaymentActivity) this.target, apiException);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        // kind 0 serves AssemblyLabelListActivity. Any other value requires the target to be a
        // HomePageComSubBaseFragment.
        switch (this.kind) {
            case 0:
                AssemblyLabelListActivity.handleLoadMore((AssemblyLabelListActivity) this.target);
                return;
            default:
                HomePageComSubBaseFragment.handleLoadMore((HomePageComSubBaseFragment) this.target);
                return;
        }
    }

    @Override // com.hihonor.iap.sdk.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The result is cast to ProductOrderIntentResult before forwarding, so a result of another
        // type throws ClassCastException here rather than inside the handler. A null result passes
        // the cast and reaches the handler as null.
        switch (this.kind) {
            case 0:
                JsPaymentActivity.handlePurchaseSuccess((JsPaymentActivity) this.target, (ProductOrderIntentResult) obj);
                return;
            default:
                JsPaymentActivity.handleOrderSuccess((JsPaymentActivity) this.target, (ProductOrderIntentResult) obj);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ignores kind and returns whatever insets XMainBaseAbstractActivity.applyWindowInsets
        // produces for this view.
        return XMainBaseAbstractActivity.applyWindowInsets((XMainBaseAbstractActivity) this.target, view, windowInsetsCompat);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // There are twenty-nine routes: kinds 0 through 27 plus the default. Each route casts the
        // target to the adapter, view, fragment, activity or helper that owns the handler, and
        // passes the adapter, clicked child view and item position unchanged. Adding a route means
        // giving it an unused number below 28, because any higher value already lands in the
        // default.
        switch (this.kind) {
            case 0:
                CommunityNewsAdapter.handleItemChildClick((CommunityNewsAdapter) this.target, baseQuickAdapter, view, position);
                return;
            case 1:
                CommunityPostAdapter.handleItemChildClick((CommunityPostAdapter) this.target, baseQuickAdapter, view, position);
                return;
            case 2:
                SearchPostAdapter.handleItemChildClick((SearchPostAdapter) this.target, baseQuickAdapter, view, position);
                return;
            case 3:
                SendPostContentAdapter.handleItemChildClick((SendPostContentAdapter) this.target, baseQuickAdapter, view, position);
                return;
            case 4:
                SendPostPictureAdapter.handleItemChildClick((SendPostPictureAdapter) this.target, baseQuickAdapter, view, position);
                return;
            case 5:
                UserPostFragment.handleItemChildClick((UserPostFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 6:
                AiSearchActivity.handleItemChildClick((AiSearchActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 7:
                ReserveNodeCardView.handleItemChildClick((ReserveNodeCardView) this.target, baseQuickAdapter, view, position);
                return;
            case 8:
                RankingCardView.handleItemChildClick((RankingCardView) this.target, baseQuickAdapter, view, position);
                return;
            case 9:
                CommunityAssView.handleItemChildClick((CommunityAssView) this.target, baseQuickAdapter, view, position);
                return;
            case 10:
                BaseAssembliesDownloadActivity.handleItemChildClick((BaseAssembliesDownloadActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 11:
                ComListPageHelper.handleItemChildClick((ComListPageHelper) this.target, baseQuickAdapter, view, position);
                return;
            case 12:
                BaseAssembliesDownloadFragment.handleItemChildClick((BaseAssembliesDownloadFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 13:
                CommonTabCardView.handleItemChildClick((CommonTabCardView) this.target, baseQuickAdapter, view, position);
                return;
            case 14:
                OverseaClassificationThirdActivity.handleItemChildClick((OverseaClassificationThirdActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 15:
                GameSpaceFragment.handleItemChildClick((GameSpaceFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 16:
                MyReserveFragment.handleItemChildClick((MyReserveFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 17:
                VipPrivilegesActivity.handleItemChildClick((VipPrivilegesActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 18:
                // Unlike the other routes, kind 18 expects a VipDataBean target, not an instance
                // of VipUpgradeCouponProvider, whose handler runs.
                VipUpgradeCouponProvider.handleItemChildClick((VipDataBean) this.target, baseQuickAdapter, view, position);
                return;
            case 19:
                VoucherDetailActivity.handleItemChildClick((VoucherDetailActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 20:
                VoucherGoodsActivity.handleItemChildClick((VoucherGoodsActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 21:
                AddMyWishListActivity.handleItemChildClick((AddMyWishListActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 22:
                MyWishListActivity.handleItemChildClick((MyWishListActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 23:
                SearchAttachFragment.handleItemChildClick((SearchAttachFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 24:
                SearchResultFragment.handleItemChildClick((SearchResultFragment) this.target, baseQuickAdapter, view, position);
                return;
            case 25:
                WelfareEnjoyCardActivity.handleItemChildClick((WelfareEnjoyCardActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 26:
                AppWelfareDetailActivity.handleItemChildClick((AppWelfareDetailActivity) this.target, baseQuickAdapter, view, position);
                return;
            case 27:
                ExclusiveGiftActivity.handleItemChildClick((ExclusiveGiftActivity) this.target, baseQuickAdapter, view, position);
                return;
            default:
                // Every kind above 27 or below 0 arrives here, so in those cases the target must
                // be a VipGradeExclusiveGiftListActivity.
                VipGradeExclusiveGiftListActivity.handleItemChildClick((VipGradeExclusiveGiftListActivity) this.target, baseQuickAdapter, view, position);
                return;
        }
    }
}
