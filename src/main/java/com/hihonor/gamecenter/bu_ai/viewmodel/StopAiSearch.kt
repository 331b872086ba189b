/*
 * Stops an AI search stream by looking up a request singleton in a table that maps a Class to its
 * implementation, then calling cancelSSEConnect on it. The table is a when expression keyed on a
 * Class object, and here the key is fixed to IAiSearch, so the lookup resolves to the same branch
 * on every call. The chosen singleton is cast to IAiSearch before the call, so whichever branch is
 * taken must return an object of that type, or the cast throws ClassCastException. Because the
 * function is suspend, it can only be called from a coroutine or from another suspend function.
 */
package com.hihonor.gamecenter.bu_ai.viewmodel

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

// Resolves the request implementation for IAiSearch and closes its SSE connection.
suspend fun stopAiSearch() {
    (when (IAiSearch::class.java) {
        // Branches are tested from top to bottom with equals on Class objects, and the first match
        // wins. Class equality is identity, so a branch matches only when it names the same
        // interface as the subject. With IAiSearch as the subject, every branch above the
        // IAiSearch line fails and is passed over.
        IReserve::class.java -> ReserveReqImpl.singleton
        // A comma joins two keys into one branch, so either ICategorize or ICategorizeV2 yields
        // CategorizeReqImpl.singleton.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton
        IWelfare::class.java -> WelfareReqImpl.singleton
        IVip::class.java -> VipReqImpl.singleton
        IGamePlay::class.java -> GamePlayReqImpl.singleton
        ISearch::class.java -> SearchReqImpl.singleton
        ICommunity::class.java -> CommunityReqImpl.singleton
        IActivities::class.java -> ActivitiesReqImpl.singleton
        IAppInfo::class.java -> AppInfoReqImpl.singleton
        IComment::class.java -> CommentReqImpl.singleton
        IConfig::class.java -> ConfigReqImpl.singleton
        IWish::class.java -> WishReqImpl.singleton
        IPush::class.java -> PushReqImpl.singleton
        IUser::class.java -> UserReqImpl.singleton
        IUpload::class.java -> UploadImpl.singleton
        IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton
        IAms::class.java -> AmsReqImpl.singleton
        IMessage::class.java -> MessageReqImpl.singleton
        IMall::class.java -> MallReqImpl.singleton
        IReplacePkg::class.java -> ReplacePkgReqImpl.singleton
        ILiveLink::class.java -> LiveLinkReqImpl.singleton
        IRefund::class.java -> RefundReqImpl.singleton
        IRecommend::class.java -> RecommendReqImpl.singleton
        IImitate::class.java -> ImitateReqImpl.singleton
        IGamePlay::class.java -> GamePlayReqImpl.singleton
        // This is the branch that is taken. IAiSearch::class.java equals the subject, so the when
        // yields AiSearchReqImpl.singleton, the IAiSearch cast is applied to that object, and
        // cancelSSEConnect runs on it. Branches below this line are never reached for this
        // subject.
        IAiSearch::class.java -> AiSearchReqImpl.singleton
        IQuickGame::class.java -> QuickGameReqImpl.singleton
        // IMock maps to MockImpl.singleton. The else branch after it returns
        // ReserveReqImpl.singleton for any class not listed, and that object would then have to
        // pass the IAiSearch cast.
        IMock::class.java -> MockImpl.singleton
        else -> ReserveReqImpl.singleton
    } as IAiSearch).cancelSSEConnect()
}
