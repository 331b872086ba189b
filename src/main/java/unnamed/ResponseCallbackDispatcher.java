/*
 * A single Function1 that routes a value (a network result, an observed value or a
 * RequestErrorException) to one of thirty static handlers, chosen by kind. target holds the object
 * the handler works on, and both target and value are cast per case. kind must therefore match the
 * types supplied at construction, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.data.DataFetcher;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.CouponNumResp;
import com.hihonor.gamecenter.base_net.response.CouponUserResp;
import com.hihonor.gamecenter.base_net.response.Data;
import com.hihonor.gamecenter.base_net.response.EquityStatementInfo;
import com.hihonor.gamecenter.base_net.response.ExclusiveActivityResp;
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgViewModel;
import com.hihonor.gamecenter.bu_mine.manager.base.BaseManagerActivity;
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity;
import com.hihonor.gamecenter.bu_mine.refund.bean.GuardianInfoBean;
import com.hihonor.gamecenter.bu_mine.refund.bean.ReceiptBean;
import com.hihonor.gamecenter.bu_mine.refund.bean.UserInfoBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment;
import com.hihonor.gamecenter.bu_mine.refund.utils.RefundFileDateFetcher;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGameInfoViewModel;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGuardianInfoViewModel;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel;
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundEntranceViewModel;
import com.hihonor.gamecenter.bu_mine.reserve.HistoryReserveActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveAssFragment;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveVM;
import com.hihonor.gamecenter.bu_mine.vip.ExpensesRecordActivity;
import com.hihonor.gamecenter.bu_mine.vip.activity.ExclusiveActivityListFragment;
import com.hihonor.gamecenter.bu_mine.vip.activity.ExclusiveActivityListModel;
import com.hihonor.gamecenter.bu_mine.vip.network.NetWorkAccelerateActivity;
import com.hihonor.gamecenter.bu_mine.vip.network.NetWorkAccelerateViewModel;
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherActivity;
import com.hihonor.gamecenter.bu_mine.voucher.receive.fragment.VoucherFragment;
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponListActivity;
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponListViewModel;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListDetailsActivity;
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment;
import com.hihonor.gamecenter.bu_topic.GcTopicViewModel;
import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class ResponseCallbackDispatcher implements Function1 {

    // selects which handler receives the result; target is that handler's owner
    public final int kind;
    /**
     * Usually the activity, fragment or view model whose handler runs. However, kind 7 expects a
     * Glide DataFetcher.DataCallback, kind 10 a MutableLiveData and the default a String, which is
     * why the field is declared as Object.
     */
    public final Object target;

    public ResponseCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Whatever the chosen handler returns becomes the result of invoke for the Function1
        // caller.
        int kind = this.kind;
        Object target = this.target;
        // Example: built with a MyVoucherActivity and kind 21, invoke casts the value to
        // CouponNumResp and returns the result of MyVoucherActivity.handleCouponNum. Built with
        // the same activity but kind 22, it would throw ClassCastException when casting target to
        // VoucherFragment.
        switch (kind) {
            // Kinds 0, 6, 8, 9, 10, 11, 15, 18, 20, 24, 26 and 27 take a RequestErrorException as
            // the value. The remaining kinds take response beans, lists or other data.
            case 0:
                return MsgCenterMsgViewModel.handleMsgListError((MsgCenterMsgViewModel) target, (RequestErrorException) value);
            case 1:
                // Kinds 1 and 25 both take an AppInfoBean, but they go to different classes:
                // BaseManagerActivity and MyWishListDetailsActivity.
                return BaseManagerActivity.onAppInfoEvent((BaseManagerActivity) target, (AppInfoBean) value);
            case 2:
                return RefundEntranceActivity.onRefundEnterResponse((RefundEntranceActivity) target, (Data) value);
            case 3:
                return FillGuardianInfoFragment.onGuardianInfoChanged((FillGuardianInfoFragment) target, (GuardianInfoBean) value);
            case 4:
                return FillReceiptFragment.observeReceiptBean((FillReceiptFragment) target, (ReceiptBean) value);
            case 5:
                return FillUserInfoFragment.onUserInfoLoaded((FillUserInfoFragment) target, (UserInfoBean) value);
            case 6:
                return SupplementaryMaterialsFragment.onSubmitResult((SupplementaryMaterialsFragment) target, (RequestErrorException) value);
            case 7:
                // Kind 7 hands an OkHttp ResponseBody to RefundFileDateFetcher together with the
                // DataCallback held in target, so this handler receives a fetcher callback rather
                // than a screen or view model.
                return RefundFileDateFetcher.deliverByteStream((DataFetcher.DataCallback) target, (ResponseBody) value);
            case 8:
                return FillGameInfoViewModel.handleRefundListError((FillGameInfoViewModel) target, (RequestErrorException) value);
            case 9:
                return FillGuardianInfoViewModel.onSubmitFailure((FillGuardianInfoViewModel) target, (RequestErrorException) value);
            case 10:
                // Kind 10 is the one case whose target is a MutableLiveData instead of a view
                // model, so it must be constructed with that LiveData.
                return FillRefundInfoViewModel.onSaveRefundDraftError((MutableLiveData) target, (RequestErrorException) value);
            case 11:
                return RefundEntranceViewModel.onRefundEntranceError((RefundEntranceViewModel) target, (RequestErrorException) value);
            case 12:
                // Kinds 12, 13 and 16 accept any List, and kind 23 requires an ArrayList. Element
                // types are erased and not checked by these casts, so an element of the wrong type
                // only fails later, where it is used.
                return HistoryReserveActivity.onHistoryReserveLoaded((HistoryReserveActivity) target, (List) value);
            case 13:
                return MyReserveActivity.onReserveListChanged((MyReserveActivity) target, (List) value);
            case 14:
                return MyReserveAssFragment.observeAssListResp((MyReserveAssFragment) target, (PageAssemblyListResp) value);
            case 15:
                return MyReserveVM.onHistoryReserveError((MyReserveVM) target, (RequestErrorException) value);
            case 16:
                return ExpensesRecordActivity.onLiveDataChanged((ExpensesRecordActivity) target, (List) value);
            case 17:
                return ExclusiveActivityListFragment.onExclusiveResponse((ExclusiveActivityListFragment) target, (ExclusiveActivityResp) value);
            case 18:
                return ExclusiveActivityListModel.onRetryRequested((ExclusiveActivityListModel) target, (RequestErrorException) value);
            case 19:
                // Kind 19 passes a NetWorkAccelerateCardBean to
                // NetWorkAccelerateActivity.updateCardList, while kind 20 sends a
                // RequestErrorException to NetWorkAccelerateViewModel.
                return NetWorkAccelerateActivity.updateCardList((NetWorkAccelerateActivity) target, (NetWorkAccelerateCardBean) value);
            case 20:
                return NetWorkAccelerateViewModel.onRequestError((NetWorkAccelerateViewModel) target, (RequestErrorException) value);
            case 21:
                return MyVoucherActivity.handleCouponNum((MyVoucherActivity) target, (CouponNumResp) value);
            case 22:
                return VoucherFragment.handleCouponResult((VoucherFragment) target, (CouponUserResp) value);
            case 23:
                return UpgradeCouponListActivity.onCouponsChanged((UpgradeCouponListActivity) target, (ArrayList) value);
            case 24:
                return UpgradeCouponListViewModel.handleUpgradeCouponError((UpgradeCouponListViewModel) target, (RequestErrorException) value);
            case 25:
                return MyWishListDetailsActivity.onAppInfoChanged((MyWishListDetailsActivity) target, (AppInfoBean) value);
            case 26:
                return SearchAttachFragment.onSearchErrorObserved((SearchAttachFragment) target, (RequestErrorException) value);
            case 27:
                return GcTopicViewModel.handleTopicDetailError((GcTopicViewModel) target, (RequestErrorException) value);
            case 28:
                return EquityStatementActivity.onEquityInfoChanged((EquityStatementActivity) target, (EquityStatementInfo) value);
            // Any kind outside 0 to 28, including negative values, reaches
            // WelfareEnjoyCardActivity.onEnjoyCardResult, with target cast to String and the value
            // to a kotlin Pair.
            default:
                return WelfareEnjoyCardActivity.onEnjoyCardResult((String) target, (Pair) value);
        }
    }
}
