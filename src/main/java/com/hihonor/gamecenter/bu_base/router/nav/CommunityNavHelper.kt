/*
 * Builds router requests that open community screens. Each function calls GoRouterHelper.build
 * with a fixed route string, writes its arguments as extras under the key constants below or under
 * literal keys, and then passes the request to GoRouterHelper.safeGo. The object holds no state
 * besides these constants, so calls can come in any order. A screen that reads these extras must
 * use the same key strings, so changing a constant's value changes what any reader of that key
 * receives.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper

/**
 *@Description: 社区跳转封装类
 */
object CommunityNavHelper {
    //通用 键值
    const val KEY_POST_TRACE_ID = "key_post_trace_id"//postTraceId
    /**
     * The three KEY_PREVIOUS_* keys used here are written by toForumListActivity and
     * toForumDetailActivity. toStrategyGuideMoreActivity also writes KEY_PREVIOUS_ASS_ID, under
     * which it stores its assId argument.
     */
    const val KEY_PREVIOUS_PAGE_CODE = "key_previous_page_code"//上个界面pageCode
    const val KEY_PREVIOUS_ASS_CODE = "key_previous_ass_code"//上个界面资源位code
    const val KEY_PREVIOUS_PAGE_ID = "key_previous_page_id"//上个界面pageId
    const val KEY_PREVIOUS_ASS_ID = "key_previous_ass_id"//上个界面assId
    /**
     * Unlike most keys in this group, the value has no "key_" prefix, so look it up by the exact
     * string "is_deeplink".
     */
    const val KEY_IS_DEEPLINK = "is_deeplink"//是否深链进入
    const val KEY_RESOURCE_POSITION_BEAN = "ResourcePositionBean"//首页卡片透传实体
    /**
     * toCommunityReportActivity stores a whole ReportReq under this key as a Serializable, not as
     * separate fields.
     */
    const val KEY_REPORT_REQ = "key_report_req"//上报传参实体ReportReq
    //论坛详情页相关键值
    const val KEY_FORUM_ID = "forumId"//论坛id
    /**
     * KEY_FORUM_ID is written both by toStrategyGuideActivity and by toForumDetailActivity, so the
     * two screens share one key name for the forum id.
     */
    const val KEY_FORUM_NAME = "forumName"//论坛名称
    const val KEY_FORUM_ICON = "forumIcon"//论坛icon
    const val KEY_FORUM_SELECT = "select_forum"//选中的论坛
    const val KEY_IS_FROM_APP_DETAIL = "key_is_from_app_detail"//是否从游戏详情进入
    const val KEY_APK_ID = "apkId"//apkid
    const val KEY_IS_SHOW_FOLLOW_BTN = "key_is_show_follow_btn"//是否显示关注按钮
    //应用成就——成就相关键值
    const val KEY_ACHIEVEMENT_UID = "KEY_ACHIEVEMENT_UID"//用户id
    const val KEY_ACHIEVEMENT_USER_NAME = "KEY_ACHIEVEMENT_USER_NAME"//用户名称
    /**
     * Both achievement screens get the badge picture URL under this one key.
     */
    const val KEY_ACHIEVEMENT_BADGE_PIC_URL = "KEY_ACHIEVEMENT_BADGE_PIC_URL"//徽章图片url
    const val KEY_ACHIEVEMENT_USER_LOGO_URL = "KEY_ACHIEVEMENT_USER_LOGO_URL"//用户头像url
    const val KEY_ACHIEVEMENT_BADGE_ID = "KEY_ACHIEVEMENT_BADGE_ID"//徽章id
    const val KEY_ACHIEVEMENT_BADGE_NAME = "KEY_ACHIEVEMENT_BADGE_NAME"//徽章名称
    const val KEY_ACHIEVEMENT_BADGE_DESC = "KEY_ACHIEVEMENT_BADGE_DESC"//徽章描述
    const val KEY_ACHIEVEMENT_BADGE_TIME = "KEY_ACHIEVEMENT_BADGE_TIME"//徽章点亮时间
    const val KEY_ACHIEVEMENT_QRCODE_URL = "KEY_ACHIEVEMENT_QRCODE_URL"//二维码url
    // 《我的页面》帖子/关注的跳转 键值
    const val KEY_IS_FROM_MAIN_ACTIVITY = "key_is_from_main_activity" //是否跳转主页面
    const val KEY_IS_USER_INFO_ACTIVITY = "is_user_info_activity"
    //攻略指南
    const val KEY_USER_IDS = "user_ids"
    const val KEY_TAG_IDS = "tag_ids"
    const val KEY_BG_COLOR = "key_bg_color"
    const val KEY_IS_HERO_CARD = "is_hero_card"
    const val KEY_IS_SINGLE_HERO = "is_single_hero"
    /**
     * The value is "three_tag_id" while the constant is named SINGLE_HERO, so search by the string
     * value when tracing readers.
     */
    const val KEY_SINGLE_HERO_TAG_ID = "three_tag_id"//三级标签id
    const val KEY_SINGLE_HERO_TAG_NAME = "three_tag_name"//三级标签名称
    const val KEY_SINGLE_HERO_ASS_POS = "hero_ass_pos"//运营位位置
    const val KEY_TITLE = "title"
    const val KEY_IS_HIDE_GAME_CARD = "is_hide_game_card"
    //论坛模块键值
    const val KEY_CATEGORY_ID = "categoryId"//分类id
    const val KEY_CATEGORY_NAME = "categoryName"


    //攻略指南
    /**
     * 跳到策略详情列表页，云游戏hero卡片
     * @param userIds 用户Id
     * @param tagIds 标签id
     * @param assId 资源位id
     * @param isHeroCard 是否是热区hero
     * @param isSingleHero 单英雄卡片，大循环里的大攻略卡片
     */
    fun toStrategyGuideMoreActivity(
        userIds: String? = null,
        title: String? = null,
        bgColor: String? = null,
        tagIds: String? = null,
        isHeroCard: Boolean = false,
        isSingleHero: Boolean = false,
        assId: String? = null,
        threeTagId: String? = null,
        threeTagName: String? = null,
        assPos: String? = null
    ) {
        val path = GoRouterHelper
            .build("/community/CommunityAssemblyMoreListActivity")
        // Nullable arguments are written as they are, so an omitted value is still stored under
        // its key with a null value.
        path.putString(KEY_TITLE, title)
        path.putString(KEY_USER_IDS, userIds)
        path.putString(KEY_PREVIOUS_ASS_ID, assId)
        path.putString(KEY_TAG_IDS, tagIds)
        path.putString(KEY_BG_COLOR, bgColor)
        path.putBoolean(KEY_IS_HERO_CARD, isHeroCard)
        path.putBoolean(KEY_IS_SINGLE_HERO, isSingleHero)
        path.putString(KEY_SINGLE_HERO_TAG_ID, threeTagId)
        path.putString(KEY_SINGLE_HERO_TAG_NAME, threeTagName)
        path.putString(KEY_SINGLE_HERO_ASS_POS, assPos)
        // This is the only function here that attaches "report_page_data". It stores a snapshot
        // from ReportHelper.saveReportPageData under a literal key rather than one of the
        // constants.
        path.putSerializable("report_page_data", ReportHelper.saveReportPageData())
        // The source passed is whatever ActivityManagerHelper reports as the current activity at
        // call time, not a context supplied by the caller.
        GoRouterHelper.safeGo(path,
            ActivityManagerHelper.getCurrentActivity())
    }

    /**
     * 跳到策略指南
     * @param forumId 论坛id
     * @param isHideGameCard 是否隐藏游戏卡片
     */
    fun toStrategyGuideActivity(forumId: String, isHideGameCard: Boolean) {
        val path = GoRouterHelper
            .build("/community/CommunityStrategyGuideActivity")
        path.putString(KEY_FORUM_ID, forumId)
        path.putBoolean(KEY_IS_HIDE_GAME_CARD, isHideGameCard)
        // No context or activity is passed, so safeGo runs with its own default source.
        GoRouterHelper.safeGo(path)
    }

    /**
     * 跳到CommunityReportActivity
     * @param context
     * @param reportReq
     */
    fun toCommunityReportActivity(context: Context, reportReq: ReportReq) {
        val path = GoRouterHelper
            .build("/community/CommunityReportActivity")
        // The caller's ReportReq is handed over whole, and the target screen gets it back through
        // the same KEY_REPORT_REQ key.
        path.putSerializable(KEY_REPORT_REQ, reportReq)
        // The caller's context is forwarded as the source of the navigation.
        GoRouterHelper.safeGo(path, context)
    }

    /**
     * 跳到 用户成就分享页
     * @param badgeId 徽章ID
     * @param badgeName 徽章名称
     * @param badgeDesc 徽章描述
     * @param badgeTime 徽章点亮时间
     * @param badgePicUrl 徽章图片URL
     * @param qrcodeUrl 二维码图片URl
     */
    fun toAchievementShareActivity(
        badgeId: String,
        badgeName: String,
        badgeDesc: String,
        badgeTime: String,
        badgePicUrl: String,
        qrcodeUrl: String
    ) {
        val path = GoRouterHelper
            .build("/community/UserAchievementShareActivity")
        // All six badge fields are required non-null strings, so the share screen always gets
        // every key filled in.
        path.putString(KEY_ACHIEVEMENT_BADGE_ID, badgeId)
        path.putString(KEY_ACHIEVEMENT_BADGE_NAME, badgeName)
        path.putString(KEY_ACHIEVEMENT_BADGE_DESC, badgeDesc)
        path.putString(KEY_ACHIEVEMENT_BADGE_TIME, badgeTime)
        path.putString(KEY_ACHIEVEMENT_QRCODE_URL, qrcodeUrl)
        path.putString(KEY_ACHIEVEMENT_BADGE_PIC_URL, badgePicUrl)
        GoRouterHelper.safeGo(path)
    }

    /**
     * 跳到 他人成就页
     * @param uid 用户id
     * @param userName 用户名
     * @param badgePicUrl 徽章图片URL
     * @param userLogoUrl 用户头像URL
     */
    fun toAchievementOtherActivity(
        uid: String,
        userName: String,
        badgePicUrl: String,
        userLogoUrl: String,
        fromAssId: String,
        fromPageCode: String,
        fromPageId: Int
    ) {
        val path = GoRouterHelper
            .build("/community/UserAchievementOtherActivity")
        path.putString(KEY_ACHIEVEMENT_UID, uid)
        path.putString(KEY_ACHIEVEMENT_USER_NAME, userName)
        path.putString(KEY_ACHIEVEMENT_BADGE_PIC_URL, badgePicUrl)
        path.putString(KEY_ACHIEVEMENT_USER_LOGO_URL, userLogoUrl)
        // The source page data uses the literal keys "from_ass_id", "from_page_code" and
        // "from_page_id", not the KEY_PREVIOUS_* constants that the forum screens use.
        path.putString("from_ass_id", fromAssId)
        path.putString("from_page_code", fromPageCode)
        // This putInt call lists the Int value before its key, the same order used for the count
        // extras in toForumDetailActivity.
        path.putInt(fromPageId, "from_page_id")
        GoRouterHelper.safeGo(path)
    }

    /**
     * 跳到论坛列表页
     * @param categoryId 分类Id
     * @param categoryName 分类名称
     * @param previousPageCode 上个界面pageCode
     * @param previousAssCode 上个界面assCode
     * @param previousAssId 上个界面assId
     * @param requestCode 请求码
     */
    @JvmOverloads
    fun toForumListActivity(
        categoryId: String? = "",
        categoryName: String? = "",
        previousPageCode: String? = "",
        previousAssCode: String? = "",
        previousAssId: String? = "",
        flags: Int = Intent.FLAG_ACTIVITY_SINGLE_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        activity: Activity? = null,
        requestCode: Int = -1
    ) {
        val path = GoRouterHelper
            .build("/community/ForumListActivity")
        // Category and previous-page values default to empty strings, not null, so a Kotlin caller
        // that leaves them out still sends "".
        path.putString(KEY_CATEGORY_ID, categoryId)
        path.putString(KEY_CATEGORY_NAME, categoryName)
        path.putString(KEY_PREVIOUS_PAGE_CODE, previousPageCode)
        path.putString(KEY_PREVIOUS_ASS_CODE, previousAssCode)
        path.putString(KEY_PREVIOUS_ASS_ID, previousAssId)
        // The flags are combined into the request. The default of FLAG_ACTIVITY_SINGLE_TOP or
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing ForumListActivity in the task
        // and remove the activities above it, instead of stacking a second copy.
        path.orFlags(flags)
        // activity and requestCode are passed through unchanged, with defaults of null and -1. A
        // caller that wants a result must supply both.
        GoRouterHelper.safeGo(path, activity, requestCode)
    }

    /**
     * 跳到论坛详情页
     * @param isFromAppDetail 是否为从应用详情进入
     * @param forumId 论坛Id
     * @param forumName 论坛名称
     * @param previousPageCode 上个界面pageCode
     * @param previousAssCode 上个界面assCode
     * @param previousAssId 上个界面assId
     * @param activity 跳转的来源界面
     * @param requestCode 请求码
     */
    @JvmOverloads
    fun toForumDetailActivity(
        forumId: String? = "",
        forumName: String? = "",
        previousPageCode: String? = "",
        previousAssCode: String? = "",
        previousAssId: String? = "",
        activity: Activity? = null,
        requestCode: Int = -1,
        topicId: String? = null,
        viewNumber: Int = -1,
        commentNumber: Int = -1,
        likeNumber: Int = -1,
        isLikePost: Boolean = false,
        apkId: String? = "",
        isDeepLink: Boolean = false,
        isShowFollowBtn: Boolean = true,
        isFromAppDetail: Boolean = false
    ) {
        val path = GoRouterHelper
            .build("/community/CommunityCircleDetailContainerActivity")
        path.putString(KEY_FORUM_ID, forumId)
        path.putString(KEY_FORUM_NAME, forumName)
        path.putString(KEY_PREVIOUS_PAGE_CODE, previousPageCode)
        path.putString(KEY_PREVIOUS_ASS_CODE, previousAssCode)
        path.putString(KEY_PREVIOUS_ASS_ID, previousAssId)
        // topicId is stored under the literal key "key_post_id", not under KEY_POST_TRACE_ID or
        // any other constant.
        path.putString("key_post_id", topicId)
        // The three counters are always written, even when left out. An unset count arrives as -1
        // rather than being missing, so the receiver can treat -1 as "not provided".
        path.putInt(viewNumber, "VIEW_NUM")
        path.putInt(commentNumber, "COMMENT_NUM")
        path.putInt(likeNumber, "like_num")
        // Written under a literal key, next to the counters, as part of the post's state.
        path.putBoolean("is_like_post", isLikePost)
        path.putString(KEY_APK_ID, apkId)
        path.putBoolean(KEY_IS_DEEPLINK, isDeepLink)
        // This is the only boolean flag here whose default is true, so the follow button is shown
        // unless the caller passes false.
        path.putBoolean(KEY_IS_SHOW_FOLLOW_BTN, isShowFollowBtn)
        path.putBoolean(KEY_IS_FROM_APP_DETAIL, isFromAppDetail)
        // As in toForumListActivity, the optional activity and requestCode go to safeGo, so the
        // detail screen can be opened for a result.
        GoRouterHelper.safeGo(path, activity, requestCode)
    }

    /**
     * 跳到 论坛板块中的分区列表页
     */
    @JvmOverloads
    fun toCircleListActivity(activity: Activity? = null) {
        // No extras are added; only the route and the optional source activity reach safeGo.
        val path = GoRouterHelper
            .build("/community/CommunityCircleContainerActivity")
        GoRouterHelper.safeGo(path, activity)
    }
}
