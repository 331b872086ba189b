/*
 * Renders a card on the game detail page that shows a titled, horizontally scrolling list of
 * recommended apps, and reports which of those apps have been seen. convert shows the card only
 * for a RecommendAppPageAssemblyInfoBean whose recommendAppList is non-empty. It builds a fresh
 * inner adapter for that list and sends item taps and download-button taps to handleItemClick.
 * initItemTheme picks the card background and title colour from getItemStyle(). The inner
 * RecyclerView and adapter are kept in fields that the exposure methods read, so reporting does
 * nothing until a holder has been bound with a recommendation list.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.widget.StartSnapHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class DetailAppRecommendProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * The inner horizontal list. It is set when a holder is created and again on each bind, and
     * the exposure methods later pass it to RecyclerViewHelper.getVisibleItem.
     */
    private var rvAppRecommend: HwRecyclerView? = null
    /**
     * A new adapter is created on every bind of a recommendation item, and its data is the list
     * the exposure code indexes by visible position. While it is null,
     * reportGuessYouLikeExposureList returns at once.
     */
    private var mAppRecommendAdapter: AppRecommendProviderMultiAdapter? = null
    override val itemViewType: Int
         get() = 10009

    override val layoutId: Int
         get() = R.layout.item_child_detail_app_recommend

    companion object {
        const val TAG = "DetailAppRecommendProvider"
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The StartSnapHelper is attached here once per holder, at creation, and not again on each
        // bind.
        rvAppRecommend = viewHolder.getViewOrNull(R.id.recycler_view_child)
        // The field is overwritten each time a holder is created or bound, so exposure
        // reporting uses the RecyclerView from the most recently bound holder.
        StartSnapHelper().attachToRecyclerView(rvAppRecommend)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Both views are looked up as optional, so every later use is null-safe and a layout
        // without them simply skips those steps.
        val layoutTagList: ConstraintLayout? = viewHolder.getViewOrNull(R.id.layout_item_view)
        val tvRecommendTitle: HwTextView? = viewHolder.getViewOrNull(R.id.tv_recommend_title)
        when (item) {
            is RecommendAppPageAssemblyInfoBean -> {
                val recommendAppList =
                    (item as? RecommendAppPageAssemblyInfoBean)?.recommendAppList
                // A null or empty list hides the card body and the title, then returns before any
                // adapter, decoration or listener is set up.
                if (recommendAppList.isNullOrEmpty()) {
                    layoutTagList?.visibility = View.GONE
                    tvRecommendTitle?.visibility = View.GONE
                    return
                }
                layoutTagList?.visibility = View.VISIBLE
                tvRecommendTitle?.visibility = View.VISIBLE

                // 设置margin top
                val param: ViewGroup.MarginLayoutParams? =
                    layoutTagList?.layoutParams as? GridLayoutManager.LayoutParams
                // The cast gives null unless the card's layout params are
                // GridLayoutManager.LayoutParams, and in that case no top margin is applied.
                // Otherwise the margin is written into the existing params object in place.
                param?.topMargin = AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
                layoutTagList?.layoutParams

                val recommendTitle = item.assName
                // If assName is null or "", the zy_related_recommendation string is shown; any
                // other name is shown unchanged.
                if (recommendTitle.isNullOrEmpty()) {
                    tvRecommendTitle?.text =
                        AppContext.appContext.getString(R.string.zy_related_recommendation)
                } else {
                    tvRecommendTitle?.text = item.assName
                }

                //处理recyclerView
                rvAppRecommend = viewHolder.getViewOrNull(R.id.recycler_view_child)
                // Nested scrolling is turned off so the horizontal list stays out of the outer
                // page's nested scrolling. Clipping is turned off so children can draw into the
                // padding area.
                rvAppRecommend?.isNestedScrollingEnabled = false
                rvAppRecommend?.clipToPadding = false
                rvAppRecommend?.clipChildren = false
                rvAppRecommend?.overScrollMode = View.OVER_SCROLL_NEVER
                rvAppRecommend?.layoutManager =
                    LinearLayoutManager(AppContext.appContext, LinearLayoutManager.HORIZONTAL, false)
                // The immersive flag and both colours are fixed when the adapter is built. A theme
                // change therefore reaches the inner items only through a later bind.
                mAppRecommendAdapter =
                    AppRecommendProviderMultiAdapter(
                        getItemStyle() != 0,
                        getImmersiveBtnColor(),
                        getImmersiveColor()
                    )
                rvAppRecommend?.adapter = mAppRecommendAdapter
                mAppRecommendAdapter?.setNewInstance(item.recommendAppList)
                AppContext.appContext.resources?.run {
                    // The decoration is added only while the list has none, so rebinding the same
                    // RecyclerView does not stack extra spacing. The arguments are 10dp, 0, then
                    // margin_s twice.
                    if (rvAppRecommend?.itemDecorationCount == 0) {
                        rvAppRecommend?.addItemDecoration(
                            LinearCommonDecoration(
                                AppContext.appContext.resources
                                    .getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
                                0,
                                getDimensionPixelSize(R.dimen.margin_s),
                                getDimensionPixelSize(R.dimen.margin_s)
                            )
                        )
                    }
                }

                // A tap on a whole item calls handleItemClick with the recommend-item view-point
                // id and the inner position. Taps that isFastExecute flags for the TAG key are
                // dropped, and the child-click listener shares the same key.
                mAppRecommendAdapter?.setOnItemClickListener { _, _, position ->
                    if (isFastExecute(key = TAG)) return@setOnItemClickListener
                    GCLog.d(TAG, "setOnItemClickListener position:$position")
                    handleItemClick(viewHolder, R.id.view_point_recommend_item, position)
                }
                mAppRecommendAdapter?.setOnItemChildClickListener { _, view, position ->
                    if (isFastExecute(key = TAG)) return@setOnItemChildClickListener
                    GCLog.d(TAG, "setOnItemChildClickListener position:$position")
                    // Only clicks on btn_download are handled; any other child view id falls
                    // through and is ignored.
                    when (view.id) {
                        R.id.btn_download -> {
                            handleItemClick(
                                viewHolder, R.id.view_point_recommend_download, position
                            )
                        }
                    }
                }
            }
            else -> {
                // Any bean type other than RecommendAppPageAssemblyInfoBean hides the card, just
                // as an empty list does.
                layoutTagList?.visibility = View.GONE
                tvRecommendTitle?.visibility = View.GONE
            }
        }
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // This is the same immersive test as in convert: any item style other than 0 counts as
        // immersive.
        val isImmersive: Boolean = getItemStyle() != 0
        val layoutItemView: ConstraintLayout? = viewHolder.getViewOrNull(R.id.layout_item_view)
        val bg02: Int =
            if (isImmersive) {
                R.drawable.card_layout_single_background_immersive_no_tint
            } else {
                R.drawable.card_layout_single_background_white
            }
        // Immersive mode uses the untinted immersive card background; otherwise the card is white.
        layoutItemView?.setBackgroundResource(bg02)

        val tvRecommendTitle: TextView? = viewHolder.getViewOrNull(R.id.tv_recommend_title)
        // The title uses the inverse primary colour in immersive mode and the normal primary text
        // colour otherwise.
        tvRecommendTitle?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext, if (isImmersive) {
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_primary_inverse
                } else {
                    com.hihonor.gamecenter.bu_gamedetailpage.R.color.magic_color_text_primary
                }
            )
        )
    }


    /**
     * Reports the inner items that are on screen now. Every call sends an ad exposure for each
     * visible position that has appInfo. The guess-you-like report goes out once per position,
     * tracked in the caller's list, which this method appends to. Example: visible positions
     * [2,3,4], data size 4, list already [2]. Position 4 fails the size check, ad exposure is sent
     * for 2 and 3, guess-you-like only for 3, and the list becomes [2,3].
     */
    fun reportGuessYouLikeExposureList(
        guessYouLikeExposureList: ArrayList<Int>,
        pName: String?,
        apkId: Int?,
        verCode: Int?,
        assPos: Int? = null,
    ) {
        (mAppRecommendAdapter ?: return)
            .data.let {
            if (it.isNullOrEmpty()) return
            val visibleItemList =
                RecyclerViewHelper.getVisibleItem(rvAppRecommend, false) ?: return
            for (j in visibleItemList) {
                // This size check, together with getOrNull, skips visible positions that are
                // beyond the adapter's current data.
                if (it.size > j) {
                    val assemblyInfoBean = it.getOrNull(j) ?: continue
                    assemblyInfoBean.appInfo?.run {
                        AdTrackManager.reportAdTrackExposure(this, assPos, j)
                        if (!guessYouLikeExposureList.contains(j)) {
                            val isImmersive = isImmersive()
                            val exposureClickCommonParams =
                                ReportHelperUtils.getExposureClickCommonParams(
                                    this,
                                    assemblyInfoBean
                                )
                            // A null apkId, verCode or versionCode is sent as 0 and a null
                            // packageName as "". The immersive state is sent as 1 or 0.
                            GCReportManager.reportAppDetailsGuessYouLikeExposure(
                                pName,
                                apkId ?: 0,
                                verCode ?: 0,
                                j,
                                packageName ?: "",
                                versionCode ?: 0,
                                channelInfo,
                                if (isImmersive) 1 else 0,
                                "",
                                ReportHelperUtils.getExposureBtnType(this),
                                "", reportPageParamBean, exposureClickCommonParams
                            )
                            guessYouLikeExposureList.add(j)
                        }
                    }
                }
            }
        }
    }

    fun reportExposure(
        guessYouLikeExposureList: ArrayList<Int>,
        mIsPageVisible: Boolean, pName: String?, apkId: Int?, verCode: Int?, assPos: Int? = null
    ) {
        // First reports what is visible right now, then adds a scroll listener that repeats the
        // same report with the same arguments and the same shared list. Positions scrolled into
        // view later are therefore reported, and positions already in the list get no second
        // guess-you-like report.
        reportGuessYouLikeExposureList(
            guessYouLikeExposureList, pName, apkId, verCode, assPos
        )
        // The listener is attached to whichever RecyclerView the field holds at the moment of this
        // call, and mIsPageVisible is passed on to the listener's base class.
        rvAppRecommend?.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(
                mIsPageVisible
            ) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                reportGuessYouLikeExposureList(
                    guessYouLikeExposureList, pName, apkId, verCode, assPos
                )
            }
        })
    }
}
