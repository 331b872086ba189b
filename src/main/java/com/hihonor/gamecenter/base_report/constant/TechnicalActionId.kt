/*
 * Holds integer technical action ids, one nested object per module area. Every group starts again
 * at 1, so the same number means different actions in different groups and an id is read together
 * with its group. The group names line up by name with the TechnicalBizType strings, for example
 * Search with SEARCH. The values are const Ints, so call sites inline them.
 */
package com.hihonor.gamecenter.base_report.constant

object TechnicalActionId {

    /** ****************************** 通用(COMMON) id 1开始 ******************************  */
    object Common {
        /**
         * Common uses 1 and 2 for the two interception cases, so a new common id continues at 3.
         */
        const val SMART_LOG: Int = 1 //SmartLog拦截
        const val SAFE_START_ACTIVITY: Int = 2 //safeStartActivity 拦截
    }

    /** ****************************** home(HOME) id 1开始 ******************************  */
    object Home {
        /**
         * Ids 1 to 3 are the sub-page load results, 4 is the data parse exception and 5 is the
         * welfare draw time, so the draw time does not sit next to its load id.
         */
        const val HOME_PAGE_COM_SUB_FRAGMENT_REQUEST_LOAD_TIME: Int = 1 //首页-角标-排行子页面加载情况
        const val HOME_PAGE_WELFARE_SUB_FRAGMENT_REQUEST_LOAD_TIME: Int = 2 //首页-角标-福利子界面加载情况
        const val HOME_PAGE_MINE_SUB_FRAGMENT_REQUEST_LOAD_TIME: Int = 3 //首页-角标-我的子页面加载情况
        const val HOME_PAGE_DEAL_DATA_PARSE_EXCEPTION: Int = 4 //首页-业务层-首页数据处理异常
        const val HOME_PAGE_WELFARE_SUB_FRAGMENT_DRAW_TIME: Int = 5 //首页-角标-福利子界面绘制完成耗时
    }

    /** ****************************** 下载(DOWNLOAD) id 1开始 ******************************  */
    object Download {
        const val DOWNLOAD_TEXT_EXIT: Int = 1 //下载任务文件不存在
        const val DOWNLOAD_ALTERNATIVE_DOWNLOAD_URL: Int = 2 //多渠道下载-使用自定义备选下载地址
    }

    /** ****************************** INSTALL(INSTALL) id 1开始 ******************************  */
    object INSTALL {
        const val INSTALL_NOT_PERMISSION_BY_OTHER_DEVICE: Int = 1 //其他设备安装
        const val DOWNLOAD_ALTERNATIVE_DOWNLOAD_INSTALL: Int = 2 //多渠道下载-下载任务进入安装队列
    }

    /** ****************************** 应用详情(APP_DETAIL) id 1开始 ******************************  */
    object AppDetail {
        /**
         * Normal and removed detail pages each get request, load and draw times. Normal pages use
         * 1, 2 and 5, and removed pages use 3, 4 and 6, so the stage cannot be found from the
         * number by a fixed offset.
         */
        const val APP_DETAIL_PAGE_ASS_REQUEST_TIME: Int = 1 //应用详情页-辅助指标耗时结果-网络请求耗时
        const val APP_DETAIL_PAGE_ASS_LOAD_TIME: Int = 2 //应用详情页-辅助指标耗时结果-页面加载耗时
        const val APP_DETAIL_REMOVED_PAGE_ASS_REQUEST_TIME: Int = 3 //应用详情页-辅助指标耗时结果-网络请求耗时
        const val APP_DETAIL_REMOVED_PAGE_ASS_LOAD_TIME: Int = 4 //应用详情页-辅助指标耗时结果-页面加载耗时
        const val APP_DETAIL_PAGE_ASS_DRAW_TIME: Int = 5 //应用详情页-辅助指标耗时结果-页面绘制耗时
        const val APP_DETAIL_REMOVED_PAGE_ASS_DRAW_TIME: Int = 6 //应用详情页-辅助指标耗时结果-页面绘制耗时
    }

    /** ****************************** 隐私(PRIVACY) id 1开始 ******************************  */
    object PRIVACY {
        /**
         * These are declared out of numeric order (1, 3, 2, 4) and only the values count, so a new
         * privacy id must be checked against all four, which makes 5 the next free value.
         */
        const val PRIVACY_REQUEST_SIGN_NETWORK: Int = 1 //请求签名异常
        const val PRIVACY_STOP_SERVICE_CLEAR_DATA_ERROR: Int = 3 //用户选择彻底终止服务-清除应用数据失败
        const val PRIVACY_STOP_SERVICE_ERROR: Int = 2 //用户选择彻底终止服务异常
        const val PRIVACY_STOP_SERVICE_NOT_RESTART_ERROR: Int = 4 //用户选择彻底终止服务,未重启用户再进行重新请求
    }

    /** ****************************** 安装管理(INSTALL_MANAGEMENT) id 1开始 ******************************  */
    object InstallManagement {
        /**
         * This uses the same split as AppDetail: install management takes 1, 2 and 5, and update
         * management takes 3, 4 and 6.
         */
        const val INSTALL_MANAGEMENT_ASS_REQUEST_TIME: Int = 1 //安装管理页-辅助指标耗时结果-网络请求耗时
        const val INSTALL_MANAGEMENT_ASS_LOAD_TIME: Int = 2 //安装管理页-辅助指标耗时结果-页面加载耗时
        const val UPDATE_MANAGEMENT_ASS_REQUEST_TIME: Int = 3 //更新管理页-辅助指标耗时结果-网络请求耗时
        const val UPDATE_MANAGEMENT_ASS_LOAD_TIME: Int = 4 //更新管理页-辅助指标耗时结果-页面加载耗时
        const val INSTALL_MANAGEMENT_ASS_DRAW_TIME: Int = 5 //安装管理页-辅助指标耗时结果-页面绘制耗时
        const val UPDATE_MANAGEMENT_ASS_DRAW_TIME: Int = 6 //更新管理页-辅助指标耗时结果-页面绘制耗时
    }

    /** ****************************** 搜索(SEARCH) id 1开始 ******************************  */
    object Search {
        /**
         * Activation takes 1, 2 and 5 and the result page takes 3, 4 and 6, with 7 for the whole
         * activation flow, so the next free search id is 8.
         */
        const val SEARCH_ACTIVATION_REQUEST_TIME: Int = 1 //搜索激活页-辅助指标耗时结果-网络请求耗时
        const val SEARCH_ACTIVATION_LOAD_TIME: Int = 2 //搜索激活页-辅助指标耗时结果-页面加载耗时
        const val SEARCH_RESULT_REQUEST_TIME: Int = 3 //搜索结果页-辅助指标耗时结果-网络请求耗时
        const val SEARCH_RESULT_LOAD_TIME: Int = 4 //搜索结果页-辅助指标耗时结果-页面加载耗时
        const val SEARCH_ACTIVATION_DRAW_TIME: Int = 5 //搜索激活页-辅助指标耗时结果-页面绘制耗时
        const val SEARCH_RESULT_DRAW_TIME: Int = 6 //搜索结果页-辅助指标耗时结果-页面绘制耗时
        const val SEARCH_ACTIVATION_WHOLE_FLOW_DURATION: Int = 7 //搜索激活整个流程耗时
    }

    /** ****************************** H5(H5) id 1开始 ******************************  */
    object H5 {
        const val H5_EXIT: Int = 1 //H5退出
        const val H5_USE_TIME: Int = 2 //H5使用时长
    }

    /** ******************************社区(COMMUNITY) id 1开始 ******************************  */
    object Community {
        const val COMMUNITY_CIRCLE_REQUEST_LOAD_DRAW_TIME: Int = 1 //社区-圈子界面请求加载和绘制耗时
    }
}
