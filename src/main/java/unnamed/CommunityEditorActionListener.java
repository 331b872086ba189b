/*
 * Editor-action listener for search fields in two community screens. The stored
 * BaseCommunityActivity is cast to the activity the selector names, and the handler's boolean is
 * returned to report whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hihonor.bu_community.base.BaseCommunityActivity;
import com.hihonor.bu_community.forum.activity.CircleListActivity;
import com.hihonor.bu_community.forum.activity.CommunitySearchActivity;

public final class CommunityEditorActionListener implements TextView.OnEditorActionListener {

    public final BaseCommunityActivity activity;
    public final int selector;

    public CommunityEditorActionListener(BaseCommunityActivity baseCommunityActivity, int selector) {
        this.selector = selector;
        this.activity = baseCommunityActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Selector 0 needs a CircleListActivity and any other value needs a
        // CommunitySearchActivity; the wrong subclass throws ClassCastException when the editor
        // action fires.
        switch (this.selector) {
            case 0:
                return CircleListActivity.onSearchEditorAction((CircleListActivity) this.activity, textView, actionId, keyEvent);
            default:
                return CommunitySearchActivity.onEditorAction((CommunitySearchActivity) this.activity, textView, actionId, keyEvent);
        }
    }
}
