/*
 * Binds a CommunityAddedCircleActivity to a dialog button callback, so a click on the dialog
 * fragment reaches the activity's discard handler or its save handler, as chosen by kind at
 * construction.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.CommunityAddedCircleActivity;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;

public final class CommunityCircleClickListener2 implements DialogBtnClick {
    public final int kind;
    public final CommunityAddedCircleActivity target;
    public CommunityCircleClickListener2(CommunityAddedCircleActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogCustomFragment p0) {
        // Only kind 0 discards; any other value, such as 1 or 7, saves, because no value is
        // rejected.
        switch (kind) {
            case 0:
                CommunityAddedCircleActivity.onExitDialogDiscard(target, p0);
                break;
            default:
                CommunityAddedCircleActivity.onExitDialogSave(target, p0);
                break;
        }
    }
}
