/*
 * Routes a compound button's checked-state change to a static handler of one of three owners. The
 * owner is bound at construction and typed only as KeyEvent.Callback, which both views and
 * activities implement.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;
import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity;

public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // selects which call onCheckedChanged() makes
    public final int variant;
    public final KeyEvent.Callback owner;

    public CheckChangeDispatcher(KeyEvent.Callback callback, int i) {
        this.variant = i;
        this.owner = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The variant must match the owner's real class: 0 needs a Chip, 1 a ContentLimitActivity
        // and any other value an ImitateParamActivity, or the first change throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                Chip.a((Chip) this.owner, compoundButton, z);
                return;
            case 1:
                ContentLimitActivity.onLimitSwitchChanged((ContentLimitActivity) this.owner, compoundButton, z);
                return;
            default:
                ImitateParamActivity.onImitateSwitchChanged((ImitateParamActivity) this.owner, compoundButton, z);
                return;
        }
    }
}
