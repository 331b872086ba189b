/*
 * Dialog button handler shared by two screens: a delete confirmation in the long-post editor and a
 * deny action on a start-up notification dialog. Owner and target are stored as Object and cast in
 * onClick, so the constructor arguments must match the kind or the click throws
 * ClassCastException.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hihonor.bu_community.forum.activity.SendLongPostActivity;
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager;
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class DialogClickDispatcher2 implements DialogBtnClick {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object owner;

    public DialogClickDispatcher2(Object owner, Object target, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(DialogCustomFragment fragment) {
        // Kind 0 treats owner as the SendLongPostActivity and target as its adapter. Any other
        // kind treats owner as a ReportArgsHelper and target as the dialog manager. Index and
        // fragment are passed through in both cases.
        switch (kind) {
            case 0:
                SendLongPostActivity.onDeleteConfirmed(
                        (com.hihonor.bu_community.forum.activity.SendLongPostActivity) owner,
                        (BaseQuickAdapter) target,
                        index,
                        fragment);
                break;
            default:
                AppStartUpShowDialogManager.onNotifyDialogDeny(
                        (ReportArgsHelper) owner,
                        (AppStartUpShowDialogManager) target,
                        index,
                        fragment);
                break;
        }
    }
}
