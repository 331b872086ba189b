/*
 * Routes observed LiveData values to three static handlers of XMainPopWindowProxyAbstractActivity,
 * without holding any activity reference. classId 0 expects an Integer, 1 a String, and any other
 * value a CommunityUserInfoManager.LoginStatusBean. A value of another type fails the cast.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.net.login.CommunityUserInfoManager;
import com.hihonor.gamecenter.module.newmain.XMainPopWindowProxyAbstractActivity;

public final class MainPopObserver implements Observer {
    public final int classId;

    public MainPopObserver(int classId) {
        this.classId = classId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                XMainPopWindowProxyAbstractActivity.onDownloadingCountChanged((Integer) obj);
                return;
            case 1:
                XMainPopWindowProxyAbstractActivity.onWelfareRefresh((String) obj);
                return;
            default:
                XMainPopWindowProxyAbstractActivity.onCommunityLoginState((CommunityUserInfoManager.LoginStatusBean) obj);
                return;
        }
    }
}
