/*
 * Observes a Boolean value for the circle-state fragment and passes the unboxed flag either to the
 * replace-circle handler or to the icon-refresh handler, depending on the actionId fixed at
 * construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.fragment.CommunityCircleStateFragment;

public final class CircleStateObserver implements Observer {
    public final int actionId;
    public final CommunityCircleStateFragment fragment;

    public CircleStateObserver(CommunityCircleStateFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Unboxing happens before the switch, so a null emission throws NullPointerException here
        // and neither handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (actionId) {
            case 0:
                CommunityCircleStateFragment.onReplaceCircleEvent(this.fragment, booleanValue);
                return;
            default:
                CommunityCircleStateFragment.refreshCircleIconData(this.fragment, booleanValue);
                return;
        }
    }
}
