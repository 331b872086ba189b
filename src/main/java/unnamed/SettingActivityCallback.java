/*
 * A Kotlin Function1 that feeds a list value to one of two SettingActivity handlers, picked by the
 * constructor's type, and returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingActivityCallback implements Function1 {
    public final int type;
    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int type = this.type;
        SettingActivity activity = this.activity;
        // Type 0 needs an ArrayList specifically, while any other type accepts any List
        // implementation. A plain List that is not an ArrayList therefore fails only in the first
        // branch.
        switch (type) {
            case 0:
                return SettingActivity.showPersonalInfoEntries(activity, (ArrayList) value);
            default:
                return SettingActivity.refreshNotifySwitches(activity, (List) value);
        }
    }
}
