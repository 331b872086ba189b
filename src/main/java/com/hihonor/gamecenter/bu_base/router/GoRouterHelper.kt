/*
 * Collects route path strings for the app's pages and services, grouped by feature in nested
 * interfaces, and wraps GoRouter so callers never have to initialise it themselves. Every entry
 * point that builds a Card, looks up a service or navigates first runs the lazy init(). That
 * init() hands GoRouter an Application taken from AppContext or CompatAppContext, and only then
 * calls GoRouter.getInstance(). The shared hasInit flag, guarded by this object's monitor, lets
 * either init(Application) or the lazy path set up the router once. safeGo picks a navigation
 * overload by request code and turns any failure into a report, a log line and a null result.
 */
package com.hihonor.gamecenter.bu_base.router

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.CompatAppContext
import com.dalrarix.router.GoRouter
import com.dalrarix.router.callback.GoCallback
import com.dalrarix.router.core.ServiceCenter
import com.dalrarix.router.model.Card

import com.hihonor.base_logger.GCLog

object GoRouterHelper {

    /**
     * Sentinel that safeGo treats as "no request code". It selects the navigation overload that
     * takes an ActivityResultLauncher, and it is the default in both safeGo parameter lists.
     */
    const val DEFAULT_REQUEST_CODE = -1

    /**
     * Constants live in companion objects of interfaces, so callers read them as
     * GoRouterHelper.AppPath.X_MAIN_ACTIVITY_PATH without creating anything; the interfaces
     * declare no members of their own.
     */
    interface AppPath{
        companion object{
            /**
             * 宿主提供的路由
             */
            const val X_MAIN_ACTIVITY_PATH = "/gameCenter/XMainActivity"
            const val PREVIEW_X_MAIN_ACTIVITY_PATH = "/gameCenter/XMainPreviewActivity"//预览
            const val ASSEMBLY_DETAIL_PAGE = "/gameCenter/PageAssemblyActivity"//页面装配详情
            const val ASSEMBLY_LABEL_LIST_PAGE = "/gameCenter/AssemblyLabelListActivity"//标签二级页面列表页
            const val SCHEME_ACTIVITY_PATH = "/gameCenter/SchemeActivity"//scheme页面
            const val AMS_CHANGE_DETAIL_PAGE = "/gameCenter/AmsUpdateChangeDetailActivity"//变更内容列表
            const val AMS_COMMON_DIALOG_PAGE = "/gameCenter/AmsCommonDialogActivity"//公共弹窗
            const val COMMON_SUB_FRAGMENT = "/gameCenter/CommonSubFragment"//公共子fragment

            /**
             * These are plain strings, and nothing in this file checks them against the routes the
             * router knows, so a typo only shows up when a Card built from it is used.
             */
            const val MINE_PROVIDER_IMPL = "/gameCenter/MineProviderImpl"
            const val WELFARE_PROVIDER_IMPL = "/gameCenter/WelfareProviderImpl"
        }
    }


    interface bu_h5{
        companion object{
            const val WEB_VIEW_COMMON_ACTIVITY = "/bu_h5/WebViewCommonActivity"//WebView Common Container Page

            const val TAB_WEBVIEW_FRAGMENT = "/bu_h5/TabWebViewFragment"
        }
    }

    interface bu_messagecenter{
        companion object{
            const val MSG_CENTER_ACTIVITY = "/bu_messagecenter/MsgCenterActivity"//消息推送逻辑页
        }
    }

    interface Member{
        companion object{
            const val MEMBER_PROVIDER = "/member/provider"
        }
    }


    interface bu_gamedetailpage{
        companion object{
            const val SECOND_TAG_LIST_ACTIVITY = "/bu_gamedetailpage/SecondTagListActivity"//二级Tag列表Activity
            const val EVENT_NODE_ACTIVITY = "/bu_gamedetailpage/EventNodeActivity"//活动节点
            const val IMAGE_DETAIL_ACTIVITY = "/bu_gamedetailpage/ImageDetailActivity"//图片预览页
            const val NEW_APP_DETAIL_ACTIVITY = "/bu_gamedetailpage/NewAppDetailActivity"//游戏详情页
        }
    }

    interface BuSearch{
        companion object{
            const val COUPON_GAME_SEARCH_ACTIVITY_PATH = "/bu_search/CouponGameSearchActivity"
            const val APP_SEARCH_ACTIVITY_PATH = "/bu_search/SearchActivity"
            const val COMMUNITY_SEARCH_ACTIVITY_PATH = "/bu_community/CommunitySearchActivity"
            const val SEARCH_RESULT_GIFT_DETAIL_DIALOG_PATH = "/bu_search/SearchResultGiftDetailDialogActivity"
        }
    }

    interface BuWelfare {
        companion object {
            const val APP_WELFARE_DETAIL_PATH = "/bu_welfware/AppWelfareDetailActivity"//应用福利包详情
            const val MY_OTHER_PRIZES_ACTIVITY_PATH = "/bu_welfware/MyOtherPrizesActivity"//应用福利-兑奖记录
            const val MY_OTHER_PRIZES_ACTIVITY_DETAILS_PATH = "/bu_welfware/MyOtherPrizesDetailsActivity"//应用福利-兑奖记录详情
            const val WELFARE_CENTER_ACTIVITY_PATH = "/bu_welfware/WelfareCenterActivity"//福利中心
            const val WELFARE_CENTER_FRAGMENT_PATH = "/bu_welfware/WelfareCenterFragment"//福利中心页
            const val WELFARE_VIP_EXCLUSIVE_GIFT_ACTIVITY_PATH =
                "/bu_welfware/ExclusiveGiftActivity"//福利中心-VIP专属礼包列表
            const val WELFARE_GIFT_DETAIL_ACTIVITY_PATH = "/bu_welfware/GiftDetailActivity"//福利中心-礼包详情
            const val WELFARE_ENJOY_CARD_ACTIVITY_PATH =
                "/bu_welfware/WelfareEnjoyCardActivity"//权益卡页面
            const val WELFARE_CARD_ACTIVATED = "/bu_welfware/card/WelfareEnjoyCardActivatedActivity" // 签约成功页
            const val WELFARE_MODULE_MORE_PAGE = "/bu_welfware/GameWelfareListActivity" // 福利模块更多
            const val RELEASE_RECORD_ACTIVITY_PATH = "/bu_welfware/ReleaseRecordActivity"
            const val MY_RECEIVE_GIFT_LIST_ACTIVITY = "/bu_welfware/MyReceiveGiftListActivity" // 我的领取
            const val WELFARE_AUTO_RENEW_MANAGE = "/bu_welfare/CardAutoRenewDetailActivity"//福利-卡片-自动续费-管理界面
            const val WELFARE_OPENING_RECORD = "/bu_welfare/CardOpeningRecordActivity"//福利-卡片-开卡列表
            const val EQUITY_STATEMENT = "/bu_welfware/card/EquityStatementActivity"//福利-卡片-权益声明
        }
    }

    interface BuAi {
        companion object {
            const val AI_SEARCH_ACTIVITY_PATH = "/bu_ai/AiSearchActivity"
        }
    }

    //游戏中心-社区
    interface Community{
        companion object {
            const val ADD_CIRCLE_PAGE = "/community/CommunityAddCircleActivity"//加入圈子
            const val HAD_ADD_CIRCLE_PAGE = "/community/CommunityHadAddCircleActivity"//已加入圈子
            const val STRATEGY_GUIDE_PAGE = "/community/CommunityStrategyGuideActivity"//攻略指南
            const val STRATEGY_GUIDE_MORE_PAGE = "/community/CommunityAssemblyMoreListActivity"//攻略指南更多
            const val CIRCLE_LIST_PAGE = "/community/CommunityCircleContainerActivity"//圈子列表
            const val CIRCLE_DETAIL_PAGE = "/community/CommunityCircleDetailContainerActivity"//圈子详情
            const val POST_DETAIL_PAGE = "/community/PostDetailActivity"//帖子详情
            const val FORUM_LIST_PAGE = "/community/ForumListActivity"//更多论坛列表
            const val ALL_FORUM_LIST_PAGE = "/community/CircleListActivity"//全部论坛列表
            const val LETTER_USERS_PAGE = "/community/LetterUsersActivity"//我的私信
            const val PRIVATE_LETTER_DETAIL_ACTIVITY = "/community/PrivateLetterDetailActivity"//私信详情
            const val USER_INFO_PAGE = "/community/UserInfoActivity"//个人信息主页
            const val USER_MY_ACHIEVEMENT_LIST_PAGE = "/community/UserMyAchievementListActivity"//我的成就列表
            const val USER_ACHIEVEMENT_SHARE = "/community/UserAchievementShareActivity"//成就分享页
            const val USER_ACHIEVEMENT_OTHER = "/community/UserAchievementOtherActivity"//他人成就页面
            const val MY_BADGE_DETAILS = "/community/AchievementsDetailsActivity" //个人成就详情

            const val COMMUNITY_REPORT = "/community/CommunityReportActivity" //举报页面
        }
    }

    interface BuMine {

        companion object {
            const val EXPENSES_RECORD = "/bu_mine/vip/ExpensesRecordActivity"//消费记录
            const val EXPENSES_RECORD_DETAIL = "/bu_mine/vip/ExpensesRecordDetailsActivity"//消费记录详情
            const val GAME_CAREER = "/bu_mine/gamecareer/activity/GameCareerActivity"//我的游戏生涯
            const val INSTALL_MANAGE = "/bu_mine/installmanage/InstallManageActivity"//安装管理
            const val SETTING = "/bu_mine/setting/SettingActivity"//设置
            const val EXCLUSIVE_ACTIVITY = "/bu_mine/ExclusiveActivityListActivity"//专属活动
            const val MY_VOUCHER = "/bu_mine/MyVoucherActivity"//我的卡券
            const val MY_VIP = "/bu_mine/VipPrivilegesActivity"//VIP
            const val NETWORK_ACCELERATE = "/bu_mine/NetWorkAccelerateActivity"//网络加速
            const val MY_RESERVE = "/bu_mine/reserve/MyReserveActivity"//我的预约
            const val HISTORY_RESERVE = "/bu_mine/reserve/HistoryReserveActivity"//历史预约
            const val CONTENT_LIMIT = "/bu_mine/ContentLimitActivity"//内容限制
            const val ADD_WISHLIST_PAGE = "/bu_mine/AddMyWishListActivity"//我的心愿单转入
            const val COUPON_DETAIL_GAMES = "/bu_mine/VoucherDetailActivity"//卡券详情
            const val COUPON_DETAIL_GOODS = "/bu_mine/VoucherGoodsActivity"//卡券商品

        }

    }

    interface BuGameSpace {

        companion object {

            const val MINE_GAME_SPACE = "/bu_game_space/GameSpaceActivity"

            //空间回调
            const val MINE_GAME_SPACE_IMPL = "/bu_game_space/SpaceProviderImpl"

        }

    }

    interface BuBase {
        companion object {
            const val FULL_SCREEN_VIDEO_ACTIVITY = "/bu_base/FullScreenVideoActivity"//竖版全屏视频页
            const val HORIZONTAL_FULL_VIDEO_ACTIVITY = "/bu_base/HorizontalVideoActivity"//横版全屏视频页
        }

    }

    interface BuMall {
        companion object {
            const val FLASH_SALE_SHOP_ACTIVITY = "/bu_mall/FlashSaleShopActivity"//限时购物
            const val COMMODITY_DETAILS_ACTIVITY = "/bu_mall/CommodityDetailsActivity"//商品详情

        }

    }

    interface Refund {

        companion object {

            /**
             * Grouped under Refund, but the strings carry the /bu_mine prefix, so the group name
             * does not follow the path prefix.
             */
            const val REFUND_ENTRANCE = "/bu_mine/refund/RefundEntranceActivity"//退款入口页

            const val REFUND_FILL = "/bu_mine/refund/FillRefundInfoActivity"//退款-填写信息

            const val SUPPLEMENTARY_MATERIALS ="/bu_mine/refund/SupplementaryMaterialsActivity"//退款-补充材料

            const val REFUND_COMMITMENT_LETTER="/bu_mine/refund/RefundCommitmentLetterActivity"//退款-承诺函
        }
    }

    @Volatile
    var hasInit = false

    /**
     * Lazy init runs before GoRouter.getInstance(), so building a card works even if init(Application) was
     * never called.
     */
    fun build(url: String): Card {
        // Must come before getInstance() so the router already holds an Application when the
        // instance is fetched. If no Application can be found, init() leaves the router as it was.
        init()
        GoRouter.getInstance()
        // Cards from here get skipInterceptor() applied, while navigation(url) builds its Card
        // without it, so the two can behave differently for the same url.
        return Card(url).apply { skipInterceptor() }
    }

    /**
     * Double-checked locking: the unlocked read skips the monitor once set, and the locked
     * re-check keeps two racing threads from both calling GoRouter.init. The first Application passed
     * wins, and later calls are no-ops.
     */
    fun init(context: Application) {
        if (hasInit) return

        synchronized(this) {
            if (!hasInit) {
                GoRouter.init(context)
                hasInit = true
            }
        }
    }

    /**
     * Shares hasInit and this object's monitor with init(Application), so whichever of the two
     * succeeds first decides which Application GoRouter is initialised with.
     */
    private fun init() {
        if (hasInit) return

        synchronized(this) {
            if (!hasInit) {
                // AppContext is tried before CompatAppContext. If neither holds an Application,
                // nothing is set, hasInit stays false and the next call retries. The caller still
                // goes on to GoRouter.getInstance() uninitialised.
                listOf(AppContext.appContext, CompatAppContext.appContext).firstOrNull { context ->
                    context is Application
                }?.let {
                    // The cast holds because firstOrNull only let through a value that is an
                    // Application.
                    GoRouter.init(it as Application)
                    hasInit = true
                }
            }
        }
    }

    /**
     * Runs the same lazy-init sequence as build(url), then looks up the service with a null alias,
     * so it matches getService(service, null) but takes a non-null class. The as T? cast is
     * unchecked under type erasure, so a wrong type shows up only where the caller uses the
     * result.
     */
    fun <T> build(service: Class<out T>): T? {
        init()
        GoRouter.getInstance()
        return ServiceCenter.getService(service, null) as T?
    }

    /**
     * Both the class and the alias may be null here; they are passed to ServiceCenter.getService
     * unchanged after the router is set up.
     */
    fun <T> getService(service: Class<out T>?, alias: String?): T? {
        init()
        GoRouter.getInstance()
        return ServiceCenter.getService(service, alias) as T?
    }

    fun Card.goWithCurrentActivity(): Any? {
        // The current activity serves as context. When ActivityManagerHelper has none, safeGo gets
        // a null context along with the default request code, launcher and callback.
        return safeGo(ActivityManagerHelper.getCurrentActivity())
    }

    /**
     * Unlike build(url), skipInterceptor() is not applied to this Card before navigation().
     */
    fun navigation(url: String): Any? {
        init()
        GoRouter.getInstance()
        // There is no runCatching here, so any exception from navigation() reaches the caller,
        // unlike in safeGo.
        return Card(url).navigation()
    }

    /**
     * The plain form of [safeGo] for callers that hand the card in as the first argument.
     */
    @JvmName("safeGoCard")
    fun safeGo(
        card: Card,
        context: Context? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        activityResultLauncher: ActivityResultLauncher<Intent>? = null,
        callback: GoCallback? = null
    ): Any? = card.safeGo(context, requestCode, activityResultLauncher, callback)

    /**
     * 安全地进入activity，会捕获所有异常
     */
    fun Card.safeGo(
        context: Context? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        activityResultLauncher: ActivityResultLauncher<Intent>? = null,
        callback: GoCallback? = null
    ): Any? {
        // runCatching catches every Throwable, Errors included, and getOrNull() turns a failure
        // into null. A navigation that itself returns null looks the same to the caller.
        return runCatching {
            // Only -1 goes through the navigation overload that takes the result launcher. Any other
            // code goes through the one with a request code, and a passed activityResultLauncher is
            // dropped.
            when (requestCode) {
                // With all defaults, as from goWithCurrentActivity, requestCode is -1, so this
                // branch runs with a null launcher and a null callback.
                DEFAULT_REQUEST_CODE -> this@safeGo.navigation(
                    context,
                    activityResultLauncher,
                    callback
                )
                else -> this@safeGo.navigation(context, requestCode, callback)
            }
        }.onFailure { throwable ->
            val fromActivityName = ActivityManagerHelper.getCurrentActivity()?.javaClass?.simpleName.orEmpty()
            // The context argument is reported as contextName and the current activity as
            // activityName. A missing context becomes "null", while a missing current activity
            // becomes an empty string.
            val toActivityName = context?.javaClass?.simpleName ?: "null"
            // Reporting and logging run only on failure, and the throwable is not rethrown, so the
            // caller just sees null.
            GCReportManager.reportStartActivityError(
                    errorMsg = throwable.message.orEmpty(),
                    contextName = toActivityName,
                    activityName = fromActivityName
            )
            // The report gets an empty string for a missing message, while this log line
            // interpolates the message and prints null.
            GCLog.e("GoRouterHelper", "safeGo error, errorMsg:${throwable.message}, activityName: $fromActivityName")
        }.getOrNull()
    }
}
