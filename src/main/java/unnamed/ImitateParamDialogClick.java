/*
 * Binds one of the activity's two dialog handlers to a DialogBtnClick. A custom dialog button can
 * then report back with the fragment that was clicked.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity;

public final class ImitateParamDialogClick implements DialogBtnClick {
    /**
     * Zero wires the confirm handler and any other value wires the cancel handler. A dialog with
     * both buttons therefore needs two instances, one per button.
     */
    public final int kind;
    public final ImitateParamActivity activity;

    public ImitateParamDialogClick(ImitateParamActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int i = this.kind;
        ImitateParamActivity imitateParamActivity = this.activity;
        switch (i) {
            case 0:
                // The clicked dialog's fragment is forwarded unchanged, together with the
                // activity.
                ImitateParamActivity.onDialogConfirm(imitateParamActivity, dialogCustomFragment);
                return;
            default:
                ImitateParamActivity.onDialogCancel(imitateParamActivity, dialogCustomFragment);
                return;
        }
    }
}
