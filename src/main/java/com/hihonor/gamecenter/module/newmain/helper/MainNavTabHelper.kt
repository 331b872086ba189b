/*
 * Builds a row of sub-tabs in a TabLayout, one per sub-menu entry of a PageInfoBean, and keeps it
 * in step with a HwViewPager. setData must run before initViewPager. initViewPager fills tabData,
 * creates each tab's text or image custom view, adds two page-change listeners and starts
 * preloading start icons into a soft-reference cache. Later changes to selection, immersive mode,
 * red dots or tags update fields and then rebind the existing custom views through
 * notifyItemChanged; tabs are not rebuilt. selectorPosition, mIsImmersive, mImmersiveColor and
 * mFrameworkType drive the colour, icon and background choices. Framework type 0 uses the fixed
 * search indicator, and type 2 turns on the scroll-driven colour and icon animation.
 */
package com.hihonor.gamecenter.module.newmain.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.bu_base.bean.TabDataBean
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.databinding.FragmentMainNavBinding
import com.hihonor.gamecenter.databinding.ItemMainNavTabsIndicatorImageBinding
import com.hihonor.gamecenter.databinding.ItemMainNavTabsIndicatorTextBinding
import com.hihonor.uikit.hwprogressbar.graphics.drawable.HwLoadingDrawableImpl
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.SoftReference

import kotlin.math.abs

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance serves one tab row. The listeners and click handlers added in initViewPager capture
 * this instance, so its fields stay the shared state for every later callback.
 */
@NBSInstrumented
class MainNavTabHelper {
    /**
     * Null until initViewPager assigns it. Every method that needs it returns early while it is
     * null, so calls made before initViewPager do nothing.
     */
    private var tabLayout: TabLayout? = null

    /**
     * Index i here matches tab i in tabLayout because initViewPager adds tabs in list order.
     * initViewPager clears and refills this list from mPageInfoBean.
     */
    private var tabData =
        mutableListOf<TabDataBean>()

    /**
     * Index of the selected tab. It starts at 0 and is changed only by setSelectorPosition, which
     * repaints the old and new tabs.
     */
    private var selectorPosition = 0

    /**
     * Set by a tab click so that onPageScrolled in bindViewPager ignores the frames of the jump to
     * that page. It is cleared at the next idle scroll state.
     */
    private var isClickTab = false
    /**
     * The selected and unselected text colours used only in framework type 0. setImmersive
     * replaces both.
     */
    private var tabSelectTextColor =
        AppContext.getColor(R.color.game_accent)
    private var tabUnSelectTextColorOther =
        AppContext.getColor(R.color.color_white_p_40)

    /**
     * Keyed by icon URL. Soft references let the collector drop bitmaps, so get() can return null;
     * convertText then falls back to Glide.
     */
    var tabBitmapCatchMap = HashMap<String, SoftReference<Bitmap>>()

    /**
     * Read by most colour and icon choices. setImmersive changes it, and then it also changes
     * mImmersiveColor.
     */
    private var mIsImmersive = false
    private var mImmersiveColor = 0
    /**
     * Null until setData. A null value is not 0, so it behaves like a non-search framework in
     * getTextColor and isSearchFixedIndicator.
     */
    private var mFrameworkType: Int? = null
    /**
     * Offset and page from the previous accepted onPageScrolled frame. The scroll animation uses
     * them to find the tab it is moving away from.
     */
    var lastPositionOffset = 0F
    var lastPosition = 0
    /**
     * Counts frames since the last reset. A frame with a count of 1 only records a baseline and
     * does not animate.
     */
    var recordCount = 0
    /**
     * True while the pager is dragging or settling. Scroll frames are ignored when it is false.
     */
    var isSwitching = false
    /**
     * The flag from the last setImmersive call that rebound tabs. It is used to decide whether a
     * repeated call may be skipped.
     */
    var isAllNotifyChanged = true

    /**
     * Returns a colour resource ID, not a colour int; callers resolve it with AppContext.getColor.
     * Immersive mode uses white shades, and the normal mode uses the second-tab selector colours.
     */
    fun getBtnBackground(isSelector: Boolean): Int {
        return if (!mIsImmersive) {
            if (isSelector) {
                R.color.gc_second_tab_selector_bg_color
            } else {
                R.color.gc_second_tab_default_bg_color
            }
        } else {
            if (isSelector) {
                R.color.game_center_base_white
            } else {
                R.color.color_white_p_30
            }
        }
    }

    /**
     * Set by setData. Only initViewPager reads its subMenu, so a new value takes effect at the
     * next initViewPager call.
     */
    private var mPageInfoBean: PageInfoBean? = null

    /**
     * Resolves the background by comparing the position with selectorPosition.
     */
    fun getBtnBackground(position: Int): Int {
        return getBtnBackground(selectorPosition == position)
    }

    /**
     * Adds the listener that turns pager scroll offsets into tabAnimator calls. A stale partial
     * animation left on other tabs is cleaned up when scrolling goes idle.
     */
    private fun bindViewPager(viewPager: HwViewPager) {
        viewPager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                isSwitching = state != ViewPager.SCROLL_STATE_IDLE
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {}
                    ViewPager.SCROLL_STATE_SETTLING -> {}
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // When scrolling stops, the frame counter restarts. checkTabAnim then
                        // resets any non-selected tab left part-way through an animation, for
                        // example after a fast fling.
                        recordCount = 0
                        if (isClickTab) {
                            isClickTab = false
                        }
                        checkTabAnim()
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Programmatic jumps from a tab click are not animated frame by frame;
                // setSelectorPosition repaints those tabs instead.
                if (isClickTab) {
                    return
                }
                // A repeated offset adds nothing and would only count a frame.
                if (lastPositionOffset == positionOffset) {
                    return
                }
                if (!isSwitching) {
                    return
                }
                // If the offset jumps across both thresholds in one frame, for example from 0.9 to
                // 0.1, the pager has moved onto another page index. The counter resets so that the
                // next frame only records a new baseline.
                if ((lastPositionOffset < TAB_SWITCH_START_THRESHOLD && positionOffset > TAB_SWITCH_END_THRESHOLD) ||
                    (lastPositionOffset > TAB_SWITCH_END_THRESHOLD && positionOffset < TAB_SWITCH_START_THRESHOLD)
                ) {
                    recordCount = 0
                }
                recordCount++
                if (positionOffset == 0f || recordCount <= 1) {
                    lastPositionOffset = positionOffset
                    lastPosition = position
                    return
                }
                val fromPosition = lastPosition

                // The target is the tab to the right when the position is at or past the last
                // recorded one. For example, with lastPosition 2, position 2 and offset 0.4,
                // tabAnimator(0.4, 3, 2) moves tab 3 40% toward the selected colour and tab 2 60%.
                if (position >= 0 && positionOffset >= 0f) {
                    tabAnimator(positionOffset, if (position >= fromPosition) position + 1 else position, fromPosition, isCheck = true)
                }
                lastPosition = position
                lastPositionOffset = positionOffset
            }

            override fun onPageSelected(position: Int) {}
        })
    }

    /**
     * Resets non-selected tabs whose stored progress lies strictly between 0 and 1 back to 0. The
     * two jump indices are skipped so that the pair being animated is left alone. Passing -1 as
     * fromPosition makes getTabAt and getOrNull return null, so only tab i is repainted.
     */
    private fun checkTabAnim(
        jumpIndex1: Int =-1,
        jumpIndex2: Int = -1,
    ) {
        val size = (tabLayout?.tabCount ?: 0)
        for (i in 0 until size) {
            if (i == jumpIndex1 || i == jumpIndex2){
                continue
            }
            // Only tabAnimator writes this tag. Tabs that were never animated have no tag and are
            // skipped.
            val currentProgress = tabLayout?.getTabAt(i)?.customView?.getTag(R.id.sub_tab_item_view_anim_progress) as? Float
            if (currentProgress != null) {
                if (i != selectorPosition && currentProgress > 0f && currentProgress < 1f){
                    tabAnimator(0F, i, -1, false)
                }
            }
        }
    }

    /**
     * Binds an image tab. Each icon is downloaded off the main thread only when its URL differs
     * from the URL stored by loadIcon, so repeated rebinds do not refetch. The loading-status tag
     * is 1 for loaded and 2 for failed. On failure, the coloured background pill stands in for the
     * missing icon. The selected and unselected icons are then cross-faded through alpha.
     */
    private fun convertImage(binding: ItemMainNavTabsIndicatorImageBinding, item: TabDataBean, position: Int) {
        val selectedIcon = getIcon(item, true)
        // The URL tag is written only after a successful load, so a URL that failed to load is
        // tried again on every rebind.
        if (binding.ivSelectedIcon.getTag(R.id.sub_tab_image_url) != selectedIcon) {
            if (selectedIcon == null || selectedIcon.isEmpty()) {
                GCLog.e(TAG, "convertImage() selectedUrl is null")
            } else {
                appScope.launch {
                    val loadBitmapFromUrl = BitmapUtil.urlToBitmap(selectedIcon)
                    if (loadBitmapFromUrl != null) {
                        withContext(Dispatchers.Main) {
                            // This is a dimen resource ID; loadIcon converts it to pixels.
                            val height = getIconHeight(true)
                            loadIcon(binding.ivSelectedIcon, height, loadBitmapFromUrl, selectedIcon)
                            binding.ivSelectedIcon.setTag(R.id.sub_tab_loading_status, 1)
                            binding.itemBg.visibility = View.INVISIBLE
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            binding.ivSelectedIcon.setTag(
                                R.id.sub_tab_loading_status,
                                2
                            )
                            if (binding.ivSelectedIcon.alpha == 1f && !isSearchFixedIndicator()) {
                                binding.itemBg.setBackgroundColor(
                                    AppContext.getColor(
                                        getBtnBackground(true)
                                    )
                                )
                                binding.itemBg.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // The spinner colour is set at once while the download runs. It is dark grey in
                // immersive mode and the standard progress colour otherwise.
                if (binding.ivSelectedIcon.alpha == 1f) {
                    if (mIsImmersive) {
                        val color = AppContext.appContext.getColor(R.color.color_black_666)
                        (binding.iconLoadingView.indeterminateDrawable as? HwLoadingDrawableImpl)?.setColor(color)
                    } else {
                        val color = AppContext.appContext.getColor(R.color.magic_color_progress)
                        (binding.iconLoadingView.indeterminateDrawable as? HwLoadingDrawableImpl)?.setColor(color)
                    }
                }
            }
        }

        // This path mirrors the selected icon. getIcon(item, false) always yields unselectedIcon,
        // which may be null or empty.
        val unselectedIcon = getIcon(item, false)
        val isSame = binding.ivUnselectedIcon.getTag(R.id.sub_tab_image_url) == unselectedIcon
        if (!isSame) {
            if (unselectedIcon == null || unselectedIcon.isEmpty()) {
                GCLog.e(TAG, "convertImage() unselectedUrl is null")
            } else {
                appScope.launch {
                    val loadBitmapFromUrl = BitmapUtil.urlToBitmap(unselectedIcon)
                    if (loadBitmapFromUrl != null) {
                        withContext(Dispatchers.Main) {
                            loadIcon(binding.ivUnselectedIcon, getIconHeight(false), loadBitmapFromUrl, unselectedIcon)
                            binding.ivUnselectedIcon.setTag(
                                R.id.sub_tab_loading_status,
                                1
                            )
                            binding.itemBg.visibility = View.INVISIBLE
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            binding.ivUnselectedIcon.setTag(
                                R.id.sub_tab_loading_status,
                                2
                            )
                            if (binding.ivUnselectedIcon.alpha == 1f && !isSearchFixedIndicator()) {
                                binding.itemBg.visibility = View.VISIBLE
                                binding.itemBg.setBackgroundColor(
                                    AppContext.getColor(
                                        getBtnBackground(false)
                                    )
                                )
                            }
                        }
                    }

                    if (binding.ivUnselectedIcon.alpha == 1f) {
                        val color = AppContext.appContext.getColor(R.color.magic_color_progress)
                        (binding.iconLoadingView.indeterminateDrawable as? HwLoadingDrawableImpl)?.setColor(color)
                    }
                }
            }
        }

        // The background shows only when the visible icon's status is 2 (failed). A missing tag,
        // meaning still loading, keeps the background hidden.
        if (selectorPosition == position) {
            binding.ivSelectedIcon.alpha = 1f
            binding.ivUnselectedIcon.alpha = 0f
            binding.itemBg.visibility =
                if (binding.ivSelectedIcon.getTag(R.id.sub_tab_loading_status) != 2) View.INVISIBLE else View.VISIBLE
        } else {
            binding.ivSelectedIcon.alpha = 0f
            binding.ivUnselectedIcon.alpha = 1f
            binding.itemBg.visibility =
                if (binding.ivUnselectedIcon.getTag(R.id.sub_tab_loading_status) != 2) View.INVISIBLE else View.VISIBLE
        }

        // In the fixed-search style the icon gets a start margin, and the background stays hidden
        // whatever the load status set above.
        if (isSearchFixedIndicator()) {
            // 设置图标margin
            val params = binding.iconLayout.layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                val py = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle)
                it.marginStart = py
                it.goneEndMargin = py
                binding.iconLayout.layoutParams = it
            }
            // 隐藏背景
            binding.itemBg.visibility = View.INVISIBLE
        }
    }

    /**
     * findViewById returns null when a layout lacks one of these views; the safe calls then skip
     * it. An empty or null tagText hides the tag view.
     */
    private fun convertTagAndRedDot(view: View, item: TabDataBean) {
        val redDot = view.findViewById<View>(R.id.red_view)
        redDot?.visibility = if (item.isRedDotShow) View.VISIBLE else View.GONE
        val tagView = view.findViewById<TextView>(R.id.tag_view)
        tagView?.let {
            it.visibility =
                if (item.tagText.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = item.tagText
            // The tag background depends on the style: fixed-search uses a framed shape, with a
            // separate immersive variant, and the other styles use a frameless shape.
            val id = if (isSearchFixedIndicator()) {
                if (mIsImmersive) {
                    R.drawable.shape_tab_tag_view_bg_immersive
                } else {
                    R.drawable.shape_tab_tag_view_bg
                }
            } else {
                R.drawable.shape_tab_tag_view_bg_no_frame
            }
            it.setBackgroundResource(id)
        }
    }

    /**
     * Binds a text tab: its label, background pill, text colour and size, and an optional start
     * icon chosen by theme and selection.
     */
    private fun convertText(
        binding: ItemMainNavTabsIndicatorTextBinding,
        item: TabDataBean,
        position: Int
    ) {
        binding.tvSubIndicator.text = item.text
        val select = selectorPosition == position
        // The fixed-search style has no pill and hides the background completely. The other styles
        // colour it by selection.
        if (!isSearchFixedIndicator()) {
            binding.itemBg.setBackgroundColor(
                AppContext.getColor(
                    getBtnBackground(position)
                )
            )
        } else {
            binding.itemBg.visibility = View.GONE
        }

        binding.tvSubIndicator.setTextColor(getTextColor(position))

        // The fixed-search style uses body1 text size; the other styles use body3. The value is
        // already in pixels, hence COMPLEX_UNIT_PX.
        val textSize = if (isSearchFixedIndicator()) {
            SizeHelper.getPxFromDp(R.dimen.magic_text_size_body1)
        } else {
            SizeHelper.getPxFromDp(R.dimen.magic_text_size_body3)
        }
        binding.tvSubIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        if (isSearchFixedIndicator()) {
            binding.tvSubIndicator.setSelect(select)
        }

        // Returns null in the fixed-search style because initViewPager does not copy start icons
        // there, so the icon view is hidden.
        val startIcon = getStartIcon(select, item, binding.root.context)
        binding.ivStartIcon.visibility = if (startIcon.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!startIcon.isNullOrEmpty()) {
            // A cache hit from preloadImage avoids a network load. On a miss, or when the soft
            // reference was cleared, Glide loads the image from the URL.
            val compltBitMap = tabBitmapCatchMap[startIcon]?.get()
            if (compltBitMap != null) {
                binding.ivStartIcon.setImageBitmap(compltBitMap)
            } else {
                GlideHelper.loadImage(
                    AppContext.appContext,
                    binding.ivStartIcon,
                    startIcon
                )
            }
        }
        // Only the selected tab in immersive mode is tinted with the immersive colour. Every other
        // case clears a tint left by an earlier bind.
        if (mIsImmersive && selectorPosition == position) {
            binding.ivStartIcon.setColorFilter(mImmersiveColor)
        } else {
            binding.ivStartIcon.clearColorFilter()
        }
    }

    /**
     * Inflates a detached text or image layout and binds it once. The result becomes the tab's
     * custom view, which notifyItemChanged later rebinds through DataBindingUtil.
     */
    private fun createTab(
        item: TabDataBean,
        position: Int,
        context: Context
    ): View {
        // item type 1 is a text tab, anything else an image tab
        val contentView = if (item.itemType == 1) {
            val binding =
                ItemMainNavTabsIndicatorTextBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
            // The outline clips the background to a 15dp rounded rectangle. The size is read in
            // getOutline, so it follows the view's current width and height.
            binding.itemBg.clipToOutline = true
            binding.itemBg.outlineProvider =
                object : ViewOutlineProvider() {
                    override fun getOutline(
                        view: View,
                        outline: Outline
                    ) {
                        val radius = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_15dp)
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            radius.toFloat()
                        )
                    }
                }
            convertText(binding, item, position)
            binding.root
        } else {
            val binding =
                ItemMainNavTabsIndicatorImageBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
            // Image tabs in the fixed-search style skip the rounded clip because convertImage
            // keeps their background hidden.
            if (!isSearchFixedIndicator()) {
                binding.itemBg.clipToOutline = true
                binding.itemBg.outlineProvider =
                    object : ViewOutlineProvider() {
                        override fun getOutline(
                            view: View,
                            outline: Outline
                        ) {
                            val radius = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_15dp)
                            outline.setRoundRect(
                                0,
                                0,
                                view.width,
                                view.height,
                                radius.toFloat()
                            )
                        }
                    }
            }
            convertImage(binding, item, position)
            binding.root
        }
        // Tags and red dots apply to both layouts. convertTagAndRedDot finds them by ID within the
        // root view.
        convertTagAndRedDot(contentView, item)
        return contentView
    }

    /**
     * Returns a dimen resource ID, not pixels: 20dp in the fixed-search style, otherwise 34dp when
     * selected and 30dp when not.
     */
    private fun getIconHeight(isSelector: Boolean): Int {
        return when {
            isSearchFixedIndicator() -> {
                R.dimen.compat_width_height_20dp
            }

            isSelector -> {
                R.dimen.compat_width_height_34dp
            }

            else -> {
                R.dimen.compat_width_height_30dp
            }
        }
    }

    /**
     * Sets the view height to the given dimen and scales the width by the bitmap's aspect ratio.
     * For example, a height of 90px and a 200x100 bitmap give a width of 180px. The width and URL
     * tags record what is shown, and convertImage compares the URL tag later.
     */
    private fun loadIcon(imageView: ImageView, height: Int, bitmap: Bitmap, imageUrl: String?) {
        val heightPx = SizeHelper.getPxFromDp(height)
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val widthPx = heightPx * aspectRatio

        // Layout params are reassigned only on a real size change, which avoids an extra layout
        // pass on every rebind.
        if (imageView.layoutParams.width != widthPx.toInt() || imageView.layoutParams.height != heightPx) {
            imageView.layoutParams.width = widthPx.toInt()
            imageView.layoutParams.height = heightPx
            imageView.layoutParams = imageView.layoutParams
        }
        imageView.setTag(R.id.sub_tab_item_view_image, widthPx.toInt())
        imageView.setTag(R.id.sub_tab_image_url, imageUrl)
        imageView.setImageBitmap(bitmap)
    }

    /**
     * Rebinds an existing tab in place. It returns without doing anything when the layout, the
     * data item, the tab or its binding is missing. When isAllNotifyChanged is false, tabs that
     * are not visible on screen (getGlobalVisibleRect returns false) are skipped.
     */
    private fun notifyItemChanged(position: Int, isFromImmersive: Boolean = false, isAllNotifyChanged: Boolean = true) {
        val homeTabLayout = tabLayout ?: return
        val item = tabData.getOrNull(position) ?: return
        val dataBinding = homeTabLayout.getTabAt(position)?.customView ?: return
        if (!isAllNotifyChanged && !dataBinding.getGlobalVisibleRect(Rect())) {
            return
        }
        if (item.itemType == 1) {
            DataBindingUtil.getBinding<ItemMainNavTabsIndicatorTextBinding>(dataBinding)?.let {
                convertText(it, item, position)
            } ?: return
        } else {
            DataBindingUtil.getBinding<ItemMainNavTabsIndicatorImageBinding>(dataBinding)?.let {
                convertImage(it, item, position)
            } ?: return
        }
        convertTagAndRedDot(dataBinding, item)
    }

    /**
     * Builds three lazy deferreds per tab, one per theme (light, dark, immersive). Each fetches
     * the unselected and then the selected start icon in turn. awaitAll starts and waits for all
     * of them. The cache fills in the background, so tabs bound earlier may already have used
     * Glide.
     */
    private fun preloadImage() {
        appScope.launch {
            val list = tabData.map {
                listOf(
                    async(start = CoroutineStart.LAZY) {
                        urlToBitmap(it.lightUnselectedStartIcon)
                        urlToBitmap(it.lightSelectedStartIcon)
                    },
                    async(start = CoroutineStart.LAZY) {
                        urlToBitmap(it.darkUnselectedStartIcon)
                        urlToBitmap(it.darkSelectedStartIcon)
                    },
                    async(start = CoroutineStart.LAZY) {
                        urlToBitmap(it.immersiveUnselectedStartIcon)
                        urlToBitmap(it.immersiveSelectedStartIcon)
                    }
                )
            }.flatten()
            list.awaitAll()
        }
    }

    /**
     * Null or empty URLs and failed decodes are not cached, so convertText falls back to Glide for
     * them.
     */
    private suspend fun urlToBitmap(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val bitmap = BitmapUtil.urlToBitmap(url) ?: return
        tabBitmapCatchMap[url] = SoftReference(bitmap)
    }

    /**
     * Falls back to unselectedIcon when the requested icon is missing. With isSelector false, both
     * branches therefore return unselectedIcon.
     */
    fun getIcon(item: TabDataBean, isSelector: Boolean): String? {
        val selectedIcon = if (isSelector) {
            item.selectedIcon
        } else {
            item.unselectedIcon
        }
        return if (selectedIcon.isNullOrEmpty()) {
            item.unselectedIcon
        } else {
            selectedIcon
        }
    }

    /**
     * Immersive icons take precedence over the light and dark icons. Only outside immersive mode
     * does the system dark mode choose between them.
     */
    fun getStartIcon(isSelect: Boolean, item: TabDataBean, context: Context): String? {
        return if (mIsImmersive) {
            if (isSelect) {
                item.immersiveSelectedStartIcon
            } else {
                item.immersiveUnselectedStartIcon
            }
        } else if (!ImmersionBarHelper.isDarkMode(context)) {
            if (isSelect) {
                item.lightSelectedStartIcon
            } else {
                item.lightUnselectedStartIcon
            }
        } else {
            if (isSelect) {
                item.darkSelectedStartIcon
            } else {
                item.darkUnselectedStartIcon
            }
        }
    }

    /**
     * Framework type 0 uses the two colours stored by setImmersive. Other types, including a null
     * type, use the inverse primary colour on the selected pill and the primary colour elsewhere.
     * In immersive mode they use the immersive colour for the selected tab and white for the
     * others.
     */
    fun getTextColor(position: Int): Int {
        return if (mFrameworkType != 0) {
            if (!mIsImmersive) {
                if (selectorPosition == position) {
                    AppContext.getColor(R.color.magic_text_primary_inverse)
                } else {
                    AppContext.getColor(R.color.magic_text_primary)
                }
            } else {
                if (selectorPosition == position) {
                    mImmersiveColor
                } else {
                    AppContext.getColor(R.color.game_center_base_white)
                }
            }
        } else {
            if (selectorPosition == position) {
                tabSelectTextColor
            } else {
                tabUnSelectTextColorOther
            }
        }
    }

    /**
     * Call after setData. It adds the indicator-sync listener, rebuilds tabData, attaches the tab
     * layout, adds the animation listener, creates one tab per item and then starts preloading. If
     * the blur view has no tab layout, tabData stays filled but no tabs are created.
     */
    fun initViewPager(
        binding: FragmentMainNavBinding,
        onSubTabSelected: (Int) -> Boolean
    ) {
        // Applies the same rules as Material's TabLayoutOnPageChangeListener to keep the tab
        // strip, indicator and selection in step with this pager.
        binding.viewPager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            private var previousScrollState = 0

            private var scrollState = 0

            override fun onPageScrollStateChanged(state: Int) {
                previousScrollState = scrollState
                scrollState = state

                // Writes TabLayout's private scroll-state field by reflection. runCatching
                // swallows the failure if the field is missing or inaccessible, and TabLayout
                // keeps its own value.
                kotlin.runCatching {
                    val declaredField =
                        TabLayout::class.java.getDeclaredField("viewPagerScrollState")
                    declaredField.isAccessible = true
                    declaredField.set(tabLayout, state)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Updates the selected-text state unless the pager is settling after a non-drag
                // start. Moves the indicator unless a settle began from idle, which is a
                // programmatic jump that selectTab animates itself.
                tabLayout?.setScrollPosition(
                    position,
                    positionOffset,
                    scrollState != ViewPager.SCROLL_STATE_SETTLING ||
                            previousScrollState == ViewPager.SCROLL_STATE_DRAGGING,
                    scrollState != ViewPager.SCROLL_STATE_SETTLING ||
                            previousScrollState != ViewPager.SCROLL_STATE_IDLE
                )
            }

            override fun onPageSelected(position: Int) {
                val mTabLayout = tabLayout
                if (mTabLayout != null && mTabLayout.selectedTabPosition != position && position < mTabLayout.tabCount) {
                    // True when idle, or when settling straight from idle. In both cases selectTab
                    // moves the indicator instead of the scroll updates.
                    val updateIndicator = (scrollState == ViewPager.SCROLL_STATE_IDLE ||
                            scrollState == ViewPager.SCROLL_STATE_SETTLING &&
                            previousScrollState == ViewPager.SCROLL_STATE_IDLE)
                    mTabLayout.selectTab(mTabLayout.getTabAt(position), updateIndicator)
                }

                // Runs even when the tab was already selected, so the old and new tabs are always
                // repainted.
                setSelectorPosition(position)
            }
        })

        // Start icons are copied only outside the fixed-search style; there text tabs get no start
        // icon.
        tabData.clear()
        mPageInfoBean?.subMenu?.forEach {
            tabData.add(
                TabDataBean().apply {
                    text = it.pageName
                    unselectedIcon = it.aliasIcon
                    selectedIcon = it.aliasIconSelected
                    if (!isSearchFixedIndicator()) {
                        lightUnselectedStartIcon = it.lightUnselectedIcon
                        lightSelectedStartIcon = it.lightSelectedIcon
                        darkUnselectedStartIcon = it.darkUnselectedIcon
                        darkSelectedStartIcon = it.darkSelectedIcon
                        immersiveUnselectedStartIcon = it.immersiveUnselectedIcon
                        immersiveSelectedStartIcon = it.immersiveSelectedIcon
                    }
                    tagText = it.bubbleText
                }
            )
        }
        val homeTabLayout = binding.hnBlurTopView.tabLayout ?: return
        tabLayout = homeTabLayout
        // Zero or one entry hides the row, but the tabs are still built.
        if (tabData.size <= 1) {
            homeTabLayout.visibility = View.GONE
        }

        homeTabLayout.setHorizontalFadingEdgeEnabled(true)
        val viewPager = binding.viewPager
        bindViewPager(viewPager)
        // Pads the tab layout's first child by 20dp at each end, insetting the first and last
        // tabs.
        val child = homeTabLayout.getChildAt(0)
        child?.setPaddingRelative(
            SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_20dp),
            0,
            SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_20dp),
            0
        )
        // Only the fixed-search style keeps the sliding indicator, which setImmersive tints. The
        // other styles show selection through the pills.
        if (!isSearchFixedIndicator()) {
            homeTabLayout.setSelectedTabIndicator(null)
        }

        for (i in tabData.indices) {
            val create = homeTabLayout.newTab()
            homeTabLayout.addTab(create)
            tabData.getOrNull(i)?.let { bean ->
                val tabContent = createTab(
                    bean,
                    i,
                    binding.root.context
                )

                if (bean.itemType == 1) {
                    // Text tabs get at least 60dp. The fixed-search style overrides this with 0
                    // and a pressed-state background.
                    create.view.minimumWidth = SizeHelper.dp2px(60f)
                } else {
                    create.view.minimumWidth = 0
                }
                if (isSearchFixedIndicator()) {
                    create.view.minimumWidth = 0
                    create.view.setBackgroundResource(R.drawable.button_press_radius_4_game_style)
                } else {
                    create.view.background = null
                }

                // isClickTab is set before currentItem changes so that the scroll frames of the
                // jump skip the animation. The callback's Boolean result is not used.
                create.view.setOnClickListener {
                    isClickTab = true
                    binding.viewPager.currentItem = i
                    onSubTabSelected(i)
                    NBSActionInstrumentation.onClickEventExit()
                }
                create.customView = tabContent
                // Fixes every tab's content height at 38dp. The params object must be reassigned
                // for the change to apply.
                tabContent.layoutParams.height =
                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_38dp)
                // notify
                tabContent.layoutParams = tabContent.layoutParams
            }
        }

        // Runs after the tabs exist, so the first bind may use Glide before the cache fills.
        preloadImage()
    }

    /**
     * Rebinds every tab, including off-screen ones, because notifyItemChanged defaults
     * isAllNotifyChanged to true.
     */
    fun notifyAllItemChanged() {
        for (i in tabData.indices) {
            notifyItemChanged(i)
        }
    }

    /**
     * Does nothing when there is no tag. Otherwise it clears the tag text so that
     * convertTagAndRedDot hides the tag view.
     */
    fun removeTag(position: Int) {
        val item = tabData.getOrNull(position) ?: return
        if (item.tagText.isNullOrEmpty()) {
            return
        }
        item.tagText = ""
        notifyItemChanged(position)
    }

    /**
     * Only stores values. The page info takes effect at the next initViewPager, and the framework
     * type at the next rebind.
     */
    fun setData(pageInfoBean: PageInfoBean?, frameworkType: Int) {
        mPageInfoBean = pageInfoBean
        mFrameworkType = frameworkType
    }

    /**
     * Text colours and the search-indicator tint are always stored. The per-tab rebind is skipped
     * when nothing changed, and in that case the new text colours show only at the next rebind.
     */
    fun setImmersive(
        isImmersive: Boolean,
        immersiveColor: Int?,
        tabSelectTextColor: Int,
        tabUnSelectTextColorOther: Int,
        isAllNotifyChanged: Boolean = true
    ) {
        val homeTabLayout = tabLayout ?: return
        this.tabSelectTextColor = tabSelectTextColor
        this.tabUnSelectTextColorOther = tabUnSelectTextColorOther
        if (isSearchFixedIndicator()) {
            val color = if (isImmersive) {
                AppContext.getColor(R.color.game_center_base_white)
            } else {
                AppContext.getColor(R.color.game_accent)
            }
            homeTabLayout.tabSelectedIndicator.colorFilter =
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
        }

        // A null immersive colour falls back to game_accent.
        val color = immersiveColor ?: AppContext.getColor(R.color.game_accent)
        // Skips the rebind when mode and colour are unchanged, unless the last pass rebound only
        // visible tabs and this call asks for all. For example, a stored false and a requested
        // true still rebind every tab.
        if (mIsImmersive == isImmersive && mImmersiveColor == color &&
            ( this.isAllNotifyChanged || !isAllNotifyChanged)
        ) {
            return
        }
        mIsImmersive = isImmersive
        mImmersiveColor = color
        this.isAllNotifyChanged = isAllNotifyChanged

        val size = homeTabLayout.tabCount
        for (i in 0 until size) {
            notifyItemChanged(i, true, isAllNotifyChanged)
        }
    }

    /**
     * Repaints the old tab first, then the new one. The same position is simply repainted twice.
     */
    fun setSelectorPosition(position: Int) {
        val oldSelector = selectorPosition
        selectorPosition = position
        notifyItemChanged(oldSelector)
        notifyItemChanged(selectorPosition)
    }

    fun showRedDot(position: Int, isShowDot: Boolean) {
        // Out-of-range positions are ignored. The flag is read by convertTagAndRedDot during the
        // rebind.
        if (position < 0 || position >= tabData.size) {
            return
        }
        val item = tabData.getOrNull(position)
        item?.isRedDotShow = isShowDot
        notifyItemChanged(position)
    }

    // framework type 0 uses the fixed search indicator
    private fun isSearchFixedIndicator(): Boolean {
        return mFrameworkType == 0
    }

    /**
     * Animates only in framework type 2. Progress near the ends snaps: 0.02 or less becomes 0, and
     * 0.98 or more becomes 1. The progress is stored on both views for checkTabAnim. The current
     * tab's background blends from unselected to selected by the progress. The previous tab blends
     * by 1 minus the progress, or uses 1 when the tabs are more than one apart.
     */
    fun tabAnimator(positionOffset: Float, currentPosition: Int, fromPosition: Int, isCheck: Boolean = false) {
        // only framework type 2 animates between tabs
        if (mFrameworkType != 2) {
            return
        }
        val homeTabLayout = tabLayout ?: return
        // The same index on both sides means the tab is fully selected.
        val currentProgress = if (fromPosition == currentPosition) {
            1f
        } else {
            positionOffset
        }
        var isComplete = currentProgress
        if (currentProgress <= 0.02f) {
            isComplete = 0f
        } else if (currentProgress >= 0.98f) {
            isComplete = 1f
        }
        val preView = if (fromPosition != currentPosition) {
            homeTabLayout.getTabAt(fromPosition)?.customView
        } else {
            null
        }

        val curView = homeTabLayout.getTabAt(currentPosition)?.customView
        preView?.setTag(R.id.sub_tab_item_view_anim_progress, isComplete)
        curView?.setTag(R.id.sub_tab_item_view_anim_progress, isComplete)

        val unSelectedBgColor = AppContext.getColor(getBtnBackground(false))
        val selectBgColor = AppContext.getColor(getBtnBackground(true))
        val twoColorsBetweenProgress = ColorUtils.getTwoColorsBetweenProgress(unSelectedBgColor, selectBgColor, isComplete)
        curView?.findViewById<View>(R.id.item_bg)?.setBackgroundColor(twoColorsBetweenProgress)
        val preViewIcon =
            if (abs(currentPosition - fromPosition) > 1) {
                0f
            } else {
                isComplete
            }
        val preViewBgColor = ColorUtils.getTwoColorsBetweenProgress(unSelectedBgColor, selectBgColor, 1f - preViewIcon)
        preView?.findViewById<View>(R.id.item_bg)?.setBackgroundColor(preViewBgColor)
        val currentDataBean = tabData.getOrNull(currentPosition)
        // The icon cross-fade runs only when both icons exist. For the current tab at p=0.7, the
        // selected icon gets alpha 0.7 and the unselected icon 0. At p=0.3, the selected icon gets
        // 0 and the unselected icon 0.7.
        if (!currentDataBean?.unselectedIcon.isNullOrEmpty() && !currentDataBean?.selectedIcon.isNullOrEmpty()) {
            curView?.findViewById<View>(R.id.iv_selected_icon)?.alpha = if (isComplete <= 0.5f) { 0f } else { isComplete }
            curView?.findViewById<View>(R.id.iv_unselected_icon)?.alpha = if (isComplete <= 0.5f) { 1f - isComplete } else { 0f }
        }

        val preViewDataBean = tabData.getOrNull(fromPosition)
        // The previous tab mirrors this. At p=0.3 its selected icon gets alpha 0.7 and its
        // unselected icon 0; above 0.5 its unselected icon shows at p.
        if (!preViewDataBean?.unselectedIcon.isNullOrEmpty() && !preViewDataBean?.selectedIcon.isNullOrEmpty()) {
            preView?.findViewById<View>(R.id.iv_selected_icon)?.alpha = if (isComplete <= 0.5f) { 1f - isComplete } else { 0f }
            preView?.findViewById<View>(R.id.iv_unselected_icon)?.alpha = if (isComplete <= 0.5f) { 0f } else { isComplete }
        }
        // Scroll-driven calls also reset any other tab left mid-animation.
        if (isCheck) {
            checkTabAnim(currentPosition, fromPosition)
        }
    }

    companion object {
        private const val TAG = "MainNavTabHelper"
        /**
         * Offsets below the start threshold and above the end threshold bound the single-frame
         * jump that bindViewPager treats as a page change.
         */
        const val TAB_SWITCH_START_THRESHOLD = 0.2f
        const val TAB_SWITCH_END_THRESHOLD = 0.8f
    }
}
