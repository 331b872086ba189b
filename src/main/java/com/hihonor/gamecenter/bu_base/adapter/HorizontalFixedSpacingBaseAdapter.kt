/*
 * Sizes horizontally scrolling cards so a fixed number fit across the screen width, with wider
 * margins before the first and after the last card. Each time a holder is created, the card width
 * is recomputed into itemW. Each bind then sizes the content view at that width with a 160:90
 * height, sets the margins by position, and calls the subclass's setViews.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils

/**
 * 横向固定间距卡片【抽象】通用Adapter
 */
@SuppressLint("NotifyDataSetChanged")
abstract class HorizontalFixedSpacingBaseAdapter<S, T : HorizontalFixedSpacingBaseAdapter.HorizontalFixedSpacingViewHolder> :
    RecyclerView.Adapter<T>() {

    /**
     * Card width in pixels shared by every holder. It is written in onCreateViewHolder and read on
     * each bind, so it reflects the screen state at the last holder creation.
     */
    private var itemW = 0
    var mDatas: List<S> = arrayListOf()

    /**
     * 计算当前屏幕视图显示游戏卡片的最佳宽度。
     *
     */
    private fun getItemContentWidth(): Int {
        val maxScreenItemCount = getScreenItemCount()
        //recycleView的全部宽度
        val recycleViewWidth = getRecycleViewWidth()
        //第一个卡片的start边距和最后一个卡片的end边距
        val twoItemMargin = getFirstItemStartMargin() + getLastItemEndMargin()

        // Subtracts both outer margins and the n-1 gaps (one card's end margin plus the next
        // card's start margin), then splits the rest evenly with integer division. For example,
        // width 1080, outer margins 24+24, gaps 8+8 and 2 cards give (1080-48-16)/2 = 508.
        return (recycleViewWidth - twoItemMargin - (maxScreenItemCount - 1) * (getItemMarginStart() + getItemMarginEnd())) / maxScreenItemCount
    }

    private fun getRecycleViewWidth(): Int {
        //全部width
        val screenWidth = getScreenWidth()
        //recycleView的start边距
        val marginRvStart = getMarginRvStart()
        val marginRvEnd = getMarginRvEnd()
        return screenWidth - marginRvStart - marginRvEnd
    }

    /**
     * 卡片宽高比
     */
    private fun getItemScale(): Float {
        return 160f / 90f
    }

    /**
     * 获取每个卡片的start边距
     */
    private fun getItemMarginStart(): Int {
        return SizeHelper.getPxFromDp(R.dimen.margin_s)
    }

    /**
     * 获取每个卡片的end边距
     */
    private fun getItemMarginEnd(): Int {
        return SizeHelper.getPxFromDp(R.dimen.margin_s)
    }

    /**
     * 当前recycleView的start边距
     */
    private fun getMarginRvStart(): Int {
        return 0
    }

    /**
     * 当前recycleView的end边距
     */
    private fun getMarginRvEnd(): Int {
        return 0
    }

    /**
     * 第一个卡片的start与左边屏幕距离
     */
    private fun getFirstItemStartMargin(): Int {
        return SizeHelper.getPxFromDp(R.dimen.margin_xl)
    }

    /**
     * 最后一个卡片的end与尾部屏幕距离
     */
    private fun getLastItemEndMargin(): Int {
        return SizeHelper.getPxFromDp(R.dimen.margin_xl)
    }

    /**
     * 获取屏幕几个全量卡片
     */
    private fun getScreenItemCount(): Int {
        //游戏卡片个数
        return if (HonorDeviceUtils.getDeviceType() == 1) {
            //平板
            if (AppContext.appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                2
            } else {
                //横屏
                3
            }
        } else if (HonorDeviceUtils.isFold()) {
            //折叠屏
            1
        } else {
            //普通手机
            2
        }
    }

    /**
     * 获取屏幕宽度
     */
    private fun getScreenWidth(): Int {
        return SizeHelper.getScreenWidth()
    }

    abstract fun setViews(holder: T, beanInfo: S)

    /**
     * Replaces the list reference and redraws every row. Widths change only when new holders are
     * created.
     */
    open fun setData(mDatas: List<S>) {
        this.mDatas = mDatas
        notifyDataSetChanged()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        // Recomputed here rather than once, so newly created holders pick up the current screen
        // width and card count.
        itemW = getItemContentWidth()
        return getViewHolder(parent)
    }

    abstract fun getViewHolder(parent: ViewGroup): T
    final override fun getItemCount(): Int {
        return mDatas.size
    }

    final override fun onBindViewHolder(holder: T, position: Int) {
        // Sizing runs before setViews, so subclass code binds into a view whose width, height and
        // margins are already set.
        setViewPadding(position, holder)
        setViews(holder, mDatas[position])
    }

    /**
     * 设置view的宽度和边距
     * 区分第一个和最后一个此时要独立特殊处理
     */
    private fun setViewPadding(position: Int, holder: T) {
        val firstItemStartMargin = getFirstItemStartMargin()
        val lastItemEndMargin = getLastItemEndMargin()
        val itemMarginStart = getItemMarginStart()
        val itemMarginEnd = getItemMarginEnd()
        val width = itemW
        // Height follows the 160:90 ratio and is truncated: a 508 px width gives 285 px.
        val height = (width / getItemScale()).toInt()
        holder.getContentView().layoutParams = RecyclerView.LayoutParams(width, height)
        // Margins are changed on the item view's existing params in place. If it has none, the
        // margin steps below have no effect.
        val itemParams: ViewGroup.MarginLayoutParams? = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams?
        if (position == 0 && position == itemCount - 1) {
            // A single item is both first and last, so it gets both outer margins.
            itemParams?.marginStart = firstItemStartMargin
            itemParams?.marginEnd = lastItemEndMargin
        } else {
            // Only the outer edges use the larger first and last margins. Inner edges keep the
            // per-card gap, so the spacing matches what getItemContentWidth subtracted.
            if (position == 0) {
                itemParams?.marginStart = firstItemStartMargin
                itemParams?.marginEnd = itemMarginEnd
            } else if (position == itemCount - 1) {
                itemParams?.marginStart = itemMarginStart
                itemParams?.marginEnd = lastItemEndMargin
            } else {
                itemParams?.marginStart = itemMarginStart
                itemParams?.marginEnd = itemMarginEnd
            }
        }
    }

    /**
     * Subclasses return the view whose width and height the adapter fixes. The outer itemView only
     * receives the margins.
     */
    abstract class HorizontalFixedSpacingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 主体contentView，约束整体宽度
         */
        abstract fun getContentView(): View
    }
}
