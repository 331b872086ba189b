/*
 * Adapts one AssemblyLabelListActivity to Kotlin's Function1, so a single class can serve as four
 * single-argument callbacks chosen by the mode fixed at construction. invoke() casts its argument
 * to the type that mode expects. It forwards the activity and the value to a static handler on the
 * activity and returns whatever that handler returns.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp;
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AssemblyLabelFunction implements Function1 {
    public final AssemblyLabelListActivity activity;
    // selects which activity callback invoke() calls
    public final int mode;

    public AssemblyLabelFunction(AssemblyLabelListActivity assemblyLabelListActivity, int mode) {
        this.mode = mode;
        this.activity = assemblyLabelListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        AssemblyLabelListActivity assemblyLabelListActivity = this.activity;
        // Modes 0, 1 and 2 each have a case, and every other value, such as 3 or -7, falls to the
        // map handler. The argument must match the chosen branch's type, or the cast throws
        // ClassCastException before any handler runs.
        switch (mode) {
            case 0:
                return AssemblyLabelListActivity.onIntChanged(assemblyLabelListActivity, (Integer) value);
            case 1:
                return AssemblyLabelListActivity.onAssemblyAppResp(assemblyLabelListActivity, (GetCMSAssemblyAppResp) value);
            case 2:
                return AssemblyLabelListActivity.onFlagChanged(assemblyLabelListActivity, (Boolean) value);
            default:
                return AssemblyLabelListActivity.onMapChanged(assemblyLabelListActivity, (ConcurrentHashMap) value);
        }
    }
}
