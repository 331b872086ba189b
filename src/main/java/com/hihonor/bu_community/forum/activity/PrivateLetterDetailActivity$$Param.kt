/*
 * Copies the "letter_user" extra from an Intent's or activity's extras Bundle into
 * PrivateLetterDetailActivity.mLetterInfoBean. Every overload passes its extras to the
 * Bundle-taking inject or injectCheck. Those two leave the field untouched when the bundle is null
 * or lacks the key, so a value set earlier survives.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.os.Bundle
import com.hihonor.gamecenter.base_net.data.LetterUserBean
import com.dalrarix.router.exception.ParamException

object `PrivateLetterDetailActivity$$Param` {
    /*
    解析参数。
    对应 {@link PrivateLetterDetailActivity#onNewIntentParams()}
     */

    @JvmStatic
    fun inject(target: PrivateLetterDetailActivity) {
        inject(target, target.intent.extras)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(target: PrivateLetterDetailActivity) {
        injectCheck(target, target.intent.extras)
    }

    @JvmStatic
    fun inject(target: PrivateLetterDetailActivity, intent: Intent) {
        inject(target, intent.extras)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(target: PrivateLetterDetailActivity, intent: Intent) {
        injectCheck(target, intent.extras)
    }

    @JvmStatic
    fun inject(target: PrivateLetterDetailActivity, extras: Bundle?) {
        if (extras == null) return
        if (extras.containsKey("letter_user")) {
            // The stored Serializable is cast to LetterUserBean?. A stored null yields null, while
            // a value of another type makes the cast throw.
            target.mLetterInfoBean = extras.getSerializable("letter_user") as LetterUserBean?
        }
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun injectCheck(target: PrivateLetterDetailActivity, extras: Bundle?) {
        if (extras == null) return
        if (extras.containsKey("letter_user")) {
            target.mLetterInfoBean = extras.getSerializable("letter_user") as LetterUserBean?
        }
    }
}
