package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftDetailBean;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.base_net.response.AppDetailResp;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;

import kotlin.jvm.functions.Function1;

public final class AppWelfareDetailCallback implements Function1 {
	public final int index;
	public final AppWelfareDetailActivity activity;

	public AppWelfareDetailCallback(AppWelfareDetailActivity appWelfareDetailActivity, int index) {
		this.index = index;
		this.activity = appWelfareDetailActivity;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return AppWelfareDetailActivity.onGiftDetailUpdated(this.activity, (GiftDetailBean) obj);
			case 1:
				return AppWelfareDetailActivity.onGiftTakeResult(this.activity, (WelfareTakeGiftResp) obj);
			case 2:
				return AppWelfareDetailActivity.handleAppDetail(this.activity, (AppDetailResp) obj);
			case 3:
				return AppWelfareDetailActivity.onDirectGiftResponse(this.activity, (DirectGiftBaseResponse) obj);
			case 4:
				return AppWelfareDetailActivity.onAppInstallSuccess(this.activity, (String) obj);
			default:
				return AppWelfareDetailActivity.onGiftItemClick(this.activity, (GiftInfoBean) obj);
		}
	}
}
