package unnamed;

import android.widget.CompoundButton;

import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;
import com.hihonor.gamecenter.bu_mine.setting.GcFloatActivity;
import com.hihonor.gamecenter.bu_mine.setting.IntelligentRecommendActivity;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public SettingsCheckedChangeListener(int index) {
        this.index = index;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.index) {
            case 0:
                CommonDialogFragmentActivity.onSwitchCheckedChanged(compoundButton, isChecked);
                return;
            case 1:
                SplashFragment.onAutoUpdateSwitchChanged(compoundButton, isChecked);
                return;
            case 2:
                GcFloatActivity.onGcFloatSwitchChanged(compoundButton, isChecked);
                return;
            case 3:
                GcFloatActivity.onActivityDialogSwitchChanged(compoundButton, isChecked);
                return;
            default:
                IntelligentRecommendActivity.onRecommendSwitchChanged(compoundButton, isChecked);
                return;
        }
    }
}
