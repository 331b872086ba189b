/*
 * Click listener for the buttons of a proxy common dialog. On click it passes a caller-supplied
 * DialogInterface listener, the dialog and the clicked view to the positive-button handler for
 * kind 0 or the negative-button handler otherwise.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.ProxyCommonDialog;

public final class ProxyDialogClickListener implements View.OnClickListener {
    public final ProxyCommonDialog dialog;
    /**
     * Supplied by whoever builds this listener and handed on unchanged; this class never invokes
     * it itself.
     */
    public final DialogInterface.OnClickListener listener;
    public final int kind;

    public ProxyDialogClickListener(DialogInterface.OnClickListener onClickListener, ProxyCommonDialog proxyCommonDialog, int i) {
        this.kind = i;
        this.listener = onClickListener;
        this.dialog = proxyCommonDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ProxyCommonDialog proxyCommonDialog = this.dialog;
        DialogInterface.OnClickListener onClickListener = this.listener;
        switch (i) {
            case 0:
                ProxyCommonDialog.onPositiveButtonClick(onClickListener, proxyCommonDialog, view);
                return;
            default:
                ProxyCommonDialog.onNegativeButtonClick(onClickListener, proxyCommonDialog, view);
                return;
        }
    }
}
