/*
 * Loads the apps a voucher can be used on, shapes them into sectioned list data for the voucher
 * detail screen, and reports which of those apps the user has seen. getConsumeRecodePageList asks
 * VoucherDetailRepository for a page of scope apps. On a page refresh it rebuilds assemblyInfoList
 * as a header (or a bare placeholder in game-range mode), an optional spacing row, the user's own
 * available games and all available games, and posts the result through allAppListResp; any other
 * request type posts only the converted apps through loadMoreListResp. Each converted app is
 * tagged VOUCHER_DETAIL_LIST_MINE or VOUCHER_DETAIL_LIST_ALL in couponType, and exposureListScroll
 * uses that tag to choose the dedupe list that guards it before reportData sends it. couponBean,
 * voucherType and isShowGameRange are read while lists are built and while reporting, so their
 * setters must be called before the first load.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AppDetail
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.CouponDetailResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.util.GameRangeReportHelper
import com.hihonor.gamecenter.bu_mine.voucher.util.VoucherReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * mRepository and requestData come from BaseDataViewModel, typed here to VoucherDetailRepository.
 */
class VoucherDetailViewModel(application: Application) : BaseDataViewModel<VoucherDetailRepository>(application) {
    /**
     * Values written into AppInfoBean.couponType to mark an app's section; exposureListScroll
     * compares against them and treats any negative couponType as invalid.
     */
    private val VOUCHER_DETAIL_LIST_MINE = 1
    private val VOUCHER_DETAIL_LIST_ALL = 2

    /**
     * Indexes of the mine and all sections inside assemblyInfoList. Index 0 holds the header or
     * placeholder; a page refresh resets these to 1 and 2 and shifts both by one when a spacing
     * row is added.
     */
    private var mVoucherDetailListMinePos = 1
    private var mVoucherDetailListAllPos = 2

    /**
     * allAppListResp carries the whole sectioned list after a page refresh; loadMoreListResp
     * carries only the apps of a later page.
     */
    private val allAppListResp: MutableLiveData<List<AssemblyInfoBean>> = MutableLiveData()
    private val loadMoreListResp: MutableLiveData<MutableList<AppInfoBean>> = MutableLiveData()
    private var couponBean: VipUserCouponBean? = null
    /**
     * Copied onto the header row on page refresh; stays 5 until setVoucherType is called.
     */
    private var voucherType = 5
    /**
     * Game-range mode drops the header, uses a different exposure report and sets a different
     * download event id on converted apps.
     */
    private var isShowGameRange: Boolean = false

    /**
     * Apps already reported per section; the contains() checks against these stop an app from
     * being reported twice. This class only adds to them, so they last as long as the view model
     * unless a caller clears them through the getters.
     */
    private val mExposureMineIndexList: ArrayList<AppInfoBean> = arrayListOf()
    private val mExposureAllIndexList: ArrayList<AppInfoBean> = arrayListOf()

    /**
     * Total count from the last response, or 0 when that response has no data.
     */
    private var totalCount = 0
    private var assemblyInfoList: ArrayList<AssemblyInfoBean> = ArrayList()

    /**
     * Sends one exposure event for a visible app and does nothing for null. Game-range mode
     * reports under GAME_RANGE with the version name; otherwise it reports under COUPON_DETAIL
     * with the coupon number, the version code as text and the button type. The coupon fields come
     * from couponBean, so they are null when it is unset.
     */
    internal fun reportData(appInfoBean: AppInfoBean?) {
        appInfoBean?.let {
            val extendReportInfo = ReportHelperUtils.getExposureClickCommonParams(it, null)
            if(isShowGameRange){
                GameRangeReportHelper.reportGameRangeGameListExposure(
                    ReportPageCode.GAME_RANGE.code,
                    couponBean?.couponName,
                    it.packageName,
                    it.versionName,
                    it.channelInfo,
                    it.itemPosition,
                    it.couponType,
                    extendReportInfo
                )
            }else{
                VoucherReportHelper.reportCouponDetailGameListExposure(
                    ReportPageCode.COUPON_DETAIL.code,
                    "F45",
                    couponBean?.couponName,
                    couponBean?.couponNo,
                    it.packageName,
                    it.versionCode.toString(),
                    it.channelInfo,
                    it.itemPosition,
                    it.couponType,
                    ReportHelperUtils.getExposureBtnType(it),
                    extendReportInfo
                )
            }
        }
    }

    /**
     * Reporting of data exposure
     */
    fun exposureListScroll(recyclerView: RecyclerView) {
        RecyclerViewReportUtils.reportChildRvExposure(recyclerView, object :
            RecyclerViewReportUtils.RvChildReportListener {
            override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                // Expects every child list to be backed by VoucherDetailAdapter, whose data and
                // getItemOrNull are used below.
                val adapter = rvChild.adapter as VoucherDetailAdapter
                val visibleItem = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
                for (position in visibleItem) {
                    // A missing layout manager or view ends this child's loop, so the later
                    // visible positions wait for the next scroll.
                    val layoutManager = rvChild.layoutManager ?: break
                    val view = layoutManager.findViewByPosition(position) ?: break
                    // Only items that pass the visibility test against the outer recycler view are
                    // reported.
                    if (RecyclerViewReportUtils.isRectVisible(
                            view,
                            position,
                            null,
                            recyclerView
                        )
                    ) {
                        val itemAppInfo = adapter.getItemOrNull(position) as AppInfoBean?
                        // an invalid item stops reporting for the whole child list
                        if (position < 0 || position >= adapter.data.size || itemAppInfo == null || itemAppInfo.couponType < 0) {
                            return
                        }
                        // An app first seen in the mine section is added to mExposureMineIndexList
                        // and reported; on later scrolls contains() finds it and no second event
                        // is sent. Items with any other non-negative tag are skipped.
                        if (itemAppInfo != null && itemAppInfo.couponType == VOUCHER_DETAIL_LIST_MINE && !mExposureMineIndexList.contains(
                                itemAppInfo
                            )
                        ) {
                            mExposureMineIndexList.add(itemAppInfo)
                            reportData(itemAppInfo)
                        } else if (itemAppInfo != null && itemAppInfo.couponType == VOUCHER_DETAIL_LIST_ALL && !mExposureAllIndexList.contains(
                                itemAppInfo
                            )
                        ) {
                            mExposureAllIndexList.add(itemAppInfo)
                            reportData(itemAppInfo)
                        }
                    }
                }
            }

        }, null, 0, false)
    }
    /**
     * Copies a server app detail into the bean used by the list and download code.
     * thirdLevelCategory is derived: a non-empty classifyInfo [a, b] gives a, and otherwise the
     * detail's own thirdLevelCategory is used.
     */
    private fun detailToAppInfo(it: AppDetail): AppInfoBean {
        val itemInfo = AppInfoBean()
        itemInfo.packageName = it.pName
        itemInfo.proType = it.proType
        itemInfo.apks = it.apks
        itemInfo.briefDesc = it.brief
        itemInfo.pkgChannel = it.pkgChannel
        itemInfo.cornerMarkInfo = it.cornerMarkInfo
        itemInfo.description = it.description
        itemInfo.downTimes = it.downTm
        itemInfo.downUrl = it.downUrl
        itemInfo.setFileSize(it.getFileSize())
        itemInfo.refId = it.id
        itemInfo.imgUrl = it.imgUrl
        itemInfo.innerTestInfo = it.innerTestInfo
        itemInfo.kidsForbidden = it.kidsForbidden
        itemInfo.md5 = it.md5
        itemInfo.newLabelName = it.newLabelName
        itemInfo.name = it.name
        itemInfo.riseVal = it.riseVal
        itemInfo.stars = it.stars
        itemInfo.versionCode = it.verCode
        itemInfo.versionName = it.verName
        itemInfo.downloadState = it.downloadState
        itemInfo.orderInfo = it.orderInfo
        itemInfo.diffApk = it.diffApk
        itemInfo.isReplacedUp = it.isReplacedUp
        itemInfo.newApkSha256 = it.newApkSha256
        itemInfo.url = it.url
        itemInfo.urlType = it.urlType
        itemInfo.exItemReportInfo = it.exItemReportInfo
        // Read at conversion time, so switching mode later does not change beans already built.
        if(isShowGameRange){
            itemInfo.downloadEvenId = "8810841204"
        }else{
            itemInfo.downloadEvenId = "8810514504"
        }
        itemInfo.replaceTargetPackageName= it.replaceTargetPackageName
        itemInfo.replaceHighVersionEnable = it.replaceHighVersionEnable
        itemInfo.impId = it.impId
        if (it.classifyInfo != null && it.classifyInfo!!.isNotEmpty()){
            itemInfo.thirdLevelCategory = it.classifyInfo!![0]
        }else{
            itemInfo.thirdLevelCategory = it.thirdLevelCategory
        }
        itemInfo.gameType = it.gameType
        itemInfo.displayAnimation = it.displayAnimation
        return itemInfo
    }
    /**
     * A null coupon number skips the repository and returns a freshly built empty response, so
     * callers must handle an unfilled response.
     */
    suspend fun getCouponDetail(couponNo: String?): CouponDetailResp {
        if (couponNo != null) {
            return mRepository.getCouponDetail(couponNo)
        }else {
            return CouponDetailResp()
        }
    }
    fun getConsumeRecodePageList(type: BaseDataViewModel.GetListDataType, cpInfo: ProductScopeInfo) {
        // Cleared before the request so getTotalCount does not return the previous total while
        // this one is pending.
        totalCount = 0
        requestData({
            mRepository.CouponScopeAppsPageQry(cpInfo)
        }, false, 0, type, dealData = {
            val dataList = it.data?.appDetails
            if (!(dataList.isNullOrEmpty()) || couponBean != null || !(isPullOrPageRefresh(type))) {
                totalCount = it.data?.totalCount ?: 0
                // Any type other than PAGE_REFRESH counts as a further page: nothing is rebuilt
                // and only all-section apps are posted.
                if (type != BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
                    val insertedItems: MutableList<AppInfoBean> = mutableListOf<AppInfoBean>()

                    // Null entries, and beans that syncItemAppInfo leaves null, are dropped, so
                    // the posted list can be shorter than appDetails.
                    dataList?.forEach { item ->
                        var appInfo: AppInfoBean? = null
                        if (item != null) {
                            appInfo = detailToAppInfo(item)
                            appInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(appInfo,null,null,null,null,null,it.reqId,"F146",null, null,null)
                        }
                        appInfo?.let {
                            it.couponType = VOUCHER_DETAIL_LIST_ALL
                            insertedItems.add(it)
                        }
                    }
                    // Posted even when empty.
                    loadMoreListResp.postValue(insertedItems)
                }else{

                    // Restoring the default indexes before rebuilding keeps repeated refreshes
                    // from stacking the spacing shift.
                    assemblyInfoList = java.util.ArrayList()
                    mVoucherDetailListMinePos = 1
                    mVoucherDetailListAllPos = 2
                    // The header holds one blank app so its appList is not empty.
                    if (!isShowGameRange){
                        val assemblyInfoBean = AssemblyInfoBean()
                        val appInfoList = ArrayList<AppInfoBean>()
                        val appInfo = AppInfoBean()
                        appInfoList.add(appInfo)
                        assemblyInfoBean.appList = appInfoList
                        // voucher head item
                        assemblyInfoBean.itemViewType = 9000
                        assemblyInfoBean.vipUserCouponBean = couponBean
                        assemblyInfoBean.voucherType = voucherType
                        assemblyInfoList.add(assemblyInfoBean)
                        // For pay-tag coupons a spacing row follows the header and both sections
                        // move down by one.
                        if (VoucherEx.isPayTag(couponBean)){
                            val spacingBean = AssemblyInfoBean()
                            // spacing item
                            spacingBean.itemViewType = 9004
                            assemblyInfoList.add(spacingBean)
                            mVoucherDetailListMinePos+=1
                            mVoucherDetailListAllPos+=1
                        }
                    }else{
                        // In game-range mode an empty bean keeps index 0 taken, so the sections
                        // stay at 1 and 2.
                        assemblyInfoList.add(AssemblyInfoBean())
                    }
                    // The mine section is always added, even with no apps, so the 9001 empty-state
                    // row can show.
                    val assemblyInfoBean = AssemblyInfoBean()
                    assemblyInfoBean.recognitionId = "F145"
                    // 9001: no own available games, 9003: own available games title
                    val itemViewType = if (it.data?.availableAppList.isNullOrEmpty()) 9001 else 9003
                    assemblyInfoBean.itemViewType = itemViewType
                    val  appInfoList = java.util.ArrayList<AppInfoBean>()
                    assemblyInfoBean.assName = AppContext.appContext.getString(R.string.voucher_detail_mine_available_title)
                    it.data?.availableAppList?.forEach { appl ->
                        var appInfo: AppInfoBean? = null
                        if (appl != null) {
                            appInfo = detailToAppInfo(appl)
                            appInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(appInfo,null,null,null,null,null,it.reqId,"F145",null, null,null)
                        }
                        appInfo?.let { appdata ->
                            appdata.couponType = VOUCHER_DETAIL_LIST_MINE
                            appInfoList.add(appdata)
                        }
                    }
                    assemblyInfoBean.appList = appInfoList
                    assemblyInfoList.add(assemblyInfoBean);

                    // Both early returns post only the leading rows and the mine section; the all
                    // section needs at least one app in appDetails.
                    if(it.data == null) {
                        allAppListResp.postValue(assemblyInfoList)
                        return@requestData
                    }

                    val allAppDetails = it.data?.appDetails
                    if (allAppDetails.isNullOrEmpty()) {
                        allAppListResp.postValue(assemblyInfoList)
                        return@requestData
                    }
                    // Example: pay-tag coupon, no own games, three scope apps gives [9000, 9004,
                    // 9001 empty, 9002 with three apps], with mine at index 2 and all at 3.
                    val allSectionBean = AssemblyInfoBean()
                    val  allAppInfoList = java.util.ArrayList<AppInfoBean>()
                    // all available games title
                    allSectionBean.itemViewType = 9002
                    allSectionBean.recognitionId = "F146"
                    allSectionBean.assName = AppContext.appContext.getString(R.string.voucher_detail_all_available_title)
                    it.data?.appDetails?.forEach { appl ->
                        var appInfo: AppInfoBean? = null
                        if (appl != null) {
                            appInfo = detailToAppInfo(appl)
                            appInfo = DownloadInstallDataConvertHelper.syncItemAppInfo(appInfo,null,null,null,null,null,it.reqId,"F146",null, null,null)
                        }
                        appInfo?.let { appdata ->
                            appdata.couponType = VOUCHER_DETAIL_LIST_ALL
                            allAppInfoList.add(appdata)
                        }
                    }
                    allSectionBean.appList = allAppInfoList
                    assemblyInfoList.add(allSectionBean);
                    allAppListResp.postValue(assemblyInfoList)
                }
            }else {
                // Set directly, unlike the list results, which are posted.
                pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            }
        }, cacheControl = null)
    }

    /**
     * Observed by the screen for the rebuilt list after each page refresh.
     */
    fun getAllAppListResp(): MutableLiveData<List<AssemblyInfoBean>> {
        return allAppListResp
    }
    fun setCouponBean(couponBean: VipUserCouponBean?) {
        this.couponBean = couponBean
    }
    fun setVoucherType(voucherType: Int) {
        this.voucherType = voucherType
    }
    fun setShowGameRange(showGameRange: Boolean) {
        isShowGameRange = showGameRange
    }
    fun getTotalCount(): Int {
        return totalCount
    }
    /**
     * Overrides the value from the last response until the next request resets it.
     */
    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }
    /**
     * Returns the live list, not a copy, so changes made by the caller show up here.
     */
    fun getAssemblyInfoList(): ArrayList<AssemblyInfoBean> {
        return assemblyInfoList
    }
    /**
     * The next page refresh replaces this list with a fresh one.
     */
    fun setAssemblyInfoList(assemblyInfoList: ArrayList<AssemblyInfoBean>) {
        this.assemblyInfoList = assemblyInfoList
    }
    fun getLoadMoreListResp(): MutableLiveData<MutableList<AppInfoBean>> {
        return loadMoreListResp
    }
    fun getCouponBean(): VipUserCouponBean? {
        return couponBean
    }
    /**
     * Let callers compare an item's couponType with the section tags.
     */
    fun getVOUCHER_DETAIL_LIST_MINE(): Int {
        return VOUCHER_DETAIL_LIST_MINE
    }
    fun getVOUCHER_DETAIL_LIST_ALL(): Int {
        return VOUCHER_DETAIL_LIST_ALL
    }
    fun isShowGameRange(): Boolean {
        return isShowGameRange
    }
    fun getVoucherType(): Int {
        return voucherType
    }
    /**
     * Return the live dedupe lists; clearing one lets its apps be reported again.
     */
    fun getMExposureMineIndexList(): java.util.ArrayList<AppInfoBean> {
        return mExposureMineIndexList
    }
    fun getMExposureAllIndexList(): java.util.ArrayList<AppInfoBean> {
        return mExposureAllIndexList
    }
    /**
     * Section indexes from the last page refresh; the setters override them until the next refresh
     * resets them.
     */
    fun getMVoucherDetailListMinePos(): Int {
        return mVoucherDetailListMinePos
    }
    fun setMVoucherDetailListMinePos(mVoucherDetailListMinePos: Int) {
        this.mVoucherDetailListMinePos = mVoucherDetailListMinePos
    }
    fun getMVoucherDetailListAllPos(): Int {
        return mVoucherDetailListAllPos
    }
    fun setMVoucherDetailListAllPos(mVoucherDetailListAllPos: Int) {
        this.mVoucherDetailListAllPos = mVoucherDetailListAllPos
    }
}
