/*
 * Holds one process-wide snapshot of the window's column grid and derives pixel widths for cards,
 * icons, banners and pictures from it. initColumn must run first: it reads the screen width and
 * dimension resources, asks HwColumnSystem for the total column count, and caches column widths,
 * margin and gutter in a ColumnBean. Until then every field is 0 and columnBean is null, so the
 * width helpers fall back to 0 for grid values. The cached column type is mapped by getCommCount
 * to 1, 2 or 3 items per row, and most helpers use that count as their default divisor. All state
 * lives in this object and is overwritten by each initColumn call.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.app.Activity
import android.util.Size
import android.view.ViewGroup

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem

import java.util.HashMap

import unnamed.NetworkLoggerHelper

object UIColumnHelper {

    const val DEFAULT_COLUMN = 0
    const val PHONE_COLUMN = 1
    const val PAD_PORT_COLUMN = 2
    const val PAD_LAND_COLUMN = 3

    /**
     * Holds one of the COLUMN_* values, not the *_COLUMN values above; they share numbers, so
     * DEFAULT_COLUMN equals COLUMN_4 and PHONE_COLUMN equals COLUMN_8.
     */
    private var sColumnType: Int = DEFAULT_COLUMN

    const val COLUMN_4 = 0
    const val COLUMN_8 = 1
    const val COLUMN_12 = 2

    val columnType: Int
        @JvmName("columnType") get() {
            return sColumnType
        }

    /**
     * Card start, end and element spacing in pixels, plus the max start margin; all are refreshed
     * by initColumn and stay 0 before it runs.
     */
    var startSize: Int = 0

    var endSize: Int = 0

    var spacingSize: Int = 0

    var maxStartSize: Int = 0

    /**
     * Stays null until initColumn runs, so callers read it through ?. with 0 fallbacks.
     */
    private var columnBean: ColumnBean? = null

    var screenWidth: Int = 0

    /**
     * 应用列信息实体类
     */
    class ColumnBean {
        /**
         * Keyed 0 to 3 by the column indexes passed to HwColumnSystem.getColumnWidth; any other
         * key is absent.
         */
        val width: HashMap<Int, Float> = HashMap()
        var margin = 0
        var gutter = 0
        var singleWidth = 0F
        fun initColumnBean(mColumnSystem: HwColumnSystem) {
            width[0] = mColumnSystem.getColumnWidth(0)
            width[1] = mColumnSystem.getColumnWidth(1)
            width[2] = mColumnSystem.getColumnWidth(2)
            width[3] = mColumnSystem.getColumnWidth(3)
            margin = mColumnSystem.margin
            gutter = mColumnSystem.gutter
            singleWidth = mColumnSystem.singleColumnWidth
        }
    }

    /**
     * 根据窗口总列数，确定应用列类型
     */
    private fun setColumnType(column: Int) {
        // Buckets the grid by threshold, for example a total of 12 gives COLUMN_12, 8 gives
        // COLUMN_8, and 4 or any smaller count gives COLUMN_4.
        sColumnType = when {
            column >= 12 -> {
                COLUMN_12
            }
            column >= 8 -> {
                COLUMN_8
            }
            else -> {
                COLUMN_4
            }
        }
    }

    fun getColumnSystem(): ColumnBean? {
        return columnBean
    }

    fun getColumnType(): Int = sColumnType

    /**
     * 通用应用列数，同 getCommCount()
     */
    val commCount: Int
        @JvmName("commCount") get() = getCommCount()

    fun getColumnCount(): Int = getCommCount()

    fun getLayoutWidth(): Int = screenWidth

    /**
     * 栅格两侧边距之和
     */
    fun getTotalMargin(): Int = (columnBean?.margin ?: 0) * 2

    fun getGutter(): Int = columnBean?.gutter ?: 0

    fun isPhoneColumn(): Boolean {
        // Counts 2 and 3 come from COLUMN_8 and COLUMN_12, so only the 4-column bucket reports
        // true.
        return when (getCommCount()) {
            2 -> false
            3 -> false
            else -> true
        }
    }

    /**
     * 获取通用应用列数
     */
    fun getCommCount(): Int {
        // Maps the bucket to items per row: COLUMN_4 gives 1, COLUMN_8 gives 2, COLUMN_12 gives 3;
        // an unknown value also gives 1.
        return when (sColumnType) {
            COLUMN_4 -> 1
            COLUMN_8 -> 2
            COLUMN_12 -> 3
            else -> 1
        }
    }

    fun isPadLand(): Boolean {
        // Compares against 2, the value of COLUMN_12 (and of PAD_PORT_COLUMN), so it is true for a
        // 12-column window.
        return columnType == 2
    }

    fun getThreePictureHorizontalWidth(num: Int = getCommCount()): Int {
        // This local shadows the spacingSize field and reads the same resource as
        // horizontalSpacingSize1.
        val spacingSize = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
        val horizontalSpacingSize1 = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
        val horizontalSpacingSize2 = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
        // Example with screenWidth 1000, middle_2 of 24 and middle of 12 at num 3: (1000 - 24 - 24
        // - 2*12) / 3 = 309 after integer division.
        return (screenWidth - spacingSize - horizontalSpacingSize1 - (num - 1) * horizontalSpacingSize2) / num
    }

    fun getSpecialAreaPictureHorizontalWidth(num: Int = getCommCount()): Int {
        val endMargin = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.compat_width_height_92dp)
        val leftMargin = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_large)
        val rightMargin = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
        val horizontalSpacingSize = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
        // Subtracts the 92dp end block, both side margins and num-1 gaps, then splits the rest
        // evenly across num pictures.
        return (
            screenWidth - endMargin - leftMargin - rightMargin -
                (num - 1) * horizontalSpacingSize
            ) / num
    }

    /**
     * 获取Banner高度
     */
    fun getBannerHeight(width: Int): Int {
        // Picks the ratio by items per row: 21 by 9 for two, 32 by 9 for three, and 16 by 9
        // otherwise.
        return when (getCommCount()) {
            2 -> {
                SizeHelper.getScaleHeight(width, Size(21, 9))
            }
            3 -> {
                SizeHelper.getScaleHeight(width, Size(32, 9))
            }
            else -> {
                SizeHelper.getScaleHeight(width, Size(16, 9))
            }
        }
    }

    /*
     * 初始化column
     */
    fun initColumn(activity: Activity) {
        screenWidth = SizeHelper.getScreenWidthAct(activity)
        startSize = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_card_start)
        endSize = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_card_end)
        spacingSize = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
        maxStartSize = SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start)
        val mColumnSystem = HwColumnSystem(activity)
        // The column system is set to type 0 before totalColumnCount and the column widths are
        // read from it, so those reads see that setting.
        mColumnSystem.setColumnType(0)
        setColumnType(mColumnSystem.totalColumnCount)
        columnBean = ColumnBean()
        columnBean?.initColumnBean(mColumnSystem = mColumnSystem)
    }

    /**
     * 获取通用应用的宽度
     */
    fun getCommAppIconWidth(): Int {
        return SizeHelper.dp2px(56F)
    }

    /**
     * 获取通用应用的间距
     */
    fun getCommAppIconSpacing(
        num: Int = getCommCount(),
        iconWidth: Int = getCommAppIconWidth(),
        horizontalMargin: Int = maxStartSize
    ): Int {
        // Integer container width divided by a Float item width gives a Float, so column is the
        // whole number of items and mod is the leftover fraction.
        val containerWidth = screenWidth - horizontalMargin
        val space = if (num > 1) {
            spacingSize * 2
        } else {
            spacingSize
        }
        val itemWidth = iconWidth + space.toFloat() * 2
        val column = (containerWidth / itemWidth).toInt().toFloat()
        val mod = containerWidth / itemWidth - column
        // A leftover of about half an item keeps the base spacing; otherwise the leftover, less
        // half an icon, is spread across the items. Example: container 1032, icon 168, space 24
        // gives item 216, column 4, mod 0.78; espace 1032-864-84 = 84, midSpace 21, realSpace 69,
        // so the result is 34.
        return if (mod in 0.4f..0.6f) {
            space
        } else {
            val espace = containerWidth - column * itemWidth - iconWidth / 2
            val midSpace = espace / column
            val realSpace = midSpace.toInt() + space.toFloat() * 2
            // When espace goes negative, realSpace falls below twice the base spacing and the base
            // spacing is returned instead.
            if (realSpace < space * 2) {
                space.toInt()
            } else {
                (realSpace / 2).toInt()
            }
        }
    }

    /*
    * 通用上传图片宽度
    * */
    fun getCommUploadImageIconWidth(mSpacingSize: Int = -1): Int {
        // Three images per row for each item: 3, 6 or 9 columns.
        val columnCount = getCommCount() * 3
        val spacingSize: Int = if (mSpacingSize == -1) {
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
        } else {
            mSpacingSize
        }
        // Reads the max start margin again instead of using the field, so it works even before
        // initColumn fills maxStartSize.
        val maxStartSize: Int = SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start)
        return (screenWidth - maxStartSize - maxStartSize - (columnCount - 1) * spacingSize) / columnCount
    }

    /**
     *通用应用横向宽度
     */
    fun getCommHorizontalWidth(
        num: Int = getCommCount(),
        startSize: Int = UIColumnHelper.startSize,
        endSize: Int = UIColumnHelper.endSize
    ): Int {
        // The default arguments take the current field values at call time; num of 0 would divide
        // by zero.
        return (screenWidth - startSize - endSize - (num - 1) * spacingSize) / num
    }

    /**
     * 获取首页搜索头宽度
     */
    fun getHomeSearchWidth(): Int {
        // MATCH_PARENT for the 4-column bucket; otherwise two or three single columns, each with
        // one gutter, so that 2 columns of 100 and gutter 12 give 224.
        return when (columnType) {
            COLUMN_4 -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            COLUMN_8 -> {
                ((columnBean?.singleWidth ?: 0F) * 2 + (columnBean?.gutter ?: 0) * 2).toInt()
            }
            else -> {
                ((columnBean?.singleWidth ?: 0F) * 3 + (columnBean?.gutter ?: 0) * 3).toInt()
            }
        }
    }

    /**
     * 获取通用应用纵向宽度
     */
    fun getCommVerticalWidth(num: Int = getCommCount()): Int {
        // Splits the row into twice as many cells as items, with one spacing between each pair of
        // cells.
        return (screenWidth - startSize - endSize - ((num * 2) - 1) * spacingSize) / (num * 2)
    }

    /**
     * 获取Key-Value模块间距宽度
     */
    fun getKVSpaceWidth(spanCount: Int): Int {
        val horizontalPart =
            AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2) * 2
        val infoPart = AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_62dp)
        var flowLayoutPart: Int =
            if (getCommCount() == 1) {
                AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_6dp)
            } else {
                AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_26dp)
            }
        // The flow layout inset applies on both sides.
        flowLayoutPart *= 2
        // With one span the only info part is subtracted and all of the rest is returned as a
        // single width.
        if (spanCount <= 1) {
            return screenWidth - horizontalPart - flowLayoutPart - infoPart
        }

        // Otherwise spanCount info parts are removed and the rest is divided among the spanCount-1
        // gaps between them.
        return (screenWidth - horizontalPart - flowLayoutPart - (infoPart * spanCount)) /
            (spanCount - 1)
    }

    /**
     * 获取12dp间隔下通用应用横向宽度
     */
    fun get12dpHorizontalWidth(num: Int = getCommCount()): Int {
        val horizontalSpacingSize = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.magic_dimens_notification_start)
        return (screenWidth - horizontalSpacingSize * 2 - (num - 1) * spacingSize) / num
    }

    /**
     * 获取24dp间隔下通用应用横向宽度
     */
    fun get24dpHorizontalWidth(num: Int = getCommCount()): Int {
        val maxStartSize = SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start)
        return (screenWidth - maxStartSize * 2 - (num - 1) * spacingSize) / num
    }

    /**
     * 获取应用列块间隔
     */
    fun getColumnItemPaddingWidth(num: Int): Int {
        // A num outside keys 0 to 3 finds no entry and counts as width 0.
        val titleWidth = UIColumnHelper.getColumnSystem()?.width?.get(num) ?: 0F
        val padding = UIColumnHelper.getColumnSystem()?.margin ?: 0
        val gutter = UIColumnHelper.getColumnSystem()?.gutter ?: 0
        NetworkLoggerHelper.logDebugBuilder(
            StringBuilder("gutter = ").append(gutter).append("    width = ").append(titleWidth).append(" margin = "),
            padding,
            "UIColumnHelper"
        )
        return titleWidth.toInt() + padding + gutter
    }

    const val PAD_LAND_ICON_COUNT = 10
    const val PAD_PORT_ICON_COUNT = 7

    /**
     * 混合模块扩充Item 宽度
     */
    fun getExpandItemBlankWidth(): Int {
        val countNum = when (getCommCount()) {
            2 -> PAD_PORT_ICON_COUNT
            3 -> PAD_LAND_ICON_COUNT
            else -> 0
        }
        // Only two- and three-item rows get extra blank width; a single-item row returns 0 without
        // reading resources.
        if (countNum == 0) return countNum
        val startUpCardWidth = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.compat_width_height_92dp)
        val startUpCardEndMargin = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.compat_width_height_16dp)
        val startUpCardHeight = AppContext.appContext.resources
            .getDimensionPixelOffset(R.dimen.compat_width_height_60dp)
        val windowWidth = UIColumnHelper.screenWidth
        // Removes the 92dp card, its 16dp margin, countNum 60dp slots and half a slot, then shares
        // the remainder over countNum items.
        return (
            windowWidth -
                startUpCardWidth -
                startUpCardEndMargin -
                startUpCardHeight * countNum -
                startUpCardHeight / 2
            ) / countNum
    }

    /**
     * 启动/福利卡激活区域的宽计算
     * 若为默认状态，取屏幕宽
     * 单块宽度 × 6 + 单块间距 × 5
     */
    fun getStartUpOrWelfareEnjoyCardActivatedWidth(): Int {
        // DEFAULT_COLUMN has value 0, so the full screen width is used for the 4-column bucket and
        // the 6-column span for the others.
        return if (columnType == DEFAULT_COLUMN) {
            screenWidth
        } else {
            (
                (columnBean?.singleWidth ?: 0F) * 6 +
                    (columnBean?.gutter ?: 0) * 5
                ).toInt()
        }
    }

    /**
     * 福利卡激活按钮区域的宽计算
     * 若为默认状态，取屏幕宽
     * 8列：单块宽度 × 6 + 单块间距 × 5；12列：单块宽度 × 8 + 单块间距 × 7
     */
    fun getWelfareEnjoyCardActivityButtonWidth(): Int {
        // The PHONE_COLUMN check matches value 1, which is COLUMN_8 in columnType; the 12-column
        // bucket falls through to the 8-column span.
        return if (columnType == DEFAULT_COLUMN) {
            screenWidth
        } else if (columnType == PHONE_COLUMN) {
            (
                (columnBean?.singleWidth ?: 0f) * 6 +
                    (columnBean?.gutter ?: 0) * 5
                ).toInt()
        } else {
            (
                (columnBean?.singleWidth ?: 0f) * 8 +
                    (columnBean?.gutter ?: 0) * 7
                ).toInt()
        }
    }

    /**
     * 福利卡权益声明按钮区域的宽计算
     * 默认状态下为 单块宽度 × 2 + 间距宽；8列为 单块宽度 × 3 + 间距宽 × 2；12列为 单块宽度 × 4 + 间距宽 × 3
     */
    fun getWelfareEnjoyCardEquityStatementButtonWidth(): Int {
        return when {
            columnType == DEFAULT_COLUMN -> {
                ((columnBean?.singleWidth ?: 0F) * 2 + (columnBean?.gutter ?: 0)).toInt()
            }
            columnType == PHONE_COLUMN -> {
                (
                    (columnBean?.singleWidth ?: 0F) * 3 +
                        (columnBean?.gutter ?: 0) * 2
                    ).toInt()
            }
            else -> {
                (
                    (columnBean?.singleWidth ?: 0F) * 4 +
                        (columnBean?.gutter ?: 0) * 3
                    ).toInt()
            }
        }
    }

    /**
     * 福利卡主页面的宽计算
     * 12列时为 单块宽度 × 8 + 单块间距 × 7
     * 否则为屏幕宽减去两侧内边距
     */
    fun getWelfareEnjoyCardMainPageWidth(): Int {
        // 福利卡V卡区域的宽度计算
        return if (columnType == COLUMN_12) {
            (
                (columnBean?.singleWidth ?: 0f) * 8 +
                    (columnBean?.gutter ?: 0) * 7
                ).toInt()
        } else {
            // A padding start of -1 is taken as no side padding, and the full screen width is
            // used.
            if (DisplaySideRegionCompat.mPaddingStart == -1) {
                screenWidth
            } else {
                screenWidth - DisplaySideRegionCompat.mPaddingStart - DisplaySideRegionCompat.mPaddingEnd
            }
        }
    }

    /**
     * 福利卡主页面去掉两边的 start、end后剩余区域的宽计算
     */
    fun getWelfareEnjoyCardInfoWidth():
        Int {
        // Starts from the main page width and subtracts startSize and endSize, so the result is 0
        // or negative before initColumn if the main page width is 0.
        return getWelfareEnjoyCardMainPageWidth() - startSize - endSize
    }

    /**
     * 福利卡产品外部的宽度计算
     * 单块宽度 × 1.5 + 单块间距，再减去2dp
     */
    fun getWelfareCardProductItemWidth():
        Int {
        // Multiplying by 0.5 makes this a Double; toInt truncates the sum before the 2dp offset is
        // subtracted.
        val width =
            (columnBean?.singleWidth ?: 0f) + (columnBean?.singleWidth ?: 0f) * 0.5 +
                (columnBean?.gutter ?: 0)

        return width.toInt() - SizeHelper.getPxFromDp(R.dimen.compat_width_height_2dp)
    }
}
