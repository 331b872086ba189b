/*
 * Serves as one androidx lifecycle Observer for several events. The id fixed at construction sends
 * each changed value to a package install or removal handler, or to a message-center refresh,
 * login or reminder handler.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.appmarket.constant.bean.PackageRemovedData;
import com.hihonor.appmarket.download.utils.ApkHashManager;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgFragment;

public final class ObserverDispatcher implements Observer {
    public final int id;

    public ObserverDispatcher(int id) {
        this.id = id;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The expected value type depends on the id: 0 needs a String, 1 a PackageRemovedData, 2
        // and the default an Integer, and 3 a login status bean. A wrong type throws
        // ClassCastException.
        switch (id) {
            case 0:
                ApkHashManager.onPackageInstalledEvent((String) obj);
                return;
            case 1:
                ApkHashManager.onPackageRemovedEvent((PackageRemovedData) obj);
                return;
            case 2:
                MsgCenterGameDynamicsFragment.onStationRefreshEvent((Integer) obj);
                return;
            case 3:
                MsgCenterInteractionCommunityActivity.onLoginStatusChanged((CommunityUserInfoManager.LoginStatusBean) obj);
                return;
            // The default handles id 4 and any other unlisted id.
            default:
                MsgCenterMsgFragment.onReminderChanged((Integer) obj);
                return;
        }
    }
}
