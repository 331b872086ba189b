/*
 * Click listener bound to one DialogCustomFragment. Kind is set at construction and decides which
 * of three static handlers receives the clicked view and the fragment, so one class can back three
 * different clicks.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class DialogClickListener3 implements View.OnClickListener {
    public final DialogCustomFragment fragment;
    public final int kind;

    public DialogClickListener3(DialogCustomFragment dialogCustomFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogCustomFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DialogCustomFragment dialogCustomFragment = this.fragment;
        // Kind 0 goes to the negative handler and 1 to the positive one. Any other value, for
        // example 2, reaches the neutral handler. Each branch returns at once, so only one handler
        // runs per click.
        switch (kind) {
            case 0:
                DialogCustomFragment.onNegativeClick(view, dialogCustomFragment);
                return;
            case 1:
                DialogCustomFragment.onPositiveClick(view, dialogCustomFragment);
                return;
            default:
                DialogCustomFragment.onNeutralClick(view, dialogCustomFragment);
                return;
        }
    }
}
