/*
 * Supplies a helper result through a no-argument Kotlin Function0 with no target object: type 1
 * returns CalendarScheduleHelper.permissionCheckNoOp(), type 2 returns
 * PaymentHelper.obtainIapClient(), and any other value, including 0, returns
 * PictureSelectorHelper.returnUnit().
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper;
import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper;
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper;

import kotlin.jvm.functions.Function0;

public final class HelperSupplier2 implements Function0 {
    public final int type;

    public HelperSupplier2(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 1:
                return CalendarScheduleHelper.permissionCheckNoOp();
            case 2:
                return PaymentHelper.obtainIapClient();
            default:
                return PictureSelectorHelper.returnUnit();
        }
    }
}
