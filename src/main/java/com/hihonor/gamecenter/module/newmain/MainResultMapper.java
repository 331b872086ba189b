/*
 * Exposes one of seven single-argument handlers as a Kotlin Function1, chosen by the action code
 * fixed at construction. invoke casts its untyped argument to the type that handler takes and
 * returns the handler's result.
 */
package com.hihonor.gamecenter.module.newmain;

import com.hihonor.gamecenter.base_net.data.DapWindowBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp;

import kotlin.jvm.functions.Function1;

public final class MainResultMapper implements Function1 {
    public final int action;

    public MainResultMapper(int action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The caller must pass an argument that matches the code. Codes 0, 4, 5 and the default
        // take a RequestErrorException, 1 takes an Integer, 2 a UserNotificationsResp and 3 a
        // DapWindowBean. A mismatch throws ClassCastException, and any code outside 0 to 5 runs
        // the default.
        switch (this.action) {
            case 0:
                return XMainViewModel$dealActiveDialog$1.shouldRetry((RequestErrorException) obj);
            case 1:
                return HomePageComSubBaseFragment.ignoreIntToUnit((Integer) obj);
            case 2:
                return XMainActivity.showUnreadPrivmsgDot((UserNotificationsResp) obj);
            case 3:
                return XMainPopWindowProxyAbstractActivity.onPreviewAppRecommend((DapWindowBean) obj);
            case 4:
                return XMainViewModel.onImageTextDialogRequestError((RequestErrorException) obj);
            case 5:
                return XMainViewModel.onAppStartupDialogRequestError((RequestErrorException) obj);
            default:
                return XMainViewModel.onForYouNotificationRequestError((RequestErrorException) obj);
        }
    }
}
