/*
 * Preloads the second-level classification list on a background IO coroutine and caches each
 * non-null response in a shared map keyed by page id. Callers set pageId and then call
 * preGetSecondClassification. The page id in effect at that point picks the map key and, in the
 * China path, also goes into the request body. The country code from BootController picks the
 * path: outside China it is an argument-free ICategorize call, and inside China it is an
 * ICategorizeV2 call carrying a ClassificationSecondReq. In both paths the request object comes
 * from a when over a constant interface class.
 */
package com.hihonor.gamecenter.bu_classification.china.repository

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.i_ams.AmsReqImpl
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_floatinglayer.FloatingLayerReqImpl
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink
import com.hihonor.gamecenter.base_net.i_livelink.LiveLinkReqImpl
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_message.MessageReqImpl
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.base_net.i_replacepkg.ReplacePkgReqImpl
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.i_upload.UploadImpl
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.i_user.UserReqImpl
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.i_wish.WishReqImpl
import com.hihonor.gamecenter.base_net.request.ClassificationSecondReq
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * ClassificationRepository
 * 分类仓库
 */
object ClassificationRepository {

    /**
     * 分类二级列表缓存, key: pageId
     */
    val classificationSecondRespPageId = ConcurrentHashMap<Long, ClassificationSecondResp>()

    /**
     * Page id used as the cache key, and in the China path as the request's pageId. It starts at
     * 0, so a preload run before any assignment is filed under key 0.
     */
    var pageId: Long = 0

    /**
     * 预加载分类二级列表
     */
    fun preGetSecondClassification() {
        // Runs on a new CoroutineScope that nothing keeps. The call returns at once, the caller
        // gets no job to wait on or cancel, and the cache is filled whenever the request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            // A false result (non-China) goes to the older list call that takes no arguments. A
            // true result goes to the V2 call that sends the page id.
            if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
                // 非中国区使用旧版接口
                val categorize = when (ICategorize::class.java) {
                    // The subject is the constant ICategorize class, so branches are compared in
                    // order by Class equality. The branch listing ICategorize matches and selects
                    // CategorizeReqImpl. The branches before it fail the equality test, and those
                    // after it and the else fallback are not reached while the subject stays
                    // ICategorize.
                    IReserve::class.java -> ReserveReqImpl.singleton as ICategorize
                    ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICategorize
                    IWelfare::class.java -> WelfareReqImpl.singleton as ICategorize
                    IVip::class.java -> VipReqImpl.singleton as ICategorize
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as ICategorize
                    ISearch::class.java -> SearchReqImpl.singleton as ICategorize
                    ICommunity::class.java -> CommunityReqImpl.singleton as ICategorize
                    IActivities::class.java -> ActivitiesReqImpl.singleton as ICategorize
                    IAppInfo::class.java -> AppInfoReqImpl.singleton as ICategorize
                    IComment::class.java -> CommentReqImpl.singleton as ICategorize
                    IConfig::class.java -> ConfigReqImpl.singleton as ICategorize
                    IWish::class.java -> WishReqImpl.singleton as ICategorize
                    IPush::class.java -> PushReqImpl.singleton as ICategorize
                    IUser::class.java -> UserReqImpl.singleton as ICategorize
                    IUpload::class.java -> UploadImpl.singleton as ICategorize
                    IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICategorize
                    IAms::class.java -> AmsReqImpl.singleton as ICategorize
                    IMessage::class.java -> MessageReqImpl.singleton as ICategorize
                    IMall::class.java -> MallReqImpl.singleton as ICategorize
                    IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICategorize
                    ILiveLink::class.java -> LiveLinkReqImpl.singleton as ICategorize
                    IRefund::class.java -> RefundReqImpl.singleton as ICategorize
                    IRecommend::class.java -> RecommendReqImpl.singleton as ICategorize
                    IImitate::class.java -> ImitateReqImpl.singleton as ICategorize
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as ICategorize
                    IAiSearch::class.java -> AiSearchReqImpl.singleton as ICategorize
                    IQuickGame::class.java -> QuickGameReqImpl.singleton as ICategorize
                    IMock::class.java -> MockImpl.singleton as ICategorize
                    else -> ReserveReqImpl.singleton as ICategorize
                }
                // This call gets no page id, so the request itself does not depend on pageId. The
                // page id is applied only when the result is stored.
                val resp = categorize.getClassificationSecondList()
                // pageId is read here, after the response arrives, not when the request starts. If
                // pageId is reassigned while the request is in flight, the result is filed under
                // the new value. A null response writes nothing and keeps any earlier entry.
                if (resp != null) classificationSecondRespPageId[pageId] = resp
            } else {
                val request = ClassificationSecondReq()
                // The snapshot makes the request body and the cache key use the same value even if
                // pageId is reassigned during the call. For example, a preload started with pageId
                // 5 is stored under 5 even if pageId becomes 7 before the response returns.
                val reqPageId = pageId
                request.pageId = reqPageId
                // This is the same selection as in the non-China path, but with ICategorizeV2 as
                // the subject. The combined ICategorize/ICategorizeV2 branch matches it, so
                // CategorizeReqImpl's singleton is cast to ICategorizeV2.
                val categorizeV2 = when (ICategorizeV2::class.java) {
                    IReserve::class.java -> ReserveReqImpl.singleton as ICategorizeV2
                    ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICategorizeV2
                    IWelfare::class.java -> WelfareReqImpl.singleton as ICategorizeV2
                    IVip::class.java -> VipReqImpl.singleton as ICategorizeV2
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as ICategorizeV2
                    ISearch::class.java -> SearchReqImpl.singleton as ICategorizeV2
                    ICommunity::class.java -> CommunityReqImpl.singleton as ICategorizeV2
                    IActivities::class.java -> ActivitiesReqImpl.singleton as ICategorizeV2
                    IAppInfo::class.java -> AppInfoReqImpl.singleton as ICategorizeV2
                    IComment::class.java -> CommentReqImpl.singleton as ICategorizeV2
                    IConfig::class.java -> ConfigReqImpl.singleton as ICategorizeV2
                    IWish::class.java -> WishReqImpl.singleton as ICategorizeV2
                    IPush::class.java -> PushReqImpl.singleton as ICategorizeV2
                    IUser::class.java -> UserReqImpl.singleton as ICategorizeV2
                    IUpload::class.java -> UploadImpl.singleton as ICategorizeV2
                    IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICategorizeV2
                    IAms::class.java -> AmsReqImpl.singleton as ICategorizeV2
                    IMessage::class.java -> MessageReqImpl.singleton as ICategorizeV2
                    IMall::class.java -> MallReqImpl.singleton as ICategorizeV2
                    IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICategorizeV2
                    ILiveLink::class.java -> LiveLinkReqImpl.singleton as ICategorizeV2
                    IRefund::class.java -> RefundReqImpl.singleton as ICategorizeV2
                    IRecommend::class.java -> RecommendReqImpl.singleton as ICategorizeV2
                    IImitate::class.java -> ImitateReqImpl.singleton as ICategorizeV2
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as ICategorizeV2
                    IAiSearch::class.java -> AiSearchReqImpl.singleton as ICategorizeV2
                    IQuickGame::class.java -> QuickGameReqImpl.singleton as ICategorizeV2
                    IMock::class.java -> MockImpl.singleton as ICategorizeV2
                    else -> ReserveReqImpl.singleton as ICategorizeV2
                }
                // Sends the request built above, which carries reqPageId, so the server answers
                // for the page that was current when this coroutine started.
                val resp = categorizeV2.getClassificationSecondListV2(
                    request
                )
                // The result is stored under the snapshot, not the current pageId. A null response
                // leaves the map unchanged. A non-null one replaces any earlier entry for that
                // key, since assignment on a ConcurrentHashMap overwrites the previous value.
                if (resp != null) classificationSecondRespPageId[reqPageId] = resp
            }
        }
    }
}
