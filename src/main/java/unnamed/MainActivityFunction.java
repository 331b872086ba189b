/*
 * Wraps seven XMainActivity callbacks behind one Kotlin Function1: invoke casts the incoming value
 * to the class the chosen callback takes, passes it with the activity, and returns that callback's
 * result. Types 0 and 1 both take an Integer, so the type, not the value, decides which of them
 * runs.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp;
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp;
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp;
import com.hihonor.gamecenter.module.newmain.XMainActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MainActivityFunction implements Function1 {
    // Selects which handler is called.
    public final int type;
    public final XMainActivity activity;

    public MainActivityFunction(XMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The value must match the branch: an object of another class throws ClassCastException at
        // the cast, while null passes every cast.
        switch (this.type) {
            case 0:
                return XMainActivity.onFirstIntResult(this.activity, (Integer) value);
            case 1:
                return XMainActivity.onSecondIntResult(this.activity, (Integer) value);
            case 2:
                return XMainActivity.onGameConfigFrame(this.activity, (GameConfigFrameResp) value);
            case 3:
                return XMainActivity.onListResult(this.activity, (ArrayList) value);
            case 4:
                return XMainActivity.onGameCircleIcons(this.activity, (GameCircleIconListResp) value);
            case 5:
                return XMainActivity.onInactiveInfo(this.activity, (InactiveInfoResp) value);
            // Types 6 and above, and negative types, all end here and expect an AppInfoBean.
            default:
                return XMainActivity.onAppInfo(this.activity, (AppInfoBean) value);
        }
    }
}
