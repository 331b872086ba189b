/*
 * Forwards a click to the cancel or install handler of an AppStartupAppListDialogFragment, so one
 * listener class serves both buttons.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.appstartup.AppStartupAppListDialogFragment;

public final class AppStartupClickListener implements View.OnClickListener {

    // selects which button handler runs
    public final int kind;
    public final AppStartupAppListDialogFragment dialog;

    public AppStartupClickListener(AppStartupAppListDialogFragment appStartupAppListDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = appStartupAppListDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppStartupAppListDialogFragment appStartupAppListDialogFragment = this.dialog;
        // Kind 0 means cancel. Every other kind, not just 1, runs the install handler. The clicked
        // view is passed through to the handler unchanged, along with the captured fragment.
        switch (kind) {
            case 0:
                AppStartupAppListDialogFragment.onCancelButtonClick(appStartupAppListDialogFragment, view);
                return;
            default:
                AppStartupAppListDialogFragment.onInstallButtonClick(appStartupAppListDialogFragment, view);
                return;
        }
    }
}
