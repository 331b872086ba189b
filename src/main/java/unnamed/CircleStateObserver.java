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
        int i = this.actionId;
        // Unboxed before the switch, so a null value throws NullPointerException whatever the id.
        // Id 0 handles a circle replacement and any other id refreshes the icon data.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                CommunityCircleStateFragment.onReplaceCircleEvent(this.fragment, booleanValue);
                return;
            default:
                CommunityCircleStateFragment.refreshCircleIconData(this.fragment, booleanValue);
                return;
        }
    }
}
