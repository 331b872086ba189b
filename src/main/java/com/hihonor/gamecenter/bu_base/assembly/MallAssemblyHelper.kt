/*
 * Turns taps on the mall's flash-sale section into reservation, cancellation, purchase or
 * navigation, and records exposure and click events for it. A reservation sends a server request
 * on a coroutine. On success it shows a toast, sets hasOrdered and posts a
 * refresh_mall_reservation event with the schedule id and flag, then adds a local calendar event
 * 1.5 seconds later. A cancellation first shows a confirmation dialog; confirming runs the server
 * call, removes the calendar event and, on success, posts the same event. Most click handlers send
 * their report before checking network and then login, returning early on either. Two lists of
 * exposure keys held by the object make each section item report only once until they are cleared.
 */
package com.hihonor.gamecenter.bu_base.assembly

import android.annotation.SuppressLint
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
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
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.CalendarScheduleBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PaymentViewModel
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.nav.MallNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Being an object, its exposure-key lists and its writes to shared report parameters
 * (PayRiskControlHelper.flowCode, XReportParams fields) are shared by every caller for the life of
 * the process.
 */
object MallAssemblyHelper {

    /**
     * Cancels a reservation within the caller's scope. On success it sets orderInfo.hasOrdered to
     * false and posts the refresh event. On failure it logs, shows pin_fail and leaves hasOrdered
     * as it was. The private one-argument overload further down calls this with a scope on
     * Dispatchers.Default.
     */
    fun cancelReservationSchedule(
        scope: CoroutineScope,
        scheduleBean: ScheduleBean,
    ) {
        scope.launch {
            val response = NetRequestFactory.create<IMall>().cancelReservationSchedule(
                scheduleBean.scheduleId
            )
            // The local calendar event is removed whether or not the server call succeeded
            CalendarScheduleHelper.deleteReservedScheduleCalendarEvent(
                StringUtil.run { scheduleBean.scheduleId.safeToString() }
            )
            // Only a successful response clears the flag. After a failed cancel the item still
            // reads as reserved, even though its calendar event has been removed above.
            if (response.isSuccess()) {
                scheduleBean.orderInfo?.hasOrdered = false
                // The Pair's second value is read after the assignment. It is false when orderInfo
                // exists, and null when orderInfo is null, because the assignment is skipped.
                XEventBus.post(
                    "refresh_mall_reservation",
                    Pair(scheduleBean.scheduleId, scheduleBean.orderInfo?.hasOrdered)
                )
            } else {
                GCLog.e("MallAssemblyHelper", "reservationSchedule reserve fail")
                XToast.showShortToast(R.string.pin_fail)
            }
        }
    }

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
        // Launched on GlobalScope, so the request, toast, event and delayed calendar step are not
        // tied to the activity's lifecycle. localReservationSchedule checks that the activity is
        // not destroyed before using it.
        GlobalScope.launch {
            // The request body carries only the schedule's flowCode; scheduleId is passed to
            // reservationSchedule as its own argument.
            val mall = BaseMallReq()
            mall.flowCode = scheduleBean.flowCode
            // The when subject is IMall::class.java and each branch compares Class objects by
            // equality, so the IMall branch matches and MallReqImpl.singleton becomes the request
            // object.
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
            // The schedule id and the flow-code body go to the server; nothing local changes until
            // the response is checked.
            val commonDataResponse =
                iMall.reservationSchedule(scheduleBean.scheduleId, mall)

            // On failure only a log and the pin_fail toast happen. hasOrdered, the calendar and
            // listeners are untouched, so the item stays unreserved.
            if (!commonDataResponse.isSuccess()) {
                GCLog.e("MallAssemblyHelper", "reservationSchedule reserve fail")
                XToast.showShortToast(R.string.pin_fail)
            } else {
                // 延迟1.5秒后在主线程执行本地预约
                AppExecutors.mainThread().execute({
                    // The calendar insert runs on the main thread 1500 ms later. By then the toast
                    // and the refresh event below have already been issued, so listeners see the
                    // reserved state before the calendar step and whether or not it succeeds.
                    localReservationSchedule(scheduleBean, activity)
                }, 1500L)
                // The string resource takes one format argument, filled with "10". The
                // StringFormatInvalid lint warning on this method is suppressed.
                XToast.showShortToast(
                    AppContext.appContext.getString(
                        R.string.flash_sale_appointment_remind_success,
                        "10"
                    )
                )
                // Setting the flag before posting makes receivers get (scheduleId, true); with a
                // null orderInfo the flag is not set and the Pair carries null.
                scheduleBean.orderInfo?.hasOrdered = true
                XEventBus.post(
                    "refresh_mall_reservation",
                    Pair(scheduleBean.scheduleId, scheduleBean.orderInfo?.hasOrdered)
                )
            }
        }
    }

    /**
     * Log tag used by the methods below; cancelReservationSchedule and reservationSchedule write
     * the same text as a literal.
     */
    private const val TAG = "MallAssemblyHelper"

    /**
     * Keys of section items already reported on pages other than BenefitCenter. mallAssExposure
     * appends to it and only exposureClear empties it, so an item is reported again only after a
     * clear.
     */
    private var mMallExposureList: ArrayList<String> = arrayListOf()

    /**
     * 商城用户权益中心-闪购折扣圈-ass曝光曝光所有key
     */
    private var mMallBenefitCenterExposureList: ArrayList<String> = arrayListOf()

    /**
     * Default dialog_type for both cancel-reservation dialog reports, so callers pass only
     * section_id and, for clicks, click_type.
     */
    private const val FLASH_SALE_CANCEL_RESERVATION_DIALOG = "20"

    /**
     * Resets both key lists, so every section item may report exposure again on the next
     * mallAssExposure call.
     */
    fun exposureClear() {
        mMallExposureList.clear()
        mMallBenefitCenterExposureList.clear()
    }

    /**
     * Clears only the BenefitCenter list, so items already reported on other mall pages stay
     * deduplicated.
     */
    fun benefitCenterExposureClear() {
        mMallBenefitCenterExposureList.clear()
    }

    /**
     * 获取专区曝光类型
     */
    fun getExposureSectionType(status: Boolean?, started: Boolean): Int {
        // started overrides status. (any, true) gives STARTED, (true, false) gives RESERVATION and
        // (false, false) gives NO_RESERVATION. A null status with started false also falls back to
        // STARTED.
        val exposureSectionType = if (started) ReportClickType.EXPOSURE_SECTION_STARTED.code
        else when (status) {
            true -> ReportClickType.EXPOSURE_SECTION_RESERVATION.code
            false -> ReportClickType.EXPOSURE_SECTION_NO_RESERVATION.code
            else -> ReportClickType.EXPOSURE_SECTION_STARTED.code
        }
        return exposureSectionType
    }

    /**
     * 商城-闪购折扣圈-曝光
     */
    fun mallAssExposure(data: List<AssemblyInfoBean>, ass_pos: Int, item_pos: Int) {
        // An out-of-range section index, a null schedule list or an out-of-range item index
        // returns before the key is stored, so a later call with loaded data can still report.
        val item = data.getOrNull(ass_pos) ?: return
        val scheduleBean = item.flashSaleScheduleList?.getOrNull(item_pos) ?: return
        // The key joins page id, section id and both positions, so with current_page_id 5, assId
        // 12, ass_pos 2 and item_pos 0 it is 5_12_2_0. The same item on another page or position
        // counts as a separate exposure.
        val key = with(MainAssReportHelper) { "${current_page_id}_${item.assId}_${ass_pos}_${item_pos}" }
        // The list is chosen by MainAssReportHelper.first_page_code, while the report below takes
        // first_page_code from ReportArgsHelper. The two values come from different objects.
        val exposureList = when (MainAssReportHelper.first_page_code) {
            ReportPageCode.BenefitCenter.code -> mMallBenefitCenterExposureList
            else -> mMallExposureList
        }
        // A key already present ends the call here, which keeps repeated binds of the same item
        // from reporting twice.
        if (exposureList.contains(key)) return
        exposureList.add(key)

        // Reservation state and start flag come from this item's schedule and are mapped through
        // getExposureSectionType.
        val exposureTYpe = with(scheduleBean) { getExposureSectionType(orderInfo?.hasOrdered, started) }
        // Inside with(ReportArgsHelper), first_page_code, current_page_code and page_type are read
        // from ReportArgsHelper. item_pos resolves to this method's parameter, because a parameter
        // shadows a receiver member.
        with(ReportArgsHelper) {
            // The MallAssemblyHelper qualifier and the String section_id select the
            // seven-parameter overload of reportAssExposure declared in this object.
            MallAssemblyHelper.reportAssExposure(
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                section_id = scheduleBean.scheduleId.toString(),
                status = exposureTYpe,
                page_type = page_type,
                item_pos = item_pos,
                ass_id = item.assId,
            )

            // The marketing manager receives the same seven values, so both reports describe one
            // exposure.
            XMarketingReportManager.reportAssExposure(
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                section_id = scheduleBean.scheduleId.toString(),
                status = exposureTYpe,
                page_type = page_type,
                item_pos = item_pos,
                ass_id = item.assId,
            )
        }

    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810015402")
    fun reportAssExposure(
        first_page_code: String = "",
        current_page_code: String = "",
        first_page_id: Int,
        current_page_id: String,
        ass_id: Int,
        ass_pos: Int,
        is_cache: Int = 0,
        ass_type: Int,
        section_id: Long,
        status: Int,
        exposure: String = "",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // 上报由切面完成
    }

    /**
     * The overload mallAssExposure calls; its parameters are the fields sent for that event.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810015402")
    fun reportAssExposure(
        first_page_code: String,
        current_page_code: String,
        section_id: String,
        status: Int,
        page_type: Int,
        item_pos: Int,
        ass_id: Int,
    ) {
        // 上报由切面完成
    }

    /**
     * 商城-闪购折扣圈-立即抢购
     */
    fun newMallAssClickBuy(
        assemblyInfoBean: AssemblyInfoBean?,
        childPos: Int,
        fragment: Fragment,
    ) {
        // Always uses the first schedule of the section; childPos only picks a product inside it.
        // A missing product yields a product_id of "null", because toString on a null reference
        // gives that text.
        val scheduleBean = assemblyInfoBean?.flashSaleScheduleList?.getOrNull(0)
        val product = scheduleBean?.products?.getOrNull(childPos)

        // Written before the network and login checks, so the flow code changes even when the
        // purchase never starts. A null schedule stores the text "null".
        PayRiskControlHelper.flowCode = scheduleBean?.flowCode.toString()
        // Also becomes the default from_ass_id for the cancel-reservation dialog reports.
        XReportParams.AssParams.from_ass_id = assemblyInfoBean?.assId.toString()

        with(ReportArgsHelper) {
            // The click is reported even if the checks below stop the purchase. Missing ids,
            // positions and types are sent as 0.
            MallAssemblyHelper.reportAssBuyClick(
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                first_page_id = first_page_id,
                current_page_id = current_page_id,
                ass_id = assemblyInfoBean?.assId ?: 0,
                ass_pos = ass_pos,
                ass_type = assemblyInfoBean?.itemViewType ?: 0,
                section_id = scheduleBean?.scheduleId ?: 0,
                item_pos = childPos,
                product_id = product?.productId.toString(),
            )
        }

        // The network is checked before login, so offline users get the network toast and are not
        // sent to login.
        if (!NetworkHelper.isNetworkAvailable()){
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }

        // Without a login the flow starts login and ends; the purchase is not resumed after login.
        if (!GcAccountManager.isUserLogin()){
            GcAccountManager.startLogin()
            return
        }
        // 闪购
        scheduleBean ?: return

        val paymentViewModel = PaymentViewModel(Application())
        // A missing product starts the flash sale with product id 0 for the first schedule.
        paymentViewModel.startFlashSale(product?.productId ?: 0, scheduleBean.scheduleId, fragment)

    }

    /**
     * 商城-闪购折扣圈-更多
     */
    fun newMallAssClickMore(assemblyInfoBean: AssemblyInfoBean) {
        // Takes the first schedule. When the list is null or empty, navigation still happens with
        // schedule id 0 and status false.
        val scheduleBean = assemblyInfoBean.flashSaleScheduleList?.getOrNull(0)
        // Stored first so that the report below reads the same value back from XReportParams.
        XReportParams.PagesParams.first_page_id = assemblyInfoBean.pageId.toString()
        with(ReportArgsHelper) {
            MallAssemblyHelper.reportAssClick(
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                first_page_id = XReportParams.PagesParams.first_page_id,
                current_page_id = current_page_id,
                ass_id = assemblyInfoBean.assId,
                ass_pos = ass_pos,
                ass_type = assemblyInfoBean.itemViewType,
                section_id = scheduleBean?.scheduleId ?: 0,
                page_type = ReportArgsHelper.page_type,
                item_pos = ReportArgsHelper.item_pos.toString(),
                click_type = ReportClickType.MALL_ASS_MORE.code,
                product_id = "",
            )
        }

        if (!NetworkHelper.isNetworkAvailable()){
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }

        if (!GcAccountManager.isUserLogin()){
            GcAccountManager.startLogin()
            return
        }

        // scheduleStatus comes from localStarted, not from the started flag used by the other
        // handlers.
        MallNavHelper.toFlashSaleShopActivity(
            fromAssId = assemblyInfoBean.assId.toString(),
            fromPageCode = ReportArgsHelper.current_page_code,
            fromPageId = ReportArgsHelper.current_page_id,
            firstPageId = assemblyInfoBean.pageId.toString(),
            scheduleId = scheduleBean?.scheduleId ?: 0,
            scheduleStatus = scheduleBean?.localStarted ?: false
        )
    }

    /**
     * 商城-闪购折扣圈-单个商品跳转商品详情
     */
    fun newMallAssClickToCommodityDetailsActivity(
        assemblyInfoBean: AssemblyInfoBean?,
        scheduleBean: ScheduleBean?,
        childPos: Int,
    ) {
        // As in newMallAssClickBuy, flowCode is overwritten before any check and becomes "null"
        // for a null schedule.
        PayRiskControlHelper.flowCode = scheduleBean?.flowCode.toString()
        with(ReportArgsHelper) {
            // product_id is the chosen product's id as text, or "null" when the schedule, list or
            // index is missing.
            reportAssClick(
                section_id = scheduleBean?.scheduleId ?: 0,
                click_type = ReportClickType.MALL_ASS_PRODUCT.code,
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                page_type = page_type,
                item_pos = item_pos.toString(),
                ass_id = assemblyInfoBean?.assId ?: 0,
                first_page_id = XReportParams.PagesParams.first_page_id,
                current_page_id = current_page_id,
                ass_pos = ass_pos,
                ass_type = assemblyInfoBean?.itemViewType ?: 0,
                product_id = scheduleBean?.products?.getOrNull(childPos)?.productId.toString(),
            )
        }

        // The network check comes first. A null or finished schedule then stops silently before
        // login, after the click has already been reported.
        if (!NetworkHelper.isNetworkAvailable()){
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }

        // A finished schedule never opens the details page, even for a logged-in user.
        if(scheduleBean ==null||scheduleBean.isFinish) return

        if (!GcAccountManager.isUserLogin()){
            GcAccountManager.startLogin()
            return
        }

        // A missing product at childPos opens the details page with product id 0.
        MallNavHelper.toCommodityDetailsActivity(
            scheduleBean?.products?.getOrNull(childPos)?.productId ?: 0,
            scheduleBean!!.scheduleId,
            assemblyInfoBean?.assId.toString(),
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.current_page_id,
        )
    }

    /**
     * 商城-闪购折扣圈-预约或去购买
     */
    fun newMallAssClickToFlashSaleOrReserve(
        assemblyInfoBean: AssemblyInfoBean,
        activity: FragmentActivity?
    ) {

        // Only the first schedule decides the branch.
        val scheduleBean = assemblyInfoBean.flashSaleScheduleList?.get(0)
        val started = scheduleBean?.started
        val hasOrdered = scheduleBean?.orderInfo?.hasOrdered
        // started true jumps to the flash-sale page. started false with a known hasOrdered toggles
        // the reservation. Any other case, including a null started or a null hasOrdered, is only
        // logged.
        if (started == true) {
            //go to flashsale
            GCLog.i(TAG, "newMallAssClickToFlashSaleOrReserve begin jumpMallPageFromAd")
            jumpMallPageFromAd(
                scheduleBean = scheduleBean,
                assId = assemblyInfoBean.assId,
                assType = assemblyInfoBean.itemViewType,
                clickType = ReportClickType.MALL_ASS_ENTER.code,
                firstPageId = assemblyInfoBean.pageId.toString(),
            )
        } else if (started == false && hasOrdered != null) {
            // 预约或取消预约
            GCLog.i(TAG, "newMallAssClickToFlashSaleOrReserve")
            // childPos 0 makes the toggle act on the same first schedule inspected above.
            cancelOrReservationSchedule(assemblyInfoBean, 0, activity)
        } else {
            GCLog.e(
                TAG,
                "newMallAssClickToFlashSaleOrReserve started=$started hasOrdered=${scheduleBean?.orderInfo?.hasOrdered}"
            )
        }
    }

    /**
     * 商城-闪购折扣圈-从外部跳进商城首页-闪购折扣圈
     */
    fun jumpMallPageFromAd(
        scheduleBean: ScheduleBean,
        assId: Int,
        assType: Int,
        clickType: Int,
        firstPageId: String,
    ) {
        // Set before reporting so that reportAssClick's first_page_id argument reads this value.
        XReportParams.PagesParams.first_page_id = firstPageId
        with(ReportArgsHelper) {
            reportAssClick(
                ass_id = assId,
                product_id = "",
                click_type = clickType,
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                page_type = ReportArgsHelper.page_type,
                item_pos = ReportArgsHelper.item_pos.toString(),
                first_page_id = XReportParams.PagesParams.first_page_id,
                current_page_id = current_page_id,
                ass_pos = ReportArgsHelper.ass_pos,
                ass_type = assType,
                section_id = scheduleBean.scheduleId,
            )
        }
        // The marketing report gets section_id as text and the click type as mall_click_type.
        XMarketingReportManager.reportAssClick(
            section_id = scheduleBean.scheduleId.toString(),
            mall_click_type = clickType,
            page_type = ReportArgsHelper.page_type,
            item_pos = ReportArgsHelper.item_pos,
            ass_id = assId
        )
        //已经进行/结束
        if (!NetworkHelper.isNetworkAvailable()) {
            GCLog.e(TAG, "jumpMallPageFromAd no net")
            XToast.showShortToast(com.hihonor.gamecenter.bu_base.R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        if (!GcAccountManager.isUserLogin()) {
            GCLog.e(TAG, "jumpMallPageFromAd start login")
            GcAccountManager.startLogin()
            return
        }
        // Positional arguments: a null startTime is passed as an empty string, along with id, flow
        // code, section id, first page id and localStarted.
        MallNavHelper.toFlashSaleShopActivity(
            scheduleBean.startTime ?: "",
            scheduleBean.scheduleId,
            scheduleBean.flowCode,
            assId.toString(),
            firstPageId,
            scheduleBean.localStarted
        )
    }

    /**
     *  商城 - 专区取消预约或预约- 判断是否显示弹窗
     *  @param item: AssemblyInfoBean 专区数据
     *  @param childPos: Int 指定的预约取消预约的item
     */
    fun cancelOrReservationSchedule(
        item: AssemblyInfoBean?,
        childPos: Int,
        activity: FragmentActivity?,
    ) {
        // A rapid second tap returns before anything else, so it neither toggles nor reports.
        if (ViewClickUtil.isFastDoubleClick()) return
        // Without a live activity nothing happens; both the reserve path and the dialog need it.
        if (activity == null || ContextUtils.isDestroy(activity)) {
            GCLog.e(TAG, "reservationSchedule activity is null or destroyed")
            return
        }
        // Set before item and schedule are checked, so a null item stores "null" even though
        // nothing else happens.
        XReportParams.PagesParams.first_page_id = item?.pageId.toString()
        item?.let {
            it.flashSaleScheduleList?.let { list ->
                list.getOrNull(childPos)?.let { scheduleBean ->
                    if (!NetworkHelper.isNetworkAvailable()) {
                        GCLog.e(TAG, "reservationSchedule no net")
                        XToast.showShortToast(com.hihonor.gamecenter.bu_base.R.string.upsdk_no_available_network_prompt_toast)
                        return
                    }
                    if (!GcAccountManager.isUserLogin()) {
                        GCLog.e(TAG, "reservationSchedule start login")
                        GcAccountManager.startLogin()
                        return
                    }

                    // A null order state ends the flow without an action or a report, since
                    // reserve versus cancel cannot be decided.
                    if (scheduleBean.orderInfo?.hasOrdered == null) {
                        GCLog.e(TAG, "convert error, scheduleBean?.orderInfo?.hasOrdered is null")
                        return
                    }
                    // Reserving starts the request immediately. Cancelling only opens the dialog,
                    // and the server cancel runs only if the user confirms.
                    val clickType: Int = if (scheduleBean.orderInfo?.hasOrdered == false) {
                        GCLog.i(TAG, "reservationSchedule hasOrdered = false")
                        //预约
                        reservationSchedule(scheduleBean, activity)
                        ReportClickType.MALL_ASS_RESERVE.code
                    } else {
                        //取消预约
                        GCLog.i(TAG, "reservationSchedule hasOrdered = true")
                        showCancelReservationDialog(
                            activity,
                            scheduleId = StringUtil.run { scheduleBean.scheduleId.safeToString() }
                        ) { cancelReservationSchedule(scheduleBean) }
                        ReportClickType.MALL_ASS_CANCEL_RESERVE.code
                    }
                    // The report is sent after the action starts. For cancellation it is sent even
                    // if the dialog is later dismissed.
                    with(ReportArgsHelper) {
                        reportAssClick(
                            first_page_id = XReportParams.PagesParams.first_page_id,
                            first_page_code = first_page_code,
                            current_page_code = current_page_code,
                            section_id = scheduleBean.scheduleId,
                            page_type = page_type,
                            item_pos = item_pos.toString(),
                            ass_id = it.assId,
                            current_page_id = current_page_id,
                            ass_pos = ass_pos,
                            ass_type = it.itemViewType,
                            click_type = clickType
                        )
                    }
                }

            }
        }

    }

    /**
     *  商城 - 专区取消预约
     */
    private fun cancelReservationSchedule(scheduleBean: ScheduleBean) {
        // The server reservation is cancelled and the local state, calendar entry and listeners
        // are updated through the shared cancel helper.
        CoroutineScope(Dispatchers.Default).launch {
            // A missing first product is only logged; the cancellation still proceeds.
            val bean = scheduleBean.products?.getOrNull(0)
            if (bean == null) {
                GCLog.d(
                    TAG,
                    "cancelReservationSchedule scheduleBean.products is null"
                )
            }
            // Passes this coroutine as the scope, so the server call, the calendar deletion and
            // the event all run inside it.
            cancelReservationSchedule(this, scheduleBean)
        }
    }

    /**
     * 本地日历预约 * */
    fun localReservationSchedule(
        scheduleBean: ScheduleBean,
        context: FragmentActivity?,
    ) {
        // Runs 1.5 seconds after a reservation succeeds, so the activity may be gone by now. In
        // that case only a log is written and no calendar event is added.
        if (context == null || ContextUtils.isDestroy(context)) {
            GCLog.e(
                TAG,
                "localReservationSchedule: context == null || isDestroy = true"
            )
            return
        }
        // 数据准备
        val calendarScheduleBean = CalendarScheduleBean()

        // Missing times become empty strings. Split then always returns at least one element, so
        // index 0 exists and only the time part can be missing.
        val startTime = scheduleBean.startTime ?: ""
        val endTime = scheduleBean.endTime ?: ""

        // Each time is split at a space into a date part and a time part. A value without a space
        // keeps the whole text as the date and uses the default time below.
        val startDateTime = startTime.split(" ")
        val endDateTime = endTime.split(" ")
        calendarScheduleBean.apply {
            activityId = scheduleBean.scheduleId.toString()
            activityName = context.getString(R.string.flash_sale_schedule_title)
            describe = scheduleBean.startTimeDescription
            scheduleStartDate = startDateTime[0]
            scheduleEndDate = endDateTime[0]
            // Default prompt times are used when the schedule time has no part after a space.
            promptStartTime = startDateTime.getOrNull(1) ?: "10:00"
            promptEndTime = endDateTime.getOrNull(1) ?: "11:00"
            previousMinutes = 10
        }

        // 执行预约，两个结果都成功时提示预约成功
        CalendarScheduleHelper.addCalendarEvent(context, calendarScheduleBean) { isSuccess, isAdded ->
            if (isSuccess && isAdded) {
                // Success is shown only when both callback flags are true; any other result shows
                // nothing.
                XToast.showShortToast(com.hihonor.gamecenter.bu_base.R.string.flash_sale_schedule_success)
            }
        }
    }

    /**
     * 取消预约弹窗
     *
     * @param activity 所在Activity
     * @param scheduleId 闪购凭证
     * @param callback 取消预约弹窗点击确定回调
     */
    fun showCancelReservationDialog(
        activity: FragmentActivity?,
        scheduleId: String,
        callback: () -> Unit,
    ) {
        // Returns before the exposure report, so no dialog exposure is logged when the activity is
        // gone.
        if (activity == null || ContextUtils.isDestroy(activity)) {
            GCLog.e(TAG, "activity is null or destroyed")
            return
        }

        // Exposure is reported once per call, before the dialog is built.
        reportCancelReservationDialogExposure(section_id = scheduleId)

        // Builds a confirm/cancel dialog and shows it in the given activity; each button reports
        // its click with the same scheduleId.
        DialogCustomFragment.Builder()
            .setContent(
                R.string.flash_sale_appointment_cancel_content
            )
            .setPositive(
                R.string.confirm,
            )
            .setNegative(
                R.string.zy_cancel
            )
            .setOnClickNegativeListener { dialog ->
                dialog.dismiss()
                // The negative button dismisses and reports the click; the callback is not run.
                reportCancelReservationDialogClick(
                    click_type = ReportClickType.DIALOG_NEGATIVE_CLICK.code,
                    section_id = scheduleId
                )
            }
            .setOnClickPositiveListener { dialog ->
                callback.invoke()
                // The callback runs before dismissal, so the cancel request starts first; the
                // click is reported afterwards.
                dialog.dismiss()
                reportCancelReservationDialogClick(
                    click_type = ReportClickType.DIALOG_POSITIVE_CLICK.code,
                    section_id = scheduleId
                )
            }.build().showInActivity(activity)
    }

    /**
     * 取消预约弹窗曝光
     * dialog_type             预约弹窗的type（预约弹窗传20）
     * section_id              对应专区id
     * from_page_code          当前页面code
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100017102")
    fun reportCancelReservationDialogExposure(
        dialog_type: String = FLASH_SALE_CANCEL_RESERVATION_DIALOG,
        section_id: String = "",
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = "${ReportArgsHelper.from_page_id.let {
            if (it == 0) "" else it.toString()  }}",
        from_ass_id: String = XReportParams.AssParams.from_ass_id
    ) {
        // 上报由切面完成
    }

    /**
     * 取消预约弹窗点击
     * dialog_type             预约弹窗的type（预约弹窗传20）
     * section_id              对应专区id
     * click_type              弹窗按钮的点击
     * from_page_code          当前页面code
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88100017103")
    fun reportCancelReservationDialogClick(
        dialog_type: String = FLASH_SALE_CANCEL_RESERVATION_DIALOG,
        section_id: String = "",
        click_type: Int,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = "${ReportArgsHelper.from_page_id.let {
            if (it == 0) "" else it.toString() }}",
        from_ass_id: String = XReportParams.AssParams.from_ass_id
    ) {
        // 上报由切面完成
    }

    /**
     * newMallAssClickBuy passes 0 for any missing id or type, and product_id may be the text
     * "null".
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810015475")
    fun reportAssBuyClick(
        first_page_code: String = "",
        current_page_code: String = "",
        first_page_id: Int,//处于什么页面
        current_page_id: Int,//当前页id
        ass_id: Int,//专区ass_id
        ass_pos: Int,//专区位置
        ass_type: Int,//专区类型
        section_id: Long,//专区section_id
        item_pos: Int,//item在专区中的位置
        product_id: String
    ) {
        // 上报由切面完成
    }

    /**
     * first_page_id defaults to XReportParams.PagesParams.first_page_id, read at call time. The
     * handlers set that field just before calling.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810015403")
    fun reportAssClick(
        first_page_code: String,
        current_page_code: String,
        section_id: Long,
        click_type: Int,
        page_type: Int,
        item_pos: String,
        ass_id: Int,//专区ass_id
        product_id: String = "",
        first_page_id: String = XReportParams.PagesParams.first_page_id,//处于什么页面
        current_page_id: Int,//当前页id
        ass_pos: Int,//专区位置
        ass_type: Int,//专区类型
    ) {
        // 上报由切面完成
    }

    @AopKeep
    fun `reportCancelReservationDialogClick$$8e584eab202932f8c72cd020a3a528bd$$AndroidAOP`(dialog_type: String, section_id: String, click_type: Int, from_page_code: String, from_page_id: String, from_ass_id: String) {
    }

    @AopKeep
    fun `reportCancelReservationDialogExposure$$ea4baa9d2329cb813c0d00c800681fff$$AndroidAOP`(dialog_type: String, section_id: String, from_page_code: String, from_page_id: String, from_ass_id: String) {
    }

    @AopKeep
    fun `reportAssBuyClick$$ee6b918569585554f2f8b042bb65ed7b$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: Int, current_page_id: Int, ass_id: Int, ass_pos: Int, ass_type: Int, section_id: Long, item_pos: Int, product_id: String) {
    }

    @AopKeep
    fun `reportAssClick$$1d11015ca02f3f5a097f83901842a208$$AndroidAOP`(first_page_code: String, current_page_code: String, section_id: Long, click_type: Int, page_type: Int, item_pos: String, ass_id: Int, product_id: String, first_page_id: String, current_page_id: Int, ass_pos: Int, ass_type: Int) {
    }

    @AopKeep
    fun `reportAssExposure$$83372e865002758e2063abd551980cbc$$AndroidAOP`(first_page_code: String, current_page_code: String, section_id: String, status: Int, page_type: Int, item_pos: Int, ass_id: Int) {
    }

    @AopKeep
    fun `reportAssExposure$$1ef6e5776b9f2fbb8642678a3c3acfcc$$AndroidAOP`(first_page_code: String, current_page_code: String, first_page_id: Int, current_page_id: String, ass_id: Int, ass_pos: Int, is_cache: Int, ass_type: Int, section_id: Long, status: Int, exposure: String, reportPageParamBean: ReportPageParamBean?) {
    }
}
