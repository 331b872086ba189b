package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Keeps two scroll and two touch listeners so a caller's listener and a "user" listener both get
 * events; the framework only ever holds the wrappers.
 */
open class MultiListenerNestedScrollView : NestedScrollView {
    private var mListener: View.OnScrollChangeListener? = null
    private var mUserListener: View.OnScrollChangeListener? = null
    private var mTouchListener: OnTouchListener? = null
    private var mUserTouchListener: OnTouchListener? = null

    // Forwards scroll changes to both the regular and the user listener
    private val mWrapper: View.OnScrollChangeListener =
        View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            mListener?.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
            mUserListener?.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    // Forwards touches to both listeners; consumed only if both consume it
    @SuppressLint("ClickableViewAccessibility")
    private val mTouchWrapper: OnTouchListener = OnTouchListener { view, event ->
        val touchHandled = mTouchListener?.onTouch(view, event)
        // Both listeners are always called, since each result is taken before the &&. If one is
        // null, the other alone decides; if both are null, the touch is not consumed.
        val userTouchHandled = mUserTouchListener?.onTouch(view, event)
        (touchHandled ?: userTouchHandled ?: false) && (userTouchHandled ?: touchHandled ?: false)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setOnScrollChangeListener(l: View.OnScrollChangeListener?) {
        mListener = l
        // Installs the wrapper even when l is null, so the other listener slot keeps receiving
        // scroll events.
        super.setOnScrollChangeListener(mWrapper)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        mTouchListener = l
        super.setOnTouchListener(mTouchWrapper)
    }

    fun setUsersOnScrollChangeListener(l: View.OnScrollChangeListener?) {
        mUserListener = l
        // Same wrapper as setOnScrollChangeListener; the two setters only differ in which slot
        // they fill.
        super.setOnScrollChangeListener(mWrapper)
    }

    fun setUsersOnTouchListener(l: OnTouchListener?) {
        mUserTouchListener = l
        super.setOnTouchListener(mTouchWrapper)
    }
}
