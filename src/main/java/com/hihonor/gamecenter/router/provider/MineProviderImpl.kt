/*
 * Exposes the message center's unread station count to the mine module. The property returns the
 * helper's shared LiveData on every read, and refreshes are delegated to that same helper.
 */
package com.hihonor.gamecenter.router.provider

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.provider.IMineProvider

class MineProviderImpl : IMineProvider {
    override val unreadStationCount: MutableLiveData<Int>
        get() = MsgCenterShowRedHotHelper.unreadStationCountLiveData

    override fun init() {
    }

    override fun refreshStationUnreadCount() {
        MsgCenterShowRedHotHelper.refreshStationUnreadCount()
    }
}
