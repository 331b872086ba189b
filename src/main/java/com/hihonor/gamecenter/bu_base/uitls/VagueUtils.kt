/*
 * Ties a scrollable view to an HnBlurBasePattern so the pattern's top and bottom bars blur over
 * content as it scrolls, and pads views for a navigation bar. setVague and setVagueBottom set mask
 * colours, queue a 100 ms delayed top-distance update on an HwSwipeRefreshLayout parent, call
 * bindRollView, and then register an HnBlurCallBack. That callback switches mask views between
 * transparent and the card background colour. findRollView and isRollView find the scrollable view
 * to pass in.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ListView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

object VagueUtils {
    private const val TAG = "VagueUtils"
    const val BLUR_LOG = "blur_log "
    /**
     * Reports a navigation bar when the usable display height plus the given height still fits in
     * the real screen height. For example, real 2400 and usable 2256 with height 126 give 2382 <=
     * 2400, so true; usable 2300 gives 2426, so false.
     */
    fun checkDeviceHasNavigationBar(context: Context, height: Int): Boolean {
        var hasNavigationBar = false
        with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            val display: Display = defaultDisplay
            val realDisplayMetrics = Point()
            // getRealSize gives the full screen size, while getMetrics below gives the size left
            // to the app, so the difference is the space taken by system bars.
            display.getRealSize(realDisplayMetrics)
            val realHeight = realDisplayMetrics.y

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            if (displayHeight + height <= realHeight) {
                hasNavigationBar = true
            }
        }
        return hasNavigationBar
    }

    /**
     * Runs the same height test as the Boolean overload but applies the result. When there is
     * room, the bottom padding grows by height and blurBottom is shown. Otherwise the padding is
     * set unchanged and blurBottom is hidden through alpha, so it still takes its layout space.
     */
    fun checkDeviceHasNavigationBar(
        context: Context,
        height: Int,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        blurBottom: View?
    ) {
        with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {

            val display: Display = defaultDisplay
            val realDisplayMetrics = Point()
            display.getRealSize(realDisplayMetrics)
            val realHeight = realDisplayMetrics.y

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels

            if (displayHeight + height <= realHeight){
                //有导航栏
                view.setPadding(left, top, right, bottom + height)
                blurBottom?.alpha = 1F
            }else{
                //没有导航栏
                view.setPadding(left, top, right, bottom)
                blurBottom?.alpha = 0F
            }
        }
    }

    /**
     * 滚动视图添加模糊
     * @param view View 可滚动视图
     * @param basePattern HnBlurBasePattern 模糊组合视图
     * @param topView View 顶部视图，其高度用作下拉刷新的顶部距离
     */
    fun bindRollView(view: View, basePattern: HnBlurBasePattern, topView: View? = null) {
        // Only a direct HwSwipeRefreshLayout parent gets a top distance. The heights are read 100
        // ms later, not now, so they come after the views have had time to be measured.
        val parent = view.parent
        if (parent is HwSwipeRefreshLayout) {
            basePattern.postDelayed(
                Runnable {
                    // A given topView's height takes priority over the pattern's top container
                    // height.
                    if (topView != null) {
                        (parent as HwSwipeRefreshLayout).setRefreshLayoutTopDistance(
                            topView.height
                        )
                    } else {
                        (parent as HwSwipeRefreshLayout).setRefreshLayoutTopDistance(
                            basePattern.getTopContainerHeight()
                        )
                    }
                }, 100L
            )

        }
        // Picks the HnPatternHelper binder by runtime type, so subclasses match too. Any other
        // view is left unbound without error.
        when (view) {
            is ScrollView ->
                HnPatternHelper.bindScrollView(view, basePattern)

            is ListView ->
                HnPatternHelper.bindListView(view, basePattern)

            is RecyclerView ->
                HnPatternHelper.bindRecyclerView(view, basePattern)

            is NestedScrollView ->
                HnPatternHelper.bindNestedScrollView(view, basePattern)

            is WebView ->
                HnPatternHelper.bindWebView(view, basePattern)

            else -> {}
        }
    }

    /**
     * Searches at most two levels below contentView and returns the first match in child order.
     * Each child is checked and then its own children before the next child is visited. For
     * example, if child 0 is a layout holding a RecyclerView and child 1 is a ScrollView, the
     * RecyclerView is returned. Deeper scrollable views give null.
     */
    fun findRollView(contentView: View): View? {
        if (contentView is ViewGroup) {
            if (isRollView(contentView)) {
                return contentView
            } else {
                loop@ for (i in 0 until contentView.childCount) {
                    val childView = contentView.getChildAt(i)
                    if (isRollView(childView)) {
                        return childView
                    } else if (childView is ViewGroup) {
                        for (j in 0 until childView.childCount) {
                            if (isRollView(childView.getChildAt(j))) {
                                return childView.getChildAt(j)
                            }
                        }
                        continue@loop
                    }
                    continue@loop
                }
            }
        }
        return null
    }

    /**
     * 0 is a fully transparent ARGB colour, so enabled blur gets no tint. Disabled blur gets the
     * card background colour, resolved with the application context.
     */
    fun getBlurEnabledColor(isEnabled: Boolean): Int {
        return if (isEnabled) 0 else ContextCompat.getColor(AppContext.appContext, R.color.magic_color_bg_cardview)
    }

    /**
     * These are the same five types bindRollView can bind, so a view found by findRollView always
     * gets a binder there.
     */
    fun isRollView(view: View): Boolean {
        return view is RecyclerView || view is ScrollView || view is ListView ||
                view is NestedScrollView || view is WebView
    }

    /**
     * Turns off the top divider, uses the card background for both mask colours and binds view.
     * vMask follows the top blur state and bottomView follows the bottom one. A null context falls
     * back to the application context, and null views are skipped in the callbacks.
     */
    fun setVague(
        basePattern: HnBlurBasePattern,
        vMask: View?,
        view: View,
        context: Context?,
        bottomView: View? = null
    ) {
        basePattern.setForbidDrawTopDivider(true)
        val parent = view.parent
        // bindRollView below queues the same update again without a topView, so the refresh layout
        // gets getTopContainerHeight() twice after about 100 ms.
        if (parent is HwSwipeRefreshLayout) {
            basePattern.postDelayed({
                parent.setRefreshLayoutTopDistance(basePattern.getTopContainerHeight())
            }, 100L)
        }
        // Resolved once and captured by the callbacks, so each disabled state paints this exact
        // colour, even if the resources change later.
        val mDrawableToolBar =
            ContextCompat.getColor(
                context ?: AppContext.appContext, R.color.magic_color_bg_cardview
            )
        basePattern.setTopBlurMaskColor(mDrawableToolBar)
        basePattern.setBottomBlurMaskColor(mDrawableToolBar)
        bindRollView(view, basePattern)
        // Each enabled callback makes its view transparent so the blur shows through. Each
        // disabled callback fills the view with the captured solid colour instead.
        basePattern.setBlurCallBack(object : HnBlurCallBack {
            override fun bottomBlurEnabled() {

                GCLog.d(TAG, "setBlurCallBack bottomBlurEnabled")
                bottomView?.background = ColorDrawable(Color.TRANSPARENT)

            }

            override fun bottomBlurDisabled() {
                GCLog.e(TAG, "setBlurCallBack bottomBlurDisabled")
                bottomView?.setBackgroundColor(mDrawableToolBar)

            }

            override fun topBlurEnabled() {
                GCLog.d(TAG, "setBlurCallBack topBlurEnabled")
                vMask?.background = ColorDrawable(Color.TRANSPARENT)
            }

            override fun topBlurDisabled() {
                GCLog.e(TAG, "setBlurCallBack topBlurDisabled")
                vMask?.setBackgroundColor(mDrawableToolBar)
            }
        })
    }

    /**
     * Unlike setVague, only the top mask colour is set and the top divider is left alone. Here
     * vMask follows the bottom blur state, and the top callbacks do nothing.
     */
    fun setVagueBottom(
        basePattern: HnBlurBasePattern,
        view: View,
        context: Activity,
        vMask: View
    ) {
        val mDrawableToolBar =
            ContextCompat.getColor(context, R.color.magic_color_bg_cardview)
        basePattern.setTopBlurMaskColor(context.resources.getColor(R.color.magic_color_bg_cardview))
        //        基础组件，外层必须为HwSwipeRefreshLayout
        val parent_refresh = view.parent
        if (parent_refresh is HwSwipeRefreshLayout) {
            basePattern.postDelayed({
                parent_refresh.setRefreshLayoutTopDistance(basePattern.getTopContainerHeight())
            }, 100L)
        }
        bindRollView(view, basePattern)
        //设置模糊回调，监听是否模糊生效，比如模糊降级，底部按钮等消失时，恢复高斯按钮颜色
        basePattern.setBlurCallBack(object : HnBlurCallBack {
            override fun bottomBlurEnabled() {
                vMask.background = ColorDrawable(Color.TRANSPARENT)

            }

            override fun bottomBlurDisabled() {
                vMask.setBackgroundColor(mDrawableToolBar)

            }

            override fun topBlurEnabled() {

            }

            override fun topBlurDisabled() {

            }
        })
    }
}
