/*
 * Caps a FlexboxLayoutManager at a maximum number of flex lines and reports fold and open
 * transitions to a listener. setMaxShowLine stores the cap and caches it. toggleLabel switches
 * between that cached cap and no cap, then requests a layout. Each time the flex lines are read,
 * excess lines are trimmed, and FOLD or OPEN is reported only when the state actually changes.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Context

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * <pre>
 *labelStateChange  标签状态发生变化回调
 * </pre>
 */
class LabelFlexboxLayoutManager(
    context: Context,
    listener: OnLabelStateListener,
) :
    FlexboxLayoutManager(context) {

    /**
     * 标签状态
     */
    enum class State {
        /**
         * 初始
         */
        INIT,

        /**
         * 展开
         */
        OPEN,

        /**
         * 折叠
         */
        FOLD
    }

    /**
     * Int.MAX_VALUE equals NOT_SET, so until setMaxShowLine runs, the first line query reports
     * OPEN.
     */
    private var mLineCount = Int.MAX_VALUE
    private var NOT_SET = Int.MAX_VALUE
    private var mLabelState = State.INIT
    /**
     * Holds the cap from setMaxShowLine so closeLabel can restore it after openLabel has cleared
     * it.
     */
    private var mLinesCountTemp: Int
    private var labelStateListener: OnLabelStateListener? = null

    /**
     * 标签折叠状态，标签状态发生变化回调给外部，外部处理
     */
    interface OnLabelStateListener {
        /**
         * 标签状态页面状态
         *
         * @param labelState 标签展示状态 [State]
         */
        fun labelStateChange(labelState: State)
    }

    init {
        labelStateListener = listener
        mLinesCountTemp = Int.MAX_VALUE
    }

    /**
     * 此方法会在每次查询
     * [getFlexLines] 的时候被调用，超出最大行数的行会被移除，状态变化时回调给外部
     */
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val currentLinesCount = flexLines.size
        if (currentLinesCount > mLineCount) {
            // Example: with 3 lines and a cap of 1, subList(1, 3).clear() keeps only the first
            // line in the returned list.
            flexLines.subList(mLineCount, currentLinesCount).clear()
            if (mLabelState != State.FOLD) {
                labelStateListener?.labelStateChange(State.FOLD)
                mLabelState = State.FOLD
            }
        }
        // OPEN is reported only when the cap is cleared. If a cap is set but the lines fit within
        // it, the state is left unchanged.
        if (mLineCount == NOT_SET) {
            if (mLabelState != State.OPEN) {
                labelStateListener?.labelStateChange(State.OPEN)
                mLabelState = State.OPEN
            }
        }
        return flexLines
    }

    /**
     * 设置子项最大行数
     */
    fun setMaxShowLine(maxShowLine: Int) {
        /**
         * 缓存一下展开的行数，收起时设置此行数
         */
        mLineCount = maxShowLine
        mLinesCountTemp = maxShowLine
    }

    /**
     * 折叠标签 设置最大行数为省略行数值
     */
    private fun closeLabel() {
        // FOLD is not reported here; it is reported on the next line query, and only if the lines
        // still exceed the restored cap.
        mLineCount = mLinesCountTemp
        requestLayout()
    }

    /**
     * 打开标签 全部展开显示
     */
    private fun openLabel() {
        mLineCount = NOT_SET
        requestLayout()
    }

    /**
     * 外部设置标签的展开/收起状态
     */
    fun toggleLabel() {
        when (mLabelState) {
            // INIT and FOLD both lead to openLabel, so a toggle before any fold shows all lines.
            State.OPEN -> closeLabel()
            else -> openLabel()
        }
    }

    companion object {
        /**
         * 默认的展示行数
         */
        const val DEFAULT_LINE_COUNT = 1
    }
}
