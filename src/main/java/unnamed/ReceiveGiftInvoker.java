/*
 * Captures a MyReceiveGiftFragment and a GiftInfoBean so one of three fragment helpers can run
 * later as a no-argument Kotlin function. invoke returns the helper's result. classId 0 calls
 * fetchUserRoleListOnItemClick$lambda$4$lambda$3, 1 calls
 * fetchUserRoleListOnAdapterClick$lambda$2$lambda$1, and any other value calls
 * useTlGift$lambda$6$lambda$5.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftFragment;

import kotlin.jvm.functions.Function0;

public final class ReceiveGiftInvoker implements Function0 {
    public final int classId;
    public final GiftInfoBean giftInfo;
    public final MyReceiveGiftFragment fragment;

    /**
     * Argument order is fragment first, gift second, then classId.
     */
    public ReceiveGiftInvoker(MyReceiveGiftFragment myReceiveGiftFragment, GiftInfoBean giftInfoBean, int i) {
        this.classId = i;
        this.giftInfo = giftInfoBean;
        this.fragment = myReceiveGiftFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MyReceiveGiftFragment.fetchUserRoleListOnItemClick$lambda$4$lambda$3(this.fragment, this.giftInfo);
            case 1:
                return MyReceiveGiftFragment.fetchUserRoleListOnAdapterClick$lambda$2$lambda$1(this.fragment, this.giftInfo);
            default:
                return MyReceiveGiftFragment.useTlGift$lambda$6$lambda$5(this.fragment, this.giftInfo);
        }
    }
}
