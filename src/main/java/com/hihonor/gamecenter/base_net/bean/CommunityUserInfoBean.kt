/*
 * Holds a community user's profile, and most of its getters turn a missing value into a default,
 * so callers rarely see null.
 */
package com.hihonor.gamecenter.base_net.bean

import android.text.TextUtils
import java.io.Serializable

class CommunityUserInfoBean : Serializable {

    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 角色标识
     */
    var roleTag: String? = null

    /**
     * Prefers cloudUserName whenever it is non-empty and falls back to the stored name, then to
     * "", so the getter never returns null; for example, cloudUserName "A" with userName "B" reads
     * as "A".
     */
    var userName: String? = null
        get() {
          return  if (!TextUtils.isEmpty(cloudUserName)) {
                cloudUserName
            } else if (!TextUtils.isEmpty(field)) {
                field
            } else {
                ""
            }
        }

    var cloudUserName: String? = null

    /**
     * A null badge returns a new BadgeBean on each read without storing it, so changes made to
     * that instance are not kept.
     */
    var badge: BadgeBean? = null
        get() {
            return field ?: BadgeBean()
        }

    /**
     * This getter and the next four all return "" in place of null.
     */
    var ipArea: String? = null
        get() {
            return field ?: ""
        }

    var headImg: String? = null
        get() {
            return field ?: ""
        }

    var special: String? = null
        get() {
            return field ?: ""
        }

    var groupUrl: String? = null
        get() {
            return field ?: ""
        }

    var groupName: String? = null
        get() {
            return field ?: ""
        }

    /**
     * Compares against the getter, which turns null into "", so a null special counts as shown;
     * only exactly "N" hides it, and "n" still shows.
     */
    fun isShowSpecial(): Boolean {
        var show = false
        try {
            show = special?.let { it != "N" } ?: false
        } catch (e: Exception) {
        }
        return show
    }
}
