/*
 * Exposes the message center's unread welfare gift count to the mine module by returning the
 * helper's shared LiveData and delegating refreshes to that same helper.
 */
package com.hihonor.gamecenter.router.provider

import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.provider.IWelfareProvider

class WelfareProviderImpl : IWelfareProvider {

    override fun init() {
    }

    override fun getUnreadWelfareGiftCount(): MutableLiveData<Int> {
        return MsgCenterShowRedHotHelper.unreadWelfareGiftCountLiveData
    }

    override fun refreshWelfareCount() {
        MsgCenterShowRedHotHelper.refreshWelfareCount()
    }
}
