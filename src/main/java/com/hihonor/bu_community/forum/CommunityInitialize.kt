/*
 * Singleton exposing initialize(context) and a log tag string.
 */
package com.hihonor.bu_community.forum

import android.content.Context

object CommunityInitialize {

    private val TAG: String? = "CommunityInitialize"

    fun initialize(context: Context) {
    }
}
