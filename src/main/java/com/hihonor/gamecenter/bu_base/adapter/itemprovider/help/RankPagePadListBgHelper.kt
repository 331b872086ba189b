/*
 * Chooses the background drawable for one row of a pad ranking list. The choice depends on
 * UIColumnHelper.columnType, the list size, the row's position and whether the item's appInfo has
 * rankStyle 1. getRankPageListBg is the only public entry. For each column type it first tries a
 * grid mapping that starts at position 4, then falls back to a list mapping that starts at
 * position 1. Each position becomes a top or bottom piece, a corner, a middle strip or a single
 * card. The private getters hold the resource choices, and all but getMiddleDrawable swap left and
 * right resources when the app layout is right-to-left. No state is kept between calls.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

/**
 * Has no fields. Each result depends only on the arguments, UIColumnHelper.columnType and the
 * layout direction of AppContext.appContext.
 */
object RankPagePadListBgHelper {

    /**
     * Returns the right_corner shape in left-to-right layouts and the left_corner shape in
     * right-to-left ones. getTopCornerDrawable uses the same pair the other way round. Like every
     * getter here, it returns whatever ContextCompat.getDrawable yields, which may be null.
     */
    private fun getBottomCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_rectagle_left_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_right_corner_12_solid_mgic_card_bg
        }
    )

    /**
     * In right-to-left layouts this returns the bottom_right shape instead of bottom_left.
     * getBottomRightCornerDrawable does the reverse swap, so the two always return opposite
     * resources for the same direction.
     */
    private fun getBottomLeftCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_rectagle_bottom_right_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_bottom_left_corner_12_solid_mgic_card_bg
        }
    )

    /**
     * Mirror of getBottomLeftCornerDrawable: bottom_right for left-to-right and bottom_left for
     * right-to-left. It is picked for bottom-row indices on the remainder-0 column in type 2 and
     * on the column of position 5 in the type 1 grid.
     */
    private fun getBottomRightCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_rectagle_bottom_left_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_bottom_right_corner_12_solid_mgic_card_bg
        }
    )

    /**
     * Returns the no_end_margin strip in left-to-right layouts and the no_start_margin strip in
     * right-to-left ones. This is exactly the reverse of getRightMiddleDrawable, so the pair stays
     * opposite in both directions.
     */
    private fun getLeftMiddleDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_card_bg_midlle_no_start_margin
        } else {
            R.drawable.shape_card_bg_midlle_no_end_margin
        }
    )

    /**
     * Has no direction check, because one resource serves both layouts. Several branches of
     * getRankPageListBg load this same resource directly instead of calling here, so changing the
     * middle piece means updating those places too.
     */
    private fun getMiddleDrawable(
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.shape_rectagle_middle_solid_mgic_card_bg
    )

    /**
     * Returns the no_start_margin strip for left-to-right and the no_end_margin strip for
     * right-to-left. It is used for the last column of middle rows: remainder 0 in type 2 and the
     * second column in type 1.
     */
    private fun getRightMiddleDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_card_bg_midlle_no_end_margin
        } else {
            R.drawable.shape_card_bg_midlle_no_start_margin
        }
    )

    /**
     * Returns the left_corner shape in left-to-right layouts and the right_corner shape in
     * right-to-left ones. It is paired with getBottomCornerDrawable in the single-column top and
     * bottom cases.
     */
    private fun getTopCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context,
        if (isRtl) {
            R.drawable.shape_rectagle_right_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_left_corner_12_solid_mgic_card_bg
        }
    )

    /**
     * Returns the top_left shape for left-to-right and top_right for right-to-left. It is used for
     * the first tile of every multi-column block: position 4 in grids and position 1 in lists.
     */
    private fun getTopLeftCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context, if (isRtl) {
            R.drawable.shape_rectagle_top_right_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_top_left_corner_12_solid_mgic_card_bg
        }
    )

    /**
     * Mirror of getTopLeftCornerDrawable: top_right for left-to-right and top_left for
     * right-to-left. It is used at position 6 in the type 2 grid, 3 in the type 2 list, 5 in the
     * type 1 grid and 2 in the type 1 list.
     */
    private fun getTopRightCornerDrawable(
        isRtl: Boolean,
        context: Context
    ): Drawable? = ContextCompat.getDrawable(
        context, if (isRtl) {
            R.drawable.shape_rectagle_top_left_corner_12_solid_mgic_card_bg
        } else {
            R.drawable.shape_rectagle_top_right_corner_12_solid_mgic_card_bg
        }
    )

    /**
     *@description 获取平板榜单 条目背景
     */
    fun getRankPageListBg(
        item: AssemblyInfoBean,
        position: Int,
        listSize: Int,
        context: Context
    ): Drawable? {
        // res stays null unless a branch assigns it. The checks treat listSize - 1 as the last
        // index, so position is expected to be a zero-based index into a list of listSize items.
        // Any position that no branch names comes back as null.
        var res: Drawable? = null
        // Direction comes from AppContext.appContext, not from the context argument, which is only
        // used to load drawables. A context with a different layout direction therefore does not
        // change which mirrored piece is picked.
        val isRtl = LayoutHelper.isRtl(AppContext.appContext)
        // Only column types 2 and 1 produce a background. Type 2 places non-corner tiles by
        // position % 3, and type 1 places them by position % 2.
        when (UIColumnHelper.columnType) {
            2 -> {
                // The grid mapping needs more than four items and appInfo.rankStyle equal to 1. A
                // null appInfo makes the comparison false, so those items fall through to the list
                // mapping at the later assignment of res.
                if (listSize > 4) {
                    // 宫格
                    if (item.appInfo?.rankStyle == 1) {
                        // Grid indices start at position 4. Sizes 5 to 9 are matched exactly, and
                        // larger sizes are handled by the arithmetic in the else branch.
                        res = when (listSize) {
                            // With five items, every position gets the single-card background,
                            // whatever its index.
                            5 -> {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_layout_single_background
                                )
                            }

                            // With six items, position 4 takes the top piece and every other
                            // position, 5 included, takes the bottom piece.
                            6 -> {
                                if (position == 4) {
                                    getTopCornerDrawable(isRtl, context)
                                } else {
                                    getBottomCornerDrawable(isRtl, context)
                                }
                            }

                            // Seven, eight and nine items share this mapping: positions 4, 5 and 6
                            // become top, middle and bottom. Every other position, such as 7 and 8
                            // when there are nine items, gets null.
                            7 -> {
                                when (position) {
                                    4 -> {
                                        getTopCornerDrawable(isRtl, context)
                                    }

                                    5 -> {
                                        // 中间
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.shape_rectagle_middle_solid_mgic_card_bg
                                        )
                                    }

                                    6 -> {
                                        getBottomCornerDrawable(isRtl, context)
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }

                            // Same mapping as the seven-item case, so with eight items position 7
                            // gets null.
                            8 -> {
                                when (position) {
                                    4 -> {
                                        getTopCornerDrawable(isRtl, context)
                                    }

                                    5 -> {
                                        // 中间
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.shape_rectagle_middle_solid_mgic_card_bg
                                        )
                                    }

                                    6 -> {
                                        getBottomCornerDrawable(isRtl, context)
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }

                            // Same mapping again, so with nine items positions 7 and 8 get null.
                            9 -> {
                                when (position) {
                                    4 -> {
                                        getTopCornerDrawable(isRtl, context)
                                    }

                                    5 -> {
                                        // 中间
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.shape_rectagle_middle_solid_mgic_card_bg
                                        )
                                    }

                                    6 -> {
                                        getBottomCornerDrawable(isRtl, context)
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }

                            else -> {
                                // Only sizes of ten or more reach here. finRowSize = (listSize -
                                // 1) % 3 is the count left over when the items after position 0
                                // are split into threes, and it decides which indices get the
                                // bottom corners. For example, listSize 10 gives 9 % 3 = 0, 11
                                // gives 1, and 12 gives 2.
                                if (listSize > 9) {
                                    val finRowSize = (listSize - 1) % 3
                                    if (finRowSize == 0) {
                                        // Example listSize 10: 4 is top-left, 6 top-right, 7
                                        // (listSize - 3) bottom-left and 9 (listSize - 1)
                                        // bottom-right. Positions 5 and 8 have remainder 2 and get
                                        // the middle strip.
                                        when (position) {
                                            4 -> {
                                                getTopLeftCornerDrawable(isRtl, context)
                                            }

                                            6 -> {
                                                getTopRightCornerDrawable(isRtl, context)
                                            }

                                            // Here listSize ≡ 1 (mod 3), so listSize - 3 shares
                                            // remainder 1 with position 4, and listSize - 1 shares
                                            // remainder 0 with position 6. The bottom corners
                                            // therefore sit under the top corners.
                                            listSize - 3 -> {
                                                // 底部矫正
                                                getBottomLeftCornerDrawable(isRtl, context)
                                            }

                                            listSize - 1 -> {
                                                getBottomRightCornerDrawable(isRtl, context)
                                            }

                                            else -> {
                                                // Non-corner positions are placed by column.
                                                // Remainder 1 is the column of position 4, 2 is the
                                                // centre, and 0 is the column of position 6. Indices
                                                // below 4 also land here: position 3 gets the right
                                                // middle strip and 2 the middle one.
                                                when (position % 3) { // 余数
                                                    1 -> {
                                                        getLeftMiddleDrawable(isRtl, context)
                                                    }

                                                    2 -> {
                                                        getMiddleDrawable(context)
                                                    }

                                                    0 -> {
                                                        getRightMiddleDrawable(isRtl, context)
                                                    }

                                                    else -> {
                                                        null
                                                    }
                                                }
                                            }
                                        }
                                    } else if (finRowSize == 1) {
                                        // Example listSize 11: 10 % 3 = 1, so the bottom corners
                                        // go to 7 (listSize - 4) and 9 (listSize - 2). The
                                        // trailing position 10 has remainder 1 and gets the left
                                        // middle strip.
                                        when (position) {
                                            4 -> {
                                                getTopLeftCornerDrawable(isRtl, context)
                                            }

                                            6 -> {
                                                getTopRightCornerDrawable(isRtl, context)
                                            }

                                            // listSize ≡ 2 (mod 3) in this block, so listSize - 4
                                            // has remainder 1 and listSize - 2 has remainder 0,
                                            // keeping both corners on the outer columns.
                                            listSize - 4 -> {
                                                // 底部矫正
                                                getBottomLeftCornerDrawable(isRtl, context)
                                            }

                                            listSize - 2 -> {
                                                getBottomRightCornerDrawable(isRtl, context)
                                            }

                                            else -> {
                                                when (position % 3) { // 余数
                                                    1 -> {
                                                        getLeftMiddleDrawable(isRtl, context)
                                                    }

                                                    2 -> {
                                                        getMiddleDrawable(context)
                                                    }

                                                    0 -> {
                                                        getRightMiddleDrawable(isRtl, context)
                                                    }

                                                    else -> {
                                                        null
                                                    }
                                                }
                                            }
                                        }
                                    } else if (finRowSize == 2) {
                                        // Example listSize 12: 11 % 3 = 2, so the bottom corners
                                        // are again 7 (listSize - 5) and 9 (listSize - 3).
                                        // Trailing positions 10 and 11 fall to the remainder
                                        // mapping as left middle and middle.
                                        when (position) {
                                            4 -> {
                                                getTopLeftCornerDrawable(isRtl, context)
                                            }

                                            6 -> {
                                                getTopRightCornerDrawable(isRtl, context)
                                            }

                                            // listSize ≡ 0 (mod 3) here, so listSize - 5 has
                                            // remainder 1 and listSize - 3 has remainder 0,
                                            // matching the columns of positions 4 and 6.
                                            listSize - 5 -> {
                                                // 底部矫正
                                                getBottomLeftCornerDrawable(isRtl, context)
                                            }

                                            listSize - 3 -> {
                                                getBottomRightCornerDrawable(isRtl, context)
                                            }

                                            else -> {
                                                when (position % 3) { // 余数
                                                    1 -> {
                                                        getLeftMiddleDrawable(isRtl, context)
                                                    }

                                                    2 -> {
                                                        getMiddleDrawable(context)
                                                    }

                                                    0 -> {
                                                        getRightMiddleDrawable(isRtl, context)
                                                    }

                                                    else -> {
                                                        null
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                        // Returning here keeps the grid result. Without it, control would continue
                        // to the list mapping below, which reassigns res for every grid item.
                        return res
                    }
                }
                // List mapping for column type 2, reached when the grid conditions fail. Indices
                // start at position 1, and position 0 gets null except where a remainder mapping
                // covers it.
                res = when {
                    ((listSize == 5) || (listSize == 6)) -> {
                        when (position) {
                            1 -> {
                                getTopCornerDrawable(isRtl, context)
                            }

                            2 -> {
                                // 中间
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_rectagle_middle_solid_mgic_card_bg
                                )
                            }

                            3 -> {
                                getBottomCornerDrawable(isRtl, context)
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    // Seven or more items use the same finRowSize rule as the grid, shifted so the
                    // top corners are 1 and 3. Example listSize 7: 6 % 3 = 0, so 1 is top-left, 3
                    // top-right, 4 (listSize - 3) bottom-left and 6 bottom-right. Positions 2 and
                    // 5 get the middle strip.
                    listSize > 6 -> {
                        val finRowSize = (listSize - 1) % 3
                        if (finRowSize == 0) {
                            when (position) {
                                1 -> {
                                    getTopLeftCornerDrawable(isRtl, context)
                                }

                                3 -> {
                                    getTopRightCornerDrawable(isRtl, context)
                                }

                                listSize - 3 -> {
                                    // 底部矫正
                                    getBottomLeftCornerDrawable(isRtl, context)
                                }

                                listSize - 1 -> {
                                    getBottomRightCornerDrawable(isRtl, context)
                                }

                                else -> {
                                    // Remainder 1 is the column of position 1, 2 is the centre and
                                    // 0 is the column of position 3. Every bottom-left index
                                    // chosen above is ≡ 1 and every bottom-right ≡ 0 (mod 3), so
                                    // corners and strips line up.
                                    when (position % 3) { // 余数
                                        1 -> {
                                            getLeftMiddleDrawable(isRtl, context)
                                        }

                                        2 -> {
                                            getMiddleDrawable(context)
                                        }

                                        0 -> {
                                            getRightMiddleDrawable(isRtl, context)
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                }
                            }
                        } else if (finRowSize == 1) {
                            // Example listSize 8: 7 % 3 = 1, so the bottom corners are 4 (listSize
                            // - 4) and 6 (listSize - 2). The extra position 7 has remainder 1 and
                            // gets the left middle strip.
                            when (position) {
                                1 -> {
                                    getTopLeftCornerDrawable(isRtl, context)
                                }

                                3 -> {
                                    getTopRightCornerDrawable(isRtl, context)
                                }

                                listSize - 4 -> {
                                    // 底部矫正
                                    getBottomLeftCornerDrawable(isRtl, context)
                                }

                                listSize - 2 -> {
                                    getBottomRightCornerDrawable(isRtl, context)
                                }

                                else -> {
                                    when (position % 3) { // 余数
                                        1 -> {
                                            getLeftMiddleDrawable(isRtl, context)
                                        }

                                        2 -> {
                                            getMiddleDrawable(context)
                                        }

                                        0 -> {
                                            getRightMiddleDrawable(isRtl, context)
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                }
                            }
                        } else if (finRowSize == 2) {
                            // Example listSize 9: 8 % 3 = 2, so the bottom corners are again 4
                            // (listSize - 5) and 6 (listSize - 3). Positions 7 and 8 take the left
                            // middle and middle strips.
                            when (position) {
                                1 -> {
                                    getTopLeftCornerDrawable(isRtl, context)
                                }

                                3 -> {
                                    getTopRightCornerDrawable(isRtl, context)
                                }

                                listSize - 5 -> {
                                    // 底部矫正
                                    getBottomLeftCornerDrawable(isRtl, context)
                                }

                                listSize - 3 -> {
                                    getBottomRightCornerDrawable(isRtl, context)
                                }

                                else -> {
                                    when (position % 3) { // 余数
                                        1 -> {
                                            getLeftMiddleDrawable(isRtl, context)
                                        }

                                        2 -> {
                                            getMiddleDrawable(context)
                                        }

                                        0 -> {
                                            getRightMiddleDrawable(isRtl, context)
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                }
                            }
                        } else {
                            null
                        }
                    }

                    // Four items give positions 1, 2 and 3 the top, middle and bottom pieces, the
                    // same as the five- and six-item case.
                    listSize == 4 -> {
                        when (position) {
                            1 -> {
                                getTopCornerDrawable(isRtl, context)
                            }

                            2 -> {
                                // 中间
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_rectagle_middle_solid_mgic_card_bg
                                )
                            }

                            3 -> {
                                getBottomCornerDrawable(isRtl, context)
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    // With three items only positions 1 and 2 are styled, as top and bottom.
                    listSize == 3 -> {
                        when (position) {
                            1 -> {
                                getTopCornerDrawable(isRtl, context)
                            }

                            2 -> {
                                getBottomCornerDrawable(isRtl, context)
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    // With two items, position 1 is a lone card and gets the single background.
                    // Zero or one item falls to the else branch and gets null.
                    listSize == 2 -> {
                        when (position) {
                            1 -> {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_layout_single_background
                                )
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    else -> {
                        null
                    }
                }
            }

            // Column type 1 has the same two stages as type 2, a grid from position 4 and then a
            // list from position 1, but places tiles in pairs by position % 2.
            1 -> {
                // 双列模式
                if (listSize > 4) {
                    // 宫格
                    if (item.appInfo?.rankStyle == 1) {
                        // In the grid, five items give every position the single card. Six or
                        // seven items give position 4 the top piece and every other position the
                        // bottom piece, so with seven items positions 5 and 6 both get the bottom
                        // piece.
                        res = when (listSize) {
                            5 -> {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_layout_single_background
                                )
                            }

                            6 -> {
                                if (position == 4) {
                                    getTopCornerDrawable(isRtl, context)
                                } else {
                                    getBottomCornerDrawable(isRtl, context)
                                }
                            }

                            7 -> {
                                if (position == 4) {
                                    getTopCornerDrawable(isRtl, context)
                                } else {
                                    getBottomCornerDrawable(isRtl, context)
                                }
                            }

                            else -> {
                                // Eight or more items. Example with odd listSize 9: 4 and 5 are
                                // the top corners, 6 (listSize - 3) bottom-left and 7 (listSize -
                                // 2) bottom-right. The last position, 8, is even and gets the left
                                // middle strip.
                                if (listSize % 2 == 1) {
                                    when (position) {
                                        4 -> {
                                            getTopLeftCornerDrawable(isRtl, context)
                                        }

                                        5 -> {
                                            getTopRightCornerDrawable(isRtl, context)
                                        }

                                        // 底部矫正
                                        listSize - 3 -> {
                                            getBottomLeftCornerDrawable(isRtl, context)
                                        }

                                        listSize - 2 -> {
                                            getBottomRightCornerDrawable(isRtl, context)
                                        }

                                        else -> {
                                            // Even positions share the column of position 4, and
                                            // odd positions share that of position 5. The
                                            // bottom-left index is always even and the
                                            // bottom-right always odd, so corners match these
                                            // columns.
                                            when (position % 2) { // 余数
                                                0 -> {
                                                    getLeftMiddleDrawable(isRtl, context)
                                                }

                                                1 -> {
                                                    getRightMiddleDrawable(isRtl, context)
                                                }

                                                else -> {
                                                    null
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Example with even listSize 10: 4 and 5 are the top corners,
                                    // 8 (listSize - 2) bottom-left and 9 (listSize - 1)
                                    // bottom-right. Positions 6 and 7 get the left and right
                                    // middle strips.
                                    when (position) {
                                        4 -> {
                                            getTopLeftCornerDrawable(isRtl, context)
                                        }

                                        5 -> {
                                            getTopRightCornerDrawable(isRtl, context)
                                        }

                                        listSize - 2 -> {
                                            getBottomLeftCornerDrawable(isRtl, context)
                                        }

                                        listSize - 1 -> {
                                            getBottomRightCornerDrawable(isRtl, context)
                                        }

                                        else -> {
                                            when (position % 2) { // 余数
                                                0 -> {
                                                    getLeftMiddleDrawable(isRtl, context)
                                                }

                                                1 -> {
                                                    getRightMiddleDrawable(isRtl, context)
                                                }

                                                else -> {
                                                    null
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Returning here stops the list mapping below from replacing the grid
                        // result.
                        return res
                    }
                }
                // List mapping for column type 1. Tiles start at position 1, so odd positions form
                // the first column and even positions the second. For that reason the remainder
                // mapping here is the reverse of the grid's: 1 gives the left strip and 0 the
                // right.
                res = when {
                    listSize > 4 -> {
                        // Example with odd listSize 7: 1 and 2 are the top corners, 3 and 4 middle
                        // strips, 5 (listSize - 2) bottom-left and 6 (listSize - 1) bottom-right.
                        // The bottom-right check comes first in this block, but the two indices
                        // never coincide, so the order does not change any result.
                        if (listSize % 2 == 1) {
                            when (position) {
                                1 -> {
                                    getTopLeftCornerDrawable(isRtl, context)
                                }

                                2 -> {
                                    getTopRightCornerDrawable(isRtl, context)
                                }

                                // 底部矫正
                                listSize - 1 -> {
                                    getBottomRightCornerDrawable(isRtl, context)
                                }

                                listSize - 2 -> {
                                    getBottomLeftCornerDrawable(isRtl, context)
                                }

                                else -> {
                                    when (position % 2) { // 余数
                                        1 -> {
                                            getLeftMiddleDrawable(isRtl, context)
                                        }

                                        0 -> {
                                            getRightMiddleDrawable(isRtl, context)
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                }
                            }
                        } else {
                            // Example with even listSize 6: 1 and 2 are the top corners, 3
                            // (listSize - 3) bottom-left and 4 (listSize - 2) bottom-right. The
                            // last position, 5, is odd and gets the left middle strip.
                            when (position) {
                                1 -> {
                                    getTopLeftCornerDrawable(isRtl, context)
                                }

                                2 -> {
                                    getTopRightCornerDrawable(isRtl, context)
                                }

                                // 底部矫正
                                listSize - 3 -> {
                                    getBottomLeftCornerDrawable(isRtl, context)
                                }

                                listSize - 2 -> {
                                    getBottomRightCornerDrawable(isRtl, context)
                                }

                                else -> {
                                    when (position % 2) { // 余数
                                        1 -> {
                                            getLeftMiddleDrawable(isRtl, context)
                                        }

                                        0 -> {
                                            getRightMiddleDrawable(isRtl, context)
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // With four items here, positions 1 and 2 get top and bottom and position 3
                    // gets null. This differs from the four-item case of column type 2, which
                    // gives 3 the bottom piece.
                    listSize == 4 -> {
                        when (position) {
                            1 -> {
                                getTopCornerDrawable(isRtl, context)
                            }

                            2 -> {
                                getBottomCornerDrawable(isRtl, context)
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    // Three items are handled exactly like four: top at 1 and bottom at 2.
                    listSize == 3 -> {
                        when (position) {
                            1 -> {
                                getTopCornerDrawable(isRtl, context)
                            }

                            2 -> {
                                getBottomCornerDrawable(isRtl, context)
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    // With two items, position 1 gets the single-card background. Fewer than two
                    // items reach the else branch and give null.
                    listSize == 2 -> {
                        when (position) {
                            1 -> {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_layout_single_background
                                )
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                // Any column type other than 1 or 2 leaves the result null.
                res = null
            }
        }

        // A null result can come from an unmatched position, an unhandled column type or
        // ContextCompat.getDrawable itself, so callers must handle null.
        return res
    }
}
