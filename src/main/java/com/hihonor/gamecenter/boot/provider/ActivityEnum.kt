/*
 * Names the screens whose classes callers look up through the app provider.
 */
package com.hihonor.gamecenter.boot.provider

enum class ActivityEnum {
    SERVER_NOT_AVAILABLE_ACTIVITY, // 服务不可用页面
    AGT_ACTIVITY
}
