/*
 * Fills the "about" card on a game detail page from an AssemblyInfoBean, as one item provider
 * inside a list adapter built on BaseViewHolder. onViewHolderCreated attaches a touch listener
 * once per holder. convert fills the card only for an AboutAppPageAssemblyInfoBean, calls
 * initAppLabelList for the tag chips, and hides the whole layout for any other item. initItemTheme
 * picks colors, the arrow icon and the background by whether itemStyle is nonzero (immersive) or
 * zero. Taps on the "more" text and on any tag are passed to handleItemClick, each with its own
 * view id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AboutAppPageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

@NBSInstrumented
class DetailAboutApplicationProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    companion object {

        const val TAG = "DetailAboutApplicationProvider"

        /**
         * Despite the PX prefix, these sizes are passed to dp2px as dp values, and PX_SIZE_12 is
         * used as an sp text size.
         */
        const val PX_SIZE_28 = 28F

        const val PX_SIZE_16 = 16F

        const val PX_SIZE_12 = 12F

        const val PX_SIZE_6 = 6F
    }

    /**
     * Fixed view type this provider answers to in the adapter; it has to differ from the types of
     * other providers registered on the same adapter.
     */
    override val itemViewType: Int get() {
        return 10008
    }

    override val layoutId: Int get() {
        return R.layout.item_child_detail_about_game
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Set once per holder rather than in convert. The listener is built around the
        // view_point_about_more view; if that view is absent, let yields null and the container
        // gets no touch listener.
        viewHolder.getViewOrNull<LinearLayout>(R.id.about_content_container)?.setOnTouchListener(
            viewHolder.getViewOrNull<View>(R.id.view_point_about_more)?.let { AssemblyPressedTouchPerformClickListener(it) }
        )
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)

        val layoutItemView =
            viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_item_view)

        // Any other item type hides the card, so a recycled holder never shows data left from an
        // earlier bind.
        if (item is AboutAppPageAssemblyInfoBean) {
            layoutItemView?.isVisible = true

            val tvAboutAppTitle =
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_about_app_title)
            val tvVersionName =
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_version_name)
            val tvAppDesc =
                viewHolder.getViewOrNull<TypefaceTextView>(R.id.app_desc_detail_content)
            val tvDeveloperTitle =
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_developer_title)
            val tvDeveloperContent =
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_developer_content)
            val tvAboutMore =
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_about_more)

            // A new listener replaces the old one on each bind. The fast double click guard drops
            // rapid repeat taps and only logs them.
            tvAboutMore?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.d(TAG, "isFastDoubleClick")
                    return@setOnClickListener
                }
                handleItemClick(viewHolder, R.id.view_point_about_more)
            }

            initAppLabelList(
                viewHolder,
                viewHolder.getViewOrNull(R.id.layout_details_lable),
                viewHolder.getViewOrNull(R.id.zy_details_lable),
                item
            )

            // A null proType is checked as 0. A proType of 7 always shows the developer; other
            // values depend on AppType.showBateType.
            val showDeveloperName =
                AppType.showBateType(item.proType ?: 0) || (item.proType == 7)
            // Both title and content are hidden in the else branch so a reused holder does not
            // keep the previous item's developer row.
            if (!TextUtils.isEmpty(item.developerName) && showDeveloperName) {
                tvDeveloperTitle?.isVisible = true
                tvDeveloperContent?.let {
                    it.isVisible = true
                    it.text = item.developerName
                }
            } else {
                tvDeveloperTitle?.isVisible = false
                tvDeveloperContent?.isVisible = false
            }

            if (tvVersionName != null) {
                // Built as the localized version label, one space, then versionName.
                tvVersionName.text =
                    "${AppContext.appContext.getString(R.string.version_name)} ${item.versionName}"
                // The version line is hidden for proType 7, the same value that forces the
                // developer row on.
                tvVersionName.isVisible = item.proType != 7
            }

            tvAppDesc?.text = item.appDesc

            if (tvAboutAppTitle != null && tvVersionName != null) {
                // Runs after the version text is set, so the accessibility description reads the
                // title and the current version together.
                tvAboutAppTitle.contentDescription = "${tvAboutAppTitle.text}, ${tvVersionName.text}"
            }
        } else {
            layoutItemView?.isVisible = false
        }
    }

    private fun initAppLabelList(
        helper: BaseViewHolder,
        detailsLabel: View?,
        zyDetailsLable: TagFlowLayout?,
        detailAboutApplication: AboutAppPageAssemblyInfoBean?
    ) {
        // Returns without touching visibility when the flow layout or the bean is missing.
        if (zyDetailsLable == null || detailAboutApplication == null) {
            return
        }
        val labelList = detailAboutApplication.labelList
        if (!labelList.isNullOrEmpty()) {
            // Tags appear only for a China country code; elsewhere the label area is hidden even
            // when labels exist.
            if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
                // A new adapter is built on every bind, and each tag gets a freshly created
                // HwTextView.
                zyDetailsLable.adapter = object : TagAdapter<String>(labelList) {

                    @SuppressLint("SetTextI18n")
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val hwt = HwTextView(AppContext.appContext)
                        hwt.let { tvBtn ->
                            tvBtn.gravity = Gravity.CENTER
                            tvBtn.setPadding(
                                SizeHelper.dp2px(AppContext.appContext, PX_SIZE_16),
                                SizeHelper.dp2px(AppContext.appContext, PX_SIZE_6),
                                SizeHelper.dp2px(AppContext.appContext, PX_SIZE_16),
                                SizeHelper.dp2px(AppContext.appContext, PX_SIZE_6)
                            )
                            // A 28dp height with 6dp padding at top and bottom leaves 16dp for the
                            // single 12sp line. Longer tags are cut with an ellipsis at the end.
                            tvBtn.height = SizeHelper.dp2px(AppContext.appContext, PX_SIZE_28)
                            tvBtn.text = t
                            tvBtn.setSingleLine()
                            tvBtn.ellipsize = TextUtils.TruncateAt.END
                            tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, PX_SIZE_12)
                            tvBtn.setTextColor(
                                AppContext.getColor(R.color.common_color_e6000000)
                            )
                            tvBtn.setBackgroundResource(R.drawable.shape_taglayout_pressed)
                        }
                        return hwt
                    }
                }
                // Every tag reports the same view id, whatever its position. Returning true marks
                // the click as handled by this listener.
                zyDetailsLable.setOnTagClickListener { _: View, _: Int, _: FlowLayout ->
                    handleItemClick(helper, R.id.view_point_about_label_item)
                    true
                }
                zyDetailsLable.visibility = View.VISIBLE
                detailsLabel?.visibility = View.VISIBLE
            } else {
                zyDetailsLable.visibility = View.GONE
                detailsLabel?.visibility = View.GONE
            }
        } else {
            zyDetailsLable.visibility = View.GONE
            detailsLabel?.visibility = View.GONE
        }
    }

    /**
     * Answers false to the base class's isNeedPressing query.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Any nonzero itemStyle counts as immersive, and each view below then takes its inverse
        // color.
        val isImmersive = itemStyle != 0
        val context = AppContext.appContext
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_about_app_title)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_primary_inverse else R.color.magic_color_text_primary
            )
        )

        viewHolder.getViewOrNull<HwTextView>(R.id.tv_about_more)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_text_secondary_inverse else R.color.magic_color_text_secondary
            )
        )

        // Bounds must be set by hand, because setCompoundDrawablesRelative draws with the
        // drawable's own bounds. If the drawable is null, the end icon is cleared.
        val rightDrawable = AppContext.getDrawable(
            if (isImmersive) R.drawable.list_item_right_immersive
            else R.drawable.list_item_right
        )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

        viewHolder.getViewOrNull<HwTextView>(R.id.tv_about_more)?.run {
            setCompoundDrawablesRelative(null, null, rightDrawable, null)
        }

        // The card background changes with the style too, so text colors stay readable against it.
        viewHolder.getViewOrNull<LinearLayout>(R.id.about_content_container)?.run {
            setBackgroundResource(
                if (isImmersive)
                    R.drawable.card_layout_single_background_immersive
                else R.drawable.card_layout_single_background
            )
        }

        viewHolder.getViewOrNull<HwTextView>(R.id.tv_version_name)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_text_secondary_inverse else R.color.magic_color_secondary
            )
        )

        viewHolder.getViewOrNull<TextView>(R.id.app_desc_detail_content)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_text_secondary_inverse else R.color.magic_color_text_secondary
            )
        )

        viewHolder.getViewOrNull<HwTextView>(R.id.tv_developer_title)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_primary_inverse else R.color.magic_color_primary
            )
        )
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_developer_content)?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isImmersive) R.color.magic_text_secondary_inverse else R.color.magic_color_secondary
            )
        )
    }
}
