/*
 * Turns a dialog button click into a call on a static helper of AppStartUpShowDialogManager,
 * passing the manager held at construction and the dialog fragment that was clicked. The type code
 * is fixed per instance and decides which helper runs, so one class serves buttons of the Wi-Fi
 * update, attribution and confirm dialogs.
 */
package unnamed;

import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class AppStartUpDialogClickListener implements DialogBtnClick {
    public final int type;
    public final AppStartUpShowDialogManager manager;

    public AppStartUpDialogClickListener(AppStartUpShowDialogManager appStartUpShowDialogManager, int type) {
        this.type = type;
        this.manager = appStartUpShowDialogManager;
    }

    @Override
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int i = this.type;
        AppStartUpShowDialogManager appStartUpShowDialogManager = this.manager;
        // Codes 0 and 1 go to the two Wi-Fi update dialog helpers, 2 to the attribution helper, 3
        // to one confirm helper, and any other code to the other confirm helper.
        switch (i) {
            case 0:
                AppStartUpShowDialogManager.showWifiUpdateEnableDialog$lambda$11$lambda$9(appStartUpShowDialogManager, dialogCustomFragment);
                return;
            case 1:
                AppStartUpShowDialogManager.showWifiUpdateEnableDialog$lambda$11$lambda$10(appStartUpShowDialogManager, dialogCustomFragment);
                return;
            case 2:
                AppStartUpShowDialogManager.showAttributionDialog$lambda$5(appStartUpShowDialogManager, dialogCustomFragment);
                return;
            case 3:
                AppStartUpShowDialogManager.showConfirmDialog$lambda$4(appStartUpShowDialogManager, dialogCustomFragment);
                return;
            default:
                AppStartUpShowDialogManager.showConfirmDialog$lambda$2(appStartUpShowDialogManager, dialogCustomFragment);
                return;
        }
    }
}
