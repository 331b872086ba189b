/*
 * Receives the response to a follow or unfollow request and updates the detail page to match. On
 * success it shows a toast, flips followCircleStatus between 1 and 0, copies the new value to
 * gameSubscribeStatus and to the forum if there is one, posts that forum on the event bus and
 * redraws the follow menu. On failure it only shows an error toast.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.view.View
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the result of a follow or unfollow request on the game detail page.
 */
public class RequestFollowCollector(
    private val view: View, private val activity: NewAppDetailActivity
) : FlowCollector<BaseResponseInfo> {
    override suspend fun emit(value: BaseResponseInfo) {
        // Re-enables the tapped view whatever the outcome.
        view.isEnabled = true
        if (value.isSuccess()) {
            // Read before the flip, so 1 here means the request just unfollowed.
            val isFollowIng = activity.followCircleStatus == 1 // 判断当前是否已关注
            if (isFollowIng) {
                activity.showToast(R.string.unfollow_success)
            } else {
                val msg =
                    if (activity.forum == null) {
                        AppContext.getString(
                            R.string.game_detail_follow_success_toast2,
                            activity.viewModel.mAppDetailInfo?.apkName
                        )
                    } else {
                        AppContext.getString(
                            R.string.game_detail_follow_success_no_forum_toast_scheme2,
                            activity.viewModel.mAppDetailInfo?.apkName
                        )
                    }
                activity.showToast(msg!!)
            }
            // Example: status 1 becomes 0, while a null or 0 status becomes 1.
            activity.followCircleStatus = if (isFollowIng) 0 else 1
            activity.gameSubscribeStatus = activity.followCircleStatus
            // Only a loaded forum gets the new status and triggers the refresh event.
            activity.forum?.let {
                it.followStatus = activity.followCircleStatus ?: 0
                XEventBus.post("refresh_circle_preload_data", activity.forum)
            }
            activity.showFollowMenu(tintColor = activity.tintColor)
        } else {
            activity.showToast(R.string.pin_fail)
        }
    }
}
