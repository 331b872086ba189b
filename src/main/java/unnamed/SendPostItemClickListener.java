/*
 * Forwards a list-item click in a popup window to one of two SendPostActivity handlers. It passes
 * the activity and popup captured at construction plus all four click details.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow;

public final class SendPostItemClickListener implements AdapterView.OnItemClickListener {
    public final SendPostActivity activity;
    public final GcListPopupWindow popupWindow;
    /**
     * 0 selects onPopupItemClick; every other value selects onSecondaryPopupItemClick.
     */
    public final int kind;

    /**
     * Unlike most listeners in this package, kind is the first parameter here, not the last.
     */
    public SendPostItemClickListener(int kind, SendPostActivity activity, GcListPopupWindow popupWindow) {
        this.kind = kind;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                SendPostActivity.onPopupItemClick(this.activity, this.popupWindow, adapterView, view, position, id);
                return;
            default:
                SendPostActivity.onSecondaryPopupItemClick(this.activity, this.popupWindow, adapterView, view, position, id);
                return;
        }
    }
}
