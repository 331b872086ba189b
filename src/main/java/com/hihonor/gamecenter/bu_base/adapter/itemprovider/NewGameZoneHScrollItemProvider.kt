/*
 * Extends the video horizontal card with a child list that appears to loop by starting near the
 * middle of the whole Int range. On the first bind of a card, convert scrolls to a position that
 * is a multiple of the image count, so the first image is shown. It also stores that position both
 * in MainPageItemHelper's visible-position map and in the companion's map. onPageSelected keeps
 * both maps up to date as the user swipes, so later binds skip the recentering. convert also shows
 * or hides the title and "more" parts from assName and showMoreButton.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper

// 新游专区横向滚动卡片
class NewGameZoneHScrollItemProvider : VideoHScrollItemProvider() {

    companion object {
        /* 记录专区的滚动位置 */
        private var mLastScrollPosMap: HashMap<Int, Int>? = null
        const val HALF = 2
        const val TO_FIRST = 3

        /**
         * Returns null until any position has been saved; after that, an assId that has never been
         * saved gives 0.
         */
        fun getNewGameZoneLastScrollPos(assId: Int): Int? {
            return mLastScrollPosMap?.getOrDefault(assId, 0) ?: null
        }

        fun saveNewGameZoneLastScrollPos(assId: Int, pos: Int) {
            if (mLastScrollPosMap == null) {
                mLastScrollPosMap = HashMap()
            }
            mLastScrollPosMap?.put(assId, pos)
        }
    }

    override val itemViewType: Int get() {
        return 52
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val childRv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        val layoutManager = childRv.layoutManager
        // Recenters only when no visible position has been recorded for this assId and row
        // position, that is, on the first bind, so swipes already made are not undone.
        if (layoutManager is LinearLayoutManager
            && MainPageItemHelper.getVisiblePosMap()[getVisibleKey(
                item.assId,
                viewHolder.layoutPosition
            )] == null
        ) {
            /*
                 * 因为超级大无限循环，静默在中间位置
                 * 防止滑到两个边界时，crash
                 * */
            val infiniteCenterPos = (Int.MAX_VALUE / HALF - TO_FIRST).let { it - it % item.imgList.size.coerceAtLeast(1) }
            childRv.scrollToPosition(infiniteCenterPos)
            val adapter = childRv.adapter as? BaseAssemblyProviderMultiAdapter<*>
            (adapter?.getItemOrNull(0) as AssemblyInfoBean?)?.currentShowPosition = infiniteCenterPos
            /*
                 * 记录上次进入专区的界面位置
                 * */
            resetOldPosition()
            saveNewGameZoneLastScrollPos(
                item.assId,
                infiniteCenterPos
            )
            setVisiblePosition(childRv, infiniteCenterPos)
        }
        when {
            // With no title and no "more" button, the whole header is hidden. With a title, the
            // title is shown and "more" follows showMoreButton. With only "more", the title text
            // is hidden.
            item.assName.isNullOrEmpty() && item.showMoreButton == 0 -> {
                viewHolder.setGone(R.id.cl_title, true)
            }
            !item.assName.isNullOrEmpty() -> {
                if (item.showMoreButton != 0) {
                    viewHolder.setGone(R.id.cl_title, false)
                    viewHolder.setGone(R.id.tv_title, false)
                    viewHolder.setGone(R.id.tv_more, false)
                } else {
                    viewHolder.setGone(R.id.cl_title, false)
                    viewHolder.setGone(R.id.tv_title, false)
                    viewHolder.setGone(R.id.tv_more, true)
                }
            }
            else -> {
                viewHolder.setGone(R.id.cl_title, false)
                viewHolder.setGone(R.id.tv_more, false)
                viewHolder.setGone(R.id.tv_title, true)
            }
        }
    }

    override fun initChildClickListener(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        parentsHelper: BaseViewHolder
    ) {
        // The listener returns true, so long presses on child items are consumed here and go no
        // further.
        super.initChildClickListener(childAdapter, parentsHelper)
        // 消费长按事件
        childAdapter.setOnItemLongClickListener { _, _, _ -> true }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val rvChild = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        // All four animator durations are set to zero, so child changes appear at once.
        rvChild.clearAnimation()
        rvChild.itemAnimator?.addDuration = 0 // 去除 item 动画
        rvChild.itemAnimator?.changeDuration = 0 // 去除 item 动画
        rvChild.itemAnimator?.moveDuration = 0 // 去除 item 动画
        rvChild.itemAnimator?.removeDuration = 0 // 去除 item 动画
    }

    override fun onPageSelected(parentsPos: Int, childVisiblePos: Int, rvChild: RecyclerView) {
        super.onPageSelected(parentsPos, childVisiblePos, rvChild)
        // childVisiblePos lies in the huge virtual range, and rem(size) maps it back to a real
        // index; for example, 1073741818 with 7 items gives index 2. An empty adapter gives assId
        // -1.
        val adapter = rvChild.adapter
        if (adapter is BaseAssembliesProviderMultiAdapter<*>) {
            val size = adapter.data.size
            val assId = if (size == 0) -1 else
                (adapter.data.getOrNull(childVisiblePos.rem(size)) as? AssemblyInfoBean)?.assId ?: -1
            // Recording this key is what makes convert skip recentering for this row from now on.
            MainPageItemHelper.getVisiblePosMap()[getVisibleKey(assId, parentsPos)] = childVisiblePos

            saveNewGameZoneLastScrollPos(assId, childVisiblePos)
        }
    }
}
