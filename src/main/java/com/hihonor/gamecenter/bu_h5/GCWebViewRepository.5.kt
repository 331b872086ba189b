package com.hihonor.gamecenter.bu_h5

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
import com.hihonor.gamecenter.base_net.response.LiveLinkBindSignResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Each method wraps one API_SERVICE call for the web view layer; the report methods return nothing
 * to the caller.
 */
class GCWebViewRepository : BaseRepository() {
    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
    }
    /**
     * 获取页面
     */
    suspend fun getPageUrl(pageCode: String, allowCacheTime: Long?): SdkPageUrlResp? =
        getBeanOrNull { RESPONSE -> API_SERVICE.getPageUrl(RESPONSE,pageCode, allowCacheTime) }
    /**
     * 获取跳转页面资源感知地址
     */
    suspend fun getTaskPageUrlResp(pageCode:String):SdkPageUrlResp? = getBeanOrNull {
        // Takes only pageCode and no cache time, unlike getPageUrl.
        RESPONSE -> API_SERVICE.getTaskPageUrlResp(RESPONSE,pageCode)
    }

    /**
     * 点击上报
     */
    suspend fun clickReport(clickActId: String?) {
        // The value from executeResponse is dropped through getOrNull, so the caller learns
        // nothing about success or failure.
        executeResponse {
            API_SERVICE.clickReport(it, clickActId)
        }.getOrNull()

    }

    /**
     * 视图露出曝光上报
     */
    suspend fun viewReport(viewShowActId: String?) {
        // The value from executeResponse is ignored, so the caller gets no result for this report.
        executeResponse {
            API_SERVICE.viewReport(it, viewShowActId)
        }
    }

    /**
     * 单应用曝光上报
     */
    suspend fun appReport(packageName: String) {
        // Reports one package with no actId; use the actId overload when the exposure belongs to
        // an activity.
        executeResponseList { response ->
            API_SERVICE.singleAppExposure(response, packageName)
        }
    }

    /**
     * 多应用曝光上报
     */
    suspend fun appReport(list: List<SingleAppExposureBean>) {
        // The list goes to the service as given, so each bean keeps its own actId and package
        // names.
        executeResponseList { response ->
            API_SERVICE.multipleAppExposure(response, list)
        }
    }

    /**
     * 多应用曝光上报,自指定包名
     */
    suspend fun appReport(actId: String, packageNamList: List<String>) {
        // All names go into one SingleAppExposureBean under a single actId, in list order; e.g.
        // actId "a" with ["p1", "p2"] sends SingleAppExposureBean("a", [PackageNamBean("p1"),
        // PackageNamBean("p2")]).
        executeResponseList { response ->
            API_SERVICE.multipleAppExposure(response, SingleAppExposureBean(
                    actId, packageNamList.map {
                // An empty packageNamList still sends a request, with an empty package list.
                PackageNamBean(it)
            })
            )
        }
    }

    /**
     * The whole batch goes out in one AdvStatusReq, and the result may be null, which callers must
     * handle.
     */
    suspend fun getAdvStatus(advertBatch: List<String>): AdvStatusResp? =
        getBeanOrNull { response -> API_SERVICE.getAdvStatus(response, AdvStatusReq(advertBatch)) }

    /**
     * 选择性上报占位活动[actId上报的地方集合]
     * @param req
     *  [OpenEventReq]
     */
    suspend fun openEventReport(req: OpenEventReq): BaseResponse {
        // Not wrapped in executeResponse or getBeanOrNull, so anything reportOpenEvent throws
        // reaches the caller.
        return API_SERVICE.reportOpenEvent(req)
    }

    /**
     * 获取LiveLink绑定签名
     */
    suspend fun getLiveLinkBindSign(packageName: String?, actId: String?): LiveLinkBindSignResp {
        // serviceClass is always ILiveLink here, so the when below only ever takes the ILiveLink
        // branch and returns the LiveLinkReqImpl singleton.
        val serviceClass: Class<*> = ILiveLink::class.java
        // 按接口类型选取对应的请求实现单例
        val link = when (serviceClass) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ILiveLink
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as ILiveLink
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ILiveLink
            IVip::class.java -> VipReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            ISearch::class.java -> SearchReqImpl.getSingleton() as ILiveLink
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as ILiveLink
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ILiveLink
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ILiveLink
            IComment::class.java -> CommentReqImpl.getSingleton() as ILiveLink
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ILiveLink
            IWish::class.java -> WishReqImpl.getSingleton() as ILiveLink
            IPush::class.java -> PushReqImpl.getSingleton() as ILiveLink
            IUser::class.java -> UserReqImpl.getSingleton() as ILiveLink
            IUpload::class.java -> UploadImpl.getSingleton() as ILiveLink
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as ILiveLink
            IAms::class.java -> AmsReqImpl.getSingleton() as ILiveLink
            IMessage::class.java -> MessageReqImpl.getSingleton() as ILiveLink
            IMall::class.java -> MallReqImpl.getSingleton() as ILiveLink
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as ILiveLink
            // This is the branch that runs; every other branch is unreachable while serviceClass
            // stays fixed to ILiveLink.
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ILiveLink
            IRefund::class.java -> RefundReqImpl.getSingleton() as ILiveLink
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ILiveLink
            IImitate::class.java -> ImitateReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as ILiveLink
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as ILiveLink
            IMock::class.java -> MockImpl.getSingleton() as ILiveLink
            else -> ReserveReqImpl.getSingleton() as ILiveLink
        }
        // packageName and actId are passed on as they are, null included, and the result is
        // returned without a null check.
        return link.liveLinkBindSign(packageName, actId)
    }

}
