/*
 * Copies router extras into the three @Param fields of UserMyAchievementListActivity. The activity
 * and Intent overloads only take the extras Bundle and hand it to the Bundle overloads, which do
 * the assignments. Each key is read with the field's current value as the default, so a missing
 * key leaves that field unchanged. A null Bundle changes nothing. injectCheck makes the same three
 * assignments as inject.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.os.Bundle

import com.dalrarix.router.exception.ParamException

object `UserMyAchievementListActivity$$Param` {
    @JvmStatic
    fun inject(activity: UserMyAchievementListActivity) {
        this.inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: UserMyAchievementListActivity) {
        this.injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    fun inject(activity: UserMyAchievementListActivity, intent: Intent) {
        this.inject(activity, intent.extras)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: UserMyAchievementListActivity, intent: Intent) {
        this.injectCheck(activity, intent.extras)
    }

    @JvmStatic
    fun inject(activity: UserMyAchievementListActivity, bundle: Bundle?) {
        bundle ?: return
        activity.fromAssId = bundle.getString("from_ass_id", activity.fromAssId)
        activity.fromPageCode = bundle.getString("from_page_code", activity.fromPageCode)
        // If "from_page_id" was stored as a type other than Int, getInt returns the default, so
        // the current value is kept.
        activity.fromPageId = bundle.getInt("from_page_id", activity.fromPageId)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: UserMyAchievementListActivity, bundle: Bundle?) {
        bundle ?: return
        activity.fromAssId = bundle.getString("from_ass_id", activity.fromAssId)
        activity.fromPageCode = bundle.getString("from_page_code", activity.fromPageCode)
        activity.fromPageId = bundle.getInt("from_page_id", activity.fromPageId)
    }

}
