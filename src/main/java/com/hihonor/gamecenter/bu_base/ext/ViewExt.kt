/*
 * Gathers View, TextView and RecyclerView helpers for layout setup, drawing, scrolling and child
 * lookup. setGradientColor registers a layout listener that passes every layout pass to
 * drawGradientOnLayout, so the shader is rebuilt from the latest bounds. The scroll helper sends
 * drag and idle states to a shared view model and then to an optional external listener. init sets
 * the adapter and layout manager in one call, and applies the over-scroll flags only when the view
 * is an HwRecyclerView.
 */
package com.hihonor.gamecenter.bu_base.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hihonor.gamecenter.base_ui.layoutManager.WrapFlexboxLayoutManager
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hnblurcontentinterface.widget.HnOnOverScrollListener
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

const val MIN_PULL_DOWN_DISTANCE = 0
const val COMMON_DEFAULT_DELAY_TIME = 300L
/**
 * 关闭动画效果
 */
fun RecyclerView.closeAnimation(){
    // Zero durations make adds, changes, moves and removes apply at once; the safe calls do
    // nothing when no animator is set.
    this.clearAnimation()
    this.itemAnimator?.addDuration = 0
    this.itemAnimator?.changeDuration = 0
    this.itemAnimator?.moveDuration = 0
    this.itemAnimator?.removeDuration = 0
}

fun createFlexboxLayoutManager(context: Context?, maxLines: Int = 0): FlexboxLayoutManager {
    return WrapFlexboxLayoutManager(context = context, maxLine = maxLines).apply {
        // The direction is read from the application context rather than the passed one, so a null
        // context still gets a direction; right-to-left reverses the row and packs items at the
        // end.
        if (LayoutHelper.isRtl(context = AppContext.appContext)) {
            flexDirection = FlexDirection.ROW_REVERSE
            justifyContent = JustifyContent.FLEX_END
        } else {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        // Wrapping lets items flow onto new lines instead of staying in one row.
        flexWrap = FlexWrap.WRAP
    }
}

/**
 * Use this method to set a color gradient to a TextView.
 *
 * @param colors An array of colors to be used in the gradient.
 * @param positions An array of positions where each color is applied. If the positions is null, colors are distributed evenly.
 * @param start The starting point of the gradient. If null, it defaults to (0, 0).
 * @param end The end point of the gradient. If null, it defaults to the width and height of the view when the layout changes.
 * @param tile The TileMode to be used for the gradient. Default is Shader.TileMode.CLAMP.
 */
fun TextView.setGradientColor(
    colors: Array<Int>,
    positions: FloatArray? = null,
    start: PointF? = null,
    end: PointF? = null,
    tile: Shader.TileMode = Shader.TileMode.CLAMP,
) {
    // Override the onLayoutChange method of the OnLayoutChangeListener interface.
    this.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        drawGradientOnLayout(
            start,
            end,
            colors,
            positions,
            tile,
            this,
            view,
            left,
            top,
            right,
            bottom,
            oldLeft,
            oldTop,
            oldRight,
            oldBottom,
        )
    }
}

/**
 * Only the new bounds are used; changedView and the old bounds play no part.
 */
private fun drawGradientOnLayout(
    start: PointF?,
    end: PointF?,
    colors: Array<Int>,
    positions: FloatArray?,
    tile: Shader.TileMode,
    textView: TextView,
    changedView: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
) {
    val x0 = start?.x ?: 0f
    val y0 = start?.y ?: 0f
    // Without an explicit end, the gradient runs diagonally across the view's own size; for
    // example, left 10, right 110, top 0 and bottom 40 give an end of (100, 40).
    val x1 = end?.x ?: (right - left).toFloat()
    val y1 = end?.y ?: (bottom - top).toFloat()
    // Create a LinearGradient object.
    val gradient =
        LinearGradient(x0, y0, x1, y1, colors.toIntArray(), positions, tile)
    // The shader on the text paint colours the glyphs, and invalidate makes the new shader show
    // now rather than at some later redraw.
    textView.paint.shader = gradient // Set the shader of the paint.
    textView.invalidate() // Re-draw the view.
}

/**
 * Over-scroll and physical fling are always switched together here.
 */
fun HwRecyclerView.enableOverScroll() {
    enableOverScroll(true)
    enablePhysicalFling(true)
}

fun HwRecyclerView.disableOverScroll() {
    enableOverScroll(false)
    enablePhysicalFling(false)
}

/**
 * 设置滑动监听，根据滑动状态控制悬浮球动画
 *
 * @param dealOnScrolled 滑动的处理，例如：检测是否弹出键盘
 */
fun HwRecyclerView.initScrollListenerWithSearchAnimation(
    mainShareViewModel: MainShareViewModel? = null,
    dealOnScrolled: (dy: Int) -> Unit = { _ -> },
    onScrollStateChangedListener: OnScrollStateChangedListener? = null,
) {
    setOverScrollListener( object : HnOnOverScrollListener {
        override fun onOverScrollStart() {
        }

        override fun onOverScrollEnd() {
        }

        override fun onOverScrolled(dy: Float) {
        }
    })

    // Each call adds another listener, so repeated calls deliver every event to each one.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            rv: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(rv, dx, dy)
            // dy is the vertical change since the previous callback and is positive when scrolling
            // towards the end of the list.
            dealOnScrolled.invoke(dy)
        }

        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)
            // Dragging starts the float ball animation and idle ends it; settling after a fling
            // matches neither branch, so the animation keeps running until scrolling stops.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    mainShareViewModel?.endFloatBallAnim()
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    mainShareViewModel?.startFloatBallAnim()
                }
            }
            // The external listener runs after the animation handling, for every state including
            // settling.
            onScrollStateChangedListener?.onScrollStateChanged(rv, newState)
        }
    })
}

fun View.doWithDelay(
    dealThing: () -> Unit = {},
    delayTime: Long = COMMON_DEFAULT_DELAY_TIME,
) {
    // The callback goes through the view's message queue, so it runs on the UI thread after about
    // 300 ms by default.
    postDelayed({ dealThing.invoke() }, delayTime)
}

/**
 * Width and height must be positive, because Bitmap.createBitmap throws otherwise, so call this
 * only after layout.
 */
fun View.drawToBitmapWithCorner(cornerRadius: Float): Bitmap {
    // 创建一个指定宽和高的Bitmap
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )

    // 创建Canvas对象，将View绘制到Bitmap上
    val canvas = Canvas(bitmap)
    val path = Path().apply {
        addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
    }
    // Clipping before drawing cuts off the corners; pixels outside the path stay transparent
    // because a new ARGB_8888 bitmap starts fully transparent.
    canvas.clipPath(path)

    // 将View绘制到Canvas上
    this.draw(canvas)

    return bitmap
}

fun ViewGroup.getChildAtOrNull(index: Int): View? {
    // The valid range is 0 to childCount minus 1; for example, with 3 children, index 3 returns
    // null.
    return if (index in 0..<childCount) {
        getChildAt(index)
    } else null
}

fun ViewGroup.getChildViewArray(): Array<View?> {
    // The indices come from childCount, so each entry is in range when the array is built.
    return (0..<childCount).map {
        getChildAtOrNull(it)
    }.toTypedArray()
}

fun RecyclerView.init(
    context: Context,
    adapter: RecyclerView.Adapter<BaseViewHolder>?,
    layoutManager: RecyclerView.LayoutManager? = WrapLinearLayoutManager(
        context,
        RecyclerView.VERTICAL,
        false,
    ),
    enableOverScroll: Boolean = false,
    enablePhysicalFling: Boolean = false,
): RecyclerView {
    // Passing null for the adapter or layout manager clears it on the view.
    this.adapter = adapter
    this.layoutManager = layoutManager
    // A plain RecyclerView ignores both flags; on an HwRecyclerView, the defaults turn over-scroll
    // and fling off.
    if (this is HwRecyclerView) {
        this.enableOverScroll(enableOverScroll)
        this.enablePhysicalFling(enablePhysicalFling)
    }
    // Returning the view allows calls to be chained.
    return this
}
