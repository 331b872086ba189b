/*
 * Copies the topic share bean from an intent's extras or a bundle into
 * CommAssemblyListActivity.mTopicShareBean. The activity and Intent overloads of inject and
 * injectCheck only take out the extras and pass them to the Bundle overload, which does the
 * copying. inject and injectCheck run the same steps, and a null bundle leaves the activity
 * untouched.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import android.os.Bundle
import com.hihonor.gamecenter.base_net.data.TopicShareBean
import com.dalrarix.router.exception.ParamException

object `CommAssemblyListActivity$$Param` {

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: CommAssemblyListActivity,
    ) {
        inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @JvmName("injectCheck")
    @Throws(ParamException::class)
    fun injectCheck(
        activity: CommAssemblyListActivity,
    ) {
        injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: CommAssemblyListActivity,
        intent: Intent,
    ) {
        inject(activity, intent.extras)
    }

    @JvmStatic
    @JvmName("injectCheck")
    @Throws(ParamException::class)
    fun injectCheck(
        activity: CommAssemblyListActivity,
        intent: Intent,
    ) {
        injectCheck(activity, intent.extras)
    }

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: CommAssemblyListActivity,
        bundle: Bundle?,
    ) {
        bundle ?: return
        // A missing key leaves the field as it was, so a later bundle without the key keeps the
        // earlier bean. A key stored with a null value sets the field to null through the nullable
        // cast.
        if (bundle.containsKey("key_topic_share_data")) {
            activity.mTopicShareBean = bundle.getSerializable("key_topic_share_data") as TopicShareBean?
        }
    }

    @JvmStatic
    @JvmName("injectCheck")
    @Throws(ParamException::class)
    fun injectCheck(
        activity: CommAssemblyListActivity,
        bundle: Bundle?,
    ) {
        bundle ?: return
        if (bundle.containsKey("key_topic_share_data")) {
            activity.mTopicShareBean = bundle.getSerializable("key_topic_share_data") as TopicShareBean?
        }
    }
}
