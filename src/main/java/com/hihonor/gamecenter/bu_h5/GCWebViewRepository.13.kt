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
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Repository the web view layer calls to upload setting-page switches. It adds no fields of its
 * own and forwards each call to a shared request singleton.
 */
class GCWebViewRepository : BaseRepository() {
    /**
     * 上传设置页开关状态列表
     * @param [switchList] 设置页开关状态列表
     */
    suspend fun updateSettingSwitchList(switchList: List<SettingSwitchBean>): SettingSwitchResp {
        // 按接口类型取对应的请求实现
        val serviceType: Class<*> = IPush::class.java
        // The when compares Class objects by equality, top to bottom, and the first match wins.
        // Every branch casts to IPush because the call below goes through that interface. A type
        // matched by no branch falls back to ReserveReqImpl.singleton.
        val push = when (serviceType) {
            IReserve::class.java -> ReserveReqImpl.singleton as IPush
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IPush
            IWelfare::class.java -> WelfareReqImpl.singleton as IPush
            IVip::class.java -> VipReqImpl.singleton as IPush
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IPush
            ISearch::class.java -> SearchReqImpl.singleton as IPush
            ICommunity::class.java -> CommunityReqImpl.singleton as IPush
            IActivities::class.java -> ActivitiesReqImpl.singleton as IPush
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IPush
            IComment::class.java -> CommentReqImpl.singleton as IPush
            IConfig::class.java -> ConfigReqImpl.singleton as IPush
            IWish::class.java -> WishReqImpl.singleton as IPush
            // serviceType is always IPush::class.java above, so this is the branch taken and
            // PushReqImpl.singleton does the upload.
            IPush::class.java -> PushReqImpl.singleton as IPush
            IUser::class.java -> UserReqImpl.singleton as IPush
            IUpload::class.java -> UploadImpl.singleton as IPush
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IPush
            IAms::class.java -> AmsReqImpl.singleton as IPush
            IMessage::class.java -> MessageReqImpl.singleton as IPush
            IMall::class.java -> MallReqImpl.singleton as IPush
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IPush
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IPush
            IRefund::class.java -> RefundReqImpl.singleton as IPush
            IRecommend::class.java -> RecommendReqImpl.singleton as IPush
            IImitate::class.java -> ImitateReqImpl.singleton as IPush
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IPush
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IPush
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IPush
            IMock::class.java -> MockImpl.singleton as IPush
            else -> ReserveReqImpl.singleton as IPush
        }
        // Suspends until the push request returns. The list is neither checked nor filtered here,
        // so an empty list is handed on as is. No exception is caught in this method, so a failed
        // request reaches the caller.
        return push.updateSettingSwitchList(switchList)
    }


}
