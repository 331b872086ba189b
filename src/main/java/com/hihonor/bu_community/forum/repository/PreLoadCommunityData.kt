package com.hihonor.bu_community.forum.repository

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PreLoadCommunityData {
    @JvmStatic
    fun preCommunityHomeData(scope: CoroutineScope) {
        scope.launch {
            // 3 * 1000 = 3000 ms before any load starts; cancelling the scope during this wait
            // stops all five.
            val delayTime = 3 * 1000L
            delay(delayTime)
            launch {
                loadCommunityPart1()
            }
            launch {
                loadCommunityPart2()
            }
            launch {
                loadCommunityPart3()
            }
            launch {
                loadCommunityPart4()
            }
            launch {
                val req = SendPostReq()
                val userId: String? = CommunityUserInfoManager.getInstance().getUserId()

                // With no user id, the forums request goes out without a login user.
                if (userId != null) {
                    req.setLoginUserId(userId)
                }
                taskMap["home_forums"] = NetRequestFactory.getImpl<ICommunity>().getForums(req)
            }
            // Runs as soon as the five loads are launched, not when they finish, since launch does
            // not wait.
            GCLog.d("PreLoadCommunityData", "preCommunityHomeData end")
        }
    }
}
