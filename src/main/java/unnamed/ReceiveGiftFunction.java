/*
 * Function1 bound to a MyReceiveGiftFragment, whose kind selects one of seven static fragment
 * methods. invoke casts its single argument to the type that method takes and returns the method's
 * result. One class thus stands in for several separate callbacks on the same fragment, each
 * created with its own kind.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftDetailBean;
import com.hihonor.gamecenter.base_net.response.AppInfoListResp;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.WelfareReceivedGiftResp;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftFragment;

import kotlin.jvm.functions.Function1;

public final class ReceiveGiftFunction implements Function1 {
    public final MyReceiveGiftFragment fragment;
    public final int kind;

    public ReceiveGiftFunction(MyReceiveGiftFragment myReceiveGiftFragment, int kind) {
        this.kind = kind;
        this.fragment = myReceiveGiftFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 5 take, in order, a String, a WelfareReceivedGiftResp, a Boolean, an
        // AppInfoListResp, a DirectGiftBaseResponse and a WelfareTakeGiftResp. Any other value,
        // for example 6, takes a GiftDetailBean. The argument type must match the kind, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MyReceiveGiftFragment.onAppInstallSuccess(this.fragment, (String) obj);
            case 1:
                return MyReceiveGiftFragment.observeReceivedGiftList(this.fragment, (WelfareReceivedGiftResp) obj);
            case 2:
                // The argument is cast to the boxed Boolean, so a null argument reaches the
                // handler as null rather than failing here.
                return MyReceiveGiftFragment.onRefreshTrigger(this.fragment, (Boolean) obj);
            case 3:
                return MyReceiveGiftFragment.observeAppInfoList(this.fragment, (AppInfoListResp) obj);
            case 4:
                return MyReceiveGiftFragment.observeDirectGiftResponse(this.fragment, (DirectGiftBaseResponse) obj);
            case 5:
                return MyReceiveGiftFragment.observeTakeGiftResult(this.fragment, (WelfareTakeGiftResp) obj);
            default:
                return MyReceiveGiftFragment.observeGiftDetail(this.fragment, (GiftDetailBean) obj);
        }
    }
}
