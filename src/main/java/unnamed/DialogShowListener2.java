/*
 * Delays work on a custom dialog until the dialog is shown. The fragment, the underlying alert
 * dialog and three button listeners are captured at construction. onShow then passes them,
 * together with the dialog interface the platform supplies, to one static fragment method.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final DialogCustomFragment fragment;

    public final android.app.AlertDialog dialog;

    /**
     * The three listeners are forwarded in the order they were given, so the argument order at
     * construction is the order the fragment method sees.
     */
    public final View.OnClickListener firstButtonListener;

    public final View.OnClickListener secondButtonListener;

    public final View.OnClickListener thirdButtonListener;

    public DialogShowListener2(
        DialogCustomFragment fragment,
        android.app.AlertDialog dialog,
        DialogButtonClickListener firstButtonListener,
        DialogButtonClickListener secondButtonListener,
        DialogButtonClickListener thirdButtonListener
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.firstButtonListener = firstButtonListener;
        this.secondButtonListener = secondButtonListener;
        this.thirdButtonListener = thirdButtonListener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogCustomFragment.onDialogShow(
            this.fragment,
            dialog,
            firstButtonListener,
            secondButtonListener,
            thirdButtonListener,
            dialogInterface
        );
    }
}
