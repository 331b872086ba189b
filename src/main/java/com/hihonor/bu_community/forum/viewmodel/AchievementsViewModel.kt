/*
 * Requests a badge's detail and asks the server to wear a badge. Each public method starts a
 * coroutine on the IO dispatcher and builds a request with fresh terminal info through a private
 * helper. The helper sends the request through an IGamePlay interface made by NetRequestFactory,
 * and the method posts the response to its LiveData. The two flows share no state and need no call
 * order.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.base.ReqWithTerminalInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.request.AchievementsReportReq
import com.hihonor.gamecenter.base_net.request.WearMedalReportReq
import com.hihonor.gamecenter.base_net.response.AchievementsResp
import com.hihonor.gamecenter.base_net.response.WearBadgeResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class AchievementsViewModel (application: Application) : BaseDataViewModel<BaseRepository>(application), KoinComponent {
    private val TAG = "AchievementsViewModel"

    /**
     * Gets the result of each getMedalDetail call, which may be null because postMedalReport
     * returns a nullable response.
     */
    val medalDetailLiveData: MutableLiveData<AchievementsResp?> = MutableLiveData()
    val wearMedalLiveData: MutableLiveData<WearBadgeResp?> = MutableLiveData()


    private suspend fun postMedalReport(tInfo: ReqWithTerminalInfo?, badgeId: String, uid: String): AchievementsResp? {
        val req = AchievementsReportReq()
        req.mReqWithTerminalInfo = tInfo
        req.badgeId = badgeId
        req.uid = uid
        return NetRequestFactory.create<IGamePlay>().getMedalDetail(req)
    }

    private suspend fun postWearMedalReport(tInfo: ReqWithTerminalInfo?, badgeId: String): WearBadgeResp? {
        val req = WearMedalReportReq()
        req.mReqWithTerminalInfo = tInfo
        req.badgeId = badgeId
        return NetRequestFactory.create<IGamePlay>().wearMedal(req)
    }

    fun getMedalDetail(badgeId: String, uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is needed instead of setValue because this runs off the main thread;
            // terminal info is generated again for every request.
            medalDetailLiveData.postValue(postMedalReport(ReqUrlHelper.generateTerminalInfo(), badgeId, uid))
        }
    }


    /**
     * medalCode is sent to the server as the request's badgeId.
     */
    fun wearMedal(medalCode: String) {
        CoroutineScope(Dispatchers.IO).launch {
            wearMedalLiveData.postValue(postWearMedalReport(ReqUrlHelper.generateTerminalInfo(), medalCode))

        }
    }
}
