/*
 * Shows a hidden-until-filled list of recommended apps and reports clicks and exposure of its
 * items for one of three page types. The three-argument constructor inflates the layout and wires
 * a CommonRecommendAdapter with a grid or list layout chosen by column count. The page-type
 * constructor then stores pageType and pagePos, which select report codes in getPageId, the click
 * handlers and reportExposure. bindLifecycle must run before download changes are forwarded,
 * because it creates the BuDownloadManager that takes this view as callback and item-click
 * handler. Scroll events feed reportVisibleItems, which keeps a per-view range in positionMap so
 * each item is reported once until clearPositions resets it.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportAssId
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AssPositionBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.uitls.HotRecommendHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.adapter.CommonRecommendAdapter
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader

class CommonRecommendView : ConstraintLayout, IDownloader.Callback, IBuDownloaderCallback,
    IBuDownloaderCallback.IAdapterItemClick {
    /**
     * Stays null until bindLifecycle runs; until then onDownloadInfoChanged forwards nothing.
     */
    private var downloadManager: BuDownloadManager? = null
    private val tag = "CommonRecommendView"
    /**
     * Holds a single entry under one fixed key: start is the first index not yet reported and end
     * is the last index seen as visible.
     */
    private val positionMap = hashMapOf<String, AssPositionBean>()
    private var recyclerView: RecyclerView? = null
    private var adapter: CommonRecommendAdapter? = null
    /**
     * Only the page-type constructor changes this, so views built from XML keep INSTALL_PAGE.
     */
    private var pageType = HotRecommendPageType.INSTALL_PAGE
    /**
     * Compared as a string with DEFAULT_INDEX, so only "0" counts as the default position.
     */
    private var pagePos = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Delegating to this(context, null) runs the full setup first, so recyclerView is already set
     * when the scroll listener is attached below.
     */
    constructor(context: Context, pageType: Int, pagePos: String) : this(context, null) {
        this.pageType = pageType
        this.pagePos = pagePos
        // Update-all and uninstall pages always track scrolling; any other page type tracks it
        // only at position "0", and otherwise needs attachScrollListener.
        if (pageType == HotRecommendPageType.UPDATE_ALL_PAGE || pageType == HotRecommendPageType.UNINSTALL_PAGE) {
            recyclerView?.let { addScrollListener(it) }
        } else if (pagePos == DEFAULT_INDEX.toString()) {
            recyclerView?.let { addScrollListener(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Two columns give a 2-span grid with a card background; any other count gives a vertical
        // list and clears the background. GridLayoutManager extends LinearLayoutManager, so the
        // cast in reportVisibleItems holds for both.
        if (UIColumnHelper.getColumnCount() == 2) {
            recyclerView?.layoutManager = GridLayoutManager(context, 2)
            recyclerView?.background = ContextCompat.getDrawable(
                context,
                R.drawable.card_layout_single_background
            )
        } else {
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView?.background = null
        }
        // Rebinds every item so cells are laid out again under the new layout manager.
        adapter?.notifyDataSetChanged()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Starts hidden; setData makes it visible once it receives a non-empty list.
        visibility = View.GONE

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_common_recommend, this, true)

        val titleTv = view.findViewById<TextView>(R.id.tv_title)
        titleTv.text = context.getString(R.string.hot_recommend)

        view.findViewById<TextView>(R.id.tv_more).visibility = View.GONE

        recyclerView = view.findViewById(R.id.recycler_view_child)
        adapter = CommonRecommendAdapter()
        recyclerView?.adapter = adapter
        // Unlike onConfigurationChanged, the list branch leaves the layout's own background in
        // place.
        if (UIColumnHelper.getColumnCount() == 2) {
            recyclerView?.layoutManager = GridLayoutManager(context, 2)
            recyclerView?.background = ContextCompat.getDrawable(
                context,
                R.drawable.card_layout_single_background
            )
        } else {
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * An empty list clears the adapter but does not hide the view, so a view shown earlier stays
     * visible.
     */
    fun setData(data: List<AssemblyInfoBean>) {
        adapter?.setList(data)
        if (data.size > 0) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Saves the report position and assembly id for the current page type and returns its page id.
     */
    override fun getPageId(): String {
        val pageId: String
        val reportArgs = ReportArgsHelper
        reportArgs.savePagePos(pagePos)

        // Install and uninstall pages save the CommonServices assembly id; every other type,
        // update-all included, saves the NULL code and falls back to the third page id.
        when (pageType) {
            HotRecommendPageType.INSTALL_PAGE -> {
                reportArgs.savePageAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                pageId = "8810102404"
            } // 首页-应用安装
            HotRecommendPageType.UNINSTALL_PAGE -> {
                reportArgs.savePageAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                pageId = "8810122404"
            } // 首页-应用管理-应用卸载页
            else -> {
                reportArgs.savePageAssId(Integer.parseInt(ReportAssId.NULL.code))
                pageId = "8810092404"
            }
        }
        return pageId
    }

    /**
     * Passes this view as the downloader callback, the download-callback interface and the
     * item-click handler; each call replaces the stored manager with a new one.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        downloadManager = BuDownloadManager(lifecycleOwner, this, this, this)
        // The local copy shadows the nullable field so register and bindAdapter work on the same
        // non-null instance.
        val downloadManager = downloadManager!!
        downloadManager.register()
        downloadManager.bindAdapter(adapter)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Cast to a nullable bean; a null item leaves package and version null, which skips the
        // reports below while the position is still saved.
        val appListBean = adapter.getItem(position) as AssemblyInfoBean?
        val id = view.id
        // Only taps on either icon view report a click; a download-button tap just saves the
        // position, and any other child id does nothing.
        if (id == R.id.iv_app_icon || id == R.id.view_point_iv_app_icon) {
            ReportArgsHelper.saveItemPos(position)
            val versionCode = appListBean?.appInfo?.versionCode
            val packageName = appListBean?.appInfo?.packageName
            when (pageType) {
                HotRecommendPageType.INSTALL_PAGE -> {
                    ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                    // Reports need a non-empty package name and a version code; the item position
                    // and click assembly id are saved either way.
                    if (!(packageName.isNullOrEmpty()) && versionCode != null) {
                        HotRecommendHelper.reportInstallHotRecommendItemClick(
                            ReportArgsHelper.current_page_code,
                            ReportArgsHelper.from_page_code,
                            pagePos,
                            position.toString(),
                            packageName,
                            versionCode,
                            ReportAssId.CommonServices.code
                        )
                        // The install page is the only branch that passes pagePos to both
                        // reporting calls.
                        HotRecommendHelper.xReportInstallHotRecommendItemClick(
                            pagePos,
                            "F24",
                            position.toString(),
                            packageName,
                            versionCode,
                            "F28"
                        )
                    }
                }

                HotRecommendPageType.UNINSTALL_PAGE -> {
                    ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                    if (!packageName.isNullOrEmpty() && versionCode != null) {
                        HotRecommendHelper.reportUnInstallHotRecommendItemClick(
                            ReportArgsHelper.current_page_code,
                            ReportArgsHelper.from_page_code,
                            position.toString(),
                            packageName,
                            versionCode,
                            ReportAssId.CommonServices.code
                        )
                        HotRecommendHelper.xReportHotRecommendItemClick(
                            "F24",
                            position.toString(),
                            packageName,
                            versionCode,
                            "F28"
                        )
                    }
                }

                else -> {
                    ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.NULL.code))
                    if (!packageName.isNullOrEmpty() && versionCode != null) {
                        HotRecommendHelper.reportUpdateHotRecommendItemClick(
                            ReportArgsHelper.current_page_code,
                            ReportArgsHelper.from_page_code,
                            position.toString(),
                            packageName,
                            versionCode,
                            ReportAssId.NULL.code
                        )
                        HotRecommendHelper.xReportHotRecommendItemClick(
                            "F24",
                            position.toString(),
                            packageName,
                            versionCode,
                            "00"
                        )
                    }
                }
            }
        } else if (id == R.id.btn_download) {
            ReportArgsHelper.saveItemPos(position)
        }
        // Returns true for every child id, including ones this method ignores.
        return true
    }

    /**
     * Repeats the icon branch of onItemChildClick for taps on the whole item, with the same three
     * page-type branches and the same guard on package and version.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val appListBean = adapter.getItem(position) as AssemblyInfoBean?
        ReportArgsHelper.saveItemPos(position)
        val versionCode = appListBean?.appInfo?.versionCode
        val packageName = appListBean?.appInfo?.packageName
        when (pageType) {
            HotRecommendPageType.INSTALL_PAGE -> {
                ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                if (!packageName.isNullOrEmpty() && versionCode != null) {
                    HotRecommendHelper.reportInstallHotRecommendItemClick(
                        ReportArgsHelper.current_page_code,
                        ReportArgsHelper.from_page_code,
                        pagePos,
                        position.toString(),
                        packageName,
                        versionCode,
                        ReportAssId.CommonServices.code
                    )
                    HotRecommendHelper.xReportInstallHotRecommendItemClick(
                        pagePos,
                        "F24",
                        position.toString(),
                        packageName,
                        versionCode,
                        "F28"
                    )
                }
            }

            HotRecommendPageType.UNINSTALL_PAGE -> {
                ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.CommonServices.code))
                if (!packageName.isNullOrEmpty() && versionCode != null) {
                    HotRecommendHelper.reportUnInstallHotRecommendItemClick(
                        ReportArgsHelper.current_page_code,
                        ReportArgsHelper.from_page_code,
                        position.toString(),
                        packageName,
                        versionCode,
                        ReportAssId.CommonServices.code
                    )
                    HotRecommendHelper.xReportHotRecommendItemClick(
                        "F24",
                        position.toString(),
                        packageName,
                        versionCode,
                        "F28"
                    )
                }
            }

            else -> {
                ReportArgsHelper.saveClickAssId(Integer.parseInt(ReportAssId.NULL.code))
                if (!packageName.isNullOrEmpty() && versionCode != null) {
                    HotRecommendHelper.reportUpdateHotRecommendItemClick(
                        ReportArgsHelper.current_page_code,
                        ReportArgsHelper.from_page_code,
                        position.toString(),
                        packageName,
                        versionCode,
                        ReportAssId.NULL.code
                    )
                    HotRecommendHelper.xReportHotRecommendItemClick(
                        "F24",
                        position.toString(),
                        packageName,
                        versionCode,
                        "00"
                    )
                }
            }
        }
        return true
    }

    /**
     * The private constructor leaves this class as a holder of the page-type constants only.
     */
    class HotRecommendPageType private constructor() {
        companion object {
            const val INSTALL_PAGE = 1     // 首页-应用安装
            const val UNINSTALL_PAGE = 2   // 首页-应用管理-应用卸载页
            const val UPDATE_ALL_PAGE = 3  // 首页-应用管理-应用更新页
        }
    }

    /**
     * The next reportVisibleItems call creates a fresh AssPositionBean and starts from its start
     * value, or 0 if that is null, so items already reported can be reported again.
     */
    fun clearPositions() {
        positionMap.clear()
    }

    /**
     * Each call adds another scroll listener and another delayed report; the stored start in
     * positionMap keeps ranges already reported from being sent again.
     */
    fun attachScrollListener() {
        recyclerView?.let { addScrollListener(it) }
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Passes isScroll false, which skips the top-of-list check and reports whatever
                // new range is visible once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(recyclerView, false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While scrolling, reportVisibleItems returns early unless the first item is on
                // screen.
                reportVisibleItems(recyclerView, true)
            }
        })
        // Reports the first screen 400 ms after attaching, so items visible before any scroll are
        // counted once the list has laid out.
        recyclerView.postDelayed({ reportVisibleItems(recyclerView, true) }, 400)
    }

    /**
     * Reports the exposure of the items that became visible since the last report.
     */
    fun reportVisibleItems(recyclerView: RecyclerView, isScroll: Boolean) {
        try {
            // A layout manager that is not a LinearLayoutManager, or is null, throws here and ends
            // in the catch block with only a log line.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisisbleItemPosition = layoutManager.findLastVisibleItemPosition()

            // During a scroll, a first visible position other than 0 stops the method here; a -1
            // from an empty layout also stops it.
            if (isScroll && firstVisibleItemPosition != 0) {
                return
            }
            // The adapter is cast unchecked; any adapter of another type throws and is logged.
            val dataList = (recyclerView.adapter as BaseProviderMultiAdapter<AssemblyInfoBean>).data

            if (!positionMap.containsKey("$+&&+")) {
                positionMap["$+&&+"] =
                    AssPositionBean()
            }
            positionMap["$+&&+"]?.end =
                lastVisisbleItemPosition

            // Overwrites the first visible index with the stored start, so the range begins after
            // the last reported item, not at the top of the screen.
            firstVisibleItemPosition = positionMap["$+&&+"]
                ?.start ?: 0
            if (firstVisibleItemPosition < 0) {
                positionMap["$+&&+"]?.start = 0
                firstVisibleItemPosition = 0
            }

            // endPosition is exclusive and clamped to the data size. Example: stored start 0, last
            // visible 3, 10 items gives subList(0, 4) and start 4; a later idle call with last
            // visible 6 gives subList(4, 7) and start 7.
            var endPosition =
                (positionMap["$+&&+"]?.end ?: 0) + 1
            if (endPosition > dataList.size) {
                endPosition = dataList.size
                positionMap["$+&&+"]
                    ?.end = endPosition - 1
            }

            // When nothing new is visible, start is not below endPosition, so nothing is reported
            // and start stays as it was. A last visible index of -1 gives endPosition 0, which
            // also reports nothing.
            if (firstVisibleItemPosition < endPosition) {
                val cardList = dataList.subList(firstVisibleItemPosition, endPosition)
                // Moves start past the last visible index, so a later call begins with the first
                // item not yet seen.
                positionMap["$+&&+"]
                    ?.start = lastVisisbleItemPosition.plus(1)
                // Items without appInfo add null entries, which reportExposure writes with
                // placeholder values.
                val appInfoList = cardList.mapTo(arrayListOf()) {
                    it.appInfo
                }
                if (appInfoList.size > 0) {
                    reportExposure(
                        list = appInfoList,
                        itemIndex = firstVisibleItemPosition
                    )
                }
            }
        } catch (e: Throwable) {
            Log.e(tag, "reportAssociateAppVisit: " + e.message)
        }
    }

    /**
     * Builds one JSON object per item, with a 1-based absolute item_pos equal to itemIndex plus
     * the item's offset plus 1. Example: itemIndex 4 with three items gives "5", "6" and "7".
     */
    private fun reportExposure(list: List<AppInfoBean?>, itemIndex: Int) {
        val itemArray = JsonArray()
        (0 until list.size).forEach {
            val item = list[it]
            itemArray.add(JsonObject().apply {
                addProperty("item_pos", (itemIndex + it + 1).toString())
                item?.let {
                    addProperty("app_package", item.packageName)
                    addProperty("app_version", "${item.versionCode}")
                    addProperty("trackingParameter", item.channelInfo)
                } ?: run {
                    addProperty("app_package", "")
                    addProperty("app_version", "0")
                }
            })
        }

        // Each page type sends the same item array with its own page code and assembly id; only
        // the install page passes pagePos.
        when (pageType) {
            HotRecommendPageType.INSTALL_PAGE -> {
                HotRecommendHelper.reportInstallHotRecommendItemExposure(
                    ReportPageCode.InstallManage.code,
                    ReportArgsHelper.from_page_code,
                    pagePos,
                    itemArray.toString(),
                    ReportAssId.CommonServices.code
                )
                HotRecommendHelper.xReportInstallHotRecommendAssExposure(
                    itemArray.toString(),
                    pagePos,
                    "F24",
                    "F28"
                )
            }

            HotRecommendPageType.UNINSTALL_PAGE -> {
                HotRecommendHelper.reportUnInstallHotRecommendItemExposure(
                    ReportPageCode.APPUninstall.code,
                    ReportArgsHelper.from_page_code,
                    itemArray.toString(),
                    ReportAssId.CommonServices.code
                )
                HotRecommendHelper.xReportHotRecommendAssExposure(
                    itemArray.toString(),
                    "F24",
                    "F28"
                )
            }

            else -> {
                HotRecommendHelper.reportUpdateHotRecommendItemExposure(
                    ReportPageCode.UpdateManage.code,
                    ReportArgsHelper.from_page_code,
                    itemArray.toString(),
                    ReportAssId.NULL.code
                )
                HotRecommendHelper.xReportHotRecommendAssExposure(
                    itemArray.toString(),
                    "F24",
                    "00"
                )
            }
        }
    }

    /**
     * Assembly refresh events are accepted and ignored.
     */
    override suspend fun onAssemblyRefresh(data: AssemblyRefreshBean) {}

    /**
     * Passes download changes to the bound manager; before bindLifecycle the safe call does
     * nothing.
     */
    override suspend fun onDownloadInfoChanged(downloadInfoTransfer: DownloadInfoTransfer) {
        downloadManager?.onDownloadInfoChanged(downloadInfoTransfer)
    }
}
