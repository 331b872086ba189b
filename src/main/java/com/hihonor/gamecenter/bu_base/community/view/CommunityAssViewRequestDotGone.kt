/*
 * Asks the community service to clear a game-circle red dot and, only on a successful response,
 * refreshes the dot on the main thread; any failure is logged instead of thrown.
 */
package com.hihonor.gamecenter.bu_base.community.view

import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * 游戏圈小红点点击
 */
internal suspend fun CommunityAssView.requestDotGone(
    forumId: String,
    id: String,
    childItem: ResourcePositionItemBean,
    parentPos: Int,
    childPos: Int
) {
    try {
        //游戏圈小红点点击
        val resp =
            (CommunityReqImpl.getSingleton() as ICommunity).updateGameCircleDetailDotGone(forumId, id)
        // Comparing with true means a null response or an unsuccessful one skips the UI refresh.
        if (resp?.isSuccess() == true) {
            // Only the UI refresh switches to the main dispatcher.
            withContext(Dispatchers.Main) {
                updateDotGoneUi(childItem, this@requestDotGone, parentPos, childPos)
            }
        }
    } catch (throwable: Throwable) {
        // Errors from the request or the UI refresh are logged by message only and swallowed.
        LogRegistryHelper.logError("requestDotGone() onFailure, message:", throwable.message, "CommunityAssView")
    }

}
