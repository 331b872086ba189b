/*
 * Handles the IME action on a search field for three search screens. It casts the stored
 * BaseUIActivity to the screen class the type names and returns that screen's own result.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity;
import com.hihonor.gamecenter.bu_search.SearchAppActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    /**
     * Typed as the common base so one field can hold any of the three screens. The cast in
     * onEditorAction enforces the match and throws ClassCastException on a mismatch.
     */
    public final BaseUIActivity activity;

    public SearchEditorActionListener(BaseUIActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int type = this.type;
        BaseUIActivity activity = this.activity;
        // The returned boolean goes back to TextView, where true marks the action as handled. Type
        // 0 is the AI search screen, 1 the coupon-game search, and any other type the app search.
        switch (type) {
            case 0:
                return AiSearchActivity.onSearchEditorAction((AiSearchActivity) activity, textView, actionId, keyEvent);
            case 1:
                return CouponGameSearchActivity.onSearchEditorAction((CouponGameSearchActivity) activity, textView, actionId, keyEvent);
            default:
                return SearchAppActivity.onSearchEditorAction((SearchAppActivity) activity, textView, actionId, keyEvent);
        }
    }
}
