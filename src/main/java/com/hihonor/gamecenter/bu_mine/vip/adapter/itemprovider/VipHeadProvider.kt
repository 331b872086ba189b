/*
 * Builds the VIP header (view type 0): a carousel of grade cards kept in step with a strip of
 * experience bars. onViewHolderCreated sets up the bar strip and stores it in vipExpRecycler. It
 * accepts no touches, lays out horizontally and pages one item at a time. convert works out the
 * progress values on the header beans, fills the strip, wires the carousel listeners and fills the
 * carousel. When the carousel's current item changes, curPosition and lastPosition are updated.
 * The new position is then passed out through a hidden view's click, and playAnimation starts
 * effects on the new card and stops them on the previous one. The strip is scrolled to the
 * matching position after every change and at the end of every scroll.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.layoutManager.CenterPositionLayoutManager
import com.hihonor.gamecenter.base_ui.view.LightningView
import com.hihonor.gamecenter.base_ui.view.scalerecyclerview.DiscreteRecycleView
import com.hihonor.gamecenter.base_ui.view.scalerecyclerview.ScaleTransformer
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean
import com.hihonor.gamecenter.bu_mine.vip.adapter.VipExperienceBarAdapter
import com.hihonor.gamecenter.bu_mine.vip.adapter.VipHeaderAdapter
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.LottileAnimatorUtil

/**
 * content: vip会员头部信息
 */
class VipHeadProvider: BaseItemProvider<VipDataBean>() {
    /**
     * Assigned only in onViewHolderCreated. convert uses safe calls on it, so before that it does
     * nothing.
     */
    private var vipExpRecycler: RecyclerView? = null
    private var vipExpAdapter: VipExperienceBarAdapter? = null
    private var vipAdapter: VipHeaderAdapter? = null
    /**
     * -1 means no card has been selected yet. lastPosition keeps the previous card, so
     * playAnimation can stop its Lottie effect.
     */
    private var curPosition: Int = -1
    private var lastPosition: Int = -1
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_vip_page_header
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: VipDataBean) {
        item.headerList?.let { itList ->
            itList.forEach {
                // A current grade of 15 hides the bar strip for this bind.
                if (it.isCurrentGrade && it.grade == 15) {
                    vipExpRecycler?.visibility = View.GONE
                }
            }
        }
        // convertToVipBarData changes the header beans in place. The carousel adapter later
        // receives the same list, so both adapters share those objects.
        vipExpAdapter = VipExperienceBarAdapter(convertToVipBarData(item.headerList))
        vipExpRecycler?.adapter = vipExpAdapter
        val vipRecycler = helper.getView<DiscreteRecycleView>(R.id.vip_header)
        LayoutHelper.rotationLayoutFromIsRtl(vipRecycler)
        vipRecycler.setCurrentItemChangeListener(object :
            DiscreteRecycleView.CurrentItemChangeListener<RecyclerView.ViewHolder?> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // A repeated callback for the same position skips the click and the animation, but
                // it still re-aligns the strip below.
                if (position != curPosition) {
                    lastPosition = curPosition
                    curPosition = position
                    // The new position is carried in the tag, so a listener on this hidden view
                    // can read which grade is showing.
                    val provider = helper.getView<View>(R.id.view_head_click_change)
                    provider.tag = curPosition
                    provider.performClick()
                    playAnimation(vipRecycler)
                }
                vipExpRecycler?.smoothScrollToPosition(position)
                vipExpAdapter?.setShowPosition(position)
            }
        })
        vipRecycler.setScrollStateChangeListener(object :
            DiscreteRecycleView.ScrollStateChangeListener {
            override fun onScrollStart(
                currentItemHolder: RecyclerView.ViewHolder?,
                adapterPosition: Int
            ) {

            }

            override fun onScrollEnd(
                currentItemHolder: RecyclerView.ViewHolder?,
                adapterPosition: Int
            ) {
                // Scrolling ends on the settled position, which keeps the strip aligned even after
                // a drag that leaves the current item unchanged.
                vipExpRecycler?.smoothScrollToPosition(adapterPosition)
                vipExpAdapter?.setShowPosition(adapterPosition)
            }

            override fun onScroll(scrollPosition: Float) {

            }
        })
        vipAdapter = VipHeaderAdapter()
        vipRecycler.adapter = vipAdapter
        vipRecycler.setItemTransformer(ScaleTransformer.Builder().setMinScale(getScale()).build())
        vipAdapter?.setList(item.headerList)
    }

    /**
     * Walks the list in order and fills each bean's bar fields, then returns the same list; null
     * comes back as null. Current grade: right bar only. Its maximum is growMax - growVal and its
     * value is twice growSum - growVal, capped at that maximum. For example, growVal 100, growMax
     * 500 and growSum 250 give a maximum of 400 and a value of 300. With growSum 400 the result
     * would be 600, so it is capped to 400.
     */
    private fun convertToVipBarData(data: MutableList<VipHeaderBean>?): MutableList<VipHeaderBean>? {
        data?.let {
            var i = 0
            for (item in data) {
                val isCurrent = item.isCurrentGrade
                when {
                    //当前等级
                    isCurrent -> {
                        item.leftProgressBarVisible = View.GONE
                        item.rightProgressBarVisible = View.VISIBLE
                        //满值
                        item.rightProgressMaxValue = item.growMax - item.growVal
                        //当前值
                        item.rightProgressValue =
                            if ((item.growSum - item.growVal) * 2 < item.rightProgressMaxValue)
                        { (item.growSum - item.growVal) * 2 } else { item.rightProgressMaxValue }
                    }
                    //普通等级(不是当前等级，也不是最高等级，且下标不为1)
                    !item.isHighest && i - 1 != 0 -> {
                        item.rightProgressBarVisible = View.VISIBLE
                        item.leftProgressBarVisible = View.VISIBLE
                    }
                    //最高等级或下标为1的等级
                    else -> {
                        item.rightProgressBarVisible = if (item.isHighest) View.GONE else View.VISIBLE
                        item.leftProgressBarVisible = View.VISIBLE
                        //满值
                        item.leftProgressMaxValue = data[i - 1].rightProgressMaxValue
                        //当前值
                        if ((item.growSum - data[i - 1].growVal) * 2 > item.leftProgressMaxValue) {
                            item.leftProgressValue =
                                (item.growSum - data[i - 1].growVal) * 2 - item.leftProgressMaxValue
                        } else {
                            item.leftProgressValue = 0
                        }
                    }
                }
                i++
            }
        }
        return data
    }

    /**
     * This is the minimum scale for cards away from the center: column type 2 gives 0.97, type 1
     * gives 0.95 and anything else gives 0.9.
     */
    private fun getScale(): Float {
        return when (UIColumnHelper.getColumnType()) {
            2 -> 0.97f
            1 -> 0.95f
            else -> 0.9f
        }
    }

    private fun playAnimation(vipRecycler: DiscreteRecycleView) {
        // findViewByPosition returns null for a card that is not laid out, and then nothing starts
        // for it.
        var currentView = vipRecycler.layoutManager?.findViewByPosition(curPosition)
        currentView?.let {
            val lightningView = it.findViewById<LightningView>(R.id.lv_LightningView)
            lightningView?.startAnimation()
            val lottieAnimationView =
                it.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            lottieAnimationView?.let {
                // The lightning effect starts on every new current card. The Lottie effect plays
                // for 1500 only when that card's rank reports isAnimation.
                if (vipAdapter?.getItem(curPosition)?.rank?.isAnimation() == true) {
                    LottileAnimatorUtil.playStartLottieView(it, 1500)
                }
            }
        }
        // The previous card's Lottie effect is stopped only if it was a valid, different position
        // whose rank animates.
        if (lastPosition >= 0 && lastPosition != curPosition && vipAdapter?.getItem(
                lastPosition
            )?.rank?.isAnimation() == true) {
            val lottieAnimationView = vipRecycler.layoutManager?.findViewByPosition(lastPosition)
                ?.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
            lottieAnimationView?.let {
                LottileAnimatorUtil.playStopLottieView(it, 500)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val expBarLay  = viewHolder.getView<RecyclerView>(R.id.vip_head_exp)
        vipExpRecycler = expBarLay
        val layoutManager =
            CenterPositionLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)
        // Returning true intercepts every touch, so users cannot scroll the strip. It moves only
        // through smoothScrollToPosition calls driven by the carousel.
        vipExpRecycler?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                return true
            }
        })
        vipExpRecycler?.layoutManager = layoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(vipExpRecycler)
    }
}
