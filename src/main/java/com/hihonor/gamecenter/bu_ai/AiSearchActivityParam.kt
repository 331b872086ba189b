/*
 * Copies three optional string extras from a Bundle into an AiSearchActivity, where the
 * no-argument and Intent overloads take the Bundle from the activity's own intent or the given
 * one. Each getString call uses the field's current value as its default, so a missing key leaves
 * that field unchanged. The injectCheck variants make the same assignments.
 */
package com.hihonor.gamecenter.bu_ai

import android.content.Intent
import android.os.Bundle
import com.dalrarix.router.exception.ParamException

object AiSearchActivityParam {

    @JvmStatic
    fun AiSearchActivity.inject()  = inject(this.intent.extras)

    @JvmStatic
    @Throws(ParamException::class)
    fun AiSearchActivity.injectCheck()  = injectCheck(this.intent.extras)

    @JvmStatic
    fun AiSearchActivity.inject(activityIntent: Intent) = inject(activityIntent.extras)

    @JvmStatic
    @Throws(ParamException::class)
    fun AiSearchActivity.injectCheck(activityIntent: Intent) = injectCheck(activityIntent.extras)

    @JvmStatic
    fun AiSearchActivity.inject(extras: Bundle?) {
        // A null Bundle returns early and leaves all three fields as they were.
        extras ?: return
        this.mDpPackageName = extras.getString("key_package_name", this.mDpPackageName)
        this.mDpCharacterName = extras.getString("key_character_name", this.mDpCharacterName)
        this.mExternalKeyword = extras.getString("key_external_keyword", this.mExternalKeyword)
    }

    @JvmStatic
    @Throws(ParamException::class)
    fun AiSearchActivity.injectCheck(extras: Bundle?) {
        // Each field is guarded against a null Bundle on its own, so the result matches inject for
        // both null and non-null input.
        extras?.let {
            this.mDpPackageName = it.getString("key_package_name", this.mDpPackageName)
        }
        extras?.let {
            this.mDpCharacterName = it.getString("key_character_name", this.mDpCharacterName)
        }
        extras?.let {
            this.mExternalKeyword = it.getString("key_external_keyword", this.mExternalKeyword)
        }
    }
}
