/*
 * Function1 bound to a GcFloatActivity that forwards an emitted value to one of two activity
 * handlers and returns the handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GcFloatActivityCallback implements Function1 {
    public final int kind;
    public final GcFloatActivity activity;

    public GcFloatActivityCallback(GcFloatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a List and any other kind a Boolean. A value of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return GcFloatActivity.onSettingSwitchListChanged(activity, (List) value);
            default:
                return GcFloatActivity.onActivityDialogStateChanged(activity, (Boolean) value);
        }
    }
}
