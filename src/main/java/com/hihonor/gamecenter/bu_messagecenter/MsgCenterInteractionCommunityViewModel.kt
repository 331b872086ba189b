/*
 * Loads community notifications for the type codes the fragment sets, and marks notifications as
 * read. Both operations pass a repository call and a dealData handler to requestData from
 * BaseDataViewModel. A fetch result either goes to mUserNotificationsReposeBean or switches the
 * page state to empty. A successful read marking posts the list position to unreadLiveData.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class MsgCenterInteractionCommunityViewModel constructor(application: Application) :
    BaseDataViewModel<MsgCenterInteractionCommunityRepository>(application) {

    /**
     * The fragment sets this before the first fetch; reading it while unset throws.
     */
    lateinit var mNotifyTypes: Array<String>
    var mUserNotificationsReposeBean = MutableLiveData<UserNotificationsResp>()

    var unreadLiveData = MutableLiveData<Int>()

    fun getNewNotification(getListDataType: GetListDataType) {
        // A logged-out user gets the empty page, and no request is sent.
        if (!CommunityLoginHelper.isLogined()) {
            pageStateLiveData.value = PageState.EMPTY
            return
        }
        requestData(
            {
                mRepository.getNewNotification(
                    mNotifyTypes)
            },
            getListDataType = getListDataType,
            dealData = {
                if (it.privmsgs.isNullOrEmpty()  && isPullOrPageRefresh(getListDataType)){
                    // An empty result empties the page only when isPullOrPageRefresh accepts the
                    // mode. An empty load-more result is still posted, so the fragment passes it
                    // to the list helper.
                    pageStateLiveData.value = PageState.EMPTY
                }else{
                    mUserNotificationsReposeBean.value = it
                }
            }
        )

    }

    fun modifyNotification(position: Int, notifyTypes: List<String>?) {
        requestData(
            {
                mRepository.modifyNotification(notifyTypes)
            },
            // errors are treated as handled
            requestError = { true },
            dealData = {
                if (it.isSuccess()) {
                    // Observers receive the list position of the item that was marked read; a
                    // failed result is only logged.
                    unreadLiveData.value = position
                }else{
                    GCLog.e(TAG, " modifyNotification ,read failed by position = $position")
                }
            }
        )
    }

    companion object {
        const val TAG = "MsgCenterInteractionCommunityViewModel"
    }
}
