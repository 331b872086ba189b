/*
 * Navigation hooks from a Context to growth and member pages, in plain and smart-jump variants
 * that take a URL.
 */
package com.hihonor.membercard.callback

import android.content.Context

/**
 * 会员页面跳转
 */
interface JumpCallback {
    fun jumpGrowthPage(context: Context)

    fun jumpGrowthPage(context: Context, url: String)

    fun smartJumpGrowthPage(context: Context, url: String)

    fun smartJumpMemberPage(context: Context, url: String)
}
