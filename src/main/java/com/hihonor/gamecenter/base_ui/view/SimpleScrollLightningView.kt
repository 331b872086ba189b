/*
 * Draws a diagonal light band that sweeps across the view. The constructor reads colors, duration,
 * padding and mode, then builds an AnimatorSet of ValueAnimators that move a LinearGradient's
 * local matrix. onDraw paints a padded rect with that gradient, but only while mAnimating is true
 * and the matrix exists. The matrix is created on the first sizing with a nonzero width. In normal
 * mode the set plays two sweeps, then a one-second hidden pause, and restarts itself while
 * mAnimating stays true. Instant-play mode plays one sweep. Start and stop come from direct calls
 * or, after addObserver, from lifecycle events.
 */
package com.hihonor.gamecenter.base_ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.view.lifecycle.ViewLifecycleOwner
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class SimpleScrollLightningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), LifecycleEventObserver {
    companion object {
        const val LIGHTING_MODE_INSTANT_PLAY = 1
        const val LIGHTING_MODE_NORMAL = 0
    }

    private var mGradient: Shader? = null
    private var mGradientMatrix: Matrix? = null
    private var mPaint: Paint? = null
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mTranslateX = 0f
    private var mTranslateY = 0f
    private var simpleScrollViewAnimatorSet: AnimatorSet? = null
    private var mAnimating = false
    var viewWidth = 0f
    private var isObserverAdded = false
    private var animationDuration = 700
    private var verticalPadding = 10
    /**
     * Four gradient stops: transparent, a white peak, transparent, transparent. Dark mode uses a
     * partly transparent white for the peak, light mode opaque white.
     */
    var colors: IntArray
    var positions: FloatArray? = null
    private var animationTimes = 0
    private var lightningMode = LIGHTING_MODE_NORMAL

    init {
        colors = if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
            intArrayOf(0x00ffffff, 0x66ffffff, 0x00ffffff, 0x00ffffff)
        } else {
            intArrayOf(0x00ffffff, 0xffffffff.toInt(), 0x00ffffff, 0x00ffffff)
        }
        // Two stops at 0.4 make the band fade in from 0 to its peak at 0.4 and then cut off
        // sharply, staying transparent up to 1.0.
        positions = floatArrayOf(0.0f, 0.4f, 0.4f, 1.0f)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SimpleScrollLightningView
        )
        animationDuration = typedArray.getInteger(
            R.styleable.SimpleScrollLightningView_animationDuration,
            700
        )
        animationTimes = typedArray.getInteger(
            R.styleable.SimpleScrollLightningView_animationTimes,
            0
        )
        verticalPadding = typedArray.getInteger(
            R.styleable.SimpleScrollLightningView_verticalPadding,
            10
        )
        lightningMode =
            typedArray.getInteger(R.styleable.SimpleScrollLightningView_lightningMode, 0)
        typedArray.recycle()
        init()
    }

    /**
     * Each frame maps v in [0,1] to translateX = width*(2v-1) and translateY = height*v. For
     * example, with a 200x60 view: v=0 gives (-200,0), v=0.5 gives (0,30) and v=1 gives (200,60).
     * The band therefore crosses from one width left to one width right while sliding down by the
     * full height. invalidate makes onDraw repaint.
     */
    private fun getValueAnimator(): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator?.setDuration(animationDuration.toLong())
        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            mTranslateX = mViewWidth * 2 * value - mViewWidth
            mTranslateY = mViewHeight * value
            mGradientMatrix?.setTranslate(mTranslateX, mTranslateY)
            mGradient?.setLocalMatrix(mGradientMatrix)
            invalidate()
        }
        return valueAnimator!!
    }

    /**
     * A lightningMode other than 0 or 1 builds no animator set, so later start and restart calls
     * do nothing.
     */
    private fun init() {
        LayoutHelper.rotationLayoutFromIsRtl(this)
        mPaint = Paint()
        when (lightningMode) {
            LIGHTING_MODE_NORMAL -> {
                initSimpleScrollViewAnimator()
            }

            LIGHTING_MODE_INSTANT_PLAY -> {
                initInstantPlayViewAnimator()
            }
        }

    }

    /**
     * A single sweep with no self-restart; the view is made visible when the sweep begins.
     */
    private fun initInstantPlayViewAnimator() {
        val valueAnimator = getValueAnimator()
        simpleScrollViewAnimatorSet = AnimatorSet().apply {
            playSequentially(valueAnimator)
        }
        simpleScrollViewAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * The third animator only times a 1000 ms pause between sweep pairs. It hides the view while
     * it runs, and its cancel listener makes the view visible again if stopped mid-pause.
     */
    private fun initSimpleScrollViewAnimator() {
        val valueAnimator = getValueAnimator()
        val valueAnimator1 = getValueAnimator()
        val valueAnimator2 = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            setDuration(1000L)
        }
        valueAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        simpleScrollViewAnimatorSet = AnimatorSet().apply {
            playSequentially(valueAnimator, valueAnimator1, valueAnimator2)
        }
        simpleScrollViewAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }

            // Looping depends on this callback: the set restarts only while mAnimating is true.
            // stopAnimation clears the flag before cancel, so the end callback that cancel
            // triggers does not restart it.
            override fun onAnimationEnd(animation: Animator) {
                if (mAnimating) {
                    simpleScrollViewAnimatorSet?.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * The isObserverAdded flag keeps repeated calls from registering twice; removeObserver resets
     * it.
     */
    fun addObserver(viewLifecycleOwner: ViewLifecycleOwner) {
        if (!isObserverAdded) {
            viewLifecycleOwner.lifecycle.addObserver(this)
            isObserverAdded = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Size example: height 60 with verticalPadding 10 gives rectHeight 50 and f 5, so the rect
        // spans y 5 to 55 and is inset 2 px on the left and right.
        if (!mAnimating || mGradientMatrix == null) {
            return
        }
        mPaint?.let {
            val rectHeight: Int = height - verticalPadding
            val f: Float = (height - rectHeight) / 2.0f
            canvas.drawRect(2.0f, f, width - 2.0f, (f + rectHeight.toFloat()), it)
        }
    }

    /**
     * After this the set is null, so startAnimation and restartAnimation become no-ops for the
     * rest of the view's life.
     */
    fun onLifecycleOnDestroy() {
        mAnimating = false
        simpleScrollViewAnimatorSet?.cancel()
        simpleScrollViewAnimatorSet?.removeAllListeners()
        simpleScrollViewAnimatorSet = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is built only on the first sizing with a nonzero width. A zero width leaves
        // mViewWidth at 0, so the next call tries again, while later resizes keep the first
        // dimensions.
        if (mViewWidth == 0) {
            mViewWidth = width
            mViewHeight = height
            val height = mViewHeight
            // A viewWidth that is still zero or negative defaults to half the view width. A
            // positive value set before layout is kept.
            viewWidth = if (viewWidth <= 0f) (mViewWidth / 2).toFloat() else viewWidth
            if (mViewWidth > 0) {
                // The gradient axis runs from (0,0) to (viewWidth, height/3*2) using integer
                // division. Height 60 gives 40, and height 50 gives 16*2 = 32.
                mGradient = LinearGradient(
                    0f, 0f, viewWidth, (height / 3 * 2).toFloat(), colors, positions,
                    Shader.TileMode.CLAMP
                )
                mPaint?.setShader(mGradient)
                mPaint?.setXfermode(PorterDuffXfermode(PorterDuff.Mode.LIGHTEN))
                mGradientMatrix = Matrix().apply {
                    // The band starts two widths to the left, off the view, until the first
                    // animator frame moves it.
                    setTranslate((-mViewWidth * 2).toFloat(), mViewHeight.toFloat())
                }
                mGradient?.setLocalMatrix(mGradientMatrix)
            }
        }
    }

    /**
     * ON_RESUME starts, ON_STOP stops, and ON_DESTROY tears down the animators and unregisters.
     * isObserverAdded is not reset on ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> startAnimation()
            Lifecycle.Event.ON_STOP -> stopAnimation()
            Lifecycle.Event.ON_DESTROY -> {
                onLifecycleOnDestroy()
                source.lifecycle.removeObserver(this)
            }

            else -> {

            }
        }
    }

    fun removeObserver(viewLifecycleOwner: ViewLifecycleOwner) {
        viewLifecycleOwner.lifecycle.removeObserver(this)
        isObserverAdded = false
    }

    /**
     * Cancels any running pass and starts over from the first sweep. It does nothing if no set
     * exists.
     */
    fun restartAnimation() {
        simpleScrollViewAnimatorSet?.let {
            it.cancel()
            mAnimating = true
            simpleScrollViewAnimatorSet?.start()
        }
    }

    fun setCornerRadius(dpValue: Float) {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The dp value is converted on each outline query, and the radius is applied over
                // the view's current bounds.
                val pxValue = SizeHelper.dp2px(dpValue).toFloat()
                outline.setRoundRect(0, 0, view.width, view.height, pxValue)
            }
        }
    }

    fun startAnimation() {
        // Starts only when visible and idle. With no set, mAnimating stays false.
        if (visibility == VISIBLE) {
            if (!mAnimating) {
                simpleScrollViewAnimatorSet?.let {
                    mAnimating = true
                    simpleScrollViewAnimatorSet?.start()
                }
            }
        }
    }

    fun stopAnimation() {
        // mAnimating is also checked because during the pause the view is GONE while the set is
        // still running.
        if (visibility == VISIBLE || mAnimating) {
            mAnimating = false
            simpleScrollViewAnimatorSet?.cancel()
        }
    }
}
