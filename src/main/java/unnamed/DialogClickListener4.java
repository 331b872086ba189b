/*
 * Dialog click listener that forwards the dialog and the clicked button index, together with two
 * bound objects, to a static handler picked by kind. Kinds 0 and 1 go to FeedbackActivity with a
 * String argument. Every other kind goes to TrackSelectionDialogBuilder, with the builder held in
 * arg and a TrackSelectionView held in target.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.hihonor.android.support.ui.FeedbackActivity;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object arg;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface, so one
     * field can hold either the FeedbackActivity or the TrackSelectionView.
     */
    public final KeyEvent.Callback target;

    public DialogClickListener4(Object arg, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                FeedbackActivity.handleDialogClick((String) arg, (FeedbackActivity) callback, dialogInterface, i);
                return;
            case 1:
                FeedbackActivity.handleAlertClick((String) arg, (FeedbackActivity) callback, dialogInterface, i);
                return;
            default:
                TrackSelectionDialogBuilder.a((TrackSelectionDialogBuilder) arg, (TrackSelectionView) callback, dialogInterface, i);
                return;
        }
    }
}
