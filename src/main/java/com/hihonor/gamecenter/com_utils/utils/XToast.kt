/*
 * Shows toasts from any thread by posting the work to the main looper when called off it, and
 * looks up string resources through the application context. Each message goes from a public
 * showShortToast or showLongToast overload into show, which picks the thread, and then into
 * showToast, which builds or reuses the Toast. The shared state is the weak reference to the last
 * toast plus the custom layout and text view ids. Until setCustomLayoutId is called, both ids stay
 * -1 and the platform's default toast is used.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

/**
 * Description: Toast 工具
 */
object XToast {

    /**
     * Held weakly so the last custom-layout toast can be reused for the next message without this
     * object keeping it alive; once it has been collected, a new one is built.
     */
    private var mToast: WeakReference<Toast>? = null
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * -1 means no custom layout; showToast checks only this id, so textViewId must be set together
     * with it through setCustomLayoutId.
     */
    private var layoutId: Int = -1
    private var textViewId: Int = -1

    /**
     * 展示简短的土司。
     *
     * @param msg 消息
     */
    fun showShortToast(msg: String) {
        show(msg, Toast.LENGTH_SHORT)
    }

    /**
     * 显示长土司。
     *
     * @param msg 消息
     */
    fun showLongToast(msg: String) {
        show(msg, Toast.LENGTH_LONG)
    }

    /**
     * 显示long toast
     *
     * @param stringId 字符串资源id
     */
    fun showLongToast(@StringRes stringId: Int) {
        try {
            // If the resource lookup or the show call throws, the exception is swallowed and no
            // toast appears.
            val msg: String = AppContext.appContext.getString(stringId)
            show(msg, Toast.LENGTH_LONG)
        } catch (e: Exception) {
        }
    }

    /**
     * 展示简短的土司。
     *
     * @param stringId 字符串资源id
     */
    fun showShortToast(@StringRes stringId: Int) {
        try {
            val msg: String = AppContext.appContext.getString(stringId)
            show(msg, Toast.LENGTH_SHORT)
            return
        } catch (e: Exception) {
        }
    }

    /**
     * 展示简短的土司。
     *
     * @param stringId 字符串资源id
     * @param isNewToast 是否新建 Toast
     */
    fun showShortToast(@StringRes stringId: Int, isNewToast: Boolean? =false) {
        try {
            val msg: String = AppContext.appContext.getString(stringId)
            show(msg, Toast.LENGTH_SHORT, isNewToast)
            return
        } catch (e: Exception) {
        }
    }

    /**
     * 是否为主线程。
     */
    private val mIsMainThread: Boolean
        get() = Looper.getMainLooper().thread === Thread.currentThread()

    /**
     * 获得土司查看
     *
     * @param content   内容
     * @return 查看
     */
    private fun getToastView(content: String): View {
        val inflater = AppContext.appContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val layout = inflater.inflate(layoutId, null)
        val text = layout.findViewById<TextView>(textViewId)
        text.text = content
        return layout
    }

    /**
     * 显示消息
     *
     * @param content      消息
     * @param showLength 向外公开长度
     */
    private fun show(content: String, showLength: Int, isNewToast: Boolean? = false) {
        if (mIsMainThread) {
            showToast(content, showLength, isNewToast)
        } else {
            mMainHandler.post { showToast(content, showLength, isNewToast) }
        }
    }

    /**
     * 显示土司
     *
     * @param content      内容
     * @param showLength 显示时间长
     */
    private fun showToast(content: String, showLength: Int, isNewToast: Boolean? = false) {
        var toast = mToast?.get()
        if (layoutId == -1) {
            toast = Toast.makeText(AppContext.appContext, content, showLength)
        } else {
            // isNewToast is compared with true, so a null flag behaves like false and the previous
            // toast is reused when it is still reachable.
            if (toast == null || isNewToast == true) {
                toast = Toast(AppContext.appContext)
            }

            toast?.apply {
                view = getToastView(content)
                setDuration(showLength)
            }
        }

        if (!DeviceUtils.isHonorDevice()) {
            // Moves the toast to the bottom while keeping its current x and y offsets; on Honor
            // devices the toast's gravity is left unchanged.
            toast?.setGravity(Gravity.BOTTOM, toast.xOffset, toast.yOffset)
        }
        mToast = WeakReference(toast)
        toast?.show()
    }

    fun setCustomLayoutId(layoutId: Int, textViewId: Int) {
        this.layoutId = layoutId
        this.textViewId = textViewId
    }
}
