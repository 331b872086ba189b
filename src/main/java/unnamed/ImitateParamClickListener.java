/*
 * Routes button clicks on ImitateParamActivity to one of three static handlers, each given the
 * activity and the clicked view; the handler is fixed by kind when the listener is made.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity;

public final class ImitateParamClickListener implements View.OnClickListener {
    /**
     * 0 selects onSelectClick, 1 onSaveClick, and any other value onClearClick.
     */
    public final int kind;
    public final ImitateParamActivity activity;

    public ImitateParamClickListener(ImitateParamActivity imitateParamActivity, int kind) {
        this.kind = kind;
        this.activity = imitateParamActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImitateParamActivity.onSelectClick(this.activity, view);
                return;
            case 1:
                ImitateParamActivity.onSaveClick(this.activity, view);
                return;
            default:
                ImitateParamActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
