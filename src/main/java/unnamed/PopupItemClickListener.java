/*
 * Handles item clicks in a GcListPopupWindow list for two different owners: kind 0 sends them to
 * UserPostFragment with a String, any other kind to VipEx with an Activity and a RuleDesc. The
 * owner and data captured at construction are passed along with the popup and all four click
 * parameters.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.hihonor.bu_community.forum.fragment.UserPostFragment;
import com.hihonor.gamecenter.base_net.data.RuleDesc;
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow;
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx;

import java.io.Serializable;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Typed Object because it is a UserPostFragment for kind 0 but an Activity otherwise.
     */
    public final Object owner;
    /**
     * Serializable is the common type of the String or RuleDesc this holds, depending on kind.
     */
    public final Serializable data;
    public final GcListPopupWindow popupWindow;

    public PopupItemClickListener(Object owner, Serializable data, GcListPopupWindow gcListPopupWindow, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.popupWindow = gcListPopupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                UserPostFragment.onSortItemClick((UserPostFragment) owner, (String) data, this.popupWindow, adapterView, view, position, id);
                return;
            default:
                VipEx.onRuleItemClick((Activity) owner, (RuleDesc) data, this.popupWindow, adapterView, view, position, id);
                return;
        }
    }
}
