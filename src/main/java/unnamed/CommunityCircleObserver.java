/*
 * Lets one LiveData Observer class serve five different streams for a
 * CommunityCircleDetailsFragment. Each instance is bound to a fragment and a type code. onChanged
 * casts the emitted value to the type that branch expects and passes it, with the fragment, to the
 * matching static handler.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.bean.UpdatePostBean;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean;

public final /* synthetic */ class CommunityCircleObserver implements Observer {
    public final /* synthetic */ int type;
    public final /* synthetic */ CommunityCircleDetailsFragment fragment;

    public /* synthetic */ CommunityCircleObserver(CommunityCircleDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 expects a Boolean, 1 a post update, 2 a follow change and 3 an account-info-finished
        // event. Any other value expects an AccountLogoutEvent. Observing a stream whose values
        // differ from the chosen type throws ClassCastException on the first emission.
        switch (this.type) {
            case 0:
                CommunityCircleDetailsFragment.onBooleanChanged(this.fragment, (Boolean) obj);
                return;
            case 1:
                CommunityCircleDetailsFragment.onUpdatePost(this.fragment, (UpdatePostBean) obj);
                return;
            case 2:
                CommunityCircleDetailsFragment.onFollowChange(this.fragment, (FollowChangeBean) obj);
                return;
            case 3:
                CommunityCircleDetailsFragment.onAccountInfoFinish(this.fragment, (AccountInfoFinishEvent) obj);
                return;
            default:
                CommunityCircleDetailsFragment.onAccountLogout(this.fragment, (AccountLogoutEvent) obj);
                return;
        }
    }
}
