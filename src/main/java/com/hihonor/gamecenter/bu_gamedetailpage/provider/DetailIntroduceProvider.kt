/*
 * Binds the game-detail introduction card: a horizontal list of game labels above a description
 * text that is shown as HTML or as plain text. When a view holder is created, its label
 * RecyclerView is kept in a field and given a NewDetailLabelListAdapter. Each convert then fills
 * that adapter and the description from a TagListPageAssemblyInfoBean. The caller runs
 * reportExposure to report label exposure once now and again on each scroll. Both passes share the
 * caller's index list, so each label index is reported once.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.NewDetailLabelListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.TagListPageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.iap.framework.utils.JsonUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 详情游戏介绍
 */
class DetailIntroduceProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Label list of the most recently created view holder; reportTagList and reportExposure read
     * it, so reports follow that holder.
     */
    private var rvGameTagList: HwRecyclerView? = null
    /**
     * Adapter built in initGameTagAdapter; reportTagList reads its data to map visible positions
     * back to labels.
     */
    private var gameTagListAdapter: NewDetailLabelListAdapter? = null
    private val TAG = "_DetailIntroduceProvider_"
    override val itemViewType: Int get() {
        return 10003
    }

    override val layoutId: Int get() {
        return R.layout.item_detail_introduce
    }

    /**
     * Stores the label list in the field first, so initGameTagAdapter and the later report methods
     * all use the same view.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        rvGameTagList = viewHolder.getViewOrNull(R.id.rvGameTagList)
        super.onViewHolderCreated(viewHolder, viewType)
        initGameTagAdapter(rvGameTagList)
    }

    /**
     * Items that are not TagListPageAssemblyInfoBean end the bind after the base call and leave
     * the views as they were.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val tagListPageAssemblyInfoBean = item as? TagListPageAssemblyInfoBean ?: return

        viewHolder.getViewOrNull<HwTextView>(R.id.zy_app_detail_desc)?.apply desc@{
            (this.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // The description's top margin is 12dp when there are no labels to sit under, and
                // 8dp when the label row is shown.
                val top = if (tagListPageAssemblyInfoBean.gameLabelList.isNullOrEmpty()) {
                    AppContext.getDimension(R.dimen.compat_margin_padding_12dp).toInt()
                } else {
                    AppContext.getDimension(R.dimen.compat_margin_padding_8dp).toInt()
                }
                val marginStartEnd =
                    AppContext.getDimension(R.dimen.magic_dimens_max_start).toInt()
                // Margins are set on the existing LinearLayout params, which are then assigned
                // back so the view lays out again with the new values.
                setMargins(marginStartEnd, top, marginStartEnd, 0)
                this@desc.layoutParams = this
            }
        }
        initGameTagList(viewHolder.getViewOrNull(R.id.rvGameTagList), tagListPageAssemblyInfoBean)
        initIntroduce(viewHolder.getViewOrNull(R.id.zy_app_detail_desc), tagListPageAssemblyInfoBean)
    }

    private fun initGameTagAdapter(rvGameTagList: HwRecyclerView?) {
        // The adapter's flag is whether itemStyle is non-zero, the same test initItemTheme uses to
        // pick the inverse text color.
        gameTagListAdapter = NewDetailLabelListAdapter(itemStyle != 0)
        rvGameTagList?.adapter = gameTagListAdapter
        WrapLinearLayoutManager(context, RecyclerView.HORIZONTAL, false).run {
            rvGameTagList?.init(
                AppContext.appContext,
                gameTagListAdapter,
                layoutManager = this
            )
        }
        // All three LinearCommonDecoration size arguments use the small horizontal element
        // dimension; the second is 0.
        rvGameTagList?.addItemDecoration(
            LinearCommonDecoration(
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                0,
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
            )
        )
        // Nested scrolling is turned off, so the horizontal label list does not scroll the page
        // along with it.
        rvGameTagList?.isNestedScrollingEnabled = false
    }

    private fun initGameTagList(
        rvGameTagList: HwRecyclerView?,
        item: TagListPageAssemblyInfoBean
    ) {
        // A layout without the label list binds nothing here; the description is still bound by
        // initIntroduce.
        if (rvGameTagList == null) return

        val gameLabelList = item.gameLabelList
        // A null or empty label list hides the row instead of leaving an empty strip.
        if (gameLabelList.isNullOrEmpty()) {
            rvGameTagList.visibility = View.GONE
            GCLog.i(TAG, "initGameTagList gameLabelList is null")
            return
        }


        rvGameTagList.visibility = View.VISIBLE
        (rvGameTagList.adapter as? NewDetailLabelListAdapter)?.apply {
            // Set on every bind, so the click handler uses this item's brief info and labels, and
            // the tapped position is passed twice.
            setOnItemClickListener { _, _, position ->
                NewAppDetailsViewModel.clickGameTag(
                    item.appBriefInfoBean,
                    gameLabelList,
                    position, 2, 1, position, reportPageParamBean = reportPageParamBean
                )
            }

            setList(gameLabelList)
        }
    }

    private fun initIntroduce(
        zyAppDetailDesc: HwTextView?,
        item: TagListPageAssemblyInfoBean
    ) {

        val briefData = item.briefData
        // With no description view there is nothing to bind; visibility is left unchanged.
        if (zyAppDetailDesc == null) {
            return
        }
        // TextUtils.isEmpty is true for both null and "", so either case hides the description.
        if (!TextUtils.isEmpty(briefData)) {
            // Only text that HtmlUtil.checkHtml accepts goes through Html.fromHtml; other text is
            // shown exactly as given.
            val briefData = if (HtmlUtil.checkHtml(briefData)) {
                Html.fromHtml(briefData)
            } else {
                briefData
            }
            zyAppDetailDesc.text = briefData

            zyAppDetailDesc.visibility = View.VISIBLE
        } else {
            zyAppDetailDesc.visibility = View.GONE
        }

    }


    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // A non-zero itemStyle selects the inverse secondary color; zero keeps the normal
        // secondary text color.
        if (itemStyle != 0) {
            viewHolder.getViewOrNull<HwTextView>(R.id.zy_app_detail_desc)?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_text_secondary_inverse
                )
            )
        } else {
            viewHolder.getViewOrNull<HwTextView>(R.id.zy_app_detail_desc)?.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_color_text_secondary
                )
            )
        }

    }

    /**
     * Returns false here, unlike DetailPermissionProvider, which returns true.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }


    /**
     * Reports only labels that are visible now and whose index is not yet in bottomTagList, then
     * adds those indices to it. Example: visible indices 0 to 3 with bottomTagList [0, 1] report
     * positions 3 and 4 (indices 2 and 3), and the list becomes [0, 1, 2, 3].
     */
    internal fun reportTagList(
        bottomTagList: ArrayList<Int>,
        mAppDetailInfo: AppDetailInfoBean?,
        mLastPageCode: String?,
        mLastAssId: String?
    ) {
        // Returns when no adapter has been built or it holds no labels, so nothing is reported
        // before the first bind.
        val data = gameTagListAdapter?.data ?: return

        if (data.isEmpty()) {
            return
        }
        // Returns when RecyclerViewHelper reports no visible items for the stored label list.
        val visibleItem = RecyclerViewHelper.getVisibleItem(rvGameTagList, false) ?: return

        val map = ArrayList<ReportLabelBean>()
        visibleItem.forEach { index ->

            if (data.size > index && !bottomTagList.contains(index)) {
                // The reported position is one-based, index plus one, and the label id is sent as
                // a string.
                map.add(
                    ReportLabelBean(
                        (index + 1),
                        data[index].labelId.toString()
                    )
                )
                bottomTagList.add(index)
            }
        }
        // Returns without a report when every visible label was already reported. A null app
        // detail falls back to package name "", apk id -1 and version code 0.
        if (map.isNotEmpty()) {
            GCReportManager.reportAppDetailsTagAreaExposure(
                mAppDetailInfo?.pName ?: "",
                mAppDetailInfo?.apkId ?: -1,
                mAppDetailInfo?.verCode ?: 0,
                JsonUtil.toJson(map),
                mLastPageCode,
                mLastAssId,
                1,
                2,
                ReportArgsHelper.ass_id,
                reportPageParamBean = reportPageParamBean
            )
        }

    }

    /**
     * Reports the labels visible now, then adds a scroll listener that repeats the same report
     * with the same shared bottomTagList. mIsPageVisible only goes to the listener's constructor.
     */
    fun reportExposure(
        bottomTagList: ArrayList<Int>,
        mIsPageVisible: Boolean,
        mAppDetailInfo: AppDetailInfoBean?,
        mLastPageCode: String?,
        mLastAssId: String?
    ) {

        // 初始化上报
        reportTagList(bottomTagList, mAppDetailInfo, mLastPageCode, mLastAssId)
        rvGameTagList?.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                reportTagList(
                    bottomTagList,
                    mAppDetailInfo,
                    mLastPageCode,
                    mLastAssId
                )
            }
        })


    }
}
