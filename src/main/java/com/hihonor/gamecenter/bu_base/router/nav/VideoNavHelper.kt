/*
 * Opens the horizontal video player in two ways. toHorizontalVideoActivity resolves an activity
 * from the given context and hands all arguments, including the shared view, to
 * HorizontalVideoActivity.show. toHorizontalVideoActivityForResult instead builds a router request
 * with the video info and flags as extras and launches it with a request code. The result path
 * carries neither a shared view nor a video direction.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper

object VideoNavHelper {
    const val KEY_VIDEO_INFO = "key_video_info"
    const val KEY_PAGE_ID = "key_page_id"
    const val KEY_IS_PLAY = "key_is_play"
    const val KEY_REQUEST_CODE = "key_request_code"
    const val KEY_IS_FIX_ORIENTATION_PORTRAIT = "key_is_fix_orientation_portrait"

    const val KEY_VIDEO_DIRECTION = "KEY_VIDEO_DIRECTION"

    fun toHorizontalVideoActivity(
        context: Context,
        sharedView: View,
        assInfoBean: ImageAssInfoBean?,
        periodCount: Long = 0, // period count
        pageId: String? = null,
        isFixOrientationPortrait: Boolean = false,
        isPlay: Boolean = false,
        videoDirection: Int = -1,
    ) {
        val activity = ActivityManagerHelper.findActivity(context)
        // Arguments are passed by position, so their order must match show's parameter list;
        // pageId comes before sharedView here.
        HorizontalVideoActivity.show(
            activity,
            assInfoBean,
            periodCount,
            pageId,
            sharedView,
            isFixOrientationPortrait,
            isPlay,
            videoDirection
        )
    }

    fun toHorizontalVideoActivityForResult(
        activity: FragmentActivity?,
        assInfoBean: ImageAssInfoBean?,
        periodCount: Long = 0, // period count
        requestCode: Int,
        pageId: String? = null,
        isPlay: Boolean = false,
        isFixOrientationPortrait: Boolean = false
    ) {
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_base/HorizontalVideoActivity").apply {
                putSerializable(KEY_VIDEO_INFO, assInfoBean)
                putLong(periodCount, "periodCount")
                putString(KEY_PAGE_ID, pageId)
                // The request code is sent both as an extra and to safeGo.
                putInt(requestCode, KEY_REQUEST_CODE)
                putBoolean(KEY_IS_FIX_ORIENTATION_PORTRAIT, isFixOrientationPortrait)
                putBoolean(KEY_IS_PLAY, isPlay)
            }.safeGo(
                    activity, requestCode
                )
        }
    }

    const val PERIOD_COUNT_REQUEST_CODE = 1001
    /**
     * Same value as the literal key used for periodCount in toHorizontalVideoActivityForResult.
     */
    const val KEY_PERIOD_COUNT = "periodCount"
}
