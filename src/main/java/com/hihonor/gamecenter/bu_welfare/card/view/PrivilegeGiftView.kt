/*
 * A card view that shows a tag, a title and a vertical list of gift entries that can be expanded
 * or folded. The constructor inflates the layout and caches the child views. setData then styles
 * the tag for normal or advanced mode, builds a fresh adapter, and shows the toggle only when
 * there are more items than the adapter shows by default. Each toggle click reports a click type,
 * flips the shared isWatchAll flag, and pushes the new state to both the label and the adapter.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.PrivilegeGiftListAdapter
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PrivilegeGiftView : ConstraintLayout {

    private var tvTag: HwTextView? = null
    private var tvTitle: HwTextView? = null
    private var rvPrivilege: HwRecyclerView? = null
    private var tvWatchAll: HwTextView? = null

    private var privilegeGiftListAdapter: PrivilegeGiftListAdapter? = null
    /**
     * Whether the list is expanded. setData sets it, each toggle click flips it, and
     * setWatchAllView reads it.
     */
    private var isWatchAll: Boolean = false
    /**
     * Kept so that initAdapter can attach it to the new adapter it creates.
     */
    private var listener: OnItemClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    // Reports the click, then toggles between the folded and the full list
    private fun onWatchAllClick(titleType: Int) {
        // The click type comes from the state before the flip. An expanded list reports 3
        // (folding) and a folded list reports 2 (expanding).
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardPrivilegeClick(
            titleType,
            click_type = getClickType(isWatchAll),
            from_ass_id = "F190"
        )
        this.isWatchAll = !this.isWatchAll
        setWatchAllView()
    }

    private fun findViewById() {
        tvTag = findViewById(R.id.tvTag)
        tvTitle = findViewById(R.id.tvTitle)
        rvPrivilege = findViewById(R.id.rvPrivilege)
        tvWatchAll = findViewById(R.id.tvWatchAll)
    }

    private fun getClickType(isWatchAll: Boolean): Int {
        return if (isWatchAll) 3 else 2
    }

    private fun initAdapter(content: List<GiftListInfo>?) {
        rvPrivilege?.isNestedScrollingEnabled = false
        rvPrivilege?.clipToPadding = false
        rvPrivilege?.overScrollMode = View.OVER_SCROLL_NEVER
        rvPrivilege?.layoutManager =
            LinearLayoutManager(AppContext.appContext, LinearLayoutManager.VERTICAL, false)
        // A new adapter is made on every setData call, so a repeated call replaces the old list
        // and listener.
        privilegeGiftListAdapter = PrivilegeGiftListAdapter()
        rvPrivilege?.adapter = privilegeGiftListAdapter
        privilegeGiftListAdapter?.setOnItemClickListener(listener)
        privilegeGiftListAdapter?.setList(content?.toMutableList())
    }


    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_item_privilege, this, true)
        // This must follow the inflate call; before it, the child views do not exist and every
        // field would stay null.
        findViewById()
        setBackgroundResource(R.drawable.privileged_welfare_card_privilege_background)
    }

    private fun setWatchAllView() {
        if (isWatchAll) {
            tvWatchAll?.text = AppContext.appContext.resources.getText(R.string.gc_fold)
        } else {
            tvWatchAll?.text = AppContext.appContext.resources.getText(R.string.look_up_all)
        }
        privilegeGiftListAdapter?.setWatchAll(isWatchAll)
    }

    fun setData(
        tag: String,
        title: String?,
        content: List<GiftListInfo>?,
        isWatchAll: Boolean = false,
        isNormal: Boolean = true,
        listener: OnItemClickListener?
    ) {
        this.isWatchAll = isWatchAll
        this.listener = listener
        val color = if (isNormal) {
            R.color.welfare_card_guide_text_first_ordinary_color
        } else {
            R.color.welfare_enjoy_card_privilege_gift_check_all_advanced_text_color
        }

        val bgRes = if (isNormal) {
            R.drawable.frame_commodity_label
        } else {
            R.drawable.frame_commodity_label3
        }

        // An empty tag or title leaves that view's previous text and styling unchanged.
        if (tag.isNotEmpty()) {
            tvTag?.text = tag
            tvTag?.setTextColor(AppContext.getColor(color))
            tvTag?.setBackgroundResource(bgRes)
        }
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
        }
        // 1 for normal and 2 for advanced; every toggle click passes it to the report.
        val titleType = if (isNormal) {
            1
        } else {
            2
        }
        initAdapter(content)
        // With 5 items and a default count of 3, the toggle shows; with 3 items it is hidden. When
        // it is hidden, the adapter never receives the isWatchAll argument. The fallback of 3
        // applies if the adapter is null.
        if ((content?.size ?: 0) > (privilegeGiftListAdapter?.defaultShowItemCount ?: 3)) {
            tvWatchAll?.visibility = View.VISIBLE
            tvWatchAll?.setTextColor(AppContext.getColor(color))
            setWatchAllView()
            // The click handler is replaced on each call, so it always captures the latest
            // titleType.
            tvWatchAll?.setOnClickListener {
                onWatchAllClick(titleType)
            }
        } else {
            tvWatchAll?.visibility = View.GONE
        }

    }

    companion object {
        /**
         * WATCH_ALL and FOLD match the values getClickType returns for expanding and folding.
         */
        const val GIFT_CLICK = 1
        const val WATCH_ALL = 2
        const val FOLD = 3
    }
}
