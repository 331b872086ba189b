package com.hihonor.gamecenter.bu_messagecenter

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.UnreadMsgReq
import com.hihonor.gamecenter.base_net.response.UnreadCountResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_utils.scope.appScope
import kotlinx.coroutines.launch

/**
 * 消息中心与我的页面红点数：站内消息、社区互动、福利、待更新、下载中
 */
object MsgCenterShowRedHotHelper {

    private const val TAG = "MsgCenterShowRedHotHelper"

    //站内消息未读数
    val unreadStationCountLiveData: MutableLiveData<Int> = MutableLiveData()

    //福利未读数
    val unreadWelfareGiftCountLiveData: MutableLiveData<Int> = MutableLiveData()

    //待更新应用数
    val unreadAppUpdateCountLiveData: MutableLiveData<Int> = MutableLiveData()

    //正在下载的任务数
    val unreadDownloadingCountLiveData: MutableLiveData<Int>
        get() = BadgeNumHelper.unreadDownloadingCountLiveData

    //消息中心未读数 = 社区 + 站内消息
    val unreadAllCountLiveData: MutableLiveData<Int>
        get() = BadgeNumHelper.unreadMessageCenterCountLiveData

    //最近一次社区未读数结果
    var unreadCountResponseBean: UnreadCountResp? = null

    /**
     * 站内消息未读数：各二级页签未读数之和；社区未隐藏时一并刷新社区未读数
     */
    fun refreshStationUnreadCount(isHideCommunity: Boolean = BaseConfigMonitor.isHideCommunity()) {
        if (!GcAccountManager.isUserLogin()) {
            GCLog.i(TAG, "refreshStationUnreadCount not login")
            return
        }
        appScope.launch {
            val resp = NetRequestFactory.create<IMessage>().getMyMsgLayout()
            if (resp.isSuccess()) {
                val count = resp.data?.layoutItems?.sumOf { layout ->
                    layout?.secondTabItems?.sumOf { it.unreadNums ?: 0 } ?: 0
                } ?: 0
                unreadStationCountLiveData.postValue(count)
                BadgeNumHelper.updateBadge(BadgeNumHelper.UNREAD_STATION_TYPE, count)
            }
            if (!isHideCommunity) {
                refreshCommunityUnRead()
            }
        }
    }

    /**
     * 社区互动未读数
     */
    fun refreshCommunityUnRead() {
        if (!GcAccountManager.isUserLogin() || BaseConfigMonitor.isHideCommunity()) {
            return
        }
        appScope.launch {
            val resp = NetRequestFactory.create<ICommunity>().getUnreadCount(UnreadMsgReq())
            if (resp?.isSuccess() == true) {
                unreadCountResponseBean = resp
                BadgeNumHelper.updateBadge(BadgeNumHelper.UNREAD_CLUB_TYPE, resp.total)
            }
        }
    }

    fun refreshWelfareCount() {
        if (!GcAccountManager.isUserLogin()) {
            unreadWelfareGiftCountLiveData.postValue(0)
            return
        }
        appScope.launch {
            val resp = NetRequestFactory.create<IWelfare>().getUserUnreadWelfareCount()
            if (resp?.isSuccess() == true) {
                unreadWelfareGiftCountLiveData.postValue(resp.data?.unreadCount ?: 0)
            }
        }
    }

    fun refreshUpdateAppCount() {
        appScope.launch {
            val waitUpdateList = MineUtils.getWaitUpdateList().filter { it.appInfo?.isSkipUpdate != true }
            unreadAppUpdateCountLiveData.postValue(MineUtils.getShowWaitUpdateList(waitUpdateList).size)
        }
    }

    fun refreshDownloadingCount() {
        unreadDownloadingCountLiveData.postValue(DownloadingCountHelper.getDownloadingCount())
    }

    /**
     * 退出登录：清空站内消息与社区未读数
     */
    fun clearUnreadCount() {
        unreadCountResponseBean = null
        unreadStationCountLiveData.postValue(0)
        BadgeNumHelper.updateBadge(BadgeNumHelper.UNREAD_STATION_TYPE, 0, false)
    }

    fun clear() {
        clearUnreadCount()
        unreadWelfareGiftCountLiveData.postValue(0)
        unreadAllCountLiveData.postValue(0)
    }
}
