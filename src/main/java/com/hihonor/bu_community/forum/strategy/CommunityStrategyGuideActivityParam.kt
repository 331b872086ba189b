/*
 * Copies the forumId and is_hide_game_card extras into CommunityStrategyGuideActivity's @Param
 * fields; every overload that takes the activity or an Intent passes that intent's extras to the
 * Bundle versions.
 */
package com.hihonor.bu_community.forum.strategy

import android.content.Intent
import android.os.Bundle
import com.dalrarix.router.exception.ParamException

/**
 * 注入 CommunityStrategyGuideActivity 的 @Param 参数
 */
open class CommunityStrategyGuideActivityParam {
	companion object {
		@JvmStatic
		fun inject(activity: CommunityStrategyGuideActivity) {
			inject(activity, activity.intent.extras)
		}

		@JvmStatic
		@Throws(ParamException::class)
		fun injectCheck(activity: CommunityStrategyGuideActivity) {
			injectCheck(activity, activity.intent.extras)
		}

		@JvmStatic
		fun inject(activity: CommunityStrategyGuideActivity, intent: Intent) {
			inject(activity, intent.extras)
		}

		@JvmStatic
		@Throws(ParamException::class)
		fun injectCheck(activity: CommunityStrategyGuideActivity, intent: Intent) {
			injectCheck(activity, intent.extras)
		}

		@JvmStatic
		fun inject(activity: CommunityStrategyGuideActivity, bundle: Bundle?) {
			// A null bundle leaves both fields unchanged, and a missing key keeps the field's
			// current value as its default.
			val extras = bundle ?: return
			activity.forumId = extras.getString("forumId", activity.forumId)
			activity.isHideGameCard = extras.getBoolean("is_hide_game_card", activity.isHideGameCard)
		}

		@JvmStatic
		@Throws(ParamException::class)
		fun injectCheck(activity: CommunityStrategyGuideActivity, bundle: Bundle?) {
			// Reads the same two keys with the same defaults as inject(activity, bundle).
			val extras = bundle ?: return
			activity.forumId = extras.getString("forumId", activity.forumId)
			activity.isHideGameCard = extras.getBoolean("is_hide_game_card", activity.isHideGameCard)
		}
	}
}
