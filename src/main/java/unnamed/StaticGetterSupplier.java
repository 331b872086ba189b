/*
 * A no-argument Kotlin function that calls one of thirty static methods across several game-center
 * screens and returns that method's result. Which method runs depends only on kind, and the
 * supplier keeps no other state. Every invoke repeats the call, so it returns whatever the target
 * produces each time; for the factory-style targets that means a new call on every invoke.
 */
package unnamed;

import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper;
import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.BaseInstallManageFragment;
import com.hihonor.gamecenter.bu_mine.manager.base.BaseManagerActivity;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;
import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;
import com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment;
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchActivity;
import com.hihonor.gamecenter.bu_mine.utils.AuthenticationHelper;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameRecommendFragment;
import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment;
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx;

import kotlin.jvm.functions.Function0;

public final class StaticGetterSupplier implements Function0 {

    // Selects which static getter is invoked.
    public final int kind;

    public StaticGetterSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 28 each have their own case. Every other value, for example 29 or a negative
        // number, reaches the default and calls unitPrivacyConfirmAction.
        switch (this.kind) {
            case 0:
                return SplashAdFloatBallHelper.splashCallbackUnit();
            case 1:
                return GCWebViewDataViewModel.onAppInfoListFailHandled();
            case 2:
                return JsWebViewFragment.onSupplyDataDone();
            case 3:
                // Kinds 3 to 9 and 14 to 24 call methods named as adapter or decoration factories.
                // Nothing here caches their results, so a caller that needs one shared instance
                // must hold on to the first one.
                return BaseInstallManageFragment.createAdapter();
            case 4:
                return BaseManagerActivity.createMAdapter();
            case 5:
                return BaseManagerActivity.createMDecoration();
            case 6:
                return UpdateMangerFragment.createAppManagerAdapter();
            case 7:
                return RefundCommitmentLetterActivity.createAdapter();
            case 8:
                return HistoryReserveActivity.createAdapter();
            case 9:
                return MyReserveAssFragment.createMAdapter();
            case 10:
                // Kinds 10, 11 and 12 call three separate GameServiceSwitchActivity methods. Each
                // is a distinct target, so the kinds are not interchangeable.
                return GameServiceSwitchActivity.noOpOnDestroyFirst();
            case 11:
                return GameServiceSwitchActivity.noOpOnDestroySecond();
            case 12:
                return GameServiceSwitchActivity.noOpOnDestroyThird();
            case 13:
                // This routes to a static AuthenticationHelper method and does not touch any
                // instance state of the helper from this class.
                return AuthenticationHelper.notifySucceededInBackground();
            case 14:
                return VoucherGoodsActivity.createAdapter();
            case 15:
                return AddMyWishListActivity.createMAdapter();
            case 16:
                return MyWishListActivity.createAdapter();
            case 17:
                return CouponGameRecommendFragment.createCouponGameSearchAdapter();
            case 18:
                return CouponGameResultFragment.createSearchAdapter();
            case 19:
                return SearchAttachFragment.createSearchAppAdapter();
            case 20:
                return SearchAttachFragment.createYouLikeSearchAdapter();
            case 21:
                return SearchRecommendDynamicFragment.createAdapter();
            case 22:
                return SearchRecommendFragment.createAssembliesAdapter();
            case 23:
                return SearchResultFragment.createSearchAppAdapter();
            case 24:
                return SearchResultFragment.createRelatedSearchAdapter();
            case 25:
                // Kinds 25 to 28 and the default case all call into WelfareEnjoyCardActivity or
                // WelfareEnjoyCardEx.
                return WelfareEnjoyCardActivity.createLazyValue();
            case 26:
                return WelfareEnjoyCardEx.unitAutoLinkSecondAction();
            case 27:
                return WelfareEnjoyCardEx.unitAutoLinkFirstAction();
            case 28:
                return WelfareEnjoyCardEx.unitRightsDescDialogAction();
            default:
                return WelfareEnjoyCardEx.unitPrivacyConfirmAction();
        }
    }
}
