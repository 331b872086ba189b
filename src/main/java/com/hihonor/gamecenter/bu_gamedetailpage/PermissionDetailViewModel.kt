/*
 * Fetches the permission details of one game package and publishes them to observers through
 * LiveData. getPackageAppDetail builds a lambda that picks a network implementation with a when
 * over interface classes and calls getGamePermissionDetail with the package name. It hands that
 * lambda and the private MutableLiveData to the request helper inherited from BaseDataViewModel.
 * Callers observe permissionResp, which is the same holder seen as read-only, so every call
 * targets the one stream that all observers share.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
import com.hihonor.gamecenter.base_net.response.PermissionResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

/**
 * Passes the Application straight to the base class and fixes BaseRepository as its repository
 * type; the only state it adds is the permission LiveData pair below.
 */
class PermissionDetailViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {
    /**
     * Mutable backing holder; only this class can reach it, and it is passed to request so that
     * writes stay inside the view model.
     */
    private val _permissionResp = MutableLiveData<BaseResult<PermissionResp>>()
    /**
     * The same object as _permissionResp, typed as LiveData so code outside the class can observe
     * values but cannot set them.
     */
    val permissionResp: LiveData<BaseResult<PermissionResp>> = _permissionResp

    /**
     * pName goes unchanged to getGamePermissionDetail; nothing here checks it for empty or blank
     * text before the request is made.
     */
    fun getPackageAppDetail(pName: String) {
        // The lambda holds all the work; request receives it together with _permissionResp and the
        // flag true, and how that flag is handled is decided in BaseDataViewModel.
        request({
            // Picks the request implementation registered for the interface type
            val type: Class<*> = IAppInfo::class.java
            // The when compares Class objects by equality and tries branches from top to bottom,
            // taking the first match; because type is always IAppInfo::class.java, a branch such
            // as IReserve compares unequal and is passed over.
            val info: IAppInfo = when (type) {
                IReserve::class.java -> ReserveReqImpl.singleton as IAppInfo
                // A single branch may list several classes separated by commas, and a match on
                // either ICategorize or ICategorizeV2 selects CategorizeReqImpl.
                ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IAppInfo
                IWelfare::class.java -> WelfareReqImpl.singleton as IAppInfo
                IVip::class.java -> VipReqImpl.singleton as IAppInfo
                IGamePlay::class.java -> GamePlayReqImpl.singleton as IAppInfo
                ISearch::class.java -> SearchReqImpl.singleton as IAppInfo
                ICommunity::class.java -> CommunityReqImpl.singleton as IAppInfo
                IActivities::class.java -> ActivitiesReqImpl.singleton as IAppInfo
                // This is the branch reached for the type fixed above, so the lookup yields the
                // AppInfoReqImpl singleton, and its cast agrees with the declared IAppInfo type.
                IAppInfo::class.java -> AppInfoReqImpl.singleton as IAppInfo
                IComment::class.java -> CommentReqImpl.singleton as IAppInfo
                IConfig::class.java -> ConfigReqImpl.singleton as IAppInfo
                IWish::class.java -> WishReqImpl.singleton as IAppInfo
                IPush::class.java -> PushReqImpl.singleton as IAppInfo
                IUser::class.java -> UserReqImpl.singleton as IAppInfo
                IUpload::class.java -> UploadImpl.singleton as IAppInfo
                IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IAppInfo
                IAms::class.java -> AmsReqImpl.singleton as IAppInfo
                IMessage::class.java -> MessageReqImpl.singleton as IAppInfo
                IMall::class.java -> MallReqImpl.singleton as IAppInfo
                IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IAppInfo
                ILiveLink::class.java -> LiveLinkReqImpl.singleton as IAppInfo
                IRefund::class.java -> RefundReqImpl.singleton as IAppInfo
                IRecommend::class.java -> RecommendReqImpl.singleton as IAppInfo
                IImitate::class.java -> ImitateReqImpl.singleton as IAppInfo
                IGamePlay::class.java -> GamePlayReqImpl.singleton as IAppInfo
                IAiSearch::class.java -> AiSearchReqImpl.singleton as IAppInfo
                IQuickGame::class.java -> QuickGameReqImpl.singleton as IAppInfo
                IMock::class.java -> MockImpl.singleton as IAppInfo
                else -> ReserveReqImpl.singleton as IAppInfo
            }
            // As the last expression of the lambda, this call's value becomes the lambda's result,
            // which is what request gets back for delivery into _permissionResp.
            info.getGamePermissionDetail(pName)
        }, _permissionResp, true)
    }
}
