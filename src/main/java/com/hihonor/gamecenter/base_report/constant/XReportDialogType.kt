/*
 * Each dialog maps to a string code. Most codes are plain numbers, while the three
 * HOME_PAGE_RECOMMEND entries share the "8_" prefix with suffixes 1 to 3.
 */
package com.hihonor.gamecenter.base_report.constant

enum class XReportDialogType(var code: String) {
    HOME_PAGE_COUNTRY_CHANGE("1"), // 首页 国家切换
    HOME_PAGE_CHILD_MODE_WITH_NOT_LOGIN("2"), // 首页，选择未登录，进入未成年人模式
    HOME_PAGE_MINORS_ACCOUNT_GUARDIAN_VERIFICATION("3"), // 未成年人账户监护人验证
    HOME_PAGE_SELF_UPDATE("4"), // 自更新弹窗
    HOME_PAGE_AGREE_UPDATE("5"), // 同意更新弹窗
    HOME_PAGE_NOTICE_EMPOWER("6"), // 通知授权
    HOME_PAGE_WIFI_AUTO_UPDATE_APP("7"), // wifi自动更新应用
    HOME_PAGE_RECOMMEND_APP_LIST("8_1"), // 基座应用更新引导
    HOME_PAGE_RECOMMEND_IMAGE_TEXT("8_2"),
    HOME_PAGE_RECOMMEND_IMAGE("8_3"),
    GIFT("9"), // 礼包
    WAITTING_PAYMENT("10"), // 待支付
}
