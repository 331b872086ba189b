/*
 * Maps a module enum, a type enum or a service interface class to the singleton of its request
 * implementation. The instance methods route NetRequestType through NetRequestModule into one when
 * expression, while the companion methods compare the Class object against each known interface.
 * Every branch is cast to T without a runtime check, so a mismatched T fails only where the caller
 * uses the result as its concrete type.
 */
package com.hihonor.gamecenter.base_net.core

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.core.NetRequestModule.*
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

/**
 * Hands out the request implementation singleton of a service, chosen by its interface or by its
 * module (NetRequestModule, or NetRequestType of the same names).
 */
@Suppress("UNCHECKED_CAST")
class NetRequestFactory<T> {

    /**
     * As an expression over the enum without else, this when must cover every NetRequestModule
     * constant, so a new constant does not compile until it is mapped here. The cast to T is
     * unchecked because of erasure; if the chosen implementation does not implement T,
     * ClassCastException appears only where the result is used as T.
     */
    fun create(module: NetRequestModule): T = when (module) {
        RESERVE -> ReserveReqImpl.singleton
        COMMENTS -> CommentReqImpl.singleton
        SEARCH -> SearchReqImpl.singleton
        COMMUNITY -> CommunityReqImpl.singleton
        ACTIVITY -> ActivitiesReqImpl.singleton
        WISH_LIST -> WishReqImpl.singleton
        WELFARE_GIFT -> WelfareReqImpl.singleton
        GAME_INFO -> AppInfoReqImpl.singleton
        CATEGORIZE -> CategorizeReqImpl.singleton
        CONFIG -> ConfigReqImpl.singleton
        PUSH -> PushReqImpl.singleton
        USER -> UserReqImpl.singleton
        UPLOAD_IMAGE -> UploadImpl.singleton
        VIP -> VipReqImpl.singleton
        // GAMEPLAY and GAME_PLAY are separate constants that both resolve to the gameplay
        // implementation.
        GAMEPLAY, GAME_PLAY -> GamePlayReqImpl.singleton
        FLOATING_LAYER -> FloatingLayerReqImpl.singleton
        AMS -> AmsReqImpl.singleton
        MESSAGE -> MessageReqImpl.singleton
        MALL -> MallReqImpl.singleton
        REPLACE_PKG -> ReplacePkgReqImpl.singleton
        LIVELINK -> LiveLinkReqImpl.singleton
        REFUND -> RefundReqImpl.singleton
        RECOMMEND -> RecommendReqImpl.singleton
        IMITATE -> ImitateReqImpl.singleton
        AI -> AiSearchReqImpl.singleton
        QUICK_GAME -> QuickGameReqImpl.singleton
        MOCK -> MockImpl.singleton
    } as T

    /**
     * Matches by constant name: a type named SEARCH becomes NetRequestModule.SEARCH and yields
     * SearchReqImpl.singleton, while a type name missing from NetRequestModule makes valueOf throw
     * IllegalArgumentException.
     */
    fun create(type: NetRequestType): T = create(NetRequestModule.valueOf(type.name))

    /**
     * These need no factory instance, and their T is chosen per call instead of being fixed by the
     * class.
     */
    companion object {

        // Compares by Class equality, so only these exact interfaces match; a subinterface, an
        // implementation class or any other class falls to else and gets ReserveReqImpl.singleton,
        // which the unchecked cast lets through until the value is used.
        fun <T> create(clazz: Class<T>): T = when (clazz) {
            IReserve::class.java -> ReserveReqImpl.singleton
            // Both categorize interfaces resolve to the same implementation.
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
            IAiSearch::class.java -> AiSearchReqImpl.singleton
            IQuickGame::class.java -> QuickGameReqImpl.singleton
            IMock::class.java -> MockImpl.singleton
            else -> ReserveReqImpl.singleton
        } as T

        // Reified so the interface comes from the type argument: create<ISearch>() passes
        // ISearch::class.java and returns SearchReqImpl.singleton.
        inline fun <reified T> create(): T = create(T::class.java)
    }
}
