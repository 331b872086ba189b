/*
 * Cancel listener for dialogs owned by a fragment. Kind 0 forwards to the base dialog fragment's
 * handler, 1 to the share dialog's, and any other value to the splash fragment's. Each handler
 * receives the fragment and the cancelled dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment;
import com.hihonor.gamecenter.bu_base.share.GameCenterShareDialog;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;

public final class FragmentCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Stored as a plain Fragment and downcast only on cancel, so a mismatch with kind shows up as
     * ClassCastException at cancel time, not at construction.
     */
    public final Fragment fragment;
    public final int kind;

    public FragmentCancelListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                BaseDialogFragment.onBaseDialogCancel((BaseDialogFragment) fragment, dialogInterface);
                return;
            case 1:
                GameCenterShareDialog.onShareDialogCancel((GameCenterShareDialog) fragment, dialogInterface);
                return;
            default:
                SplashFragment.onSplashDialogCancel((SplashFragment) fragment, dialogInterface);
                return;
        }
    }
}
