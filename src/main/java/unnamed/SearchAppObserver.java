/*
 * LiveData observer for SearchAppActivity whose kind picks which of four activity handlers
 * receives each emitted value. The handlers cover the installed-guide list, the distribution flag,
 * the backend recommend refresh and push events.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_base.push.PushEventBean;
import com.hihonor.gamecenter.bu_search.SearchAppActivity;

import java.util.List;

public final class SearchAppObserver implements Observer {
    public final SearchAppActivity activity;
    public final int kind;

    public SearchAppObserver(SearchAppActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Each branch casts to a different type (List, Boolean, Integer, PushEventBean). The
        // observer must be registered on data of the matching type, or onChanged throws
        // ClassCastException.
        switch (kind) {
            case 0:
                SearchAppActivity.showInstalledGuide(activity, (List) value);
                break;
            case 1:
                SearchAppActivity.onDistributionChanged(activity, (Boolean) value);
                break;
            case 2:
                SearchAppActivity.refreshRecommendOnBackend(activity, (Integer) value);
                break;
            default:
                SearchAppActivity.onPushEventReceived(activity, (PushEventBean) value);
                break;
        }
    }
}
