/*
 * Hosts the floating panel and turns its raw touches into callbacks: touches outside the panel
 * area, down and up inside it, and a leftward horizontal swipe. On every dispatched event it first
 * re-derives the panel size for the current orientation through getSize and setRect.
 * GcConstant.floatSideBarPosition then decides whether the outside test measures the panel from
 * the left or the right screen edge. Moves are judged step by step against the previous raw
 * position. A separate listener receives the new orientation on configuration changes.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layout

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import kotlin.math.abs

class FloatingWindowLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : RelativeLayout(context, attributeSet, style) {

    var startX = 0
    var currentX = 0
    var startY = 0
    var currentY = 0
    /**
     * Null until setFloatingWindowTouchListener is called; every call goes through a safe call, so
     * until then events raise no callbacks.
     */
    private var mFloatingWindowTouchListener: FloatingWindowTouchListener? = null
    // 记录浮窗的宽高
    private var mHeight = 0
    private var mWidth = 0
    private var mFloatingWindowOrientationChange: FloatingWindowOrientationChange? = null
    private var mRtlXCondition = 0

    /**
     * Portrait uses a fixed dp width and height, and landscape uses a fixed dp width with the full
     * screen height. Any other orientation value keeps the previous size, which starts at 0 by 0.
     */
    private fun getSize() {
        when (AppContext.appContext.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                setRect(SizeHelper.dp2px(286F), SizeHelper.dp2px(376F))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                setRect(
                    SizeHelper.dp2px(302F),
                    SizeHelper.getScreenHeight(AppContext.appContext)
                )
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        getSize()
        GCLog.d(TAG, "dispatchTouchEvent")
        var delta = 0
        var deltaY = 0
        val screenWidth = SizeHelper.getScreenWidth()
        val screenHeight = SizeHelper.getScreenHeight()
        // Width in pixels of the strip along the panel's screen edge; downs inside this strip
        // never count as outside touches.
        val floatWidth = SizeHelper.dp2px(16F)
        when (event?.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                GCLog.d(TAG, "ACTION_OUTSIDE, startX:${startX}")
                mFloatingWindowTouchListener?.onTouchOutSide()
            }
            MotionEvent.ACTION_DOWN -> {
                mFloatingWindowTouchListener?.onTouchInsideDown()
                startX = event.rawX.toInt()
                startY = event.rawY.toInt()
                GCLog.d(
                    TAG,
                    "ACTION_DOWN, startX:${startX}, startY:$startY, y:${event.y}"
                )
                // Positions 0 to 2 measure the panel from the left edge and 3 to 5 from the right;
                // any other value skips the outside test. With mWidth 858 and mHeight 1128 at
                // position 0, a down at (900, 500) lies right of the panel and fires
                // onTouchOutSide, while a down at (400, 500) does not.
                when (GcConstant.floatSideBarPosition) {
                    0 -> {
                        if (startX > floatWidth) {
                            GCLog.i(
                                TAG,
                                "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight"
                            )
                            if (startX>mWidth||startY>mHeight){
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                    1 -> {
                        if (startX > floatWidth) {
                            GCLog.i(
                                TAG,
                                "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight"
                            )
                            if (startX>mWidth||startY>mHeight){
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                    2 -> {
                        if (startX > floatWidth) {
                            GCLog.i(
                                TAG,
                                "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight"
                            )
                            if (startX>mWidth||startY>mHeight){
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                    3 -> {
                        GCLog.i(
                            TAG,
                            "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight, " +
                                    "screenWidth:$screenWidth,screenHeight:$screenHeight, floatWidth:$floatWidth"
                        )
                        // Here the panel spans from screenWidth minus mWidth to screenWidth. With
                        // screenWidth 1080 and mWidth 858, a down at x 100 is left of 222 and
                        // fires onTouchOutSide, and so does any y below mHeight.
                        if (startX < screenWidth - floatWidth) {
                            if (startX < screenWidth-mWidth || startY > mHeight) {
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                    4 -> {
                        GCLog.i(
                            TAG,
                            "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight, " +
                                    "screenWidth:$screenWidth,screenHeight:$screenHeight, floatWidth:$floatWidth"
                        )
                        if (startX < screenWidth - floatWidth) {
                            if (startX < screenWidth-mWidth || startY > mHeight) {
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                    5 -> {
                        GCLog.i(
                            TAG,
                            "ACTION_OUTSIDE, startX:${startX}, width:$mWidth, startY:$startY, height:$mHeight, " +
                                    "screenWidth:$screenWidth,screenHeight:$screenHeight, floatWidth:$floatWidth"
                        )
                        if (startX < screenWidth - floatWidth) {
                            if (startX < screenWidth-mWidth || startY > mHeight) {
                                mFloatingWindowTouchListener?.onTouchOutSide()
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // 滑动事件
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                // A stored coordinate of 0 means no start point, which gives delta 0 on that axis.
                // Start values are overwritten after each move, so these deltas cover one step and
                // are not measured from the original down.
                delta = if (startX != 0) {
                    currentX - startX
                } else {
                    0
                }
                deltaY = if (startY != 0) {
                    currentY - startY
                } else {
                    0
                }

                // 判断是否触发滑动事件
                if (abs(delta) > 15 * abs(deltaY)) {
                    if (delta < -60) {
                        mFloatingWindowTouchListener?.onTouchSlide()
                    }
                }
                startX = currentX
                startY = currentY
                GCLog.d(FloatingBarLayout.TAG, "ACTION_MOVE, startX=${startX}, currentX=${currentX}, delta=$delta")
            }
            MotionEvent.ACTION_UP -> {
                GCLog.d(TAG, "ACTION_UP")
                mFloatingWindowTouchListener?.onTouchInsideUp()
            }
        }
        // The handling above only observes; the event still goes through normal RelativeLayout
        // dispatch to the children.
        return super.dispatchTouchEvent(event)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The size used by the outside tests is not updated here; getSize updates it on the next
        // dispatched touch.
        mFloatingWindowOrientationChange?.onOrientationChange(newConfig.orientation)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        GCLog.d(TAG, "onInterceptTouchEvent")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 消费所有触摸事件
        GCLog.d(TAG, "onTouchEvent")
        // Returning true makes this view the target of a gesture whose down no child takes, so
        // move and up events keep reaching dispatchTouchEvent.
        return true
    }


    fun setFloatingWindowOrientationChangeListener(floatingWindowOrientationChange: FloatingWindowOrientationChange) {
        this.mFloatingWindowOrientationChange = floatingWindowOrientationChange
    }

    fun setFloatingWindowTouchListener(floatingWindowTouchListener: FloatingWindowTouchListener) {
        this.mFloatingWindowTouchListener = floatingWindowTouchListener
    }

    /**
     * Stores the pixel size used by the outside tests and sets mRtlXCondition to screen width
     * minus that width, e.g. 1080 - 858 = 222. In portrait or landscape getSize overwrites these
     * values on every dispatched event.
     */
    fun setRect(width: Int, height: Int) {
        this.mWidth = width
        this.mHeight = height
        GCLog.d(TAG, "setRect, mWidth=$width,mHeight=$height")
        mRtlXCondition = SizeHelper.getScreenWidth() - mWidth
        GCLog.d(TAG, "setRect, mRtlXCondition=$mRtlXCondition")

    }


    companion object {
        const val TAG = "FloatingWindowLayout"
    }

    /**
     * onTouchInsideDown fires on every down before the outside test, so a down outside the panel
     * triggers both it and onTouchOutSide.
     */
    interface FloatingWindowTouchListener {
        fun onTouchOutSide()

        fun onTouchInsideDown()

        fun onTouchInsideUp()

        fun onTouchSlide()
    }

    interface FloatingWindowOrientationChange {
        fun onOrientationChange(orientation: Int)
    }
}
