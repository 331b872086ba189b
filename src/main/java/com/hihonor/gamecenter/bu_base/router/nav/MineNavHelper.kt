/*
 * Opens the content limit settings screen by building its router path and launching it with
 * safeGo, with no extras attached.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper

object MineNavHelper {

    /**
     * 内容限制设置
     * @return Unit
     */
    fun toContentLimitActivity() {
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_mine/ContentLimitActivity")
                .safeGo()
        }
    }
}
