/*
 * Builds and shows a full-width, non-focusable popup at the top of an anchor view's window, with a
 * message text and one clickable button taken from an inflated layout. Popup.Builder collects the
 * layout, anchor, message, button text and listener, portrait flag and duration. build() passes
 * the builder to the Popup constructor, which configures the PopupWindow, sizes and fills both
 * text views, and starts the auto-dismiss timer. Callers then call show() with the hosting
 * activity. The timer starts at construction, not at show(), so any wait between build() and
 * show() shortens the time the popup is visible.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.UIUtils2
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class Popup(builder: Builder) {

    private var popupWindow: PopupWindow? = null
    private var anchorView: View? = null
    private var centered: Boolean = false
    private var delayMillis: Long = 3000
    private val sizeCalculator = UIUtils2

    init {
        popupWindow = PopupWindow(builder.context)
        anchorView = builder.anchorView
        builder.portrait.let { this@Popup.centered = it }
        delayMillis = builder.duration
        popupWindow?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = builder.contentView
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = false
            isFocusable = false
            setOnDismissListener(builder.onDismissListener)
        }

        // Caps the message at 40% of the larger screen dimension; for example, a 2400 by 1080
        // screen gives 960 px.
        val remainText = builder.contentView?.findViewById<HwTextView>(R.id.tv_remain_pop)
        remainText?.maxWidth = (getPopupWidth() * 0.4).toInt()

        val something = builder.contentView?.findViewById<HwTextView>(R.id.bt_remain_pop)

        // The button's cap is one third of the screen height reported by UIUtils2, minus 48 dp; if
        // 48 dp converts to 144 px on a 2400 px screen, the cap is (2400 - 144) / 3 = 752 px.
        val width = sizeCalculator.getScreenHeight(AppContextHolder.appContext)
        something?.maxWidth = (width - UIUtils2.dpToPx(48)) / 3

        something?.setBackgroundColor(Color.TRANSPARENT)
        remainText?.text = builder.message

        // setButton looks the button up through popupWindow.contentView, so it has to run after
        // the apply block above has set that view.
        setButton(builder.buttonText, builder.buttonClickListener)

        // Dismiss the popup automatically after the configured delay.
        Handler(Looper.getMainLooper()).postDelayed(
            { popupWindow?.dismiss() },
            delayMillis
        )
    }

    /**
     * Does nothing if there is no content view or no view with that id; passing a null listener
     * removes any click handling.
     */
    fun setButton(positive: String, dialogBtnClick: View.OnClickListener?) {
        val something = popupWindow?.contentView?.findViewById<HwTextView>(R.id.bt_remain_pop)
        something?.apply {
            setOnClickListener(dialogBtnClick)
            text = positive
        }
    }

    /**
     * Returns the longer side of the screen whichever way the device is turned; when the two sides
     * are equal, the height is returned.
     */
    fun getPopupWidth(): Int {
        val columnOneWidth = sizeCalculator.getScreenHeight(AppContextHolder.appContext)
        val columnTwoWidth = sizeCalculator.getScreenWidth(AppContextHolder.appContext)
        return if (columnOneWidth < columnTwoWidth) {
            columnTwoWidth
        } else {
            columnOneWidth
        }
    }

    /**
     * Skips showing for a destroyed or finishing activity, because adding a window on a dead
     * activity's token can throw.
     */
    fun show(activity: Activity) {
        if (activity.isDestroyed || activity.isFinishing) return
        // Shown at the top with no horizontal shift; the vertical offset depends on the portrait
        // flag.
        popupWindow?.showAtLocation(anchorView, Gravity.TOP, 0, getVerticalOffset())
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * With the portrait flag set, the popup sits just below the status bar; otherwise it sits 24
     * dp from the top.
     */
    private fun getVerticalOffset(): Int = if (centered) {
        UIUtils2.getStatusBarHeight()
    } else {
        UIUtils2.dpToPx(24)
    }

    /**
     * Each setter returns the same Builder for chaining. Unset fields keep their defaults: empty
     * message and button text, no layout or anchor, the 24 dp offset, and 3000 ms.
     */
    class Builder(val context: Context) {

        private var _message = ""
        val message get() = _message

        private var _buttonText = ""
        val buttonText get() = _buttonText

        private var _contentView: View? = null
        val contentView get() = _contentView

        private var _anchorView: View? = null
        val anchorView get() = _anchorView

        private var _portrait: Boolean = false
        val portrait get() = _portrait

        private var _durationMillis = 3000L
        val duration get() = _durationMillis

        private var _buttonClickListener: View.OnClickListener? = null
        val buttonClickListener get() = _buttonClickListener

        private var _dismissListener: PopupWindow.OnDismissListener? = null
        val onDismissListener get() = _dismissListener

        fun setDuration(time: Long): Builder {
            _durationMillis = time
            return this
        }

        fun setContentLayout(@LayoutRes layoutId: Int): Builder {
            // Inflating with a null root drops the layout params of the layout's root; the
            // PopupWindow's MATCH_PARENT width and WRAP_CONTENT height apply instead.
            _contentView = LayoutInflater.from(context).inflate(layoutId, null)
            return this
        }

        fun setAnchorView(view: View): Builder {
            _anchorView = view
            return this
        }

        fun setOnDismissListener(listener: PopupWindow.OnDismissListener): Builder {
            _dismissListener = listener
            return this
        }

        fun setMessage(message: String): Builder {
            _message = message
            return this
        }

        fun setButton(btnText: String, dialogBtnClick: View.OnClickListener): Builder {
            _buttonText = btnText
            _buttonClickListener = dialogBtnClick
            return this
        }

        fun setPortrait(portrait: Boolean): Builder {
            _portrait = portrait
            return this
        }

        /**
         * Each call creates a new Popup, and each Popup starts its own dismiss timer.
         */
        fun build(): Popup {
            return Popup(this)
        }
    }

    companion object
}
