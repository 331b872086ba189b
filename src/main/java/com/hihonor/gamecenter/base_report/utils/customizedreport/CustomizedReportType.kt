package com.hihonor.gamecenter.base_report.utils.customizedreport

/**
 * 自定义上报的类型常量
 */
object CustomizedReportType {
    /**
     * start_app产生上报
     */
    const val START_APP: String = "START_APP"

    /**
     * boot_startup产生上报
     */
    const val BOOT_STARTUP: String = "BOOT_STARTUP"

    /**
     * big_data产生上报
     */
    const val BIG_DATA: String = "BIG_DATA"

    /**
     * use_deeplink产生上报
     */
    const val USE_DEEPLINK: String = "USE_DEEPLINK"

    /**
     * 浮窗开关展示时上报
     */
    const val SHORTCUT_TOOL_BAR_SWITCH_SHOW: String = "SHORTCUT_TOOL_BAR_SWITCH_SHOW"

    /**
     * 浮窗开关点击时上报
     */
    const val SHORTCUT_TOOL_BAR_SWITCH_CLICK: String = "SHORTCUT_TOOL_BAR_SWITCH_CLICK"

    /**
     * 闪屏结束
     */
    const val FINISH_SPLASH: String = "FINISH_SPLASH"

    /**
     * 主内容查询完成
     */
    const val FINISH_QUERY_MAIN_CONTENT: String = "FINISH_QUERY_MAIN_CONTENT"

    /**
     * 主框架查询完成
     */
    const val FINISH_QUERY_MAIN_FRAME: String = "FINISH_QUERY_MAIN_FRAME"

    /**
     * 运营活动弹框动图加载数据
     */
    const val APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_DATA: String = "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_DATA"

    /**
     * 运营活动弹框动图在加载过程中被关闭
     */
    const val APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_INTERRUPT: String = "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_INTERRUPT"

    /**
     * 运营活动弹框动图下载失败
     */
    const val APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_FAILED: String = "APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_FAILED"

    /**
     * 主框架查询成功
     */
    const val QUERY_MAIN_FRAME_SUCCESS: String = "QUERY_MAIN_FRAME_SUCCESS"

    /**
     * 主框架查询失败
     */
    const val QUERY_MAIN_FRAME_FAIL: String = "QUERY_MAIN_FRAME_FAIL"

    /**
     * 主内容查询成功
     */
    const val QUERY_MAIN_CONTENT_SUCCESS: String = "QUERY_MAIN_CONTENT_SUCCESS"

    /**
     * 主内容查询失败
     */
    const val QUERY_MAIN_CONTENT_FAIL: String = "QUERY_MAIN_CONTENT_FAIL"

    /**
     * 跳转h5，进去页面时
     */
    const val WEB_PAGE_VISIT: String = "WEB_PAGE_VISIT"

    /**
     * 跳转h5，h5加载url开始时
     */
    const val WEB_PAGE_LOAD_START: String = "WEB_PAGE_LOAD_START"

    /**
     * 跳转h5，h5加载url结束时
     */
    const val WEB_PAGE_LOAD_FINISH: String = "WEB_PAGE_LOAD_FINISH"

    /**
     * 跳转h5，h5加载url时发生错误
     */
    const val WEB_PAGE_LOAD_FAIL: String = "WEB_PAGE_LOAD_FAIL"

}
