/*
 * Function1 bound to a SchemeActivity: kind 0 treats the incoming value as a GameSysConfigBean for
 * onSysConfigChanged, and any other kind treats it as a Boolean for onResultChanged, returning the
 * handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.GameSysConfigBean;
import com.hihonor.gamecenter.scheme.SchemeActivity;

import kotlin.jvm.functions.Function1;

public final class SchemeActivityFunction implements Function1 {
    public final int kind;
    public final SchemeActivity activity;

    public SchemeActivityFunction(SchemeActivity schemeActivity, int i) {
        this.kind = i;
        this.activity = schemeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SchemeActivity schemeActivity = this.activity;
        // The expected type of the incoming value depends on the kind, so pairing a kind with the
        // wrong value type throws ClassCastException.
        switch (i) {
            case 0:
                return SchemeActivity.onSysConfigChanged(schemeActivity, (GameSysConfigBean) obj);
            default:
                return SchemeActivity.onResultChanged(schemeActivity, (Boolean) obj);
        }
    }
}
