/*
 * Sends a click to one of two static exit handlers on XMainBaseAbstractActivity,
 * onEmptyImitateExit for type 0 and onRetryImitateExit otherwise; only the clicked view is passed,
 * since the listener holds nothing but its type.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.module.newmain.XMainBaseAbstractActivity;

public final class XMainClickListener implements View.OnClickListener {
    public final int type;

    public XMainClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                XMainBaseAbstractActivity.onEmptyImitateExit(view);
                return;
            default:
                XMainBaseAbstractActivity.onRetryImitateExit(view);
                return;
        }
    }
}
