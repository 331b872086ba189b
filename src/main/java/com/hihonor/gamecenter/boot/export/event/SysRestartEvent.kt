/*
 * Restart event raised by a system configuration change. The payload is always an empty string,
 * and the kind of change travels in restartType. The companion lists string constants for the
 * known kinds, but restartType accepts any String, so nothing checks it against that list.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 系统配置变更引起的重启事件, restartType 为变更类型
 */
class SysRestartEvent(val restartType: String) : IXEvent<String>("") {

    /**
     * Every restart kind uses this one bus name, so receivers tell the causes apart only by
     * comparing restartType with the constants below.
     */
    companion object {
        const val EVENT_NAME = "SysRestartEvent"

        // 系统主题变更
        const val EVENT_SYSTEM_THEME_CHANGE = "event_system_theme_change"

        // 字体变更
        const val EVENT_FONT_SCALE = "event_font_scale"

        // 密度变更
        const val EVENT_DENSITY_CHANGE = "event_density_change"

        // 系统变更
        const val EVENT_SYSTEM_CHANGE = "event_system_change"

        // 语言变更
        const val EVENT_LANGUAGE_CHANGE = "event_language_change"

        // 游戏助手模式变更
        const val EVENT_GAME_ASSISTANT_CHANGE = "event_game_assistant_change"

        // 模拟儿童模式变更
        const val EVENT_KID_IMITATE_PARAM = "event_kid_imitate_param"

        // 本地区域变更
        const val EVENT_LOCAL_AREA_CHANGE = "event_local_area_change"

        // 儿童模式变更
        const val EVENT_KID_MODE_CHANGE = "event_kid_mode_change"

        // 页面布局模式变更
        const val EVENT_UI_MODE_CHANGE = "event_ui_mode_change"

        // 国家变更
        const val EVENT_COUNTRY_CHANGE = "event_country_change"

        //无障碍模式
        const val EVENT_ACCESSIBILITY_MODE = "event_accessibility_mode"

        //切换到完整服务
        const val EVENT_CHANGE_TO_FULL_SERVICE =  "event_change_to_full_service"
    }

    /**
     * Returns the same name whatever the restartType is.
     */
    override fun name(): String {
        return EVENT_NAME
    }
}
