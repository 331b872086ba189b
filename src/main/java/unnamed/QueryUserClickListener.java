/*
 * Click listener for QueryUserListsActivity. Selector 0 runs the search, 1 cancels, and any other
 * value acts as back; each handler also receives the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.QueryUserListsActivity;

public final class QueryUserClickListener implements View.OnClickListener {

    public final QueryUserListsActivity activity;
    public final int selector;

    public QueryUserClickListener(QueryUserListsActivity queryUserListsActivity, int selector) {
        this.selector = selector;
        this.activity = queryUserListsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each instance is built for one control, so the selector is fixed for the listener's
        // lifetime.
        switch (this.selector) {
            case 0:
                QueryUserListsActivity.onSearchClick(this.activity, view);
                return;
            case 1:
                QueryUserListsActivity.onCancelClick(this.activity, view);
                return;
            default:
                QueryUserListsActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
