/*
 * Paints a light band that sweeps across the view by shifting a gradient shader. The constructor
 * reads the loop, shape and duration attributes, then builds the paint and a 0 to 1 animator. The
 * shader is created in onSizeChanged once a nonzero size is known. Each animator update moves the
 * shader's local matrix and invalidates, and onDraw fills a rectangle or a compound rounded shape,
 * but only while mAnimating is set. Sweeps are started and stopped by direct calls or, after
 * addObserver, by lifecycle resume and stop events.
 */
package com.hihonor.gamecenter.base_ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.view.lifecycle.ViewLifecycleOwner
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 闪电按钮闪电效果动画view
 */
class LightningView : View, LifecycleEventObserver {

    private var mIsInfinite: Boolean = false
    private var mIsRectangle: Boolean = true
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mAnimDuration: Long = 1000
    /**
     * Stays null until the first nonzero size arrives, so earlier animator updates only
     * invalidate.
     */
    private var mGradient: Shader? = null
    private var mGradientMatrix: Matrix? = null
    private var mTranslateX: Float = 0f
    private var mTranslateY: Float = 0f
    /**
     * Gates onDraw: nothing is painted unless a sweep is running.
     */
    private var mAnimating = false

    private var mPaint: Paint? = null
    private var valueAnimator: ValueAnimator? = null
    private var isObserverAdded: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The TypedArray must be recycled once the three values are read.
        context.obtainStyledAttributes(attrs, R.styleable.LightningView).apply {
            //是否无限循环，默认否（播放一次完成后暂停）
            mIsInfinite = getBoolean(R.styleable.LightningView_infinite, false)
            //光带形状，默认长方形
            mIsRectangle = getBoolean(R.styleable.LightningView_rectangle, true)
            //动画持续时间，默认1s
            mAnimDuration =
                getInteger(R.styleable.LightningView_animDuration, 1000).toLong()
            recycle()
        }
        // Must run after the attributes are read, because the animator copies mAnimDuration and
        // mIsInfinite when it is built and does not pick up later changes.
        init()
    }

    private fun init() {
        LayoutHelper.rotationLayoutFromIsRtl(this)
        mPaint = Paint()

        // 初始化渐变动画
        initGradientAnimator()
    }

    private fun initGradientAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = mAnimDuration
            // Without this the animator keeps its default repeat count and plays once.
            if (this@LightningView.mIsInfinite) {
                this.repeatCount = ValueAnimator.INFINITE
            }
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Sweeps from one width left of the view to one width right, and from top to
                // bottom. With width 200 and height 90: value 0 gives (-200, 0), 0.5 gives (0,
                // 45), 1 gives (200, 90).
                mTranslateX = mViewWidth * 2 * value - mViewWidth
                mTranslateY = mViewHeight * value
                mGradientMatrix?.setTranslate(mTranslateX, mTranslateY)
                mGradient?.setLocalMatrix(mGradientMatrix)
                invalidate()
            }
        }
    }

    fun addObserver(viewLifecycleOwner: ViewLifecycleOwner) {
        // The flag keeps repeated calls from registering this view on the lifecycle more than
        // once.
        if (!isObserverAdded) {
            viewLifecycleOwner.lifecycle.addObserver(this)
            isObserverAdded = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both the running flag and a built matrix are required, so calls made before the first
        // sized layout draw nothing.
        if (mAnimating && mGradientMatrix != null) {
            if (mIsRectangle) {
                mPaint?.let {
                    canvas.drawRect(
                        0.0f, 0.0f, width.toFloat(),
                        height.toFloat(), it
                    )
                }
            } else {
                //长条
                //子按钮border
                val border = SizeHelper.dp2px(20f)
                //尾部圆形半径
                val radius = SizeHelper.dp2px(60f)
                // Shadows the View properties so the shape below uses one snapshot of the size.
                val width: Int = width
                val height: Int = height

                //尾部圆形，高度宽度为radius
                val leftRoundRect =
                    RectF(0f, 0f, (width - radius).toFloat(), height.toFloat())
                // The shape is the union of a rounded rect that stops radius short of the right
                // edge, a circle of that radius centred at (width - radius, radius), and a
                // full-width rounded rect starting radius below the top.
                val bottomRoundRect =
                    RectF(0f, radius.toFloat(), width.toFloat(), height.toFloat())

                val leftRoundPath = Path()
                leftRoundPath.addRoundRect(
                    leftRoundRect,
                    border.toFloat(),
                    border.toFloat(), Path.Direction.CCW
                )
                val tailCircle = Path()
                tailCircle.addCircle(
                    (width - radius).toFloat(),
                    radius.toFloat(), radius.toFloat(), Path.Direction.CCW
                )
                val bottomRoundPath = Path()
                bottomRoundPath.addRoundRect(
                    bottomRoundRect,
                    border.toFloat(),
                    border.toFloat(), Path.Direction.CCW
                )
                // Both unions are accumulated into leftRoundPath, which is then drawn as one path.
                leftRoundPath.op(tailCircle, Path.Op.UNION)
                leftRoundPath.op(bottomRoundPath, Path.Op.UNION)
                mPaint?.let {
                    canvas.drawPath(leftRoundPath, it)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader is built only for the first size. A later resize keeps the old gradient,
        // while a zero first width leaves mViewWidth at 0 so the next call tries again.
        if (mViewWidth == 0) {
            mViewWidth = width
            mViewHeight = height

            if (mViewWidth > 0) {
                // 渐变色数组
                val rainbowColors = intArrayOf(
                    0x00FFFFFF,
                    0x53FFFFFF,
                    0x00FFFFFF
                )
                // The colour stops sit only in the last 35% of the gradient, so the first 65%
                // takes the first colour.
                val rainbowPosition = floatArrayOf(0.65f, 0.85f, 1.0f)
                mGradient = LinearGradient(
                    0.0f,
                    0.0f,
                    (mViewWidth / 2).toFloat(),
                    (mViewHeight / 3 * 2).toFloat(),
                    rainbowColors,
                    rainbowPosition,
                    Shader.TileMode.CLAMP
                )
                mPaint?.shader = mGradient
                // LIGHTEN keeps the lighter of the band and what lies under it.
                mPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)

                mGradientMatrix = Matrix()
                // Starts the gradient two widths to the left and one height down, before any
                // update moves it.
                mGradientMatrix?.setTranslate(
                    (mViewWidth * -2).toFloat(),
                    mViewHeight.toFloat()
                )
                mGradient?.setLocalMatrix(mGradientMatrix)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startAnimation()
            }

            Lifecycle.Event.ON_STOP -> {
                stopAnimation()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Unregisters itself when the owner is destroyed.
                source.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }

    fun removeObserver(viewLifecycleOwner: ViewLifecycleOwner) {
        viewLifecycleOwner.lifecycle.removeObserver(this)
        // Clearing the flag lets addObserver register the view again.
        isObserverAdded = false
    }

    fun startAnimation() {
        // Hidden or gone views never start a sweep.
        if (this@LightningView.visibility == VISIBLE) {
            // A running animator is not restarted, but the delayed stop below is posted again on
            // every call.
            if (!mAnimating) {
                valueAnimator?.run {
                    mAnimating = true
                    start()
                }
            }
            // A one-shot sweep is cut off after mAnimDuration. The invalidate lets onDraw see the
            // cleared flag and stop painting.
            if (!mIsInfinite) {
                this@LightningView.postDelayed({
                    mAnimating = false
                    valueAnimator?.cancel()
                    invalidate()
                }, mAnimDuration)
            }
        }
    }

    /**
     * Stops the sweep whether or not the view is still visible.
     */
    fun stopAnimation() {
        // Only cancels when a sweep is marked running.
        if (mAnimating) {
            mAnimating = false
            valueAnimator?.cancel()
        }
    }
}
