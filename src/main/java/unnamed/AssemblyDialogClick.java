/*
 * Binds an AppInfoBean to a dialog button so that a click hands the app info and the clicked
 * dialog to one of two AssemblyHelper handlers, chosen by type.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper;

public final class AssemblyDialogClick implements DialogBtnClick {
    public final AppInfoBean appInfo;
    // Selects which handler is called.
    public final int type;

    public AssemblyDialogClick(AppInfoBean appInfo, int type) {
        this.type = type;
        this.appInfo = appInfo;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int type = this.type;
        AppInfoBean appInfo = this.appInfo;
        // Type 0 selects the first handler; any other value selects the second, so a type outside
        // 0 and 1 still dispatches rather than being ignored.
        switch (type) {
            case 0:
                AssemblyHelper.onFirstDialogClick(appInfo, dialogCustomFragment);
                return;
            default:
                AssemblyHelper.onSecondDialogClick(appInfo, dialogCustomFragment);
                return;
        }
    }
}
