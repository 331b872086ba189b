/*
 * Integer codes for the page or target a link opens, held as constants on an annotation kept at
 * runtime. The codes are not contiguous. 0 to 10 cover deeplinks and the main pages, 20 to 22
 * cover update and installed pages, 31 to 35 cover security and cleanup tools, and 40 to 42 cover
 * installer, outside detail and search result pages.
 */
package com.hihonor.appmarket.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class PopLinkType {
    /**
     * An integer outside these constants, such as 11 or 23, matches no name here. Code that
     * switches on these values needs its own default branch.
     */
    companion object {
        /**
         * deeplink
         */
        const val DEEP_LINK = 0

        /**
         * 专题页
         */
        const val ACTIVITY_PAGE = 1

        /**
         * 组装页
         */
        const val ASSEMBLY_DETAILS_PAGE = 2

        /**
         * 常用服务
         */
        const val FREQUENTLY_USED_SERVICE = 3

        /**
         * 外链
         */
        const val EXTERNAL_LINKS = 4

        /**
         * 应用详情
         */
        const val APP_DETAILS_PAGE = 5

        /**
         * 一级页
         */
        const val PRIMARY_PAGE = 6

        /**
         * 分类页
         */
        const val CATEGORY_PAGE = 7

        /**
         * 推荐
         */
        const val COMMEND = 8

        /**
         * 猜你喜欢
         */
        const val GUESS_YOU_LIKE = 9

        /**
         * 二级页
         */
        const val SECONDARY = 10

        /**
         * 应用更新详情
         */
        const val APP_UPDATE_DETAILS_PAGE = 20

        /**
         * 已安装页
         */
        const val INSTALLED_PAGE = 21

        /**
         * 更新记录
         */
        const val UPDATE_RECORD_PAGE = 22

        /**
         * 应用安全检测界面
         */
        const val APP_SECURITY_DETECTION_INTERFACE = 31

        /**
         * 应用安全举报
         */
        const val APP_SECURITY_REPORTING = 32

        /**
         * 深度清理
         */
        const val DEEP_CLEANUP = 33

        /**
         * 清理加速-垃圾清理
         */
        const val CLEANING_ACCELERATED_GARBAGE_REMOVAL = 34

        /**
         * 卸载管理
         */
        const val UNINSTALL_MANAGEMENT = 35

        /**
         * 安装器拦截安装
         */
        const val INSTALLER_CANCEL_INSTALLATION = 40

        /**
         * 外部详情页
         */
        const val OUTSIDE_DETAILS_PAGE = 41

        /**
         * 搜索结果页
         */
        const val SEARCH_RESULT = 42
    }
}
