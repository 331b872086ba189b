/*
 * Kotlin one-argument callback bound to a GiftDetailActivity. It routes each result to one
 * activity handler chosen by the selector and returns that handler's result. The cases cover
 * redeem state, app installation, app detail, gift detail, gift taking, service area and
 * enjoy-card responses.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftDetailBean;
import com.hihonor.gamecenter.base_net.response.AppDetailResp;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.GiftDetailResp;
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity;

import kotlin.jvm.functions.Function1;

public final class GiftDetailCallback implements Function1 {

    public final GiftDetailActivity activity;
    public final int selector;

    public GiftDetailCallback(GiftDetailActivity giftDetailActivity, int i) {
        this.selector = i;
        this.activity = giftDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return GiftDetailActivity.onGiftIdMaybeRedeemedChanged(this.activity, (Boolean) obj);
            case 1:
                return GiftDetailActivity.onAppInstallSuccess(this.activity, (String) obj);
            case 2:
                return GiftDetailActivity.onAppDetailResponse(this.activity, (AppDetailResp) obj);
            case 3:
                return GiftDetailActivity.onGiftDetailLoaded(this.activity, (GiftDetailBean) obj);
            case 4:
                return GiftDetailActivity.onGiftDetailResponse(this.activity, (GiftDetailResp) obj);
            case 5:
                return GiftDetailActivity.onTakeGiftResponse(this.activity, (WelfareTakeGiftResp) obj);
            case 6:
                return GiftDetailActivity.onServiceAreaResponse(this.activity, (DirectGiftBaseResponse) obj);
            default:
                return GiftDetailActivity.onWelfareEnjoyCardResponse(this.activity, (WelfareEnjoyCardResp) obj);
        }
    }
}
