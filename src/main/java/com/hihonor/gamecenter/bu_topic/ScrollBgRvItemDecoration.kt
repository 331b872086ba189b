/*
 * Draws a background behind a RecyclerView that scrolls with its content: a bitmap scaled to the
 * parent's width and shifted by the current scroll offset, with a plain color filling everything
 * else. The scroll offset is not read from the view; getViewHeight rebuilds it by caching each
 * adapter position's top in sparseArray as children are laid out, at most once per second. onDraw
 * then maps that offset into bitmap coordinates and walks the bitmap tiles that cover the visible
 * height, either repeating the bitmap or stopping after a set height and painting color.
 * setBackground swaps the bitmap and clears the cache, so offsets restart from zero.
 */
package com.hihonor.gamecenter.bu_topic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog

import kotlin.math.floor
import kotlin.math.roundToInt

import unnamed.LogRegistryHelper

/*
 * 竖向滚动的背景
 */
class ScrollBgRvItemDecoration(
    mContext: Context,
    private val mDefaultBmpRes: Int,
    defaultColorRes: Int,
    bmpRepeat: Boolean,
    showBmpHeight: Int
): RecyclerView.ItemDecoration() {

    /**
     * Maps adapter position to that item's top in content pixels, relative to the first position
     * ever cached, which is stored as 0; tops above it are negative.
     */
    var sparseArray: SparseArray<Int?> = SparseArray()
    private var mContext: Context = mContext
    private var mBmp: Bitmap? = null
    private val mBmpPaint: Paint
    private val mColorPaint: Paint
    private var mBmpRepeat //是否重复绘制图片，还是超过图片则显示纯色
            = false
    private val mDefaultColorRes: Int
    private var mShowBmpHeight //绘制图片要显示的高度
            = 0

    // 一个图片的高度和宽度
    private var bmpHeight: Int = 0
    private var bmWidth: Int = 0

    private val srcRect: Rect = Rect()
    private val desRect: Rect = Rect()

    /**
     * Content scroll offset in pixels of the parent's top edge; onDraw uses it with !!, relying on
     * getViewHeight having set it first.
     */
    private var firstTop: Int? = null

    private var childCount: Int = 0

    private var firstView: View? = null

    /**
     * Time of the last cache refresh, used to throttle getViewHeight.
     */
    private var drawTime: Long = 0

    private var lastScrollY: Int? = null

    private var nowView: View? = null

    private var preView: View? = null

    @Synchronized
    private fun clearMap() {
        sparseArray.clear()
    }

    /**
     * Rounds toward negative infinity, unlike Int division, so negative bitmap coordinates land on
     * the tile above: floorDiv(-5, 100) is -1 and floorMod(-5, 100) is 95.
     */
    private fun floorDiv(x: Int, y: Int): Int {
        return floor((x.toDouble() / y.toDouble())).toInt()
    }

    private fun floorMod(x: Int, y: Int): Int {
        return x - floorDiv(x, y) * y
    }

    init {
        var mDefaultColorRes: Int = defaultColorRes
        this.mBmpRepeat = bmpRepeat
        this.mShowBmpHeight = showBmpHeight
        // A color resource of 0 falls back to white.
        if (0 == mDefaultColorRes) {
            mDefaultColorRes = R.color.game_center_base_white
        }
        this.mDefaultColorRes = mDefaultColorRes

        restoreDefaultBm()
        mBmpPaint = Paint()
        mBmpPaint.isAntiAlias = true

        // init color div paint
        mColorPaint = Paint()
        mColorPaint.color = mContext.resources.getColor(mDefaultColorRes)
        mColorPaint.isAntiAlias = true
        mColorPaint.style = Paint.Style.FILL
    }

    private fun getBitmap(vectorDrawableId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // Rasterizes the drawable at its intrinsic size; any exception, such as a missing drawable
        // hitting !!, returns null, which makes onDraw paint only the color.
        try {
            val vectorDrawable: Drawable? = mContext.getDrawable(vectorDrawableId)
            bitmap = Bitmap.createBitmap(
                vectorDrawable!!.intrinsicWidth, vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            GCLog.i(
                TAG,
                "bitmap-width:" + vectorDrawable.intrinsicWidth + "; height:" + vectorDrawable.intrinsicHeight + ";size:" + bitmap!!.byteCount
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            GCLog.i(TAG, "canvas-width:" + canvas.width + "; height:" + canvas.height)
            vectorDrawable.draw(canvas)
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    /**
     * 重新恢复到默认背景图片
     */
    private fun restoreDefaultBm() {
        // Recycles the current bitmap first; a resource of 0 or a failed load leaves no bitmap and
        // keeps the previous bmpHeight and bmWidth.
        if (mBmp != null) {
            mBmp!!.recycle()
            mBmp = null
        }
        if (0 == mDefaultBmpRes) {
            return
        }
        mBmp = getBitmap(mDefaultBmpRes)
        if (mBmp == null) {
            return
        }
        bmpHeight = mBmp!!.height
        bmWidth = mBmp!!.width
    }

    private fun drawOnlyColor(canvas: Canvas, parent: RecyclerView) {
        canvas.drawRect(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), mColorPaint)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        //判断背景图片是否为空 或者 显示图片高度为0
        if (mBmp == null || mShowBmpHeight == 0) {
            drawOnlyColor(canvas, parent)
            GCLog.i(TAG, "draw color")
            return
        }

        val totalHeight = parent.height
        val totalWidth = parent.width

        // A zero width would make ratio and widthRate divide by zero, so nothing at all is drawn.
        if (totalWidth == 0 || bmWidth == 0) {
            LogRegistryHelper.logInfoWithInts("totalWidth is ", totalWidth, ", bmWidth is ", bmWidth, TAG)
            return
        }

        childCount = parent.childCount
        // May skip the refresh and keep the previous firstTop when called within the throttle
        // window.
        getViewHeight(parent)

        val widthRate = totalHeight.toFloat() / totalWidth.toFloat() //高宽比
        val ratio = totalWidth.toFloat() / bmWidth.toFloat() //宽度缩放比
        // The visible bitmap height is converted into bitmap pixels; for example a 540 px wide
        // bitmap, a 1080 px parent and a 1080 px show height give 540.
        val showBmHeight = (bmWidth * mShowBmpHeight / totalWidth).toFloat().roundToInt()//显示背景图高度

        val startNowY = (bmWidth * widthRate).roundToInt() //父布局高度对应的图片高度

        // Scroll offset mapped into bitmap pixels; with ratio 2.0 and firstTop 400, startY is 200
        // and a 1920 px tall parent gives endY 200 + 960 = 1160.
        var startY = (firstTop!! / ratio).roundToInt() //开始的高度

        val endY = startY + startNowY // 从startY开始.取图片的高度 （图片的距离）
        var startView = 0
        // Visits each tile index overlapping startY..endY; with bmpHeight 1000 and the values
        // above, tiles 0 and 1 are drawn, taking source rows 200..1000 into view rows 0..1600,
        // then 0..160 into 1600..1920.
        for (i in floorDiv(startY, bmpHeight)..floorDiv(endY, bmpHeight)) {
            // 当前这张图片在图片坐标中的结束位置
            var endDraw = (i + 1) * bmpHeight
            val endView: Int

            //x1 顶部的距离 x2 底部的距离
            val x1 = floorMod(startY, bmpHeight)
            val x2: Int
            // A tile that ends past the visible range is cut at endY and stretched to the parent's
            // bottom; otherwise the whole remaining tile is scaled by ratio and the next tile
            // starts where it ends.
            if (endY < endDraw) {
                x2 = floorMod(endY, bmpHeight)
                endView = totalHeight
                endDraw = endY
            } else if (endY == endDraw) {
                x2 = bmpHeight
                endView = totalHeight
            } else {
                x2 = bmpHeight
                endView = startView + ((x2 - x1) * ratio).toInt()
            }
            srcRect.left = 0
            srcRect.top = x1
            srcRect.right = bmWidth
            srcRect.bottom = x2

            desRect.left = 0
            desRect.top = startView
            desRect.right = totalWidth
            desRect.bottom = endView

            // Repeat mode draws every tile; otherwise only tile index 0 can show the bitmap, and
            // every other index, including negative ones above the first cached item, is filled
            // with color.
            if (mBmpRepeat) {
                //重复
                canvas.drawBitmap(mBmp!!, srcRect, desRect, mBmpPaint)
            } else if (bmpHeight <= showBmHeight) {
                if (0 == i) {
                    //不重复且图片高度小于显示图片高度
                    canvas.drawBitmap(mBmp!!, srcRect, desRect, mBmpPaint)
                } else {
                    //图片不重复绘制 第二张起只绘制背景色
                    canvas.drawRect(
                        0f,
                        startView.toFloat(),
                        totalWidth.toFloat(),
                        totalHeight.toFloat(),
                        mColorPaint
                    )
                }
            } else if (0 == i) {
                //不重复且图片高度大于显示图片高度
                if (x1 > showBmHeight) canvas.drawRect(
                    0f,
                    startView.toFloat(),
                    totalWidth.toFloat(),
                    totalHeight.toFloat(),
                    mColorPaint
                ) else if (x1 + 1 <= showBmHeight && showBmHeight < x2) {
                    //不在同一张图上，下置图片和背景色的绘制
                    srcRect.top = x1
                    // The visible slice crosses the show-height limit, so only rows up to
                    // showBmHeight are drawn and color fills the rest of the view below them.
                    srcRect.bottom = showBmHeight
                    desRect.top = startView
                    desRect.bottom = startView + ((showBmHeight - x1) * ratio).roundToInt()
                    canvas.drawBitmap(mBmp!!, srcRect, desRect, mBmpPaint)
                    canvas.drawRect(
                        0f,
                        desRect.bottom.toFloat(),
                        totalWidth.toFloat(),
                        totalHeight.toFloat(),
                        mColorPaint
                    )
                } else {
                    //在同一张图上
                    canvas.drawBitmap(mBmp!!, srcRect, desRect, mBmpPaint)
                }
            } else {
                //取父布局高
                canvas.drawRect(
                    0f,
                    startView.toFloat(),
                    totalWidth.toFloat(),
                    totalHeight.toFloat(),
                    mColorPaint
                )
            }
            // Moves on to the next tile's source start and view start.
            startY = endDraw
            startView = endView
        }
    }

    private fun getViewHeight(parent: RecyclerView) {
        val nowDrawTime: Long = System.currentTimeMillis()
        // Refreshes at most once per SCROLL_ITEM_DECORATION_REFRESH_ITEM_HEIGHT_RATE ms.
        if (nowDrawTime - SCROLL_ITEM_DECORATION_REFRESH_ITEM_HEIGHT_RATE < drawTime) return
        drawTime = nowDrawTime
        //计算起始高度
        if (childCount == 0) {
            firstTop = 0
        } else {
            firstView = parent.getChildAt(0)
            if (firstView != null) {
                val firstPosition = parent.getChildAdapterPosition(firstView!!)
                // The first measurement, or the one after clearMap, pins the first visible
                // position at top 0.
                if (sparseArray.size() == 0) {
                    firstTop = 0
                    sparseArray.put(firstPosition, 0)
                } else {
                    firstTop = sparseArray[firstPosition]
                }

                // A null top means the first visible item was never cached because the list
                // scrolled upward past known items.
                if (firstTop == null) {
                    //往上算
                    val lastPosition = firstPosition + childCount - 1
                    lastScrollY = sparseArray[lastPosition]
                    var skipView = lastPosition - 1
                    var skipViewId = childCount - 2
                    while (skipViewId >= 0) {
                        var scrollY = sparseArray[skipView]
                        if (scrollY == null && lastScrollY != null) {
                            nowView = parent.getChildAt(skipViewId)
                            if (nowView != null) {
                                scrollY = (lastScrollY!!) - nowView!!.height
                                sparseArray.put(skipView, scrollY)
                            } else {
                                break
                            }
                        }
                        lastScrollY = scrollY
                        skipViewId--
                        skipView--
                    }
                    firstTop = sparseArray[firstPosition]
                } else {
                    //往下算
                    var top = firstTop
                    var nowScrollY = 1
                    var addView = firstPosition + 1
                    // Working downward, each uncached child's top is the previous top plus the
                    // previous child's height; a cached value resyncs the running top instead.
                    while (nowScrollY < childCount) {
                        val addViewTop = sparseArray[addView]
                        if (addViewTop == null) {
                            preView = parent.getChildAt(nowScrollY - 1)
                            if (preView != null) {
                                top = top!! + preView!!.height
                                sparseArray.put(addView, top)
                            } else {
                                break
                            }
                        } else {
                            top = addViewTop
                        }
                        nowScrollY++
                        addView++
                    }
                }
                // Adds the part of the first child scrolled above the parent: a cached top of 300
                // and a view top of -50 give an offset of 350.
                firstTop = if (firstTop != null) (firstTop!!) - firstView!!.top else 0
            }
        }
    }

    /**
     * Recycles the old bitmap before adopting the caller's bitmap, so that old Bitmap must not be
     * used again.
     */
    fun setBackground(bmp: Bitmap, colorResId: Int, isBmpRepeat: Boolean, showBmpHeight: Int) {
        if (mBmp != null) {
            mBmp!!.recycle()
            mBmp = null
        }
        mBmp = bmp
        mBmpRepeat = isBmpRepeat
        mShowBmpHeight = showBmpHeight
        bmpHeight = mBmp!!.height
        bmWidth = mBmp!!.width

        // A color resource of 0 keeps the current fill color.
        if (0 != colorResId) {
            mColorPaint.color = mContext.resources.getColor(colorResId)
        }

        // The cached item tops are dropped, so the next measurement pins the first visible item at
        // 0 again.
        clearMap()
    }

    companion object {
        private const val TAG: String = "ScrollBgRvItemDecoration"
        private const val SCROLL_ITEM_DECORATION_REFRESH_ITEM_HEIGHT_RATE: Int = 1000
    }
}
