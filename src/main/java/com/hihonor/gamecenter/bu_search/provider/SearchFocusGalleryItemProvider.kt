/*
 * Renders a search result card that adds a focus gallery below the single-line app row. The card
 * background and the download button colors are both derived from the app icon's basic color.
 * After the parent convert binds the row, initFocusGallery chooses a layout from the creative
 * template id. Template 5 shows the first image as a horizontal banner, template 17 shows up to
 * three images in a grid, and any other id or an empty image list hides both gallery views. Each
 * gallery path re-anchors its view under the limit tip or the app icon, and the parent adapter's
 * isShowFocusGallery flag records whether a gallery is shown.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.appmarket.utils.ColorUtil
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.bu_search.FocusGalleryHelp
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchResultChildBannerAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchResultVerticalImageChildAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

class SearchFocusGalleryItemProvider(type: Int) : SearchSingleLineItemProvider(type) {
    override val layout: Int = R.layout.item_search_focus_gallery_provider_single_line

    override fun getItemViewBg(item: SearchAssemblyInfoBean): Drawable? {
        // mutate() gives this card its own drawable state, so swapping its card_background layer
        // does not change other users of the same resource. The result is null if the resource
        // cannot be loaded, and in that case no layer is replaced.
        val layerDrawable = ContextCompat.getDrawable(context, R.drawable.card_layout_single_background)?.mutate() as LayerDrawable?
        val iconColor = ColorUtil.convertStringToColor(item.appInfo?.iconUrlBasicColor)
        // When the icon color string does not convert to a color, the default booth shape is used
        // instead of a tinted background.
        val drawable = if (iconColor != null) {
            FocusGalleryHelp.getFocusBgColor(iconColor)
        } else {
            ContextCompat.getDrawable(context, R.drawable.shape_focus_gallery_booth_bg)
        }

        layerDrawable?.setDrawableByLayerId(R.id.card_background, drawable)

        return layerDrawable
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        initFocusGallery(viewHolder, item)
    }

    private fun initFocusGallery(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        // Without appInfo the method returns before touching any view, so the divider, gallery
        // views, adapter flag and ad label all keep their previous state.
        val appInfoBean: AppInfoBean = item.appInfo ?: return
        val creativeTemplateId = FocusGalleryHelp.getCreativeTemplateId(appInfoBean)
        val urlList = FocusGalleryHelp.getGalleryImageList(appInfoBean)

        val galleryView: ConstraintLayout? = viewHolder.getViewOrNull(R.id.cl_view_banner)

        val verticalRv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner_vertical)
        viewHolder.setGone(R.id.line_view, true)

        val providerAdapter = getAdapter() as? SearchAppProviderMultiAdapter

        // A null or empty image list hides both the banner and the grid, and clears the adapter
        // flag.
        if (urlList.isNullOrEmpty()) {
            galleryView?.visibility = View.GONE
            verticalRv?.visibility = View.GONE
            providerAdapter?.isShowFocusGallery = false
        } else {
            when (creativeTemplateId) {
                5 -> {
                    // Template 5 uses only one image, so a list of four URLs still yields a single
                    // banner page.
                    val firstUrl = urlList.firstOrNull()
                    if (firstUrl != null) {
                        initFocusGalleryHorizontal(viewHolder, listOf(firstUrl))
                        providerAdapter?.isShowFocusGallery = true
                    } else {
                        galleryView?.visibility = View.GONE
                        verticalRv?.visibility = View.GONE
                        providerAdapter?.isShowFocusGallery = false
                    }
                }
                17 -> {
                    // Template 17 passes at most three images to the grid; for example, five URLs
                    // show only the first three.
                    initFocusGalleryVertical(viewHolder, urlList.take(3))
                    providerAdapter?.isShowFocusGallery = true
                }
                else -> {
                    galleryView?.visibility = View.GONE
                    verticalRv?.visibility = View.GONE
                    providerAdapter?.isShowFocusGallery = false
                }
            }
        }

        // ad指示
        val adLabel = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_subtitle)
        // The label text, inverse text color and background are set only for ad-traffic apps.
        if (adLabel != null && appInfoBean.isADTrafficType()) {
            adLabel.text = context.getString(R.string.search_result_focus_gallery_ad_label)
            adLabel.setTextColor(AppContext.getColor(R.color.magic_text_primary_inverse))
            adLabel.setBackgroundResource(R.drawable.shape_search_result_focus_gallery_ad_bg)
            adLabel.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 水平取第一张，滚动
     */
    private fun initFocusGalleryHorizontal(viewHolder: BaseViewHolder, list: List<String>) {
        // In the horizontal path the vertical grid is hidden. getView is used here, so the layout
        // must contain recycler_view_banner_vertical.
        val galleryView = viewHolder.getViewOrNull<ConstraintLayout>(R.id.cl_view_banner)

        val verticalRv = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner_vertical)
        verticalRv.visibility = View.GONE

        if (galleryView != null) {
            resetFocusGalleryConstraint(viewHolder, galleryView)
        }

        val bannerRv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        // When more than one common column is in use, the banner gets 8dp of padding on each side;
        // otherwise the padding is zero.
        if (UIColumnHelper.getCommCount() > 1) {

            bannerRv.setPadding(SizeHelper.dp2px(8f), 0, SizeHelper.dp2px(8f), 0)
        } else {
            bannerRv.setPadding(0, 0, 0, 0)
        }

        // A recycled holder keeps its banner adapter, so bindingRecyclerView runs only when the
        // RecyclerView has no adapter yet.
        var searchResultChildBannerAdapter = bannerRv.adapter as SearchResultChildBannerAdapter?
        if (searchResultChildBannerAdapter == null) {
            searchResultChildBannerAdapter = SearchResultChildBannerAdapter()
            searchResultChildBannerAdapter.bindingRecyclerView(bannerRv)
        }
        val pointView: LinearLayout? = viewHolder.getViewOrNull(R.id.view_banner_point)
        if (pointView != null) {
            // The indicator dots are sized to list.size, which is one page here. They are synced
            // to the adapter's current real position before the new data is set.
            searchResultChildBannerAdapter.initPoint(list.size, pointView)
            searchResultChildBannerAdapter
                .switchToPoint(searchResultChildBannerAdapter.getRealPosition(), pointView)
        }

        galleryView?.visibility = View.VISIBLE

        val bannerUrlList = FocusGalleryHelp.getBannerUrlList(list)

        searchResultChildBannerAdapter.setData(bannerUrlList)

        // Centering is posted so that it runs after the RecyclerView has processed the new data.
        // The indicator is then reset to the first dot.
        bannerRv.post {
            searchResultChildBannerAdapter.toCenterPage()
            if (pointView != null) {
                searchResultChildBannerAdapter.switchToPoint(0, pointView)
            }
        }
        // A tap on any banner image is forwarded as a click on the whole card item.
        searchResultChildBannerAdapter.setOnItemClickListener(object : BaseBannerAdapter.OnItemClickListener<BannerImageBean> {
            override fun onItemClick(data: BannerImageBean?, position: Int) {
                viewHolder.itemView.performClick()
            }
        })
        searchResultChildBannerAdapter.setOnPageChangeListener(object : BaseBannerAdapter.OnPageChangeListener {
            override fun firstViewisVisable(position: Int) {
            }

            // Each page change moves the indicator to the reported position.
            override fun onPage(size: Int, position: Int) {
                if (pointView != null) {
                    searchResultChildBannerAdapter.switchToPoint(position, pointView)
                }
            }
        })
    }

    /**
     * In the vertical path the banner is hidden and the grid is shown. Each bind installs a new
     * child adapter, which forwards child clicks as a card click.
     */
    private fun initFocusGalleryVertical(viewHolder: BaseViewHolder, list: List<String>) {
        val galleryView = viewHolder.getView<ConstraintLayout>(R.id.cl_view_banner)
        galleryView.visibility = View.GONE
        val verticalRv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner_vertical)
        if (verticalRv != null) {
            resetFocusGalleryConstraint(viewHolder, verticalRv)
        }

        verticalRv?.visibility = View.VISIBLE
        if (verticalRv != null) {
            val adapter = SearchResultVerticalImageChildAdapter()
            adapter.setOnItemChildClickListener { _, _, _ ->
                viewHolder.itemView.performClick()
            }
            verticalRv.adapter = adapter
        }
        // The column count is 3 with one common column, 7 on a pad in landscape, and 5 otherwise.
        val column = if (UIColumnHelper.getCommCount() == 1) {
            3
        } else if (UIColumnHelper.isPadLand()) {
            7
        } else {
            5
        }

        if (verticalRv != null) {
            verticalRv.layoutManager = WrapGridLayoutManager(context, column)
        }

        // The decoration is added only when none exists, so rebinding a recycled view does not
        // stack extra 8dp spacing.
        if (verticalRv != null && verticalRv.itemDecorationCount == 0) {
            val decor = GridCommonDecoration()
            decor.initParam(SizeHelper.dp2px(8f))
            verticalRv.addItemDecoration(decor)
        }

        (verticalRv?.adapter as SearchResultVerticalImageChildAdapter).setList(list)
    }

    /**
     * Clones the current constraints of layout_provider_content and changes only the top of
     * resetView. The top is attached to the bottom of tv_tip_limit when that view exists and is
     * visible, otherwise to the bottom of iv_app_icon, with a dp_12 margin in both cases.
     */
    private fun resetFocusGalleryConstraint(viewHolder: BaseViewHolder, resetView: View) {
        val galleryLimitView = viewHolder.getViewOrNull<View>(R.id.tv_tip_limit)
        val limitVisible = galleryLimitView != null && galleryLimitView.visibility == View.VISIBLE

        val layoutContent = viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content)
        val consSet = ConstraintSet()

        consSet.clone(layoutContent)
        consSet.connect(
            resetView.id,
            ConstraintSet.TOP,
            (if (limitVisible) R.id.tv_tip_limit else R.id.iv_app_icon),
            ConstraintSet.BOTTOM,
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.dp_12)
        )
        consSet.applyTo(layoutContent)
    }

    override val layoutId: Int
        get() = layout

    /**
     * This provider always reports view type 109.
     */
    override val itemViewType: Int
        get() = 109

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Runs after the parent theme. Only a convertible icon color changes the button; otherwise the
     * parent styling stays.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val iconColor = ColorUtil.convertStringToColor(item.appInfo?.iconUrlBasicColor)
        if (iconColor != null) {
            val nowIsDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            var mainBtnColor: Int
            val colors = FloatArray(3)
            val mainColor = iconColor
            Color.colorToHSV(mainColor, colors)
            // The button color keeps the icon's hue, with saturation forced to 1 and brightness
            // set to 0.9 in dark mode or 0.7 in light mode.
            mainBtnColor = if (nowIsDarkMode) {
                // 暗黑模式主背景颜色
                ColorUtil.changeColorByHSV(mainColor, saturation = 1f, value = 0.9f)
            } else {
                // 正常模式主背景颜色
                ColorUtil.changeColorByHSV(mainColor, saturation = 1f, value = 0.7f)
            }

            val btnDownload = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
            btnDownload?.setBackgroundType(5)
            // The dark and light branches differ only in the first alpha, 0.15 versus 0.1. Both
            // use the inverse primary text color and set the INSTALLING state to alpha 0.2,
            // transparent, and alpha 0.38.
            if (nowIsDarkMode) {
                btnDownload?.initCustomStyleColor(
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.15f),
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.2f),
                    Color.TRANSPARENT,
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.6f),
                    mainBtnColor,
                    mainBtnColor,
                    AppContext.getColor(R.color.magic_text_primary_inverse),
                    mainBtnColor
                )
                btnDownload?.setCustomStyleColor(DownloadStatus.INSTALLING.status, ColorUtils.setAlphaComponent(mainBtnColor, 0.2f), Color.TRANSPARENT, ColorUtils.setAlphaComponent(mainBtnColor, 0.38f))
            } else {
                btnDownload?.initCustomStyleColor(
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.1f),
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.2f),
                    Color.TRANSPARENT,
                    ColorUtils.setAlphaComponent(mainBtnColor, 0.6f),
                    mainBtnColor,
                    mainBtnColor,
                    AppContext.getColor(R.color.magic_text_primary_inverse),
                    mainBtnColor
                )
                btnDownload?.setCustomStyleColor(DownloadStatus.INSTALLING.status, ColorUtils.setAlphaComponent(mainBtnColor, 0.2f), Color.TRANSPARENT, ColorUtils.setAlphaComponent(mainBtnColor, 0.38f))
            }
            // Applied after both custom style calls, so the button picks up the colors of the
            // current mode.
            btnDownload?.refreshCustomStyleColor()
        }
    }
}
