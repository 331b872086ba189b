/*
 * Shows VIP gifts grouped by level, one row per group, with the group's gifts in a nested
 * horizontal list. Each row is a list of GiftInfoBean, and the level used for its title and
 * dimming comes from the first element. Events inside a row are passed on by clicking hidden views
 * whose ids are registered as child-click ids. A tap on a gift clicks view_point_child_item with
 * the gift's position as the tag. Releasing a leftward pull clicks view_point_child_more with the
 * item count as the tag. initHorizontalLoadMore must set the pull view's tag before the release
 * handler reads it.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar

/**
 * mGrade is the grade compared with each group's giftLevel, and it is also passed to every child
 * adapter.
 */
class ExclusiveGiftAdapter(var mGrade: Int) :
    BaseQuickAdapter<ArrayList<GiftInfoBean>, BaseViewHolder>(R.layout.item_eclusive_gift), LoadMoreModule {
        /**
         * BaseQuickAdapter attaches click listeners to these ids and reports the clicks to this
         * adapter's OnItemChildClickListener, so the performClick calls below reach that listener.
         */
        init {
            addChildClickViewIds(R.id.tv_more)
            addChildClickViewIds(R.id.view_point_child_item)
            addChildClickViewIds(R.id.view_point_child_more)
        }

    override fun convert(helper: BaseViewHolder, item: ArrayList<GiftInfoBean>) {
        item?.let {
            // The title and level are read from element 0, so an empty group returns before any
            // view is bound.
            if (it.isEmpty()) {
                return
            }
            val chilidView = helper.getView<RecyclerView>(R.id.recycler_view_child)
            // For example, mGrade 2 and giftLevel 3 dim the row to 0.38, while mGrade 3 shows it
            // at full opacity.
            if (mGrade < it[0].giftLevel) {
                chilidView.alpha = 0.38f
            } else {
                chilidView.alpha = 1f
            }
            helper.setText(R.id.tv_title, BaseRankFactory.getNameByGrade(it[0].giftLevel))
            chilidView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val itemDecoration = provideItemDecoration()
            // A recycled holder keeps its decorations, so one is added only the first time;
            // without this check the spacing would grow on every rebind.
            if (chilidView.itemDecorationCount == 0) {
                chilidView.addItemDecoration(itemDecoration)
            }
            val childAdpater = ExclusiveGiftChildAdapter(mGrade)
            chilidView.adapter = childAdpater
            childAdpater.setList(it)

            addPullView(helper, childAdpater)

            childAdpater.setOnItemClickListener { adapter, view, position ->
                onChildClick(helper, adapter, view, position)
            }

            // Only the last row shows the bottom gap.
            if (helper.layoutPosition == data.size - 1) {
                helper.getView<View>(R.id.gap).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.gap).visibility = View.GONE
            }
        }
    }

    private fun addPullView(helper: BaseViewHolder, childAdpater: ExclusiveGiftChildAdapter) {
        initHorizontalLoadMore(helper, childAdpater.data.size)
        val pullView = helper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more) ?: return
        // 左滑事件
        pullView.setOnPullToLeftListener(object :
            PullToLeftViewGroupLayout.OnPullToLeftListener {
            override fun onStartToUpload() {
            }

            override fun onReleaseFingerToUpload() {
                val itemSize = childAdpater.data.size
                // The tag holds the child item count and is treated as 0 if it was never set. With
                // 6 items, "more" is clicked with tag 6; with 5 items, only the pull is reset.
                if ((pullView.tag ?: 0) as Int >= 6) {
                    val view = helper.getViewOrNull<View>(R.id.view_point_child_more)
                    view?.tag = itemSize
                    view?.performClick()
                }
                // The pull is reset on every release, whether or not "more" was triggered.
                pullView.completeToUpload()
            }
        })
    }

    /* horizontal load more view */
    private fun initHorizontalLoadMore(helper: BaseViewHolder, itemSize: Int) {
        // If the layout lacks either view, the method returns without setting the tag, and a later
        // release then reads 0.
        val progressBar = helper.getViewOrNull<HwProgressBar>(R.id.loading_progress) ?: return
        val pullToLeftView = helper.getViewOrNull<PullToLeftViewGroupLayout>(R.id.pull_more)
        if (pullToLeftView == null) {
            return
        }
        pullToLeftView.tag = itemSize

        // 设置在下拉过程中跟随移动的视图
        val moveView = when {
            // With fewer than 6 items, the progress bar does not follow the pull.
            itemSize < 6 -> null
            else -> progressBar
        }

        pullToLeftView.setMoveViews(moveView)
    }

    /**
     * The spacing is built from the 8dp and 10dp dimension resources, with the other two values
     * set to 0.
     */
    private fun provideItemDecoration() = LinearCommonDecoration(
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_8dp),
        0,
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
        0
    )

    private fun onChildClick(
        helper: BaseViewHolder,
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        // The adapter and view of the child click are dropped; only the position travels, as the
        // tag of the hidden view.
        val view = helper.getViewOrNull<View>(R.id.view_point_child_item)
        view?.tag = position
        view?.performClick()
    }
}
