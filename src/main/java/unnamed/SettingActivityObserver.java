/*
 * Observes androidx.lifecycle updates for SettingActivity and forwards each changed value to one
 * of two handlers, chosen by kind.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateType;

public final class SettingActivityObserver implements Observer {
    public final int kind;
    public final SettingActivity activity;

    public SettingActivityObserver(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a String region value and any other kind a SelfUpdateFrequencyInfoResp; a
        // null value passes either cast.
        switch (kind) {
            case 0:
                SettingActivity.onRegionInitialized(activity, (String) obj);
                break;
            default:
                SettingActivity.onSelfUpdateFrequencyInfo(activity, (SelfUpdateType.SelfUpdateFrequencyInfoResp) obj);
                break;
        }
    }
}
