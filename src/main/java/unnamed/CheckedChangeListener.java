/*
 * Forwards checkbox or switch toggles to DialogCustomFragment: onCheckedChanged hands the stored
 * fragment, the button and its new checked state to onCheckChanged for type 0 or to
 * onCheckChangedDefault for any other type.
 */
package unnamed;

import android.widget.CompoundButton;

import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final DialogCustomFragment fragment;

    /**
     * Both fields are final, so one instance stays bound to one fragment and one type.
     */
    public CheckedChangeListener(DialogCustomFragment dialogCustomFragment, int type) {
        this.type = type;
        this.fragment = dialogCustomFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                DialogCustomFragment.onCheckChanged(this.fragment, compoundButton, isChecked);
                return;
            default:
                DialogCustomFragment.onCheckChangedDefault(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
