/*
 * Dialog cancel listener that hands the fragment, a payload and the cancelled dialog to a static
 * cancel handler on one of two installed-app dialog fragments. The kind decides both the handler
 * and how the fragment and payload are cast, so the two must match.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.gamecenter.base_net.response.InactiveInfoResp;
import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledActiveInfoFragment;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledGuideFragment;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialogFragment fragment;
    public final int kind;
    /**
     * The payload type follows kind: an ActiveInfoBean for kind 0, a DownloadInfoTransfer for any
     * other kind.
     */
    public final Object payload;

    public DialogCancelListener(BaseDialogFragment baseDialogFragment, Object obj, int i) {
        this.kind = i;
        this.fragment = baseDialogFragment;
        this.payload = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.payload;
        BaseDialogFragment baseDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // A fragment or payload of the wrong type for the kind fails here with
                // ClassCastException, and only when the dialog is cancelled.
                InstalledActiveInfoFragment.onActiveInfoDialogCancel((InstalledActiveInfoFragment) baseDialogFragment, (InactiveInfoResp.ActiveInfoBean) obj, dialogInterface);
                return;
            default:
                InstalledGuideFragment.onGuideDialogCancel((InstalledGuideFragment) baseDialogFragment, (DownloadInfoTransfer) obj, dialogInterface);
                return;
        }
    }
}
