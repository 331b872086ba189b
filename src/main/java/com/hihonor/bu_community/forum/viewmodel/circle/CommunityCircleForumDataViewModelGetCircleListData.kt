/*
 * Fetches a forum detail response by choosing a request object in a `when` over interface `Class`
 * values, then calling `getForumDetail` on it with the given request body. The subject of the
 * `when` is the fixed `ICommunity` class, so the match is decided by which branch's `Class` equals
 * it. The chosen object is cast to `ICommunity`, and its result is returned only if non-null;
 * otherwise the function throws.
 */
package com.hihonor.bu_community.forum.viewmodel.circle

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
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
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.ForumDetailResp

/**
 * Resolves the community service singleton and requests the forum detail for [dataMap].
 */
suspend fun getCircleListData(param: NetCacheParam, dataMap: SendPostReq): ForumDetailResp {
    // The subject is a constant `Class` object, so branches are tested top to bottom with
    // `equals`; the first matching branch supplies the value, and later branches are not
    // evaluated. Here the match falls on the `ICommunity` branch below, giving
    // `CommunityReqImpl`'s singleton.
    val community: ICommunity = when (ICommunity::class.java) {
        // Every branch ends in an `as ICommunity` cast, which is checked at runtime: if the object
        // a branch returns does not implement `ICommunity`, a `ClassCastException` is thrown when
        // that branch is taken.
        IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
        // One branch can list several conditions separated by a comma; matching either
        // `ICategorize` or `ICategorizeV2` yields the same categorize singleton.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
        IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
        IVip::class.java -> VipReqImpl.singleton as ICommunity
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
        ISearch::class.java -> SearchReqImpl.singleton as ICommunity
        // This is the branch the constant subject matches, because both sides are the `ICommunity`
        // class object. Changing the subject of the `when`, or reordering branches so an earlier
        // condition equals `ICommunity` too, would change which singleton is used.
        ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
        IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
        IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
        IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
        IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
        IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
        IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
        // Some implementations expose `singleton` as a property and others through
        // `getSingleton()`; both forms return the object that is then cast.
        IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
        IAms::class.java -> AmsReqImpl.singleton as ICommunity
        IMessage::class.java -> MessageReqImpl.getSingleton() as ICommunity
        IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
        IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
        ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
        IRefund::class.java -> RefundReqImpl.singleton as ICommunity
        IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
        IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
        IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
        IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
        // Like every branch above, the mock entry hands back a shared singleton rather than a new
        // instance. So all callers that take this path share that one object.
        IMock::class.java -> MockImpl.singleton as ICommunity
        else -> ReserveReqImpl.getSingleton() as ICommunity
    }
    // `!!` turns a null `getForumDetail` result into a `NullPointerException` thrown to the
    // caller, so callers receive either a non-null `ForumDetailResp` or an exception. Any
    // exception raised inside `getForumDetail` also propagates unchanged.
    return community.getForumDetail(dataMap)!!
}
