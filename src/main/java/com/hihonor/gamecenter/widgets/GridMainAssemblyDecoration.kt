/*
 * Adds left, right and bottom insets to RecyclerView items whose adapter view type is 55, 5 or 37.
 * Each side gets spacingLarge or spacingSmall, chosen from the stored span value and the
 * itemShowPosition read from the item's AssemblyInfoBean. setDisabled and setSpanCount only change
 * fields that getItemOffsets reads on each call, so a new value shows once RecyclerView asks for
 * offsets again. Other view types, and calls with no adapter, no position or missing bean data,
 * leave outRect at the zero RecyclerView starts it from.
 */
package com.hihonor.gamecenter.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 布局间隔。
 *
 * @param left 未使用。
 * @param right 未使用。
 * @param top 未使用。
 * @param bottom 未使用。
 * @param spacanCount 分割。
 */
class GridMainAssemblyDecoration(
    left: Int = 0,
    right: Int = 0,
    top: Int = 0,
    bottom: Int = 0,
    private var spacanCount: Int = -1
) : RecyclerView.ItemDecoration() {

    companion object

    //间距
    private val spacingLarge = SizeHelper.dp2px(12F)
    private val spacingSmall = SizeHelper.dp2px(4F)
    /**
     * When true, getItemOffsets returns before writing to outRect, so every side stays zero.
     */
    private var disabled = false

    /**
     * 是否禁用。
     *
     * @param disabled 是否禁用。
     */
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    /**
     * 每行数量。
     *
     * @param spanCount 每行数量
     */
    fun setSpanCount(spanCount: Int) {
        this.spacanCount = spanCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION comes back for a view whose adapter position is not known, such as one being
        // removed, and such a view gets no insets.
        val position = parent.getChildAdapterPosition(view)
        if (parent.adapter == null
            || position == RecyclerView.NO_POSITION
            || disabled
        ) {
            return
        }
        when (parent.adapter?.getItemViewType(position)) {
            55 -> {
                val adapter = parent.adapter as? MainPageAssembliesProviderMultiAdapter
                val itemBean = adapter?.getItem(position) as? AssemblyInfoBean
                // A missing adapter, bean or nested field ends the call here with outRect
                // untouched.
                val itemShowPosition = itemBean?.imageAssInfoBean?.adAppInfo?.itemShowPosition ?: return
                // Span values other than 6, 3 and 2, including the default -1, assign no inset.
                when (spacanCount) {
                    6 -> {
                        outRect.right = spacingLarge
                        outRect.left = spacingLarge
                    }
                    3 -> {
                        // Parity alternates the sides: itemShowPosition 4 gets a small left and a
                        // large right, while 5 gets the mirror image.
                        if (itemShowPosition % 2 == 0) {
                            outRect.left = spacingSmall
                            outRect.right = spacingLarge
                        } else {
                            outRect.left = spacingLarge
                            outRect.right = spacingSmall
                        }
                    }
                    2 -> {
                        // Cycles through three cases: positions 0, 3 and 6 get a small left and a
                        // large right, 1, 4 and 7 get a large left and a small right, and 2, 5 and
                        // 8 get small on both sides. A negative position gives a negative
                        // remainder and matches no case.
                        when(itemShowPosition % 3){
                            0 -> {
                                outRect.left = spacingSmall
                                outRect.right = spacingLarge
                            }
                            1 -> {
                                outRect.left = spacingLarge
                                outRect.right = spacingSmall
                            }
                            2 -> {
                                outRect.left = spacingSmall
                                outRect.right = spacingSmall
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
            5,
            37 -> {
                if (disabled) {
                    return
                }
                val adapter = parent.adapter as? MainPageAssembliesProviderMultiAdapter
                val itemBean = adapter?.getItem(position) as? AssemblyInfoBean
                val itemShowPosition = itemBean?.appInfo?.itemShowPosition ?: return
                val adapterBs = parent.adapter as? MainPageAssembliesProviderMultiAdapter
                val itemBeanBs = adapterBs?.getItem(position) as? AssemblyInfoBean
                // Both itemShowPosition and childItemCount must be non-null, or no offsets are
                // set.
                val childItemCount =
                    itemBeanBs?.appInfo?.childItemCount
                        ?: return
                when (spacanCount) {
                    6 -> {
                        outRect.left = spacingLarge
                        outRect.right = spacingLarge
                        // With childItemCount 6, itemShowPosition 5 gives 6 - 5 = 1 and gets a
                        // large bottom, while 4 gives 2 and gets 0.
                        if (childItemCount - itemShowPosition <= 1) {
                            outRect.bottom = spacingLarge
                        } else {
                            outRect.bottom = 0
                        }
                    }
                    3 -> {
                        // Only one side is set here, so the other side stays zero.
                        if (itemShowPosition % 2 == 0) {
                            outRect.left = spacingLarge
                        } else {
                            outRect.right = spacingLarge
                        }
                        // With childItemCount 6, positions 4 and 5 give 2 and 1 and get a large
                        // bottom, while position 3 gives 3 and gets 0.
                        if (childItemCount - itemShowPosition <= 2) {
                            outRect.bottom = spacingLarge
                        } else {
                            outRect.bottom = 0
                        }
                    }
                    2 -> {
                        // Remainder 1 matches neither case, so those items keep zero left and
                        // right.
                        when (itemShowPosition % 3) {
                            0 -> {
                                outRect.left = spacingLarge
                            }
                            2 -> {
                                outRect.right = spacingLarge
                            }
                        }
                        // With childItemCount 9, positions 6, 7 and 8 get a large bottom and
                        // position 5 gets 0.
                        if (childItemCount - itemShowPosition <= 3) {
                            outRect.bottom = spacingLarge
                        } else {
                            outRect.bottom = 0
                        }
                    }
                    else -> {

                    }
                }

            }

            else -> {
            }
        }
    }

}
