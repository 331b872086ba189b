package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

/**
 * Every server field here is a nullable String, including bannerOrder, so sorting by it needs a
 * conversion first.
 */
class Banner : Serializable {
    /**
     * id : 639d2ce4743e43e2291eb09c	banner信息ID
     * bannerTitle : 测试填banner信息	banner标题
     * bannerImg : banner图片
     * urlType : U	跳转类型  （B：bankey类型，目前页面使用），  U：请求资源类型
     * bannerLink : https://xxxxxxxxxxx.png	跳转资源，
     *  urlType=U时  图片链接
     *  urlType=B时  根据资源类型，当appType=E 就是栏目
     * valuesId : {"columnId":"139630916300812032","name":"测试栏目名称111"}	跳转资源栏目或者跳转资源板块时，不为空
     * 资源类型的栏目时forum，资源对象id为栏目id，名称name
     * 资源类型的板块时column，资源对象为资源id，名称name
     * status : Y	是否启用或者禁用
     * linKid : testlinKid	跳转链接
     * appType : B 跳转应用对象  ， urlType=B时  对象为栏目C
     * bannerOrder : 1 显示顺序值
     * linkId :616798616326917888 跳转活动ID
     */
    var id: String? = null
    /**
     * Holds a JSON object as raw text, as in the sample above; parse it before reading columnId or
     * name.
     */
    var valuesId: String? = null
    var backgroundRGB: String? = null
    var bannerTitle: String? = null
    var bannerImg: String? = null
    var urlType: String? = null
    var bannerLink: String? = null
    var status: String? = null
    var linKid: String? = null
    var appType: String? = null
    var bannerOrder: String? = null

    /**
     * skipTime :
     */
    var linkId: String? = null
    var skipTime: String? = null

    /**
     * 标记是否已上报过曝光
     */
    var isReportExposure = false
    var forumId: String? = null
    var forumName: String? = null

    /**
     * APP_JUMP_TYPE_* are the letter codes compared with appType; BANNER_TYPE_* are integer codes
     * for a bannerType that this class does not store.
     */
    companion object {
        //QA问答 类型
        const val APP_JUMP_TYPE_QA_FORUM = "A"

        //社区栏目类型
        const val APP_JUMP_TYPE_COLUMN = "E"

        //普通板块类型
        const val APP_JUMP_TYPE_FORUM = "F"

        //帖子类型
        const val APP_JUMP_TYPE_POST = "G"

        //帖子活动类型
        const val APP_JUMP_TYPE_ACTIVITY_POST = "H"

        //活动页面类型
        const val APP_JUMP_TYPE_ACTIVITY_PAGE = "J"

        //首页新列表
        const val BANNER_TYPE_HOME_BANNER = 6

        //启动页类型
        const val BANNER_TYPE_SPLASH = 5

        //超级板块类型（bannerType=6图片）
        const val BANNER_TYPE_ALL_PART_BANNER = 7

        //普通板块类型(图片)
        const val BANNER_TYPE_PART_BANNER = 8

        //全部板块类型(邀请)
        const val BANNER_TYPE_INVITATION = 9

        //全部板块类型(情景帖)
        const val BANNER_TYPE_SNAPSHOT_BANNER = 10

        //全部板块类型(加速门)
        const val BANNER_TYPE_SPEED_GATE = 11
    }
}
