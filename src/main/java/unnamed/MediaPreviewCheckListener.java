/*
 * Reports check-state changes of a compound button to MediaPreviewActivity, passing the activity,
 * the button and the new checked state to one of two static handlers chosen by the type given at
 * construction.
 */
package unnamed;

import android.widget.CompoundButton;

import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;

public final class MediaPreviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaPreviewActivity activity;
    // Selects which handler is called.
    public final int type;

    public MediaPreviewCheckListener(MediaPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        MediaPreviewActivity activity = this.activity;
        // Type 0 goes to the primary handler and every other type to the secondary one; the type
        // is final, so an instance stays bound to one handler for its lifetime.
        switch (type) {
            case 0:
                MediaPreviewActivity.onPrimaryCheckedChanged(activity, compoundButton, isChecked);
                return;
            default:
                MediaPreviewActivity.onSecondaryCheckedChanged(activity, compoundButton, isChecked);
                return;
        }
    }
}
