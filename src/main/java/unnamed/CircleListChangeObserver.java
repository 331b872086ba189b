/*
 * Routes observed changes to one of five CommunityCircleListFragment handlers picked by kind at
 * construction. The observed value is cast to the type that handler expects and passed in with the
 * fragment.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;

import java.util.ArrayList;
import java.util.List;

public final class CircleListChangeObserver implements Observer<Object> {
    /**
     * 0 expects a String, 1 and 2 a List, 3 an ArrayList, and any other value a Boolean; a value
     * of another type makes the cast throw ClassCastException.
     */
    public final int kind;
    public final CommunityCircleListFragment fragment;

    public CircleListChangeObserver(CommunityCircleListFragment communityCircleListFragment, int kind) {
        this.kind = kind;
        this.fragment = communityCircleListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                CommunityCircleListFragment.onTextChanged(this.fragment, (String) it);
                return;
            case 1:
                CommunityCircleListFragment.onListChanged(this.fragment, (List) it);
                return;
            case 2:
                CommunityCircleListFragment.onListUpdated(this.fragment, (List) it);
                return;
            case 3:
                CommunityCircleListFragment.onArrayListChanged(this.fragment, (ArrayList) it);
                return;
            default:
                CommunityCircleListFragment.onFlagChanged(this.fragment, (Boolean) it);
                return;
        }
    }
}
