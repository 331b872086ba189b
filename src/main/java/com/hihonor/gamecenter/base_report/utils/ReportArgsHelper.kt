/*
 * Keeps report parameters as one process-wide set of mutable fields that any caller can write and
 * later read back. Most fields are plain variables with fixed defaults. Two of them, ass_id and
 * from_ass_id, are read-only views into XReportParams.AssParams. Assigning launch_package also
 * forwards the new value to HonorAdUtils. updateLaunchTypeAndPkg turns a process start-up scene
 * into a launch_type code and a launch_package value.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.bean.SourceInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.compat.HonorAdUtils

//数据汇聚参数收集缓存
object ReportArgsHelper {
    /**
     * Log tag used by updateLaunchTypeAndPkg when it records the scene it was given.
     */
    const val TAG = "ReportArgsHelper"
    const val NAME_XMAINACTIVITY = "XMainActivity"

    //通用数据汇聚参数
    var main_app_id: Int = 0 //主app的id
    var main_app_package: String = "" // 主app的package
    var main_app_version: String = "" // 主app的应用版本号
    /**
     * Starts as the DEFAULT launch code and changes only when it is assigned directly or when
     * updateLaunchTypeAndPkg matches a scene.
     */
    var launch_type: String =
        ReportLaunchType.DEFAULT.code //进入方式 SplashActivity 独有。
    var is_cold: Int = 1 // 启动状态 1:本次启动属于冷启动（默认），0 :本次启动属于热启动。 SplashActivity 独有。
    /**
     * Every assignment goes through this setter, including the ones inside updateLaunchTypeAndPkg,
     * so HonorAdUtils always receives the latest value.
     */
    var launch_package: String = ""//上一个应用（第三方游戏 package name）MainActivity 独有
        set(value) {
            // The backing field is stored before forwarding, so HonorAdUtils gets exactly the
            // value that reads of launch_package will return.
            field = value
            HonorAdUtils.setLaunchPackageName(field)
        }
    var first_page_code: String = "" //入口页面ID 推荐跳转链路第一页  MainActivity 独有。
    var from_page_code: String = ""//上一个页面ID	上一个页面ID   MainActivity 独有。
    var from_page_id: Int = 0 //上一个页面ID
    /**
     * Has no backing field here: each read fetches the current XReportParams.AssParams value, so
     * it follows changes there and cannot be assigned through this object.
     */
    val from_ass_id: String get() = XReportParams.AssParams.from_ass_id//应用ID，所填ID为ass_id，在游戏详情广告埋点中，传递给上级页面ID
    var from_item_pos: String? = ""//上级页面位置 记录值为数字 MainActivity 独有。
    var grade: Int = 0 // 精准化等级 精准化等级 当前仅游戏领域上报 游戏相关。
    var second_page_code: String = ""//二级页面ID
    var current_page_id: Int = 0    //页面ID *****
    var current_page_code: String = ""//页面ID
    var inner_style: String? = null //详情页>电池优化挂件曝光和点击时，是否首次曝光
    var forum_id: String? = null    //游戏社区人群id
    var policy_id: String? = null   //游戏社区策略id，该版内该字段仅在 社区/关注/热门 Tab上
    var first_page_id: Int = 0      //一级页面ID
    var app_id: Long = 0    //资源包ID或应用ID  埋点变量 *****
    var app_version: Int = 0 //应用版本号
    var app_package: String = "" //资源包包名
    var third_page_code: String = ""//三级页面ID
    var second_page_pos: Int = 0    //二级页面位置       *****
    var item_pos: Int = 0           //入口位置  *****
    var first_cate_id: Int = 0      //类别编码
    var second_cate_id: Long = 0 //二级类别编码      *****
    /**
     * Like from_ass_id, this re-reads XReportParams.AssParams on every access instead of keeping
     * its own copy.
     */
    val ass_id: String get() = XReportParams.AssParams.ass_id // 广告的ID
    var entrance: Int = 0
    var customized_params: String? = null     //定制参数
    var reservation_type: String? = null      //状态                   *****
    var search_default_word: String = ""  //默认搜索词
    var small_icon: Int = 0
    var expand: Int = 0                   // 是否展开
    var app_size: Int? = null          //包体大小（通过接口下发：$app_size）
    var order_show: Boolean? = null       //点击是否订证
    var install_manage_page_pos: String? = null
    var install_show: Boolean? = null     //点击是否安装
    var flame: Int? = null
    var isSelfBackgroundUpdate: Boolean? = null // 是否为应用在后台更新
    var entrance_to_associate: Int = 0 // 是否联想词入口
    var external_search_keyword_source: Int = 0 // 外部搜索词来源
    var createSplashTime: Long = 0L // SplashActivity创建时间，单位ms，MainActivity独有。
    var createMainActivityTime: Long = 0L// MainActivity创建时间，单位ms，MainActivity独有。
    var page_type: Int = 0// 页面类型 MainActivity独有。
    var isAttItem =
        false // 是否未推荐关注项，为true时，并且是Follow页中，reportConstants.app_id上报follow_{包名}
    var style: Int? = null         // 游戏下载挂件类型
    var isImmersive: Int? = null    // 是否全面屏手机，0：否   1：是
    //其他事件埋点参数
    var in_word: String = ""  //搜索来源词 MainActivity 独有。
    var word_info: String = "" //扩展信息
    var channel: String = ""
    var activity_evenId: String = ""
    var topic_id: String = ""
    var coupon_name: String = ""
    var coupon_id: String = ""
    var gift_id: String = ""
    var caller: String = ""
    var updateAll = false
    /**
     * Defaults to the same marker string as rank_id rather than an empty string.
     */
    var immersiveBannerConfigId = "empty_remove_value"
    var search_word: String = ""
    var tag_id: String = ""
    var type: String = ""
    var activity_code: String = ""
    var sourceInfo: SourceInfoBean? = null
    var sessionId: String? = null
    var label_id = 0L
    var label_id_sub = 0L
    var coupon_type = 0
    var ass_pos = 0
    var is_cache_ass = 0
    var count = 0
    var ab_version: String? = null
    var rank_id: String = "empty_remove_value"
    var package_distinct: Boolean? = null
    var itemViewType = 0
    var from_identify_id: String? = null
    var post_owner_id: String? = null
    var ass_type: Int = -1
    var startUpDialogType: Int = 0  //启动迁移游戏弹窗type

    //精准化通用参数
    var enter_type: Int = -1//搜索来源页面id
    var word_type: String = ""
    var searchRequestId: String = ""
    var searchAlgoTraceId: String = ""
    var searchAlgoId: String = ""
    var recommendRequestId: String = ""
    var recommendAlgoTraceId: String = ""
    var recommendAlgoId: String = ""
    var recommendClickType: Int = 0//点击类型：0或为空，搜索推荐词进入；1：搜索热搜词进入

    //搜索上报wordType
    object SearchReportWordType{
        const val DEFAULT = "0"  //默认值
        const val MARKET_WORDS = "1"  //MarketWords
        const val SUFFIX_WORDS = "2"  //SuffixWords
        const val MARKET_SUFFIX_WORDS = "3"  //MarketWords和SuffixWords（集客搜索时，搜索词输入框右侧有盲盒图标，点盲盒进入集客页）
        const val SALE_WORDS = "4"  //有销售给的热搜词
        const val SALE_DEFAULT_ICON = "5"  //有销售角标icon推荐的热搜词
    }

    /**
     * Compares scene with the ProcessStartUpScene values in order, and the first match sets both
     * launch_type and launch_package. A scene that matches none of them leaves both fields
     * unchanged. GAME_JOINT and GAME_ASSISTANT share the THIRD code and differ only in the package
     * they set.
     */
    fun updateLaunchTypeAndPkg(scene: String) {
        GCLog.i(TAG, "updateLaunchTypeAndPkg:scene = $scene")
        // Each branch writes launch_package through its setter, so matching any scene here also
        // updates HonorAdUtils.
        if (scene == ProcessHelper.ProcessStartUpScene.POWER.scene) {
            launch_type = ReportLaunchType.POWER.code //进入方式 省电
            launch_package = "power"
        } else if (scene == ProcessHelper.ProcessStartUpScene.WIFI.scene) {
            launch_type = ReportLaunchType.WIFI.code //进入方式 WIFI
            launch_package = "wifi"
        } else if (scene == ProcessHelper.ProcessStartUpScene.GAME_JOINT.scene) {
            launch_type = ReportLaunchType.THIRD.code //进入方式 三方对接
            launch_package = "com.hihonor.gamecenter.gcjointoperationsdk"
        } else if (scene == ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene) {
            launch_type = ReportLaunchType.THIRD.code //进入方式 三方对接
            launch_package = "com.hihonor.gameassistant"
        }
        else if (scene == ProcessHelper.ProcessStartUpScene.PUSH_TRANS.scene) {
            launch_type = ReportLaunchType.PUSH_TRANS.code //进入方式
            launch_package = "com.hihonor.android.pushagent"
        } else if (scene == ProcessHelper.ProcessStartUpScene.PLACEHOLDER.scene) {
            // The contains check avoids overwriting a launch_type that already includes the
            // placeholder code. For example, if launch_type already holds a longer code with
            // LAUNCHER_PLACEHOLDER.code inside it, that longer code is kept.
            if (!launch_type.contains(ReportLaunchType.LAUNCHER_PLACEHOLDER.code)) {
                launch_type = ReportLaunchType.LAUNCHER_PLACEHOLDER.code
            }
            // If no home launcher package is found, the null result becomes an empty string, and
            // that empty string is still passed on to HonorAdUtils.
            launch_package = PackageHelper.getHomeLauncherPkg(AppContext.appContext) ?: ""
        }
    }
}
