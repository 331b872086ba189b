/*
 * Builds the horizontal list of welfare activity cards, with title, description and a
 * palette-tinted poster for each. Tapping the poster or the button opens the activity's URL in the
 * web view page and sends click reports. A card's exposure is reported only on the first bind of
 * each activity code, tracked in hasShowItemSet. setData() empties that set so a new list is
 * reported again. On foldable devices, the content layout's width is matched to the poster after
 * layout.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 福利页活动列表适配器
 */
class WelfareActivitiesListAdapter(context: Context, private val assPos: Int) :
    HorizontalFixedSpacingBaseAdapter<ActivityInfoBean, WelfareActivitiesListAdapter.AppWelfareActivitiesViewHolder>() {

    private val mContext: Context = context
    /**
     * Activity codes already reported as shown, which keeps rebinds during scrolling from
     * repeating exposure reports.
     */
    private val hasShowItemSet: HashSet<String> = HashSet<String>()

    override fun getViewHolder(parent: ViewGroup): AppWelfareActivitiesViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_welfare_activities, parent, false)
        return AppWelfareActivitiesViewHolder(view)
    }

    override fun setData(mDatas: List<ActivityInfoBean>) {
        // Cleared before the new list is handed over, so every code in it counts as unseen again.
        hasShowItemSet.clear()
        super.setData(mDatas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setViews(holder: AppWelfareActivitiesViewHolder, beanInfo: ActivityInfoBean) {
        holder.apply {
            // Set on every bind; touches on the poster drive the press effect, and the whole
            // itemView is passed in for it.
            ivBg.setOnTouchListener(AssemblyPressedTouchByViewListenerNoIntercept(itemView))
            // The button and the poster open the same page, but the button reports click type
            // EXAMINE and does not report to XMarketingReportManager.
            btnNext.setOnClickListener {
                jumpToActivityDetailPage(beanInfo.url, beanInfo.title)
                GCReportManager.reportWelfarePageActivitiesItemClick(
                    ReportArgsHelper.first_page_code,
                    assPos,
                    beanInfo.activityCode,
                    ReportClickType.EXAMINE.code,
                    ReportArgsHelper.current_page_code
                )
            }
            // The poster is loaded together with the shadow view so both come from the same image.
            MainPageItemHelper.loadPaletteImage(
                mContext,
                beanInfo.image,
                ivBg,
                ivShadow,
                true,
                12,
                R.drawable.shape_icon_stroke_mediums
            )
            ivBg.setOnClickListener {
                jumpToActivityDetailPage(beanInfo.url, beanInfo.title)
                // Poster taps report click type ITEM to both report managers.
                GCReportManager.reportWelfarePageActivitiesItemClick(
                    ReportArgsHelper.first_page_code,
                    assPos,
                    beanInfo.activityCode,
                    ReportClickType.ITEM.code,
                    ReportArgsHelper.current_page_code
                )
                XMarketingReportManager.reportWelfarePageActivitiesItemClick(
                    assPos,
                    beanInfo.activityCode,
                    ReportClickType.ITEM.code
                )
            }

            tvTitle.text = beanInfo.title
            tvDescription.text = beanInfo.description

            // An activity with a null code is never reported as shown.
            val activitysCode = beanInfo.activityCode
            regionCompatBg(this)

            // A code already in the set is skipped even if it shows up at another position, until
            // the next setData().
            if (activitysCode != null && !hasShowItemSet.contains(activitysCode)) {
                hasShowItemSet.add(activitysCode)
                // assPos 固定为 0
                // 福利页-活动Tab-活动Banner的展示
                GCReportManager.reportWelfarePageActivitiesVisible(
                    firstPageCode = ReportArgsHelper.first_page_code,
                    assPos = 0,
                    activityCode = activitysCode,
                    pageType = 8
                )
                XMarketingReportManager.reportWelfarePageActivitiesVisible(
                    ass_pos = 0,
                    activity_code = activitysCode
                )
            }
        }
    }

    /**
     * Url and title are passed to the web view route as-is, including null, with key_is_inside set
     * to true.
     */
    private fun jumpToActivityDetailPage(url: String?, title: String?) {
        with(GoRouterHelper) {
            build("/bu_h5/WebViewCommonActivity").apply {
                withString("key_web_url", url)
                withString("key_web_title", title)
                withBoolean("key_is_inside", true)
            }.safeGo()
        }
    }

    private fun regionCompatBg(
        viewHolder: AppWelfareActivitiesViewHolder
    ) {
        // Read before the foldable check, and a null result only makes the posted width update do
        // nothing.
        val layoutParams =
            viewHolder.contentLayout.layoutParams as ViewGroup.MarginLayoutParams?
        // 非折叠屏 直接 return
        if (!HonorDeviceUtils.isFold()) {
            return
        }
        // Only the value -1 selects the narrower width; any other value makes the width equal to
        // the poster's.
        if (DisplaySideRegionCompat.mPaddingStart != -1) {
            // 设置CL宽度 与背景海报图宽度相同
            viewHolder.ivBg.post {
                layoutParams?.let {
                    it.width = viewHolder.ivBg.width
                    viewHolder.contentLayout.layoutParams = it
                }
            }
        } else {
            // 设置CL宽度为背景海报图宽度减去 16dp
            viewHolder.ivBg.post {
                layoutParams?.let {
                    // For example, a 1000px poster with 16dp at 3x density (48px) gives a content
                    // width of 952px.
                    it.width = viewHolder.ivBg.width - SizeHelper.getPxFromDp(
                        R.dimen.compat_width_height_16dp
                    )
                    // Assigning the params again is what triggers a new layout with the changed
                    // width.
                    viewHolder.contentLayout.layoutParams = it
                }
            }
        }
    }

    /**
     * Looks up all card views once per holder, so binds only set values on them.
     */
    class AppWelfareActivitiesViewHolder(itemView: View) :
        HorizontalFixedSpacingBaseAdapter.HorizontalFixedSpacingViewHolder(
            itemView
        ) {
        val contentLayout: RoundedConstraintLayout =
            itemView.findViewById(R.id.layout_welfare_activities_item)
        val ivBg: ClickImageView =
            itemView.findViewById(R.id.iv_image_cover)
        val ivShadow: View = itemView.findViewById(R.id.view_image_shadow)
        val btnNext: HwButton = itemView.findViewById(R.id.btn_go)
        val tvTitle: HwTextView = itemView.findViewById(R.id.tv_app_name)
        val tvDescription: HwTextView = itemView.findViewById(R.id.tv_desc)

        /**
         * Returns the poster as this holder's content view.
         */
        override fun getContentView(): View {
            return ivBg
        }
    }
}
