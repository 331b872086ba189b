/*
 * Numeric codes for grouping smart-log entries: network requests and account login.
 */
package com.hihonor.gamecenter.com_utils.smartlog

/**
 * 智能日志-分组类型事件
 */
enum class SmartLogGroupEvent(var event: Int) {
    EVENT_GROUP_NET(1),//网络请求
    EVENT_GROUP_ACCOUNT(2),//登录账号
}
