/*
 * Binds one assembly item into an optional title bar and a row of three selectable labels for
 * reserve, download and more. The labels are ordered by the position values in the item's activity
 * info, and each label's position is also its tag. On every bind the existing row is reused if its
 * tags and texts already match this item; otherwise it is rebuilt. A label click stores the new
 * position in selectedPostion, restyles every label in the row, then clicks the
 * view_welfare_hotgame_activity_select_type view inside the item so the listener attached there
 * can react.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivityInfoBean
import com.hihonor.gamecenter.base_ui.view.CustomFontTabView
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class WelfareHotGameActivityItemProvider : BaseParentItemProvider<AssemblyInfoBean>() {

    companion object {
        private const val TAG = "WelfareHotGameActivityItemProvider"
        /**
         * Reuse needs exactly this many labels, the number createNewLabels builds.
         */
        private const val LABELS_COUNT: Int = 3
    }

    /**
     * Overwritten on every convert, so with recycled holders these fields refer only to the most
     * recent binding.
     */
    var itemSave: AssemblyInfoBean? = null
    var helperSave: BaseViewHolder? = null

    override val layoutId: Int get() {
        return R.layout.item_provider_hot_game_activity
    }

    override val itemViewType: Int get() {
        // View type 110 picks this provider in the multi-type adapter and must differ from the
        // list provider's 111.
        return 110
    }

    /**
     * No child adapter, because the label row is built directly in this provider.
     */
    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return null
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        itemSave = item
        helperSave = viewHolder
        // The title shows only when nameVisible is not false and assName is non-empty; a null
        // nameVisible counts as visible. For example, nameVisible=null with assName "Hot" shows
        // the title, while assName "" hides it.
        val flag = !(item.nameVisible == false || item.assName == null || (item.assName?.length ?: 0) <= 0)
        if (!flag) {
            viewHolder.setGone(R.id.cl_title, true)
        } else {
            viewHolder.setGone(R.id.cl_title, false)
            viewHolder.setText(R.id.tv_title, item.assName)
            // The more link is always hidden when the title is shown.
            viewHolder.setGone(R.id.tv_more, true)
        }
        // With no activityInfo the label row is left untouched, so it keeps whatever the recycled
        // holder showed before.
        item.activityInfo?.let { setToggleButton(viewHolder, it) }
    }

    private fun createLable(position: Int, textRes: Int): TextView {
        return CustomFontTabView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val paddingHor: Int = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_8dp)
            val paddingVer: Int = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_6dp)
            setPadding(paddingHor, paddingVer, paddingHor, paddingVer)

            val margin: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp)
            // The wrap-content params are copied into margin params so start and end margins can
            // be set; 4dp on each side leaves 8dp between neighbouring labels.
            val marginParms = ViewGroup.MarginLayoutParams(layoutParams)
            marginParms.marginStart = margin
            marginParms.marginEnd = margin
            layoutParams = marginParms

            setText(textRes)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources.getDimension(R.dimen.magic_text_size_body3)
            )
            setTextColor(AppContext.appContext.getColor(R.color.textColorPrimary))
            // the position doubles as the sort key and the selection key
            tag = position
        }
    }

    private fun createNewLabels(
        linearLayout: LinearLayout,
        activityInfo: WelfareCenterHotGameActivityInfoBean,
        helper: BaseViewHolder
    ) {
        // Clearing first keeps a rebuild from appending to labels left by an earlier binding.
        linearLayout.removeAllViews()

        // The sort is by tag and is stable. With reserve=2, download=0 and more=1 the row reads
        // download, more, reserve; equal positions keep the reserve, download, more order.
        val labels: List<TextView> = listOf(
            createLable(activityInfo.reservePosition, R.string.hotgame_activity_reserve),
            createLable(activityInfo.downloadPosition, R.string.hotgame_activity_download),
            createLable(activityInfo.morePosition, R.string.hotgame_activity_more)
        ).sortedBy {
            (it.tag as? Int) ?: 0
        }

        // A label is selected when its tag equals selectedPostion; if no position matches, none is
        // selected.
        labels.forEach { label ->
            setLabelSelect(activityInfo.selectedPostion == (label.tag as? Int), label)
            label.setOnClickListener {
                GCLog.i(TAG, "on item clicked tag:" + it.tag)
                // The listener captures this same labels list, so one click can restyle all of its
                // siblings.
                onLableClicked(activityInfo, labels, it, helper.itemView)
            }
            linearLayout.addView(label)
        }
    }

    private fun onLableClicked(
        activityInfo: WelfareCenterHotGameActivityInfoBean,
        labels: List<TextView>,
        view: View,
        rootView: View
    ) {
        (view.tag as? Int)?.also {
            // Clicking the label that is already selected does nothing, so the select-type view is
            // not clicked again.
            if (it != activityInfo.selectedPostion) {
                activityInfo.selectedPostion = it
                labels.forEach { label ->
                    setLabelSelect(activityInfo.selectedPostion == (label.tag as? Int), label)
                }
                rootView.findViewById<View>(R.id.view_welfare_hotgame_activity_select_type)
                    .performClick()
            }
        }
    }

    /**
     * Background, text colour and, for CustomFontTabView, its select flag are always switched
     * together.
     */
    private fun setLabelSelect(select: Boolean, child: TextView) {
        if (select) {
            child.setBackgroundResource(R.drawable.shape_comment_filter_bg_select)
            child.setTextColor(AppContext.getColor(R.color.game_accent))
        } else {
            child.setBackgroundResource(R.drawable.hotgame_activity_label_unselect_bg)
            child.setTextColor(AppContext.getColor(R.color.textColorPrimary))
        }
        (child as? CustomFontTabView)?.setSelect(select)
    }

    private fun setToggleButton(
        helper: BaseViewHolder,
        testActivityInfo: WelfareCenterHotGameActivityInfoBean
    ) {
        val perantLayout: LinearLayout =
            helper.getView(R.id.layout_hot_game_activity_name_btn_list)
        val childCount: Int = perantLayout.childCount
        val labels: ArrayList<TextView> = ArrayList<TextView>()
        // Old listeners are detached here because they captured the previous item's activity info.
        for (i in 0 until childCount) {
            val child: View? = perantLayout.getChildAt(i)
            if (child is TextView) {
                labels.add(child)
                child.setOnClickListener(null)
            }
        }

        // Any count other than three, or labels whose order and tags differ from this item's,
        // rebuilds the row. Otherwise the existing labels are reused and only listeners and
        // selection are rebound.
        if (labels.size != LABELS_COUNT || !labelsMatch(labels, testActivityInfo)) {
            createNewLabels(perantLayout, testActivityInfo, helper)
        } else {
            // Reused labels get new listeners bound to this item's info and their selection
            // recomputed.
            labels.forEach {
                it.setOnClickListener { view ->
                    GCLog.i(TAG, "on item clicked tag:" + view.tag)
                    onLableClicked(testActivityInfo, labels, view, helper.itemView)
                }
                setLabelSelect(testActivityInfo.selectedPostion == (it.tag as? Int), it)
            }
        }
    }

    /**
     * Rebuilds the same (position, text) pairs, sorted like createNewLabels, and requires each
     * label at every index to match both tag and text. With positions 0, 1 and 2 the expected
     * order is reserve, download, more, so a row that starts with download fails and is rebuilt.
     */
    private fun labelsMatch(labels: List<TextView>, info: WelfareCenterHotGameActivityInfoBean): Boolean {
        val expected = listOf(
            info.reservePosition to R.string.hotgame_activity_reserve,
            info.downloadPosition to R.string.hotgame_activity_download,
            info.morePosition to R.string.hotgame_activity_more
        ).sortedBy { it.first }
        return labels.size == expected.size && labels.indices.all {
            labels[it].tag == expected[it].first &&
                labels[it].text.toString() == context.getString(expected[it].second)
        }
    }

    /**
     * Turns on pressed-state feedback for this item.
     */
    override fun isNeedPressing(): Boolean {
        return true
    }
}
