/*
 * Copies the router parameters key_need_transition_animation and forumId from an activity, intent
 * or bundle into CommunitySearchActivity's public fields. Every overload ends in the bundle
 * variant. Null extras or a null bundle leave both fields untouched. A missing key keeps the
 * field's current value, which serves as the default. The injectCheck variants make exactly the
 * same assignments as inject.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.os.Bundle
import com.dalrarix.router.exception.ParamException

/**
 * 注入代码
 */
object CommunitySearchActivityParam {

    /**
     * [CommunitySearchActivity]注入逻辑
     */
    @JvmStatic
    fun inject(activity: CommunitySearchActivity) {
        // Uses the extras of the intent that started the activity, which may be null.
        inject(activity, activity.intent.extras)
    }

    /**
     * [CommunitySearchActivity]注入验证逻辑
     */
    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: CommunitySearchActivity) {
        injectCheck(activity, activity.intent.extras)
    }


    /**
     * [CommunitySearchActivity]注入逻辑
     */
    @JvmStatic
    fun inject(activity: CommunitySearchActivity, intent: Intent) {
        val bundle = intent.extras ?: return
        inject(activity, bundle)
    }

    /**
     * [CommunitySearchActivity]注入验证逻辑
     */
    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: CommunitySearchActivity, intent: Intent) {
        val bundle = intent.extras ?: return
        injectCheck(activity, bundle)
    }


    /**
     * [CommunitySearchActivity]注入逻辑
     */
    @JvmStatic
    fun inject(activity: CommunitySearchActivity, bundle: Bundle?) {
        if (bundle == null) return
        // The current field value is passed as the default, so an absent key changes nothing.
        activity.mNeedTransition = bundle.getBoolean("key_need_transition_animation", activity.mNeedTransition)
        // With a default given, getString returns that default when the key is missing or maps to
        // null, so forumId stays non-null.
        activity.forumId = bundle.getString("forumId", activity.forumId)
    }

    /**
     * [CommunitySearchActivity]注入验证逻辑
     */
    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(activity: CommunitySearchActivity, bundle: Bundle?) {
        if (bundle == null) return
        activity.mNeedTransition = bundle.getBoolean("key_need_transition_animation", activity.mNeedTransition)
        activity.forumId = bundle.getString("forumId", activity.forumId)
    }

}
