/*
 * Copies launch parameters from a Bundle into the matching public fields of
 * HorizontalVideoActivity. The Bundle can come from an Intent's extras or from the activity's own
 * intent. The Intent and activity overloads only pick that extras Bundle and hand it to the Bundle
 * overload, and injectCheck and inject make the same assignments. A null Bundle leaves every field
 * unchanged. Each absent key falls back to the field's current value, so a second injection
 * overwrites only what the new Bundle carries.
 */
package com.hihonor.gamecenter.bu_base.videoplayer

import android.content.Intent
import android.os.Bundle

import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.dalrarix.router.exception.ParamException

object `HorizontalVideoActivity$$Param` {

@JvmStatic
@Throws(ParamException::class)
fun injectCheck(activity: HorizontalVideoActivity) {
injectCheck(activity,  activity.intent.extras)
}

@JvmStatic
@Throws(ParamException::class)
fun injectCheck(activity: HorizontalVideoActivity, intent: Intent) {
injectCheck(activity,  intent.extras)
	}

@JvmStatic
@Throws(ParamException::class)
fun injectCheck(activity: HorizontalVideoActivity, source: Bundle?) {
		val target = activity
		if (source == null) {
			return
		}
		// The video info is replaced only when the key exists; a key present with a null value
		// still sets the field to null through the nullable cast.
		if (source.containsKey("key_video_info")) {
			target.assInfoBean = source.getSerializable("key_video_info") as ImageAssInfoBean?
		}
		target.periodCount = source.getLong("periodCount", target.periodCount)
		target.mPageId = source.getString("key_page_id", target.mPageId)
		target.requestCode = source.getInt("key_request_code", target.requestCode)
		target.isFixOrientationPortrait = source.getBoolean("key_is_fix_orientation_portrait", target.isFixOrientationPortrait)
		target.videoDirection = source.getInt("KEY_VIDEO_DIRECTION", target.videoDirection)
		target.previousPageIsPlay = source.getBoolean("key_is_play", target.previousPageIsPlay)
		    }
	
@JvmStatic
fun inject(activity: HorizontalVideoActivity) {
inject(activity,  activity.intent.extras)
}

@JvmStatic
fun inject(activity: HorizontalVideoActivity, intent: Intent) {
inject(activity,  intent.extras)
	}

@JvmStatic
fun inject(activity: HorizontalVideoActivity, source: Bundle?) {
		val target = activity
		if (source == null) {
			return
		}
		if (source.containsKey("key_video_info")) {
			target.assInfoBean = source.getSerializable("key_video_info") as ImageAssInfoBean?
		}
		target.periodCount = source.getLong("periodCount", target.periodCount)
		target.mPageId = source.getString("key_page_id", target.mPageId)
		target.requestCode = source.getInt("key_request_code", target.requestCode)
		target.isFixOrientationPortrait = source.getBoolean("key_is_fix_orientation_portrait", target.isFixOrientationPortrait)
		target.videoDirection = source.getInt("KEY_VIDEO_DIRECTION", target.videoDirection)
		target.previousPageIsPlay = source.getBoolean("key_is_play", target.previousPageIsPlay)
		}
	}
