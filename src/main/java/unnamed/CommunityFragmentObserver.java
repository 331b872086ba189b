/*
 * Observes values on a community fragment and dispatches each one either as a login status or as
 * uploading info, according to the actionId given at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.base.BaseCommunityFragment;
import com.hihonor.bu_community.bean.UploadingInfoBean;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;

public final class CommunityFragmentObserver implements Observer {
    public final int actionId;
    public final BaseCommunityFragment fragment;

    public CommunityFragmentObserver(BaseCommunityFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast happens inside each branch, so an observer must only be attached to data of the
        // matching type. With id 0 an UploadingInfoBean throws ClassCastException, and any
        // non-zero id expects an UploadingInfoBean.
        switch (this.actionId) {
            case 0:
                BaseCommunityFragment.dispatchLoginStatus(this.fragment, (CommunityUserInfoManager.LoginStatusBean) obj);
                return;
            default:
                BaseCommunityFragment.showUploadingInfo(this.fragment, (UploadingInfoBean) obj);
                return;
        }
    }
}
