/*
 * Collects server request paths as compile-time string constants in one singleton. Every value
 * begins with a slash and carries no scheme, host or query string. Most follow
 * /api/<area>/<service>/v<n>/..., where the area is user, market, commerce, system or activity. A
 * few start elsewhere, such as /market/frameapi, /market/giftapi, /applibrary or
 * /downloaddispatch. The androidx @Keep annotation stops code shrinking from removing or renaming
 * the object. Some operations exist under two versions or two roots, so match a constant by its
 * exact string, not by its name.
 */
package com.hihonor.appmarket.base.network.core

import androidx.annotation.Keep

@Keep
object RequestPath {
    /**
     * Sits under /api/user/userservice/v1 with the token and login paths further down; it is the
     * only path here ending in service/stop.
     */
    const val PATH_STOP_SERVICE = "/api/user/userservice/v1/service/stop"

    // 查询UUID协议签署新状态
    const val PATH_CHECK_UUID_AGREEMENT = "/api/user/ams/v1/tourist/check"

    // 查询UID协议签署状态
    const val PATH_CHECK_UID_AGREEMENT = "/api/user/ams/v1/user/check"

    // 签署UID协议
    const val PATH_SIGN_UID = "/api/user/ams/v2/user/agree"

    // 签署UUID协议
    const val PATH_SIGN_UUID = "/api/user/ams/v1/tourist/agree"

    // 查询账号冻结状态
    const val PATH_CHECK_USER_FROZEN = "/api/user/userservice/v1/account/available"

    // 获取账号新token
    const val PATH_GET_ACCOUNT_NEW_TOKEN = "/api/user/userservice/v2/token/refresh"

    // 获取隐私协议URL
    const val PATH_GET_AGREEMENT_URL = "/api/user/ams/v2/privacy-policy/get"

    // 上报客户端事件
    const val PATH_REPORT_CLIENT_EVENT = "/api/user/msg/v1/reportevent"

    // 校验服务是否可用
    const val PATH_CHECK_SERVER_AVAILABLE = "/api/market/country/v2/country/check"

    // 应用下载点击接口
    const val PATH_POST_DISPATCH_REPORT = "/api/commerce/track/v1/station/report"

    /**
     * Shares /api/commerce/station/v1 with PATH_MARKET_DEEP_LINK_AUTH; the two differ only in the
     * sdk/auth versus applink/auth tail.
     */
    const val PATH_SDK_DOWNLOAD_AUTH = "/api/commerce/station/v1/sdk/auth"

    // 查询H5活动预加载接口开关
    const val PATH_H5_PRELOAD_SWITCH = "/api/market/systemconfig/v1/h5activity/preload/switch"

    // Applink跳转验证
    const val PATH_MARKET_DEEP_LINK_AUTH = "/api/commerce/station/v1/applink/auth"

    // 查询是否可使用商业化权益接口
    const val PATH_CHECK_COMMERCIAL_RIGHTS = "/api/market/commerce/right/v1/checkCommercialRights"

    /**
     * The version segment follows /api/commerce directly, with no service segment between them.
     */
    const val PATH_JUMP_RETURN_MATCH = "/api/commerce/v1/externalplace/config"

    /**
     * Ends in the camelCase segment loadAssembliesAdAndPkgInfos and is a different path from
     * PATH_GET_ASSEMBLY_BATCH_QUERY despite the similar name.
     */
    const val PATH_GET_SIMPLE_APP_ASSEMBLY_BATCH_QUERY = "/api/market/frame/v1/assembly/loadAssembliesAdAndPkgInfos"

    /**
     * 查询应用详情
     */
    const val PATH_GET_SIMPLE_APPDETAILS_REQ = "/api/market/app/v2/detail/base/query"

    /**
     * Same /api/market/app detail family as PATH_GET_SIMPLE_APPDETAILS_REQ, but at v1 and keyed by
     * byids.
     */
    const val PATH_GET_SIMPLE_APP_DETAILS_BY_IDS_REQ = "/api/market/app/v1/detail/byids/query"

    /**
     * Uses bynames at v2; PATH_APP_DETAILS near the end uses byname, so the two are separate
     * paths.
     */
    const val PATH_GET_SIMPLE_APP_DETAILS_BY_PKG_REQ = "/api/market/app/v2/detail/bynames/query"

    /**
     * 查询白名单
     */
    const val PATH_GET_APP_WHITE_LIST_REQ = "/api/commerce/downloadsdk/v1/pullSdk/whiteAppList"

    /**
     * 查询应用对应的下载状态接口
     */
    const val PATH_GET_APP_STATUS_REQ = "/api/market/downloadsdk/v1/online/apps"
    /**
     * Shares /api/system/updater/v1/check/app with PATH_GET_APP_UPDATE_LIST, differing only in its
     * last segment.
     */
    const val PATH_GET_APP_SLIENT_UPDATE_LIST = "/api/system/updater/v1/check/app/slientupdate"

    /**
     * Has no PATH_ prefix, like GET_ASSEMBLY_REQ, so a search for PATH_ misses both.
     */
    const val UPLOAD_INSTALL_GAME = "/api/user/order/v1/installGame/upload"

    /**
     * Has no version segment, unlike most /api paths here.
     */
    const val PATH_LOG_REPORT_RESULT_FEEDBACK = "/api/system/log/obtainpush/updateRecord"

    // 第三方SDK下载应用生命周期反馈
    const val PATH_PROMOTION_REPORT = "/api/commerce/promotion/v1/userEvent/report"

    // 拉取提高通知栏预约安装引导数据
    const val PATH_TOP_NOTIFY_QUERY = "/api/activity/topnotify/v1/config/query"

    /**
     * 应用切片下载
     */
    // 查询服务器某个apk是否上传成功接口
    const val PATH_QUERY_SLICE_DETAIL = "/applibrary/spider/appcollect/queryApkTask"

    /**
     * Same /applibrary/spider/appcollect root as PATH_QUERY_SLICE_DETAIL, outside the /api tree.
     */
    const val PATH_QUERY_SLICE_REPORT = "/applibrary/spider/appcollect/apkTaskSuccess"

    /**
     * Under the systemconfig service, as are PATH_H5_PRELOAD_SWITCH and PATH_GET_QUERY_DATA.
     */
    const val PATH_WHITELIST_CHECK = "/api/market/systemconfig/v1/search/whitelist/check"

    /**
     * Shares /api/activity/topnotify/v1 with PATH_TOP_NOTIFY_QUERY, ending in innerinstall/query
     * instead of config/query.
     */
    const val PATH_TOP_NOTIFY_INSTALL_QUERY = "/api/activity/topnotify/v1/innerinstall/query"
    /**
     * Native接口统一承载设计
     */
    const val PATH_H5_UNIVERSAL_REQUEST = "/api/market/orchestration/v1/universalrequest"

    /**
     * 排行榜
     */
    // 查询排行详情列表
    const val PATH_SELLING_RANK_DETAIL = "/api/market/app/v1/strategy/query"

    // 浏览器应用详情推荐列表查询
    const val PATH_GET_BROWSER_DETAIL_RECOMMEND_LIST = "/api/market/browser/v1/detail/recommend/query"

    // 查询指定应用的广告数据
    const val PATH_ADS_CLONEAPPS = "/api/market/app/v1/ads-cloneapps"

    /**
     * Same /api/market/app/v1 ads area as PATH_ADS_CLONEAPPS.
     */
    const val PATH_EXTRA_APPS = "/api/market/app/v1/ads/extrapage"

    /**
     * The v2 member of the ads group; the path ends in integration while the name says MIX.
     */
    const val PATH_ASS_MIX = "/api/market/app/v2/ads/integration"

    /**
     * Under /api/user/order/v1, the same service as the UDID upload and reservation query paths
     * around it.
     */
    const val PATH_UPLOAD_CALENDAR = "/api/user/order/v1/upload/calendar"

    // 上报手机udid
    const val PATH_UPLOAD_UDID_ANDROID = "/api/user/order/v1/android-id/upload"

    // 预约查询安装
    const val PATH_RESERVE_INSTALL_QUERY = "/api/user/order/v1/install/query"

    const val PATH_SELF_UPDATE = "/api/system/updater/v1/update-info/query"

    /**
     * The name carries the path version, V3, so a version change in the string means renaming the
     * constant as well.
     */
    const val PATH_GET_SYSTEM_RETURN_WHITE_LIST_V3 = "/api/commerce/station/v3/allowlist/query"

    /**
     * Same allowlist/query tail as the entry above, but under selfupdate at v2.
     */
    const val PATH_GET_SELF_UPDATE_WHITE_LIST_V2 = "/api/commerce/selfupdate/v2/allowlist/query"

    /**
     * A different path from PATH_GET_CHECK_CONFIG_DATA, which lives under /api/market/update.
     */
    const val PATH_GET_APP_UPDATE_CONFIG = "/api/system/updater/v1/update-check/config"

    const val PATH_ISHONOR = "/api/market/app/v1/apk/ishonor"

    const val PATH_GET_QUERY_DATA = "/api/market/systemconfig/v1/commonconfig/query"

    /**
     * One of two v2 userservice paths, with token refresh; the other userservice paths are v1.
     */
    const val PATH_GET_ONKEY_FEEDBACK = "/api/user/userservice/v2/feedback/insert"

    /**
     * Page detail at v2, while the preload and commonapp page paths below are v1.
     */
    const val PATH_GET_PAGE_DATA = "/api/market/page/v2/detail/query"

    /**
     * Opens the /api/user/comment group: like, commit, reply insert, reply list and list are v2,
     * while delete and report are v1.
     */
    const val PATH_LIKE_OR_DISLIKE_COMMENT = "/api/user/comment/v2/comment-like/update"

    const val PATH_POST_COMMENT = "/api/user/comment/v2/comment/commit"

    const val PATH_POST_REPLY = "/api/user/comment/v2/child-comment/insert"

    /**
     * Uses comment/child, while PATH_POST_REPLY uses a child-comment segment.
     */
    const val PATH_GET_REPLY_LIST = "/api/user/comment/v2/comment/child/list"

    const val PATH_DELETE_COMMENT = "/api/user/comment/v1/comment/delete"

    const val PATH_GET_COMMENT_REPORT = "/api/user/comment/v1/comment-report/insert"

    const val PATH_GET_COMMENT_LIST = "/api/user/comment/v2/comment/list"


    const val PATH_DEEP_SCREEN_CONFIG = "/api/market/page/v1/secondscreen/config"

    /**
     * Has no PATH_ prefix; under /api/market/activity/v1 with PATH_REPORT_ACCESS_TIMING and
     * PATH_GET_MEDIA_CONFIG_QUERY.
     */
    const val GET_ASSEMBLY_REQ = "/api/market/activity/v1/assembly/query"

    /**
     * The path ends in scan-info/report, which the constant name calls access timing.
     */
    const val PATH_REPORT_ACCESS_TIMING = "/api/market/activity/v1/user/scan-info/report"

    // 查询预约列表
    const val PATH_GET_MY_RESERVE = "/api/user/order/v1/device/orderlist/query"

    /**
     * At v3, while the order list and download queries in the same service are v1 and v2.
     */
    const val PATH_RESERVE_OPERATION = "/api/user/order/v3/new-game/order"
    const val PATH_GET_ORDER_GAME = "/api/user/order/v2/device/download/query"

    /**
     * Menu query at v3; the dynamic-menu path below stays at v1.
     */
    const val PATH_GET_FRAME_INFO = "/api/market/frame/v3/menu/query"

    const val PATH_GET_FRAME_INFO_DYNAMIC = "/api/market/frame/v1/dynamic-menu/query"

    const val PATH_ASSEMBLY_PAGE_DETAILS = "/api/market/frame/v1/assembly/pagequery"

    /**
     * Same pagequery tail as the entry above, but under /market/frameapi without the /api prefix.
     */
    const val PATH_ASSEMBLY_PAGE_DETAILS_Hot_CARD = "/market/frameapi/v1/assembly-hot/pagequery"

    /**
     * Ends in batchquery, unlike PATH_GET_SIMPLE_APP_ASSEMBLY_BATCH_QUERY, which uses a different
     * final segment.
     */
    const val PATH_GET_ASSEMBLY_BATCH_QUERY = "/api/market/frame/v1/assembly/batchquery"

    const val PATH_AD_PAGE_QUERY = "/api/market/frame/v1/assembly/adpagequery"

    /**
     * categoryapp/list under frame v1, while PATH_GET_CLASSIFICATION_RIGHT queries categoryapp
     * under classify v2.
     */
    const val PATH_THIRD_CATEGORY_DETAIL = "/api/market/frame/v1/assembly/categoryapp/list"

    const val PATH_GET_CLASSIFICATION_RIGHT = "/api/market/classify/v2/categoryapp/query"

    const val PATH_GET_ASSOCIATIVE_WORD = "/api/market/search/v3/association/words"

    /**
     * Both association-word versions exist; the _NEW name points at v4 and the plain name at v3.
     */
    const val PATH_GET_ASSOCIATIVE_WORD_NEW = "/api/market/search/v4/association/words"

    const val PATH_GET_STATIC_SEARCH_APP = "/api/market/search/v2/hotword/query"

    const val PATH_GET_RECOMMEND_LIST = "/api/market/recommend/v1/detail/assembly/query"

    const val PATH_GET_APP_DETAIL_ASSEMBLY_DATA = "/api/market/recommend/v1/detail/assembly/recommend"

    /**
     * Same tail as PATH_PRELOAD_RECOMMEND_ASSEMBLY; this one is under /api/market/recommend, that
     * one under /market/recommendapi.
     */
    const val PATH_RECOMMEND_ASSEMBLY_PROELOAD = "/api/market/recommend/v1/preLoad/assembly/recommend"

    const val PATH_PRELOAD_RECOMMEND_ASSEMBLY = "/market/recommendapi/v1/preLoad/assembly/recommend"

    const val PATH_GET_APP_RECOMMEND_DATA = "/api/market/recommend/v1/multiassembly/query"

    const val PATH_RECOMMEND_ASSEMBLY = "/api/market/recommend/v1/assembly/recommend"

    /**
     * The V2 in the name is not the path version; the path is v1 and ends in
     * assembly/complete/query.
     */
    const val PATH_GET_APP_RECOMMEND_DATA_V2 = "/api/market/recommend/v1/assembly/complete/query"

    const val PATH_GET_OOBE_RECOMMENDATION_REQ = "/api/market/boot/v1/app/recommend"

    const val PATH_GET_CHECK_CONFIG_DATA = "/api/market/update/v1/update/checkconfig"

    const val PATH_GET_SPLASH_DATA = "/api/market/spread/v1/launchs/query"

    const val PATH_GET_OVERSEA_ASSEMBLY_DATA = "/api/market/leavecountry/v1/assembly/recommend"

    /**
     * Opens the coupon group under /api/user/coupon; all three coupon paths are v1.
     */
    const val PATH_GET_COUPON_SCOPE_APP = "/api/user/coupon/v1/user/scope/apps/page"

    const val PATH_GET_USER_COUPON = "/api/user/coupon/v1/user/queryUserCoupons"
    const val PATH_GET_USER_COUPON_COUNT = "/api/user/coupon/v1/user/countAvailableCoupons"

    const val PATH_GET_MINE_GIFT = "/api/user/gift/v1/user/detail"
    /**
     * Under /market/giftapi outside /api, like the benefit count below, while PATH_GET_MINE_GIFT
     * and PATH_APP_GIFT_ACQUIRE use /api/user/gift.
     */
    const val PATH_GET_APP_GIFT = "/market/giftapi/v1/app-gift/query"
    const val PATH_GET_MINE_BENEFIT_COUNT = "/market/giftapi/v1/user/brief"

    /**
     * A third gift root, /api/market/gift, separate from both user gift and giftapi paths.
     */
    const val PATH_GET_APP_ACTIVITY = "/api/market/gift/v1/benefitinfo/query"
    const val PATH_APP_GIFT_ACQUIRE = "/api/user/gift/v1/download/acquire"

    const val PATH_AB_CONFIGURATION_BUSINESS = "/api/market/abtest/v1/business/query"

    /**
     * Batch counterpart of PATH_AB_CONFIGURATION_BUSINESS; the two differ only in query versus
     * batchquery.
     */
    const val PATH_AB_CONFIGURATION_BUSINESS_BATCH = "/api/market/abtest/v1/business/batchquery"

    const val PATH_GET_MEDIA_CONFIG_QUERY = "/api/market/activity/v1/media-config/query"

    /**
     * 卸载应用
     */
    const val PATH_GET_USER_NOT_INSTALL_RECORD = "/api/user/installrecord/v1/uninstall/query"

    // 上传安装记录
    const val PATH_UPLOAD_INSTALL_MANAGER_RECORD = "/api/user/installrecord/v1/record/upload"

    // 查询安装记录列表
    const val PATH_GET_USER_INSTALL_RECORD = "/api/user/installrecord/v1/install/query"

    // 删除安装记录
    const val PATH_DELETE_USER_INSTALL_RECORD = "/api/user/installrecord/v1/record/delete"

    /**
     * One of several system paths ending in push/query, here under eventnotice at v2.
     */
    const val PATH_GET_NTF_CONTENT = "/api/system/eventnotice/v2/push/query"

    /**
     * Has no service segment between system and the version, as with the permission and
     * unknown-app paths.
     */
    const val PATH_GET_JH_BLACKLIST = "/api/system/v1/happblack/query"

    /**
     * The only v2 path under the updater service; the other updater paths are v1.
     */
    const val PATH_GET_APP_UPDATE_NOTICE_COPY_WRITER = "/api/system/updater/v2/updatepush/query"

    // Agent推送磁盘空间清理文案
    const val PATH_GET_APP_CLEAN_GARBAGE_NOTICE_COPY_WRITER = "/api/system/garbageclean/v1/push/query"

    const val PATH_GET_APP_SAFE_CHECK_NOTICE_COPY_WRITER = "/api/system/safecheck/v1/push/query"

    const val PATH_GET_APP_UPDATE_LIST = "/api/system/updater/v1/check/app/update"


    const val PATH_GET_USERINFO = "/api/user/userservice/v1/token/oauth"
    /**
     * Pairs with the logout callback below; both are userservice v1 callbacks.
     */
    const val PATH_LOGIN_BIND_TOKEN = "/api/user/userservice/v1/login/callback"
    const val PATH_LOGOUT_UNBINDING_TOKEN = "/api/user/userservice/v1/logout/callback"
    const val PATH_UPLOAD_USER_INFO = "/api/user/userservice/v1/userinfo/update"
    const val PATH_UPLOAD_PUSH_TOKEN = "/api/user/userservice/v1/token/upload"

    /**
     * Cancel and subscribe share /api/user/subscribe/v1 and differ only in cancel versus sub.
     */
    const val PATH_FOLLOW_CANCEL_OPERATION = "/api/user/subscribe/v1/cancel"
    const val PATH_FOLLOW_OPERATION = "/api/user/subscribe/v1/sub"
    // 我订阅的内容接口：查询我的订阅事件列表
    const val PATH_FOLLOW_MY_APP_EVENTS = "/api/user/subscribe/v1/query/subscription-list"


    const val PATH_SEARCH_BY_KEY = "/api/market/search/v2/app/list"

    /**
     * Result page at v1, while the key search list above is v2.
     */
    const val PATH_SEARCH_RESULT_MERGE = "/api/market/search/v1/search/result/page"

    /**
     * First-level categories at v1; the two classify app-list paths below are v2.
     */
    const val PATH_GET_LEFT_CLASSIFICATION = "/api/market/classify/v1/first-level-category/query"

    const val PATH_GET_CLASSIFICATION_MORE = "/api/market/classify/v2/app/list"

    const val PATH_GET_CLASSIFICATION_LIST = "/api/market/classify/v2/child/app/list"

    const val PATH_GET_SEARCH_ACTIVATION_PAGE_ASS = "/api/market/search/v2/search/activation"

    /**
     * Under /market/searchapi outside /api, while the activation path above stays under
     * /api/market/search.
     */
    const val PATH_GET_SEARCH_RESULT_PAGE_ASS = "/market/searchapi/v1/search/result/assembly"

    const val PATH_GET_PERMISSION_DETAIL = "/api/system/v2/permission/get"

    /**
     * Ends in popupnotice push/query, while the name says MATERIAL_DESC.
     */
    const val PATH_GET_MATERIAL_DESC = "/api/system/popupnotice/v1/push/query"

    /**
     * The three onboard paths have no version segment.
     */
    const val PATH_GET_ONBOARD_PAGE_DATA = "/api/market/recommend/onboard/page/query"

    const val PATH_PRELOAD_ONBOARD_PAGE_DATA = "/api/market/recommend/onboard/preload/page/query"

    const val PATH_ONBOARD_CONFIG = "/api/market/recommend/onboard/config/query"

    const val PATH_UNKNOWN_APP_CHECK = "/api/system/v1/unknown-app/check"

    /**
     * Has no version segment.
     */
    const val PATH_INTELLIGENT_SEARCH_RESULT = "/api/market/search/yoyo/result"


    const val PATH_UPLOAD_IMAGE = "/api/user/file/v1/upload/appFeedbackImgs"


    const val PATH_PAGE_ASSEMBLY_LIST_BY_PRELOAD = "/api/market/page/v1/preLoad/detail/query"

    const val PATH_PAGE_ASSEMBLY_LIST_WITHOUT_AD = "/api/market/page/v1/commonapp/query"

    /**
     * Has neither the /api prefix nor a version segment.
     */
    const val PATH_GET_DOWNLOAD_URL_LIST = "/downloaddispatch/download/getUriList"

    const val PATH_APP_DETAILS_FOR_UPDATE_SDK = "/api/market/app/v1/detail/simple/query"

    /**
     * byname at v2, distinct from the bynames path used by PATH_GET_SIMPLE_APP_DETAILS_BY_PKG_REQ.
     */
    const val PATH_APP_DETAILS = "/api/market/app/v2/detail/byname/query"
    const val PATH_APP_SHARE_LINK = "/api/market/share/v1/link/generate" // 分享应用

    const val PATH_ADD_WISH_LIST_REQUEST = "/api/user/wish/v2/wish/insert" // 愿望单 插入

    const val PATH_ADD_APK_WISH_LIST_REQUEST = "/api/user/wish/v1/wish/batchinsert" // 愿望单 批量插入愿望单

    const val PATH_GET_WISH_LIST = "/api/user/wish/v2/wishlist/query" // 愿望单 查询愿望单

    /**
     * Wish list paths mix versions: insert and query are v2, while batch insert and delete are v1.
     */
    const val PATH_DELETE_WISH_LIST = "/api/user/wish/v1/wish/delete"

}
