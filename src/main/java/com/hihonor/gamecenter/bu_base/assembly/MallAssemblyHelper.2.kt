package com.hihonor.gamecenter.bu_base.assembly

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.ScheduleBean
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
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.bu_base.R
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stateless object, so one shared instance serves every caller; each call starts its own
 * coroutine.
 */
object MallAssemblyHelper {

    /**
     * 预约日程
     * @param scheduleBean ScheduleBean
     */
    @OptIn(DelicateCoroutinesApi::class)
    @SuppressLint("StringFormatInvalid")
    fun reservationSchedule(
        scheduleBean: ScheduleBean,
        activity: FragmentActivity
    ) {
        // GlobalScope is not tied to the activity's lifecycle. The request and the delayed local
        // step keep running after the activity finishes, and the activity stays referenced until
        // then.
        GlobalScope.launch {
            val mall = BaseMallReq()
            // The request body carries only flowCode; scheduleId is passed to the call as its own
            // argument.
            mall.flowCode = scheduleBean.flowCode
            // The subject is IMall's own class, so only the IMall branch can equal it and iMall
            // resolves to MallReqImpl.singleton. The other branches and the else fallback do not
            // change that result.
            val iMall: IMall = when (IMall::class.java) {
                IReserve::class.java -> {
                    ReserveReqImpl.singleton as IMall
                }

                ICategorize::class.java,
                ICategorizeV2::class.java -> {
                    CategorizeReqImpl.singleton as IMall
                }

                IWelfare::class.java -> {
                    WelfareReqImpl.singleton as IMall
                }

                IVip::class.java -> {
                    VipReqImpl.singleton as IMall
                }

                IGamePlay::class.java -> {
                    GamePlayReqImpl.singleton as IMall
                }

                ISearch::class.java -> {
                    SearchReqImpl.singleton as IMall
                }

                ICommunity::class.java -> {
                    CommunityReqImpl.singleton as IMall
                }

                IActivities::class.java -> {
                    ActivitiesReqImpl.singleton as IMall
                }

                IAppInfo::class.java -> {
                    AppInfoReqImpl.singleton as IMall
                }

                IComment::class.java -> {
                    CommentReqImpl.singleton as IMall
                }

                IConfig::class.java -> {
                    ConfigReqImpl.singleton as IMall
                }

                IWish::class.java -> {
                    WishReqImpl.singleton as IMall
                }

                IPush::class.java -> {
                    PushReqImpl.singleton as IMall
                }

                IUser::class.java -> {
                    UserReqImpl.singleton as IMall
                }

                IUpload::class.java -> {
                    UploadImpl.singleton as IMall
                }

                IFloatingLayer::class.java -> {
                    FloatingLayerReqImpl.singleton as IMall
                }

                IAms::class.java -> {
                    AmsReqImpl.singleton as IMall
                }

                IMessage::class.java -> {
                    MessageReqImpl.singleton as IMall
                }

                IMall::class.java -> {
                    MallReqImpl.singleton as IMall
                }

                IReplacePkg::class.java -> {
                    ReplacePkgReqImpl.singleton as IMall
                }

                ILiveLink::class.java -> {
                    LiveLinkReqImpl.singleton as IMall
                }

                IRefund::class.java -> {
                    RefundReqImpl.singleton as IMall
                }

                IRecommend::class.java -> {
                    RecommendReqImpl.singleton as IMall
                }

                IImitate::class.java -> {
                    ImitateReqImpl.singleton as IMall
                }

                IGamePlay::class.java -> {
                    GamePlayReqImpl.singleton as IMall
                }

                IAiSearch::class.java -> {
                    AiSearchReqImpl.singleton as IMall
                }

                IQuickGame::class.java -> {
                    QuickGameReqImpl.singleton as IMall
                }

                IMock::class.java -> {
                    MockImpl.singleton as IMall
                }

                else -> {
                    ReserveReqImpl.singleton as IMall
                }
            }
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so this network
            // call runs off the main thread.
            val commonDataResponse =
                iMall.reservationSchedule(scheduleBean.scheduleId, mall)
            // 延迟1.5秒后在主线程执行本地预约
            AppExecutors.mainThread().execute({
                localReservationSchedule(scheduleBean, activity)
            }, 1500L)

            // On failure only a log and a toast are produced; orderInfo is left unchanged and no
            // refresh event is posted.
            if (!commonDataResponse.isSuccess) {
                GCLog.e("MallAssemblyHelper", "reservationSchedule reserve fail")
                XToast.showShortToast(R.string.pin_fail)
            } else {
                // "10" fills the placeholder in the success string. The StringFormatInvalid
                // suppression on the method covers this format call.
                XToast.showShortToast(
                    AppContext.appContext.getString(
                        R.string.flash_sale_appointment_remind_success,
                        "10"
                    )
                )
                // If orderInfo is null, nothing is marked, and the event below then carries null
                // as its second value.
                scheduleBean.orderInfo?.hasOrdered = true
                // Listeners must subscribe to this exact key string and expect a Pair of
                // scheduleId and the hasOrdered flag.
                XEventBus.post(
                    "refresh_mall_reservation",
                    Pair(scheduleBean.scheduleId, scheduleBean.orderInfo?.hasOrdered)
                )
            }
        }
    }
}
