/*
 * Adds a pull-to-left gesture to a list. When the RecyclerView found inside this LinearLayout is
 * scrolled to its end, a horizontal swipe toward the start edge shifts the list and one move view
 * by 60% of the finger's travel. It also shows loading_progress and notifies OnPullToLeftListener.
 * dispatchTouchEvent drives the gesture: it asks isCanPullUp whether the last item is in view,
 * then either moves the views itself or passes the event to the children. onLayout records resting
 * bounds in originalRect and mMoveRects, and recoverLayout animates everything back to them, with
 * edges and directions mirrored in right-to-left layouts.
 */
package com.hihonor.gamecenter.base_ui.layout

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager

import kotlin.math.abs

class PullToLeftViewGroupLayout : LinearLayout,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * recyc view
     */
    private var childView: View? = null

    /**
     * down X
     */
    private var startX = 0f

    /**
     * down Y
     */
    private var startY = 0f

    /**
     * is move
     */
    private var isMoved = false

    /**
     * full screen child initial layout location
     */
    private val originalRect = Rect()

    /**
     * offsets when you load sideslips
     */
    private var moveOffset = 0

    /**
     * whether the touch event is passed on to the children
     */
    private var isRecyclerResult = false
    /**
     * need move view
     */
    private val mMoveViews: MutableList<View?> = ArrayList()
    /**
     * view location
     */
    private val mMoveRects: MutableList<Rect?> = ArrayList()

    /**
     * set Upload listener
     */
    var mOnPullToLeftListener: OnPullToLeftListener? = null

    /**
     * is start upload
     */
    var isStartToUpload = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Dispatches touch events
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // child null
        if (childView == null) {
            // Until inflation finds a RecyclerView there is nothing to pull, so the layout behaves
            // as a plain LinearLayout.
            return super.dispatchTouchEvent(ev)
        }
        // Stays true when an event is consumed here without reaching the children; only branches
        // that call super replace it.
        var result = true

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Keeps ancestors from stealing the gesture until the first MOVE shows whether it
                // is horizontal.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A DOWN while the list is at its end and this layout's scrollX is negative
                // continues the pull and is kept from the children; otherwise any leftover shift
                // is undone and the children get the event.
                if (isCanPullUp() && scrollX < 0) {
                    isMoved = true
                    isRecyclerResult = false
                    mOnPullToLeftListener?.run {
                        onStartToUpload()
                    }
                } else {
                    isRecyclerResult = true
                    recoverLayout()
                    result = super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                // moveX
                val mLinkDetailMoveX = (endX - startX).toInt()
                // moveY
                val mLinkDetailMoveY = (endY - startY).toInt()

                // true is horizontal event
                val isHorizontal = abs(mLinkDetailMoveX) > abs(mLinkDetailMoveY)
                // Ancestors may intercept only when travel is mainly vertical, so an outer
                // vertical scroll still works.
                parent.requestDisallowInterceptTouchEvent(isHorizontal)

                var ifMove = false
                // The pull goes toward the start edge: leftward in left-to-right layouts,
                // rightward in right-to-left ones.
                if (isRtl()) {
                    ifMove = mLinkDetailMoveX > 0
                } else {
                    ifMove = mLinkDetailMoveX < 0
                }

                if (isCanPullUp() && ifMove && isHorizontal) {
                    // Travel is measured from the DOWN point, not the previous MOVE, and damped by
                    // OFFSET_RADIO: a 200 px leftward swipe gives (-200 * 0.6).toInt() = -120, so
                    // the views are laid out 120 px left of their saved bounds.
                    val mLinkDetailMoveXSpacing = (mLinkDetailMoveX * OFFSET_RADIO).toInt()
                    childView?.layout(originalRect.left + mLinkDetailMoveXSpacing, originalRect.top, originalRect.right + mLinkDetailMoveXSpacing, originalRect.bottom)
                    // Kept as the starting translationX when recoverLayout animates the list back.
                    moveOffset = mLinkDetailMoveXSpacing
                    for (i in mMoveViews.indices) {
                        // Move views whose bounds were never recorded in onLayout stay in place.
                        if (i < mMoveRects.size && mMoveViews[i] != null && mMoveRects[i] != null) {
                            mMoveViews[i]?.layout(mMoveRects[i]!!.left + mLinkDetailMoveXSpacing,
                                mMoveRects[i]!!.top,
                                mMoveRects[i]!!.right + mLinkDetailMoveXSpacing,
                                mMoveRects[i]!!.bottom)
                        }
                    }
                    isMoved = true
                    isRecyclerResult = false
                    findViewById<View>(R.id.loading_progress)?.visibility = View.VISIBLE
                    isStartToUpload = true
                    // Fires on every qualifying MOVE as well as on a continuing DOWN, so it can
                    // run many times per gesture.
                    mOnPullToLeftListener?.run {
                        onStartToUpload()
                    }
                } else {
                    // A MOVE that does not qualify snaps shifted views back and hands the event to
                    // the children, which also lets the later UP reach them.
                    isRecyclerResult = true
                    recoverLayout()
                    result = super.dispatchTouchEvent(ev)
                }
            }
            // Lifting the finger hides the indicator and reports the release but leaves the views
            // shifted; they return on completeToUpload, on ACTION_CANCEL, or on the next event
            // that calls recoverLayout.
            MotionEvent.ACTION_UP -> {
                isStartToUpload = false
                findViewById<View>(R.id.loading_progress)?.visibility = View.INVISIBLE
                if (isMoved) {
                    mOnPullToLeftListener?.run {
                        onReleaseFingerToUpload()
                    }
                }
                // Children get the UP only if the last DOWN or MOVE was passed to them.
                if (isRecyclerResult) {
                    result = super.dispatchTouchEvent(ev)
                }
            }

            // A cancel restores the layout, lifts the intercept block on ancestors and always
            // reaches the children.
            MotionEvent.ACTION_CANCEL -> {
                isStartToUpload = false
                findViewById<View>(R.id.loading_progress)?.visibility = View.INVISIBLE
                if (isMoved) {
                    completeToUpload()
                }
                parent?.requestDisallowInterceptTouchEvent(false)
                result = super.dispatchTouchEvent(ev)
            }
        }
        return result
    }

    /**
     * Never intercepts; which events reach the children is decided in dispatchTouchEvent by
     * calling super or not.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Restores the layout after the upload
     */
    fun completeToUpload() {
        // Posted, so the reset runs from the view's message queue after the current event or
        // callback finishes rather than inside it.
        post { recoverLayout() }
    }

    /**
     * Whether the list is scrolled to its end so it can be pulled left
     */
    private fun isCanPullUp(): Boolean {
        // recyc view is null can Sliding
        if ((childView as RecyclerView?)?.adapter == null) {
            // Without an adapter there is no end to reach, so pulling is always allowed.
            return true
        }

        // last item position
        val count = (childView as RecyclerView?)?.adapter?.itemCount?.minus(1) ?: 0
        // Only GridLayoutManager, LinearLayoutManager and WrapStaggeredGridLayoutManager supply
        // positions; any other layout manager gives 0 here and below.
        val lastVisibleItem =
            if ((childView as RecyclerView?)?.layoutManager is GridLayoutManager) {
                ((childView as RecyclerView?)?.layoutManager as GridLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            } else if ((childView as RecyclerView?)?.layoutManager is WrapStaggeredGridLayoutManager) {
                ((childView as RecyclerView?)?.layoutManager as WrapStaggeredGridLayoutManager).lastVisibleItem
            } else {
                ((childView as RecyclerView?)?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?: 0
            }

        val firstVisibleItem =
            if ((childView as RecyclerView?)?.layoutManager is GridLayoutManager) {
                ((childView as RecyclerView?)?.layoutManager as GridLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
            } else if ((childView as RecyclerView?)?.layoutManager is WrapStaggeredGridLayoutManager) {
                ((childView as RecyclerView?)?.layoutManager as WrapStaggeredGridLayoutManager).firstVisibleItem
            } else {
                ((childView as RecyclerView?)?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0
            }

        var view: View? = null

        // item move and over the last view
        if (lastVisibleItem >= count && mMoveViews.isNotEmpty()) {
            // Pulling needs the last adapter position in view and a move view set; count is the
            // last index, so 10 items need lastVisibleItem 9.
            val showCount = (childView as RecyclerView?)?.childCount ?: 0

            // position
            var pos = lastVisibleItem - firstVisibleItem
            // The last attached child's index is last minus first, raised to childCount - 1 if
            // smaller: first 7, last 9 and 4 attached children give 2, raised to 3.
            if (pos < showCount - 1) {
                pos = showCount - 1
            }
            // getChildAt returns null outside the attached children, ending in false; with a
            // linear or grid manager an empty adapter gives count -1, pos 0 and no children, so it
            // cannot be pulled.
            view = (childView as RecyclerView?)?.getChildAt(pos)

            if (view != null) {
                // Left-to-right: the last child must end within the list's width, since child
                // coordinates are relative to the list; right-to-left: its left edge is compared
                // with the list's left minus the move view's right.
                return if (!isRtl()) {
                    (view.right <= (childView?.right ?: 0) - (childView?.left ?: 0))
                } else {
                    if (mMoveViews.isNotEmpty()) {
                        (view.left >= (childView?.left ?: 0) - (mMoveViews[0]?.right ?: 0))
                    } else {
                        false
                    }
                }
            }
        }
        return false
    }

    /**
     * Layout reset
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun recoverLayout() {
        // Does nothing unless a pull shifted the views, so repeated calls between pulls change
        // nothing.
        if (isMoved) {
            for (i in mMoveViews.indices) {
                if (i < mMoveRects.size && mMoveRects[i] != null) {
                    // The gap between current and saved trailing edge is the distance left to
                    // travel: saved right 1000 and current right 880 start the animation at -120.
                    val left = if (!isRtl()) {
                        mMoveViews[i]?.right?:0
                    } else {
                       mMoveViews[i]?.left?:0
                    }
                    val right = if (!isRtl()) {
                        mMoveRects[i]?.right?:0
                    } else {
                        mMoveRects[i]?.left?:0
                    }
                    val anim: Animation = TranslateAnimation(
                        (left - right).toFloat(),
                        0f,
                        0f,
                        0f)
                    anim.setDuration(ANIM_TIME)
                    mMoveViews[i]?.startAnimation(anim)
                    // The view snaps back to its saved bounds at once while the translate
                    // animation draws it sliding from the old offset to 0 over ANIM_TIME.
                    mMoveViews[i]?.layout(mMoveRects[i]?.left?:0,
                        mMoveRects[i]?.top?:0,
                        mMoveRects[i]?.right?:0,
                        mMoveRects[i]?.bottom?:0)
                }
            }
            // The list does the same: translationX runs from the last moveOffset to 0 while layout
            // snaps it to originalRect.
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                childView,
                "translationX",
                moveOffset.toFloat(),
                0f
            )
            animator.duration = ANIM_TIME
            animator.start()
            childView?.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom)
            // Cleared last so onLayout records bounds again and the next pull starts fresh.
            isMoved = false
        }
    }

    /**
     * Whether the layout direction is right-to-left
     */
    fun isRtl(): Boolean {
        // Configuration.layoutDirection is 1, View.LAYOUT_DIRECTION_RTL, for right-to-left
        // locales.
        return 1 == context.resources.configuration.layoutDirection
    }

    override fun onFinishInflate() {
        // The first RecyclerView in child order wins, whether a direct child or one level down
        // inside another ViewGroup; deeper lists are not found.
        if (childCount > 0) {
            val childCount = childCount
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // Checked before ViewGroup, since a RecyclerView is also a ViewGroup, so its own
                // children are never searched.
                if (view is RecyclerView) {
                    if (childView == null) {
                        childView = view
                    }
                } else if (view is ViewGroup) {
                    val vp = view
                    for (j in 0 until vp.childCount) {
                        val cv = vp.getChildAt(j)
                        if (cv is RecyclerView) {
                            if (childView == null) {
                                childView = cv
                            }
                        }
                    }
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(this)
        super.onFinishInflate()
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    override fun onGlobalLayout() {
        // Asks for one more layout after the first global layout, then unregisters so this runs
        // once.
        requestLayout()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Remembers the original child bounds and, once laid out, the bounds of the move view
     * when it sits beside the content
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Shifted positions are not resting bounds, so nothing is recorded mid-pull.
        if (isMoved) {
            return
        }
        // Bounds are in the list's parent's coordinates; all zeros when no list was found.
        originalRect.set(childView?.left ?: 0, childView?.top ?: 0, childView?.right ?: 0, childView?.bottom ?: 0)
        for (i in mMoveViews.indices) {
            val moveView = mMoveViews[i]
            if (moveView != null) {
                // The move view's bounds are read on its next global layout, once it is placed;
                // the listener then removes itself, and each onLayout registers a new one.
                moveView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Bounds are kept only when the move view lies past the list's end edge;
                        // otherwise mMoveRects keeps what it had.
                        val isBeside = if (!isRtl()) {
                            originalRect.right <= moveView.left
                        } else {
                            originalRect.left >= moveView.right
                        }
                        if (isBeside) {
                            val rect = Rect()
                            rect.set(moveView.left, moveView.top, moveView.right, moveView.bottom)
                            // Only one rect is kept, at index 0, pairing it with the single view
                            // setMoveViews stores.
                            mMoveRects.clear()
                            mMoveRects.add(rect)
                        }
                        moveView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * Store the label move for component initialization,
     * and store the last position after moving to retrieve.
     * @param moveViews
     */
    fun setMoveViews(moveViews: View?) {
        // At most one view is stored; null leaves none, which also disables pulling in
        // isCanPullUp.
        mMoveViews.clear()
        mMoveRects.clear()
        moveViews?.run {
            mMoveViews.add(this)
        }
        // Posted so any shift is undone and a fresh layout captures the new view's bounds through
        // onLayout.
        post {
            recoverLayout()
            requestLayout()
        }

    }

    /**
     * Sets the pull-to-left listener
     * @param listener
     */
    fun setOnPullToLeftListener(listener: OnPullToLeftListener?) {
        mOnPullToLeftListener = listener
    }

    /**
     * Listener for pull-to-left events
     */
    interface OnPullToLeftListener {

        /**
         * Called on a continuing DOWN and on each MOVE that shifts the views.
         */
        fun onStartToUpload()

        /**
         * Called on ACTION_UP when the views were shifted during the gesture.
         */
        fun onReleaseFingerToUpload()
    }

    companion object {
        /**
         * Duration in milliseconds of both return animations in recoverLayout.
         */
        private const val ANIM_TIME = 200L
        /**
         * Fraction of finger travel applied to the shifted views.
         */
        private const val OFFSET_RADIO = 0.6f
    }
}
