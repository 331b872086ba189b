/*
 * Routes a Kotlin Function1 argument to one of twenty-one static handlers, chosen by kind. The
 * handlers sit on welfare fragments, activities and view models, a download DAO and a scheme view
 * model. The single owner field is cast to the class that declares the chosen handler, and the
 * argument is cast to the type that handler takes. The handler's return value is returned as is.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp;
import com.hihonor.gamecenter.base_net.response.MyOtherPrizesResp;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardOpeningRecordFragment;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CouponRecordFragment;
import com.hihonor.gamecenter.bu_welfare.card.fragment.GiftRecordFragment;
import com.hihonor.gamecenter.bu_welfare.card.model.CardAutoRenewDetailViewModel;
import com.hihonor.gamecenter.bu_welfare.card.model.CardOpeningRecordViewModel;
import com.hihonor.gamecenter.bu_welfare.card.model.EquityStatementViewModel;
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardActivatedViewModel;
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardDataViewModel;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailViewModel;
import com.hihonor.gamecenter.bu_welfare.game.GameWelfareListViewModel;
import com.hihonor.gamecenter.bu_welfare.hot.WalfareListViewModel;
import com.hihonor.gamecenter.bu_welfare.hot.WelfareHotGiftActivity;
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareViewModel;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesActivity;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesListViewModel;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftListViewModel;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftMainActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftActivity;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftModel;
import com.hihonor.gamecenter.download.db.DownloadInfoDao_Impl;
import com.hihonor.gamecenter.scheme.SchemeDataViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultHandler implements Function1 {
    public final int kind;
    /**
     * Typed Object so one class can serve every branch. The kind and the owner's class must agree,
     * or the cast in invoke throws ClassCastException; for example, kind 5 needs an
     * EquityStatementViewModel.
     */
    public final Object owner;

    public ViewModelResultHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 3 to 10, 12, 14, 15, 18 and the default all take a RequestErrorException. The
        // other kinds take response beans, lists, an Integer or an ArrayMap, so check the argument
        // type per kind when adding or renumbering a branch. A null argument passes every cast and
        // reaches the handler.
        switch (kind) {
            case 0:
                // Kind 0 takes a CommonDataResponse. Kinds 1 and 2 take a raw List whose element
                // type is not checked here.
                return CardOpeningRecordFragment.observeOpeningRecord$lambda$11$lambda$10((CardOpeningRecordFragment) owner, (CommonDataResponse) obj);
            case 1:
                return CouponRecordFragment.onCouponRecordsChanged$lambda$15((CouponRecordFragment) owner, (List) obj);
            case 2:
                return GiftRecordFragment.onGiftRecordsChanged$lambda$19((GiftRecordFragment) owner, (List) obj);
            case 3:
                return CardAutoRenewDetailViewModel.onCancelServiceError$lambda$6((CardAutoRenewDetailViewModel) owner, (RequestErrorException) obj);
            case 4:
                return CardOpeningRecordViewModel.onOpeningRecordListError$lambda$15((CardOpeningRecordViewModel) owner, (RequestErrorException) obj);
            case 5:
                return EquityStatementViewModel.handleRequestError$lambda$12((EquityStatementViewModel) owner, (RequestErrorException) obj);
            case 6:
                return WelfareEnjoyCardActivatedViewModel.onCardInfoError$lambda$3((WelfareEnjoyCardActivatedViewModel) owner, (RequestErrorException) obj);
            case 7:
                return WelfareEnjoyCardDataViewModel.isCardInfoErrorRetryable$lambda$15((WelfareEnjoyCardDataViewModel) owner, (RequestErrorException) obj);
            case 8:
                return AppWelfareDetailViewModel.handleUserRoleListError$lambda$9((AppWelfareDetailViewModel) owner, (RequestErrorException) obj);
            case 9:
                return GameWelfareListViewModel.postListError$lambda$15((GameWelfareListViewModel) owner, (RequestErrorException) obj);
            case 10:
                return WalfareListViewModel.handlePageAppListError$lambda$20((WalfareListViewModel) owner, (RequestErrorException) obj);
            case 11:
                return WelfareHotGiftActivity.updateHotGiftList$lambda$4((WelfareHotGiftActivity) owner, (AssemblyInfoBean) obj);
            case 12:
                return MyWelfareViewModel.onMyPointsMallLinkError$lambda$10((MyWelfareViewModel) owner, (RequestErrorException) obj);
            case 13:
                return MyOtherPrizesActivity.onPrizesListResult$lambda$5((MyOtherPrizesActivity) owner, (MyOtherPrizesResp) obj);
            case 14:
                return MyOtherPrizesListViewModel.onOtherPrizesListError$lambda$7((MyOtherPrizesListViewModel) owner, (RequestErrorException) obj);
            case 15:
                return MyReceiveGiftListViewModel.handleReceivedGiftError$lambda$13((MyReceiveGiftListViewModel) owner, (RequestErrorException) obj);
            case 16:
                // Kind 16 takes an Integer, so a Kotlin Int argument arrives boxed.
                return MyReceiveGiftMainActivity.switchToPage$lambda$7((MyReceiveGiftMainActivity) owner, (Integer) obj);
            case 17:
                // Kinds 17 and 19 call methods without lambda suffixes, and each takes the owner
                // explicitly as its first argument.
                return ExclusiveGiftActivity.handleExclusiveGiftResp((ExclusiveGiftActivity) owner, (ExclusiveGiftResp) obj);
            case 18:
                return VipGradeExclusiveGiftModel.onUserRoleListRequestError$lambda$17((VipGradeExclusiveGiftModel) owner, (RequestErrorException) obj);
            case 19:
                // Kind 19 is the only branch that serves the download DAO; it passes an ArrayMap.
                return DownloadInfoDao_Impl.fetchBlockInfoRelationAsUnit((DownloadInfoDao_Impl) owner, (ArrayMap) obj);
            // Kind 20 lands here, and so does any unlisted value, negative or above 20. The owner
            // cast then fails unless the owner is a SchemeDataViewModel.
            default:
                return SchemeDataViewModel.onVipExistError$lambda$8((SchemeDataViewModel) owner, (RequestErrorException) obj);
        }
    }
}
