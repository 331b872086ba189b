/*
 * Runs a setup action when a dialog is shown. The target is held as a plain Object, so the same
 * class can serve either a Dialog owned by a support dialog fragment or a cloud-game AppInfoBean.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.hihonor.android.support.ui.fragment.SupportDialogFragment;
import com.hihonor.gamecenter.base_net.data.AppInfoBean;
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int actionId;
    public final Object target;

    public DialogShowListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int actionId = this.actionId;
        Object target = this.target;
        // The target's required type depends on actionId: 0 needs a Dialog and every other id
        // needs an AppInfoBean. A mismatch throws ClassCastException only when the dialog appears.
        switch (actionId) {
            case 0:
                SupportDialogFragment.a((Dialog) target, dialogInterface);
                return;
            default:
                AssemblyHelper.onCloudGameDialogShow((AppInfoBean) target, dialogInterface);
                return;
        }
    }
}
