/*
 * Kotlin callback for the reservation fragment. Kind 0 takes a List and forwards it to the
 * reserve-list result handler; any other kind takes an AppInfoBean for the reserve-app result
 * handler. The handler's return value is passed back.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyReserveCallback implements Function1 {
    public final MyReserveFragment fragment;
    public final int kind;

    public MyReserveCallback(MyReserveFragment myReserveFragment, int i) {
        this.kind = i;
        this.fragment = myReserveFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MyReserveFragment myReserveFragment = this.fragment;
        switch (i) {
            case 0:
                return MyReserveFragment.onReserveListResult(myReserveFragment, (List) obj);
            default:
                return MyReserveFragment.onReserveAppResult(myReserveFragment, (AppInfoBean) obj);
        }
    }
}
