/*
 * Chooses an icon URL for three app bean types and shows, updates or hides a small text badge over
 * an icon inside a RelativeLayout or ConstraintLayout. handleCornerMarkInfo is the entry point: it
 * hides the badge when the corner data is missing, disabled or untitled, and otherwise calls
 * showCornerMarkView. showCornerMarkView reuses a badge found under the parent by the fixed id
 * VIEW_ID, or builds one with generateCornerMarkView and attaches it aligned to the icon view's
 * start and top edges. Badge size, corner radius and text size all come from the IcoType value,
 * and any unknown value falls back to the 56 settings.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.IconCorner
import com.hihonor.gamecenter.base_net.data.WelfareAppInfo
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.bean.IcoUrlInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import java.util.Date

object IconShowHelper {

    /**
     * Set on every generated badge and used for every lookup, so findViewById returns whichever
     * view with id 1 it finds first under the parent.
     */
    private const val VIEW_ID = 1
    private const val TAG = "CornerMarkShowHelper->"

    /**
     * SOURCE retention makes this a lint-only check, so other ints still compile and reach the
     * else branches of the size helpers.
     */
    @IntDef(ICO_WIDTH_40_TYPE, ICO_WIDTH_56_TYPE, ICO_WIDTH_80_TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IcoType

    // 图标宽40
    const val ICO_WIDTH_40_TYPE = 0

    // 图标宽56
    const val ICO_WIDTH_56_TYPE = 1

    // 图标宽80
    const val ICO_WIDTH_80_TYPE = 2

    /**
     * Returns the static imgUrl unless dynamicIcon.enable is exactly 1 and dynamicIconUrl is
     * non-empty; in that case it returns the dynamic URL with isDynamicIcon true. For example,
     * enable 1 with an empty dynamic URL keeps imgUrl and false, and a null bean gives a null URL
     * and false.
     */
    fun getIconUrl(appInfoBean: AppInfoBean?): IcoUrlInfoBean {
        var imgUrl: String? = null
        var isDynamicIcon = false
        imgUrl = appInfoBean?.imgUrl
        if (appInfoBean?.dynamicIcon != null && appInfoBean.dynamicIcon?.enable == 1) {
            if (!TextUtils.isEmpty(appInfoBean.dynamicIcon?.dynamicIconUrl)) {
                isDynamicIcon = true
                imgUrl = appInfoBean.dynamicIcon?.dynamicIconUrl
            }
        }
        return IcoUrlInfoBean(imgUrl, isDynamicIcon)
    }

    /**
     * Same selection rule as the AppInfoBean overload, but the static fallback is read from
     * iconUrl.
     */
    fun getIconUrl(appInfo: WelfareAppInfo?): IcoUrlInfoBean {
        var imgUrl: String? = null
        var isDynamicIcon = false
        imgUrl = appInfo?.iconUrl
        if (appInfo?.dynamicIcon != null && appInfo.dynamicIcon?.enable == 1) {
            if (!TextUtils.isEmpty(appInfo.dynamicIcon?.dynamicIconUrl)) {
                isDynamicIcon = true
                imgUrl = appInfo.dynamicIcon?.dynamicIconUrl
            }
        }
        return IcoUrlInfoBean(imgUrl, isDynamicIcon)
    }

    /**
     * Same selection rule again for the detail bean, falling back to its iconUrl.
     */
    fun getIconUrl(appInfo: AppDetailInfoBean?): IcoUrlInfoBean {
        var imgUrl: String? = null
        var isDynamicIcon = false
        imgUrl = appInfo?.iconUrl
        if (appInfo?.dynamicIcon != null && appInfo.dynamicIcon?.enable == 1) {
            if (!TextUtils.isEmpty(appInfo.dynamicIcon?.dynamicIconUrl)) {
                isDynamicIcon = true
                imgUrl = appInfo.dynamicIcon?.dynamicIconUrl
            }
        }
        return IcoUrlInfoBean(imgUrl, isDynamicIcon)
    }

    /**
     * 在 RelativeLayout 中添加角标
     */
    private fun addCornerMarkView(
        parent: RelativeLayout,
        flatViewId: Int,
        cornerText: String?,
        @IcoType icoWidth: Int,
        bgColor: Int? = null
    ) {
        val textView = generateCornerMarkView(parent.context, cornerText, icoWidth, bgColor)
        val viewPoint = getCornerMarkViewWidthHeight(icoWidth)
        // Both width and height are fixed here, taken from the size table. The ALIGN rules resolve
        // against a sibling with flatViewId, and the 1-pixel margins set the badge just inside the
        // icon's top-start corner.
        val layoutParam = RelativeLayout.LayoutParams(viewPoint.x, viewPoint.y).apply {
            leftMargin = 1
            topMargin = 1
            addRule(RelativeLayout.ALIGN_START, flatViewId)
            addRule(RelativeLayout.ALIGN_TOP, flatViewId)
        }
        parent.addView(textView, layoutParam)
    }

    /**
     * 在 ConstraintLayout 中添加角标
     */
    private fun addCornerMarkView(
        parent: ConstraintLayout,
        flatViewId: Int,
        cornerText: String?,
        @IcoType icoWidth: Int,
        bgColor: Int? = null
    ) {
        val textView = generateCornerMarkView(parent.context, cornerText, icoWidth, bgColor)
        val viewPoint = getCornerMarkViewWidthHeight(icoWidth)
        // Width is WRAP_CONTENT here, so longer text widens the badge; only the height comes from
        // the size table.
        val layoutParam = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewPoint.y).apply {
            leftMargin = 1
            topMargin = 1
            startToStart = flatViewId
            topToTop = flatViewId
        }
        parent.addView(textView, layoutParam)
    }


    // region 动态角标

    /**
     * 构建角标视图
     */
    private fun generateCornerMarkView(
        context: Context,
        cornerText: String?,
        @IcoType icoWidth: Int,
        bgColor: Int? = null
    ): HwTextView {
        return HwTextView(context).apply {
            text = cornerText
            setTextColor(context.getColor(R.color.game_center_base_white))
            val textSize = getTextSize(icoWidth)
            // DIP units keep the text at a fixed size regardless of the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            val textBgDrawable = GradientDrawable()
            if (bgColor != null) {
                textBgDrawable.setColor(bgColor)
            } else {
                textBgDrawable.setColor(context.getColor(R.color.color_red_ff6))
            }
            val textRadius = getCornerSize(icoWidth)
            // Radii are (x, y) pairs in the order top-left, top-right, bottom-right, bottom-left,
            // so this rounds the top-left and bottom-right corners. For the 40 type each rounded
            // corner uses dp2px(8).
            val radiusArr =
                floatArrayOf(textRadius, textRadius, 0f, 0f, textRadius, textRadius, 0f, 0f)
            textBgDrawable.shape = GradientDrawable.RECTANGLE
            // In RTL the start edge is on the right, so the rounded corners mirror to top-right
            // and bottom-left.
            if (LayoutHelper.isRtl()) {
                radiusArr[0] = 0f
                radiusArr[1] = 0f
                radiusArr[2] = textRadius
                radiusArr[3] = textRadius
                radiusArr[4] = 0f
                radiusArr[5] = 0f
                radiusArr[6] = textRadius
                radiusArr[7] = textRadius
            }
            textBgDrawable.cornerRadii = radiusArr
            this.background = textBgDrawable
            // 设置中等字重字体
            this.typeface =
                Typeface.create(context.getString(R.string.magic_text_font_family_medium), Typeface.NORMAL)
            gravity = Gravity.CENTER
            // This id is what lets hasCornerMarkView, showCornerMarkView and hideCornerMark find
            // the badge again later.
            id = VIEW_ID
            // 6dp of padding on each side mainly affects the ConstraintLayout badge, whose width
            // wraps its content.
            val paddingHor = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_width_height_6dp)
            setPadding(paddingHor, 0, paddingHor, 0)
        }
    }

    // 角标宽高
    private fun getCornerMarkViewWidthHeight(@IcoType icoWidth: Int): Point {
        // Maps IcoType to the badge size in pixels: 40 gives 26x14dp, 56 gives 32x16dp and 80
        // gives 40x20dp, and any other value gets 32x16dp. Only the RelativeLayout path uses x.
        val point = Point()
        when (icoWidth) {
            ICO_WIDTH_40_TYPE -> {
                point.x = SizeHelper.dp2px(26f)
                point.y = SizeHelper.dp2px(14f)
            }

            ICO_WIDTH_56_TYPE -> {
                point.x = SizeHelper.dp2px(32f)
                point.y = SizeHelper.dp2px(16f)
            }

            ICO_WIDTH_80_TYPE -> {
                point.x = SizeHelper.dp2px(40f)
                point.y = SizeHelper.dp2px(20f)
            }

            else -> {
                point.x = SizeHelper.dp2px(32f)
                point.y = SizeHelper.dp2px(16f)
            }
        }
        return point
    }

    /**
     * Corner radius in pixels: 8, 12 or 16dp by type, with 12dp for unknown values.
     */
    private fun getCornerSize(@IcoType icoWidth: Int): Float {
        return when (icoWidth) {
            ICO_WIDTH_40_TYPE -> SizeHelper.dp2px(8f).toFloat()
            ICO_WIDTH_56_TYPE -> SizeHelper.dp2px(12f).toFloat()
            ICO_WIDTH_80_TYPE -> SizeHelper.dp2px(16f).toFloat()
            else -> SizeHelper.dp2px(12f).toFloat()
        }
    }

    /**
     * Text size in dip units: 9, 10 or 12 by type, with 10 for unknown values.
     */
    private fun getTextSize(@IcoType icoWidth: Int): Float {
        return when (icoWidth) {
            ICO_WIDTH_40_TYPE -> 9f
            ICO_WIDTH_56_TYPE -> 10f
            ICO_WIDTH_80_TYPE -> 12f
            else -> 10f
        }
    }

    /**
     * 判断是否有添加角标
     */
    private fun hasCornerMarkView(parent: View): Boolean {
        return parent.findViewById<View>(VIEW_ID) != null
    }

    /**
     * 显示角标
     */
    private fun showCornerMarkView(
        parent: View,
        flatViewId: Int,
        cornerText: String?,
        @IcoType icoWidth: Int,
        bgColor: Int? = null
    ) {
        // When a badge already exists, only its text and visibility are updated. bgColor, icoWidth
        // and flatViewId are ignored, so the badge keeps the color, size and anchor it had when
        // first built.
        if (hasCornerMarkView(parent)) {
            val textView = parent.findViewById<HwTextView>(VIEW_ID)
            textView.text = cornerText
            textView.visibility = View.VISIBLE
            GCLog.i(
                TAG,
                "showCornerMarkView: visible"
            )
        } else {
            // A new badge is added only to the two supported layout types; any other parent just
            // logs an error and gets no badge.
            when (parent) {
                is RelativeLayout -> {
                    addCornerMarkView(parent, flatViewId, cornerText, icoWidth, bgColor)
                }

                is ConstraintLayout -> {
                    addCornerMarkView(parent, flatViewId, cornerText, icoWidth, bgColor)
                }

                else -> {
                    GCLog.e(
                        TAG,
                        "showCornerMarkView: The component type is not supported"
                    )
                }
            }
        }
    }

    fun getReserveNodeIconCorner(nodeName: String): IconCorner {
        val date = Date()
        // Returns an IconCorner carrying nodeName, with empty strings and zeros in the other slots
        // except the single 1. Both Date arguments share one instance of the current time.
        val iconCorner = IconCorner("", "", 0, "", 0, date, date, 1, nodeName, "", 0, 0)
        return iconCorner
    }

    /**
     * 处理角标信息
     */
    fun handleCornerMarkInfo(
        parent: View?,
        flatViewId: Int,
        corner: IconCorner?,
        @IcoType icoWidth: Int,
        bgColor: Int? = null
    ) {
        // A null parent is a silent no-op.
        parent ?: return
        // 不展示和没有文本信息，都隐藏角标
        if (corner == null || corner.enable == 0 || TextUtils.isEmpty(corner.title)) {
            // Hiding never creates a view; if no badge exists, nothing happens.
            hideCornerMark(parent)
        } else {
            showCornerMarkView(parent, flatViewId, corner.title, icoWidth, bgColor)
        }
    }

    /**
     * Sets the badge to GONE rather than removing it, so a later showCornerMarkView finds it by id
     * and makes it VISIBLE again.
     */
    fun hideCornerMark(parent: View) {
        if (hasCornerMarkView(parent)) {
            val textView = parent.findViewById<HwTextView>(VIEW_ID)
            textView.visibility = View.GONE
        }
    }
    // endregion
}
