/*
 * Wraps an Activity's, Fragment's or View's content in a LoadingAndRetryLayout placed in the same
 * slot of the same parent, so the page can switch between content, loading, empty and retry
 * states. The constructor picks the parent and content, swaps the wrapper in, then asks the
 * OnLoadAndRetryListener for each state view, reports each built view back to it and starts on the
 * content. The show and hide methods forward to the wrapper, and the two style methods recolour
 * known child views inside the state views. removeLoadingAndRetryLayout detaches the wrapper and
 * clears its view references.
 */
package com.hihonor.gamecenter.bu_base.loadretry

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwprogressbar.graphics.drawable.HwLoadingDrawableImpl
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

class LoadingAndRetryManager(
    activityOrFragmentOrView: Any,
    listener: OnLoadAndRetryListener
) {

    /**
     * Supplies the custom layout id or view for each state and receives each built view; it is
     * read only by the setup methods, which run during construction.
     */
    private var mLoadAndRetryListener: OnLoadAndRetryListener

    /**
     * Wrapper that holds the content and the three state views; every public method acts through
     * it.
     */
    private var mLoadingAndRetryLayout: LoadingAndRetryLayout

    init {
        mLoadAndRetryListener = listener
        var index = 0
        var parent: ViewGroup
        val context: Context?
        var content: View? = null
        if (activityOrFragmentOrView is Activity) {
            context = activityOrFragmentOrView
            // For an Activity the content is the first child of the R.id.content container, and
            // index stays 0.
            parent = activityOrFragmentOrView.findViewById<View>(R.id.content) as ViewGroup
            content = parent.getChildAt(0)
        } else if (activityOrFragmentOrView is Fragment) {
            context = activityOrFragmentOrView.activity
            // A Fragment whose view has no parent uses that view itself as the container.
            if (activityOrFragmentOrView.requireView().parent != null) {
                parent = activityOrFragmentOrView.requireView().parent as ViewGroup
            } else {
                parent = activityOrFragmentOrView.requireView() as ViewGroup
            }
            // 位于 ViewPager 中时，以 Fragment 自身根布局作为容器
            if (parent is ViewPager || parent is HwViewPager) {
                if (activityOrFragmentOrView.view is ViewGroup) {
                    parent = activityOrFragmentOrView.view as ViewGroup
                }
            }
        } else if (activityOrFragmentOrView is View) {
            // A parentless View is treated as its own container, so it must be a ViewGroup or this
            // cast throws.
            if (activityOrFragmentOrView.parent != null) {
                parent = activityOrFragmentOrView.parent as ViewGroup
            } else {
                parent = activityOrFragmentOrView as ViewGroup
            }
            context = activityOrFragmentOrView.getContext()
        } else {
            // Any other argument type is rejected before any view is moved.
            throw IllegalArgumentException(
                "the argument's type must be Fragment or Activity: init(context)"
            )
        }
        val childCount = parent.childCount
        // For an Activity the content is already set and index stays 0. A passed View, or a
        // Fragment's view in a container it shares with other pages, keeps its own position in
        // the parent, found by identity. Otherwise a Fragment's content is the parent's first child.
        if (content == null) {
            val fragmentView = (activityOrFragmentOrView as? Fragment)?.view
            // Example: a Fragment view that is the third child of a FrameLayout gives parent =
            // FrameLayout and fragmentView !== parent, so content is that view and index is 2.
            // When the Fragment view had no parent or sat in a ViewPager, parent is the Fragment
            // view itself, so the else branch wraps its first child instead.
            if (activityOrFragmentOrView is View || (fragmentView != null && fragmentView !== parent)) {
                content = fragmentView ?: activityOrFragmentOrView as View
                for (i in 0 until childCount) {
                    if (parent.getChildAt(i) === content) {
                        index = i
                        break
                    }
                }
            } else {
                content = parent.getChildAt(0)
            }
        }
        // The content must be detached before it can become a child of the wrapper; the wrapper
        // then takes its index and layout params so the parent lays it out in the same place.
        parent.removeView(content)
        mLoadingAndRetryLayout = LoadingAndRetryLayout(context)
        parent.addView(mLoadingAndRetryLayout, index, content.layoutParams)
        mLoadingAndRetryLayout.setContentView(content)
        //error
        val view = setupRetryLayout()
        // Retry, empty and loading views are built in this order, each callback fires only for a
        // non-null view, and showContent then makes the content the visible state.
        if (view != null) mLoadAndRetryListener.onRetryViewCreated(view)

        //empty
        val empty = setupEmptyLayout()
        if (empty != null) mLoadAndRetryListener.onEmptyViewCreated(empty)

        //loading
        val loading = setupLoadingLayout()
        if (loading != null) mLoadAndRetryListener.onLoadingViewCreated(loading)

        showContent()
    }

    private fun setupEmptyLayout(): View? {
        // Precedence: a non-zero custom layout id wins over a custom view, and the default layout
        // is used only when the id is DEFAULT_LAYOUT_ID and the view is null. Example: id 0 with a
        // view returns that view; id 0 without one passes DEFAULT_EMPTY_LAYOUT_ID.
        if (mLoadAndRetryListener.customEmptyLayoutId() == DEFAULT_LAYOUT_ID &&
            mLoadAndRetryListener.customEmptyView() == null
        ) {
            if (mLoadAndRetryListener.customEmptyLayoutId() == DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout.setEmptyView(DEFAULT_EMPTY_LAYOUT_ID)
            }
        } else {
            if (mLoadAndRetryListener.customEmptyLayoutId() != DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout
                    .setEmptyView(mLoadAndRetryListener.customEmptyLayoutId())
            } else {
                // Reached only when the id is DEFAULT_LAYOUT_ID, which in this branch means the
                // custom view is non-null, so the !! holds.
                return mLoadingAndRetryLayout
                    .setEmptyView(mLoadAndRetryListener.customEmptyView()!!)
            }
        }
        return null
    }

    /**
     * Same precedence as setupEmptyLayout, applied to the loading state and
     * DEFAULT_LOADING_LAYOUT_ID.
     */
    private fun setupLoadingLayout(): View? {
        if (mLoadAndRetryListener.customLoadingLayoutId() == DEFAULT_LAYOUT_ID &&
            mLoadAndRetryListener.customLoadingView() == null
        ) {
            if (mLoadAndRetryListener.customLoadingLayoutId() == DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout.setLoadingView(DEFAULT_LOADING_LAYOUT_ID)
            }
        } else {
            if (mLoadAndRetryListener.customLoadingLayoutId() != DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout
                    .setLoadingView(mLoadAndRetryListener.customLoadingLayoutId())
            } else {
                return mLoadingAndRetryLayout
                    .setLoadingView(mLoadAndRetryListener.customLoadingView()!!)
            }
        }
        return null
    }

    /**
     * Same precedence as setupEmptyLayout, applied to the retry state and DEFAULT_RETRY_LAYOUT_ID.
     */
    private fun setupRetryLayout(): View? {
        if (mLoadAndRetryListener.customRetryLayoutId() == DEFAULT_LAYOUT_ID &&
            mLoadAndRetryListener.customRetryView() == null
        ) {
            if (mLoadAndRetryListener.customRetryLayoutId() == DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout.setRetryView(DEFAULT_RETRY_LAYOUT_ID)
            }
        } else {
            if (mLoadAndRetryListener.customRetryLayoutId() != DEFAULT_LAYOUT_ID) {
                return mLoadingAndRetryLayout
                    .setRetryView(mLoadAndRetryListener.customRetryLayoutId())
            } else {
                return mLoadingAndRetryLayout.setRetryView(mLoadAndRetryListener.customRetryView()!!)
            }
        }
        return null
    }

    fun hideEmptyView() {
        mLoadingAndRetryLayout.hideEmptyView()
    }

    fun hideLoadingView() {
        mLoadingAndRetryLayout.hideLoadingView()
    }

    fun removeLoadingAndRetryLayout() {
        // Returns early when the wrapper is already detached, so a repeated call neither removes
        // it again nor clears references twice.
        val parent = mLoadingAndRetryLayout.parent as ViewGroup? ?: return
        parent.removeView(mLoadingAndRetryLayout)
        mLoadingAndRetryLayout.clearViewsReference()
    }

    fun setImmersiveStyle() {
        // Switches the state views to the inverse palette: texts and the retry icon get the
        // secondary inverse colour, and the spinner gets the primary inverse colour only when its
        // indeterminate drawable is an HwLoadingDrawableImpl. Every lookup is null-safe, so a
        // missing state view or a layout lacking one of these ids is skipped.
        val colorActivated = AppContext.appContext.getColor(R.color.magic_primary_inverse)
        val color2 = AppContext.appContext.getColor(R.color.magic_text_secondary_inverse)

        mLoadingAndRetryLayout.emptyView?.findViewById<View>(R.id.view_empty)
            ?.setBackgroundResource(R.color.transparent)
        mLoadingAndRetryLayout.emptyView?.findViewById<ImageView>(R.id.iv_no_data)
            ?.setImageResource(R.drawable.ic_main_empty_immersive)
        mLoadingAndRetryLayout.emptyView?.findViewById<TextView>(R.id.zy_no_data_tv)
            ?.setTextColor(color2)
        mLoadingAndRetryLayout.emptyView?.findViewById<TextView>(R.id.common_error_msg_imitate)
            ?.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse))
        mLoadingAndRetryLayout.loadingView?.findViewById<TextView>(R.id.loading_tips_text)
            ?.setTextColor(color2)
        (mLoadingAndRetryLayout.loadingView?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
            ?.indeterminateDrawable as? HwLoadingDrawableImpl)
            ?.setColor(colorActivated)
        mLoadingAndRetryLayout.retryView?.findViewById<TextView>(R.id.no_network_tv)
            ?.setTextColor(color2)
        mLoadingAndRetryLayout.retryView?.findViewById<ImageView>(R.id.no_network_iv)
            ?.setColorFilter(color2, PorterDuff.Mode.SRC_IN)
    }

    /**
     * 自定义 loading 部分总bg颜色
     */
    fun setLoadingAndRetryLayoutBackgroundColor(backgroundColor: Int) {
        mLoadingAndRetryLayout.setBackgroundColor(backgroundColor)
    }
    fun setNormalStyle() {
        // Restores the normal look on the same eight targets that setImmersiveStyle changes: one
        // focused colour for texts and spinner, the regular empty image and the quaternary colour
        // for the retry icon. Because each method sets every property the other touches, calling
        // them alternately toggles the look cleanly.
        val color = AppContext.getColor(R.color.magic_focused_color_2)

        mLoadingAndRetryLayout.emptyView?.findViewById<View>(R.id.view_empty)
            ?.setBackgroundResource(R.color.transparent)
        mLoadingAndRetryLayout.emptyView?.findViewById<ImageView>(R.id.iv_no_data)
            ?.setImageResource(R.drawable.ic_main_empty)
        mLoadingAndRetryLayout.emptyView?.findViewById<TextView>(R.id.zy_no_data_tv)
            ?.setTextColor(color)
        mLoadingAndRetryLayout.emptyView?.findViewById<TextView>(R.id.common_error_msg_imitate)
            ?.setTextColor(color)
        mLoadingAndRetryLayout.loadingView?.findViewById<TextView>(R.id.loading_tips_text)
            ?.setTextColor(color)
        (mLoadingAndRetryLayout.loadingView?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
            ?.indeterminateDrawable as? HwLoadingDrawableImpl)
            ?.setColor(color)
        mLoadingAndRetryLayout.retryView?.findViewById<TextView>(R.id.no_network_tv)
            ?.setTextColor(color)
        mLoadingAndRetryLayout.retryView?.findViewById<ImageView>(R.id.no_network_iv)
            ?.setColorFilter(AppContext.getColor(R.color.magic_color_quaternary), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The constructor also calls this, so the wrapper starts on the content state.
     */
    fun showContent() {
        mLoadingAndRetryLayout.showContent()
    }

    fun showEmpty() {
        mLoadingAndRetryLayout.showEmpty()
    }

    fun showLoading() {
        mLoadingAndRetryLayout.showLoading()
    }

    fun showRetry() {
        mLoadingAndRetryLayout.showRetry()
    }

    companion object {
        const val NO_LAYOUT_ID = -1
        /**
         * Value a listener's custom layout id method returns to mean no custom layout id; the
         * setup methods then fall back to a custom view or to the default layout.
         */
        const val DEFAULT_LAYOUT_ID = 0
        var BASE_LOADING_LAYOUT_ID = -1
        var BASE_RETRY_LAYOUT_ID = -1
        var BASE_EMPTY_LAYOUT_ID = -1

        /**
         * Default layouts, used for a state when the listener supplies neither a layout id nor a
         * view.
         */
        val DEFAULT_LOADING_LAYOUT_ID = R.layout.progress_bar_intern
        val DEFAULT_RETRY_LAYOUT_ID = R.layout.network_unglivable_view
        val DEFAULT_EMPTY_LAYOUT_ID = R.layout.page_retry_empty_view
    }
}
