/*
 * Shows a list of images in a full-screen pager that opens by growing out of a tapped thumbnail
 * and closes by shrinking back onto the thumbnail of the page then showing. show() stores the
 * tapped thumbnail's size and screen position and adds the fragment to the back stack. initView
 * inflates the pager layout and hooks the magical view callbacks. initData reads the URL list and
 * start index from the arguments, builds the pager and runs the enter animation from the stored
 * geometry. While the user pages, a caller-supplied suspend lookup returns each page's thumbnail
 * so the exit animation can target it, and every exit path ends in exitFragment popping the back
 * stack.
 */
package com.hihonor.gamecenter.bu_base.preview

import android.animation.Animator
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.FragmentPreviewImageBinding
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.widget.magical.OnMagicalViewCallback
import com.hihonor.gamecenter.bu_base.widget.magical.XMagicalView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.CommonUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@NBSInstrumented
class XImageDetailFragment :
    BaseUIFragment<EmptyViewModel, FragmentPreviewImageBinding>() {

    /**
     * Filled only when the arguments hold IMAGE_LIST; its size also sets how many pages the pager
     * keeps off screen.
     */
    private var imageUrlList: ArrayList<String>? = null
    /**
     * firstIndex keeps the start page while currentIndex follows onPageSelected; onBackPressed
     * compares the two to choose an exit path.
     */
    private var firstIndex: Int = 0
    private var currentIndex: Int = 0
    private var mUri: Uri? = null
    private var mBrowseTask: String? = null
    private var mSafeUdId: String? = null
    /**
     * Thumbnail passed to show(); it is hidden 100 ms into the enter animation and made visible
     * again on every exit path.
     */
    private var mClickPreView: View? = null
    /**
     * Thumbnail that mOnChangePreView returned for the selected page; it stays null until a page
     * change gets a non-null view back.
     */
    internal var mCurSelectedPreView: View? = null
    /**
     * Default returns null, so unless setOnViewPreMiniParams is called, paging never moves the
     * exit target and a back press after paging takes simpleExitAnim.
     */
    internal var mOnChangePreView: (suspend (Int) -> View?) = { null }
    private var mOnBackPressed: () -> Unit = {}
    /**
     * Width and height, then x and y on screen, of the tapped thumbnail; both stay zero if show()
     * never ran.
     */
    private var mOriginalSize = intArrayOf(0, 0)
    private var mOriginalLocations = intArrayOf(0, 0)
    private var mImagePreView: View? = null
    /**
     * A tap on any image closes the preview the same way the back key does.
     */
    private val onImageClickListener: (Int) -> Unit = {
        onBackPressed()
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_preview_image
    }

    /**
     * Depends on mImagePreView from initView; if it is still null, initGalleryView does nothing
     * and the magical view gets null content.
     */
    override fun initData() {
        arguments?.getStringArrayList(IMAGE_LIST)?.let {
            imageUrlList = it
            arguments?.getInt(CUR_POS)?.let { position ->
                currentIndex = position
                firstIndex = position
                initGalleryView(mImagePreView)
                // 初始化xMagicalView
                binding.magicalView.setMagicalContent(mImagePreView)
                // Enter animation runs from the thumbnail geometry captured in show().
                start(mOriginalSize, mOriginalLocations)
            }
        }
    }

    override fun initParam() {
        super.initParam()
        mSafeUdId = SafeIdHelper.getSafeUdId() // 设备udid
    }

    override fun initView() {
        initBackView()
        // Inflated without a parent, so the pager layout is hosted only by the magical view at
        // setMagicalContent.
        mImagePreView = LayoutInflater.from(requireContext()).inflate(R.layout.pre_imageview, null)
        binding.magicalView.setOnMojitoViewCallback(object : OnMagicalViewCallback {
            override fun onBeginBackMinAnim() {
                binding.galleryIndicator.visibility = View.GONE
            }

            override fun onBeginBackMinMagicalFinish(isResetSize: Boolean) {
                GCLog.d(TAG, "onBeginBackMinMagicalFinish $isResetSize")
            }

            override fun onBeginMagicalAnimComplete(
                mojitoView: XMagicalView,
                showImmediately: Boolean,
            ) {
                GCLog.d(TAG, "onBeginMagicalAnimComplete")
            }

            // Makes both the tapped and the selected thumbnails visible again before the fragment
            // is popped, so neither is left invisible in the host screen.
            override fun onMagicalViewFinish() {
                GCLog.d(TAG, "onMagicalViewFinish ")
                mClickPreView?.alpha = 1f
                mCurSelectedPreView?.alpha = 1f
                exitFragment()
            }

            // One alpha value fades the background, the close button and the indicator together.
            override fun onBackgroundAlpha(alpha: Float) {
                GCLog.d(TAG, "onBackgroundAlpha alpha:$alpha")
                binding.viewBg.alpha = alpha
                binding.ivClose.alpha = alpha
                binding.galleryIndicator.alpha = alpha
            }
        })
        // The 78dp margin is used only when the device is a pad or fully unfolded, runs OS 10 or
        // later and uses gesture navigation; any other case gets 30dp.
        val bottomMargin = if (isTabletOrFoldableScreen()) {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_78dp)
        } else {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_30dp)
        }
        val indicatorParams = binding.galleryIndicator.layoutParams as ConstraintLayout.LayoutParams
        indicatorParams.bottomMargin = bottomMargin
        binding.galleryIndicator.layoutParams = indicatorParams
    }

    override fun lazyLoad() {
    }

    private fun isTabletOrFoldableScreen(): Boolean {
        // Any exception while checking the device counts as false, which selects the smaller 30dp
        // margin.
        return kotlin.runCatching {
            (HonorDeviceUtils.getIsPadOrfFullFold() &&
                CommonUtils.isGreaterThanOrEqualToOS10() &&
                SizeHelper.isGestureNavigation(requireContext()))
        }.getOrElse {
            GCLog.e(TAG, "isTabletOrFoldableScreen onFailure: ${it.message}")
            false
        }
    }

    private fun initBackView() {
        ContextCompat.getDrawable(
            AppContext.appContext,
            R.drawable.title_icsvg_public_toolbar_previous,
        )?.let {
            // Wrapping and mutating lets the tint apply to this copy alone, not to other users of
            // the same drawable.
            DrawableCompat.wrap(it).mutate().also { drawable ->
                drawable.setTint(
                    AppContext.appContext
                        .getColor(R.color.color_white_p_14),
                )
                binding.ivClose.setImageDrawable(drawable)
                binding.ivClose.layoutParams.let { layoutParams ->
                    val params = layoutParams as? ConstraintLayout.LayoutParams
                    val leftMargin = AppContext.getDimension(
                        R.dimen.dp_8,
                    ).toInt()
                    // A top margin equal to the status bar height keeps the close button below the
                    // transparent status bar.
                    val topMargin = ImmersionBarUtils.getStatusBarHeight(AppContext.appContext)
                    params?.setMargins(
                        leftMargin,
                        topMargin,
                        0,
                        0,
                    )
                    binding.ivClose.layoutParams = params
                }
            }
        }
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initGalleryView(rootView: View?) {
        rootView?.let { view ->
            view.findViewById<HwViewPagerFixed>(R.id.item_gallery_inner_vp)
                ?.let { viewPager ->
                    val adapter = GalleryAdapter(context, imageUrlList)
                    viewPager.adapter = adapter
                    binding.galleryIndicator.setViewPager(viewPager)
                    // Limit equals the image count, so every page stays loaded; a null list gives
                    // 0.
                    viewPager.offscreenPageLimit = imageUrlList?.size ?: 0
                    viewPager.currentItem = currentIndex
                    adapter.setOnClickImageView(onImageClickListener)

                    // ViewPager 滑动监听器
                    viewPager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            pos: Int,
                            pos1: Float,
                            pos2: Int,
                        ) {
                        }

                        // The lookup runs in lifecycleScope because it may suspend. A null result
                        // clears mCurSelectedPreView and leaves the magical view's target as it
                        // was. For example, a thumbnail at (40, 900) sized 200x150 gives
                        // setViewParams(40, 900, 200, 150, 200, 150).
                        override fun onPageSelected(pos: Int) {
                            // 当前滑动到的图片
                            currentIndex = pos
                            // 通知外部当前图片的Mini图视图
                            lifecycleScope.launch {
                                mCurSelectedPreView = mOnChangePreView.invoke(pos)
                                mCurSelectedPreView ?: return@launch
                                val location = intArrayOf(0, 0)
                                mCurSelectedPreView?.getLocationOnScreen(location)
                                val width = mCurSelectedPreView?.width ?: 0
                                val height = mCurSelectedPreView?.height ?: 0
                                binding.magicalView.setViewParams(
                                    location[0],
                                    location[1],
                                    width,
                                    height,
                                    width,
                                    height,
                                )
                            }
                        }
                    },)
                }
        }
    }

    /**
     * 进入动画
     */
    private fun start(
        bigPreImageSize: IntArray,
        miniPreLocations: IntArray,
    ) {
        // Kept hidden until the screen height and view params are set, then start(false) runs the
        // grow animation.
        binding.magicalView.visibility = View.GONE
        binding.magicalView.changeRealScreenHeight(
            bigPreImageSize[0],
            bigPreImageSize[1],
            false,
        )
        // 先设置view的位置与长宽
        binding.magicalView
            .setViewParams(
                miniPreLocations[0],
                miniPreLocations[1],
                bigPreImageSize[0],
                bigPreImageSize[1],
                bigPreImageSize[0],
                bigPreImageSize[1],
            )
        binding.magicalView.start(false)
        // The real thumbnail is hidden 100 ms later so that it does not show under the growing
        // copy.
        mClickPreView?.postDelayed(
            {
                mClickPreView?.alpha = 0f // 自定义View 透明
            },
            100,
        )
        binding.magicalView.setBackgroundAlpha(0f) // 背景黑色透明
        mImagePreView?.animate()?.setDuration(50)?.alpha(1f)?.start()
        lifecycleScope.launch {
            // After 100 ms the status bar is given light icons and the navigation bar is made
            // transparent for the dark preview background.
            delay(100)
            ImmersionBar.with(requireActivity()).statusBarDarkFont(false)
                .transparentNavigationBar().init()
        }
    }

    /**
     * Pops the host activity's back stack only while its state is not saved; with saved state or
     * no activity, nothing happens. Exceptions are logged, not rethrown.
     */
    private fun exitFragment() {
        runCatching {
            val fragment = activity?.supportFragmentManager
            if (fragment?.isStateSaved == false) {
                fragment.popBackStack()
            }
        }.onFailure { GCLog.e(TAG, "popBackStack onFailure:${it.message}") }
    }

    /**
     * 不需要回到小图时
     */
    private fun simpleExitAnim() {
        // Used when there is no thumbnail to shrink onto: the content fades and scales to 0.7 over
        // 200 ms while the background fades. Only onAnimationEnd pops the fragment.
        mClickPreView?.alpha = 1f
        binding.magicalView.apply {
            animate()
                .alpha(0f)
                .setDuration(200)
                .scaleX(0.7f)
                .scaleY(0.7f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        exitFragment()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                },).start()
        }
        binding.viewBg.animate().alpha(0f).setDuration(200).start()
    }

    /**
     * Any configuration change closes the preview with no animation: the callback runs, the
     * thumbnail is shown, both layers are hidden and the fragment is popped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mOnBackPressed.invoke()
        mClickPreView?.alpha = 1f
        binding.viewBg.alpha = 0f
        binding.magicalView.alpha = 0f
        exitFragment()
    }

    /**
     * Start 1 and still on 1 gives backToMin toward the tapped thumbnail. Start 1 and now on 3
     * with a thumbnail found gives backToMin toward the target set in onPageSelected. Start 1 and
     * now on 3 with no thumbnail gives simpleExitAnim. Paging away and back to 1 keeps the target
     * last set in onPageSelected.
     */
    fun onBackPressed() {
        mOnBackPressed.invoke()
        if (mCurSelectedPreView != null) {
            if (mCurSelectedPreView == mClickPreView) {
                // 说明当前进入图片是Mini图
            } else {
                // Swaps which thumbnail is hidden, so only the one the image shrinks onto stays
                // invisible during the exit.
                mCurSelectedPreView?.alpha = 0f
                mClickPreView?.alpha = 1f
            }
        }

        if (firstIndex == currentIndex) {
            // 图片原地没动，直接回到Mini图位置
            binding.magicalView.backToMin()
        } else {
            if (mCurSelectedPreView == null) {
                // 如果当前显示的小图为空（ViewPager图片已经滚动完毕，Mini图数据未返回），直接关闭当前Fragment
                simpleExitAnim()
            } else {
                binding.magicalView.backToMin()
            }
        }
    }

    /**
     * Removes the pager's page listeners and releases the magical view after the base teardown.
     */
    override fun onDestroy() {
        PermissionHelper.destroy()
        super.onDestroy()
        mImagePreView?.findViewById<HwViewPagerFixed>(R.id.item_gallery_inner_vp)
            ?.clearOnPageChangeListeners()
        binding.magicalView.release()
    }

    override fun onVisible() {
        super.onVisible()
        // The deep link URI comes from the host activity's intent, and its browse_task value
        // decides whether onInvisible reports.
        activity?.intent?.let {
            mUri = DeepLinkUtils.uriStrToUri(IntentUtils.safeGetStringExtra(it, "deep_link_uri"))
        }
        mBrowseTask = DeepLinkUtils.getUriValue(
            mUri,
            "browse_task",
        )
    }

    override fun onInvisible() {
        extReportParamHashMap("8810000000045")
        super.onInvisible()
    }

    /**
     * Reports only when both the browse task and the URI are non-empty. The map is created on
     * first use and cleared before each fill; in any other case it is cleared.
     */
    private fun extReportParamHashMap(eventId: String) {
        if (!TextUtils.isEmpty(mBrowseTask) && !TextUtils.isEmpty(mUri?.toString())) {
            if (mExtFragmentReportParamMap == null) {
                mExtFragmentReportParamMap = ConcurrentHashMap()
            }
            mExtFragmentReportParamMap?.clear()
            fragmentBrowseExtReportParamMap(
                mBrowseTask,
                mUri?.toString(),
                mSafeUdId,
                mExtFragmentReportParamMap,
                eventId,
            )
        } else {
            clearExtReportParamMap()
        }
    }

    /**
     * The callback runs first in both onBackPressed and onConfigurationChanged.
     */
    fun setOnBackPressed(onBackPressed: () -> Unit = {}) {
        this.mOnBackPressed = onBackPressed
    }

    /**
     * Returns this so the call can be chained before show().
     */
    fun setOnViewPreMiniParams(preView: suspend (Int) -> View? = { null }): XImageDetailFragment {
        mOnChangePreView = preView
        return this
    }

    fun show(
        fragmentManager: FragmentManager,
        preMiniView: View?,
        @IdRes containerViewId: Int = R.id.base_container_layout,
        originalSize: IntArray? = null,
        originalLocations: IntArray? = null,
    ): XImageDetailFragment {
        // With a destroyed manager or a null thumbnail, the fragment is returned without ever
        // being added.
        if (fragmentManager.isDestroyed || preMiniView == null) {
            return this
        }
        mClickPreView = preMiniView
        // 小图大小
        mOriginalSize = originalSize ?: intArrayOf(preMiniView.width, mClickPreView?.height ?: 0)
        // 小图在屏幕的位置
        mOriginalLocations = originalLocations ?: run {
            val locations =
                intArrayOf(0, 0).also { mClickPreView?.getLocationOnScreen(it) }
            // A thumbnail partly scrolled above the screen, for example at y = -40, is clamped to
            // y = 0 so the animation starts on screen.
            if (locations[1] < 0) {
                locations[1] = 0
            }
            locations
        }
        // Adding to the back stack is what lets popBackStack in exitFragment remove this fragment.
        fragmentManager.beginTransaction()
            .add(containerViewId, this, TAG)
            .addToBackStack(null)
            .commit()
        return this
    }

    companion object {
        const val TAG = "_XImageDetailFragment"
        private const val CUR_POS = "cur_pos"
        private const val IMAGE_LIST = "image_list"

        /**
         * Stores only the list and start index; show() must still be called to capture thumbnail
         * geometry and attach the fragment.
         */
        fun newInstance(
            imageList: ArrayList<String>,
            newPosition: Int,
        ): XImageDetailFragment {
            val fragment = XImageDetailFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(IMAGE_LIST, imageList)
            bundle.putInt(CUR_POS, newPosition)
            fragment.arguments = bundle
            return fragment
        }
    }
}
