/*
 * A Kotlin Function1 that feeds a value into SettingMsgNotifyActivity: type 0 takes a List, any
 * other type a Boolean, and invoke returns whatever the chosen handler returns.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.setting.SettingMsgNotifyActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingMsgNotifyFunction implements Function1 {
    // Selects which handler is called.
    public final int type;
    public final SettingMsgNotifyActivity activity;

    public SettingMsgNotifyFunction(SettingMsgNotifyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The value is cast before the call, so it must match the class the branch expects.
        switch (this.type) {
            case 0:
                return SettingMsgNotifyActivity.onListResult(this.activity, (List) value);
            default:
                return SettingMsgNotifyActivity.onBooleanResult(this.activity, (Boolean) value);
        }
    }
}
