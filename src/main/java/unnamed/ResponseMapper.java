/*
 * A Kotlin one-argument function whose only field, kind, selects one of thirty static callbacks
 * across the H5, message-centre, mine, search, topic and welfare screens. invoke casts the
 * argument to the type that callback takes and returns its result unchanged. Because kind alone
 * picks the callback, renumbering a case changes which callback every instance built with that
 * number reaches.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.MyOtherPrizeAddressResp;
import com.hihonor.gamecenter.bu_h5.JsPaymentActivity;
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment;
import com.hihonor.gamecenter.bu_h5.bean.ProductOrderCallback;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityViewModel;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterViewModel;
import com.hihonor.gamecenter.bu_mine.toolbar.GCNotificationShortcutToolBar;
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherViewModel;
import com.hihonor.gamecenter.bu_search.SearchResultGiftDetailDialogActivity;
import com.hihonor.gamecenter.bu_topic.GcTopicViewModel;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean;
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardActivatedViewModel;
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardDataViewModel;
import com.hihonor.gamecenter.bu_welfare.card.view.VipCommonTabCardView;
import com.hihonor.gamecenter.bu_welfare.center.GridWelfareCenterAssemblyDecoration;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterViewModel;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailViewModel;
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity;
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareViewModel;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesActivity;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftAdapter;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftListViewModel;
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ResponseMapper implements Function1 {
    public final int kind;

    /**
     * Any int is accepted: values 0 to 28 select a named case, and all other values share the
     * default.
     */
    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Argument types by kind are: ProductOrderCallback for 0, String for 1 and 5,
        // WelfareEnjoyCardBean for 9, ArrayList for 15 and 16, and MyOtherPrizeAddressResp for 25.
        // Kinds 3, 4, 6, 8, 10 to 14, 18, 19, 22 to 24 and 27 take a RequestErrorException, and
        // the rest take an Integer. A non-null argument of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return JsPaymentActivity.consumeDestroyCallback((ProductOrderCallback) value);
            case 1:
                return JsWebViewFragment.onStringResult((String) value);
            case 2:
                return MsgCenterInteractionCommunityActivity.onStationUnreadChanged((Integer) value);
            case 3:
                // The fifteen error kinds each pass the same exception type to a different
                // screen's handler, so the same failure can be treated differently depending only
                // on the kind chosen.
                return MsgCenterInteractionCommunityViewModel.isErrorHandled((RequestErrorException) value);
            case 4:
                return MsgCenterViewModel.shouldHandleError((RequestErrorException) value);
            case 5:
                return GCNotificationShortcutToolBar.onStatusBarStateChanged((String) value);
            case 6:
                return MyVoucherViewModel.acceptAnyError((RequestErrorException) value);
            case 7:
                return SearchResultGiftDetailDialogActivity.unitAction((Integer) value);
            case 8:
                return GcTopicViewModel.ignoreVoteError((RequestErrorException) value);
            case 9:
                return WelfareEnjoyCardActivity.onCardBeanResult((WelfareEnjoyCardBean) value);
            case 10:
                return WelfareEnjoyCardActivatedViewModel.onCreateOrderError((RequestErrorException) value);
            case 11:
                return WelfareEnjoyCardActivatedViewModel.onActivatedInfoError((RequestErrorException) value);
            case 12:
                return WelfareEnjoyCardDataViewModel.isDiscountDialogErrorHandled((RequestErrorException) value);
            case 13:
                return WelfareEnjoyCardDataViewModel.isCreateOrderErrorHandled((RequestErrorException) value);
            case 14:
                return WelfareEnjoyCardDataViewModel.isHasShowErrorHandled((RequestErrorException) value);
            case 15:
                // Kinds 15 and 16 both take an ArrayList but reach different VipCommonTabCardView
                // callbacks, so the cast does not catch a mixed-up kind between them.
                return VipCommonTabCardView.ignoreComponentsList((ArrayList) value);
            case 16:
                return VipCommonTabCardView.ignoreCouponList((ArrayList) value);
            case 17:
                return GridWelfareCenterAssemblyDecoration.mapItemIndex((Integer) value);
            case 18:
                return WelfareCenterViewModel.shouldShowDiscountDialogOnError((RequestErrorException) value);
            case 19:
                return AppWelfareDetailViewModel.handleAppInfoError((RequestErrorException) value);
            case 20:
                return GiftDetailActivity.ignoreConfigurationIntCallback((Integer) value);
            case 21:
                return GiftDetailActivity.ignoreShowInfoIntCallback((Integer) value);
            case 22:
                return MyWelfareViewModel.ignoreUserGiftInfoError((RequestErrorException) value);
            case 23:
                return MyWelfareViewModel.ignoreUnreadWelfareCountError((RequestErrorException) value);
            case 24:
                return MyWelfareViewModel.ignoreUserCouponNumError((RequestErrorException) value);
            case 25:
                return MyOtherPrizesActivity.onPrizeAddressResult((MyOtherPrizeAddressResp) value);
            case 26:
                return MyReceiveGiftAdapter.returnUnitForIndex((Integer) value);
            case 27:
                return MyReceiveGiftListViewModel.shouldRetryAppInfoError((RequestErrorException) value);
            case 28:
                return WelfareHelper.mapSingleItemClickType((Integer) value);
            // The default branch covers 29 and every value outside 0 to 28; for example, -1 or 100
            // also reach WelfareHelper.mapActivityClickType with an Integer argument.
            default:
                return WelfareHelper.mapActivityClickType((Integer) value);
        }
    }
}
