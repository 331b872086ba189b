/*
 * Posts one of four SearchAppActivity actions as a Runnable. The selector is fixed at
 * construction, so a delayed task acts on the activity it captured.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.SearchAppActivity;

public final class SearchAppActivityRunnable implements Runnable {

    public final int type;
    public final SearchAppActivity activity;

    public SearchAppActivityRunnable(SearchAppActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        SearchAppActivity activity = this.activity;
        // Selectors 0, 1 and 2 map to their named handlers; any other value, negatives included,
        // goes to requestSemanticAssociation.
        switch (type) {
            case 0:
                SearchAppActivity.requestAssociativeWords(activity);
                return;
            case 1:
                SearchAppActivity.refreshSearchPage(activity);
                return;
            case 2:
                SearchAppActivity.openKeyboardIfNeeded(activity);
                return;
            default:
                SearchAppActivity.requestSemanticAssociation(activity);
                return;
        }
    }
}
