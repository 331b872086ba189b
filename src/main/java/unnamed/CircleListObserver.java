/*
 * Observes circle lists for the add-circle activity and forwards each emitted list to one of two
 * activity handlers, chosen once by the constructor's actionId.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;

import java.util.List;

public final class CircleListObserver implements Observer {
    public final int actionId;
    public final CommunityAddCircleActivity activity;

    public CircleListObserver(CommunityAddCircleActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission passes this cast unchanged and reaches the handler as null.
        List list = (List) obj;
        // Only 0 picks the insert handler; every other id takes the change handler.
        switch (actionId) {
            case 0:
                CommunityAddCircleActivity.onCircleListInserted(activity, list);
                return;
            default:
                CommunityAddCircleActivity.onCircleListChanged(activity, list);
                return;
        }
    }
}
