/*
 * Extends the multi-type assembly adapter so that a host screen can hand lifecycle, report and
 * styling state to the item providers, and can pass its own pause, resume and destroy events down
 * to them. Each lifecycle method looks up providers by view type. A safe cast means only a
 * provider of the expected class gets the call; a missing provider or a different class is
 * skipped. One flag, isDynamicPictureSkipMemoryCache, is cleared when a new list is set. It is
 * copied onto each item as that item binds, and set back to true once the attached RecyclerView
 * stops scrolling.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.content.res.Configuration
import android.graphics.Color

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.view.lifecycle.ViewLifecycleOwner
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.GameWallItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.LitterBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NavigationBarScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.PictureInfoHScrollItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Constructor arguments are copied into mutable properties in init, so callers can change them
 * after construction. The defaults are 0, transparent, transparent and null.
 */
abstract class BaseAssembliesProviderMultiAdapter<T : AssemblyInfoBean>(
    itemStyle: Int = 0,
    immersiveColor: Int = Color.TRANSPARENT,
    immersiveBtnColor: Int = Color.TRANSPARENT,
    viewModelScope: CoroutineScope? = null
) : BaseAssemblyProviderMultiAdapter<T>(),
    LoadMoreModule {
    /**
     * Set through bindLifecycleOwner or directly. It is public so that providers holding the
     * adapter can read it.
     */
    var lifecycleOwner: LifecycleOwner? = null
    private var mHScrollItemSelectedListener: HScrollItemSelectedListener? = null
    var reportPageParamBean: ReportPageParamBean? = null
    /**
     * Style name read by setReserveBtnBg for regular cards. Only "magicColor4" and "magicColor9"
     * produce a colour; null or any other value leaves the button as it is.
     */
    var reservationButtonStyle: String? = null

    var viewLifecycleOwner: ViewLifecycleOwner? = null
    var itemStyle: Int = 0
    var immersiveColor: Int = Color.TRANSPARENT
    var immersiveBtnColor: Int = Color.TRANSPARENT
    var viewModelScope: CoroutineScope? = null
    /**
     * Starts true. It becomes false when setList runs and stays false until the attached
     * RecyclerView reaches the idle scroll state.
     */
    var isDynamicPictureSkipMemoryCache = true

    init {
        this.itemStyle = itemStyle
        this.immersiveColor = immersiveColor
        this.immersiveBtnColor = immersiveBtnColor
        this.viewModelScope = viewModelScope
    }

    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun bindReportPageParamBean(reportPageParamBean: ReportPageParamBean?) {
        this.reportPageParamBean = reportPageParamBean
    }

    override fun convert(
        holder: BaseViewHolder,
        item: T
    ) {
        // Stamps the adapter's current flag onto the item before the parent class binds it, so
        // providers see the value in force at bind time. Items bound just after setList carry
        // false; items bound after scrolling stops carry true.
        item.isDynamicPictureSkipMemoryCache = isDynamicPictureSkipMemoryCache
        super.convert(holder, item)
    }

    fun bindViewLifecycleOwner(viewLifecycleOwner: ViewLifecycleOwner?) {
        this.viewLifecycleOwner = viewLifecycleOwner
    }

    open fun isNeedCheckItemViewTypeInAssemblyItemTypes(): Boolean {
        return false
    }

    /**
     * Works out the view type of the item at pos from the current data, then returns the provider
     * registered for that type. It returns null when no provider is registered.
     */
    fun getChildItemProvider(pos: Int): BaseItemProvider<T>? {
        return getItemProvider(getItemType(data, pos))
    }

    fun setHScrollItemSelectedListener(listener: HScrollItemSelectedListener) {
        mHScrollItemSelectedListener = listener
    }

    fun getHScrollItemSelectedListener(): HScrollItemSelectedListener? {
        return mHScrollItemSelectedListener
    }


    /**
     * Only a provider that is a BaseParentItemProvider receives onConfigChanged; any other
     * provider registered for viewType is ignored.
     */
    open fun notifyProvider(viewType: Int) {
        val itemProvider = getItemProvider(viewType)
        if (itemProvider is BaseParentItemProvider<T>) {
            itemProvider.onConfigChanged()
        }
    }

    /**
     * Only the provider for BANNER_VIEW_PAGER receives the configuration change, and only if it is
     * a BannerItemProvider.
     */
    open fun onConfigurationChanged(newConfig: Configuration) {
        val itemProvider = getItemProvider(AssemblyItemTypes.BANNER_VIEW_PAGER)
        if (itemProvider is BannerItemProvider) {
            itemProvider.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Pauses the banner-style and scrolling providers that have their own pause handling. A type
     * with no registered provider falls through the safe cast as a no-op.
     */
    open fun onPause() {
        val itemProvider = getItemProvider(AssemblyItemTypes.BANNER_VIEW_PAGER)
        (itemProvider as? BannerItemProvider)?.onPause()

        val itemProvider1 = getItemProvider(AssemblyItemTypes.MALL_BANNER_VIEW_PAGER)
        (itemProvider1 as? MallBannerItemProvider)?.onPause()


        val itemProvider2 = getItemProvider(AssemblyItemTypes.MALL_BENEFITS_HORIZONTAL_SCROLL)
        (itemProvider2 as? MallBannerItemProvider)?.onPause()

        val itemProvider3 = getItemProvider(AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL)
        (itemProvider3 as? PictureInfoHScrollItemProvider)?.onPause()

        val itemProvider4 = getItemProvider(AssemblyItemTypes.WELFARE_CENTER_LITTTER_BANNER)
        (itemProvider4 as? LitterBannerItemProvider)?.onPause()
        val itemProvider5 = getItemProvider(AssemblyItemTypes.ASS_GAME_WALL_ITEM)
        (itemProvider5 as? GameWallItemProvider)?.onPause()
    }

    /**
     * The order per type matters. The main banner, the mall banner and the litter banner get
     * onResume before onVisible. The game wall gets only onResume. Every other listed type gets
     * only onVisible, and only if it is a BaseParentItemProvider.
     */
    open fun onResume() {
        val itemProvider = getItemProvider(AssemblyItemTypes.BANNER_VIEW_PAGER)
        (itemProvider as? BannerItemProvider)?.onResume()

        val itemProvider0 = getItemProvider(AssemblyItemTypes.BANNER_VIEW_PAGER)
        (itemProvider0 as? BannerItemProvider)?.onVisible()


        val itemProvider1 = getItemProvider(AssemblyItemTypes.MALL_BANNER_VIEW_PAGER)
        (itemProvider1 as? MallBannerItemProvider)?.onResume()


        val itemProvider3 = getItemProvider(AssemblyItemTypes.MALL_BANNER_VIEW_PAGER)
        (itemProvider3 as? MallBannerItemProvider)?.onVisible()

        val itemProvider4 = getItemProvider(AssemblyItemTypes.VIDEO_HORIZONTAL_SCROLL)
        (itemProvider4 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider5 = getItemProvider(AssemblyItemTypes.VIDEO_VERTICAL_SCROLL)
        (itemProvider5 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider6 = getItemProvider(AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL)
        (itemProvider6 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider7 = getItemProvider(23)
        (itemProvider7 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider8 = getItemProvider(AssemblyItemTypes.IMAGE_VERTICAL_SCROLL)
        (itemProvider8 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider9 = getItemProvider(AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL)
        (itemProvider9 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider10 = getItemProvider(AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL)
        (itemProvider10 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider11 =
            getItemProvider(AssemblyItemTypes.COMMENT_WALL_HORIZONTAL_SCROLL)
        (itemProvider11 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider12 = getItemProvider(AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL)
        (itemProvider12 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider13 = getItemProvider(AssemblyItemTypes.RESERVE_NODE)
        (itemProvider13 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider14 = getItemProvider(AssemblyItemTypes.RECOMMEND_SINGLE_LINE)
        (itemProvider14 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider15 = getItemProvider(AssemblyItemTypes.SINCERELY_RECOMMEND_HORIZONTAL_SCROLL)
        (itemProvider15 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider16 = getItemProvider(AssemblyItemTypes.WELFARE_CENTER_HOT)
        (itemProvider16 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider17 = getItemProvider(AssemblyItemTypes.WELFARE_HORIZONTAL_SCROLL)
        (itemProvider17 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider18 = getItemProvider(AssemblyItemTypes.SINGLE_LINE)
        (itemProvider18 as? BaseParentItemProvider<T>)?.onVisible()


        val itemProvider19 = getItemProvider(AssemblyItemTypes.RESERVE_VERTICAL_SCROLL)
        (itemProvider19 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider20 = getItemProvider(AssemblyItemTypes.RESERVE_VERTICAL_ITEM_SCROLL)
        (itemProvider20 as? BaseParentItemProvider<T>)?.onVisible()

        val itemProvider21 = getItemProvider(AssemblyItemTypes.MALL_BENEFITS_HORIZONTAL_SCROLL)
        (itemProvider21 as? BaseParentItemProvider<T>)?.onVisible()

        // The same provider instance is cast twice, so it is resumed first and then marked
        // visible.
        val itemProvider22 = getItemProvider(AssemblyItemTypes.WELFARE_CENTER_LITTTER_BANNER)
        (itemProvider22 as? LitterBannerItemProvider)?.onResume()
        (itemProvider22 as? LitterBannerItemProvider)?.onVisible()

        val itemProvider23 = getItemProvider(AssemblyItemTypes.ASS_GAME_WALL_ITEM)
        (itemProvider23 as? GameWallItemProvider)?.onResume()

        val itemProvider24 = getItemProvider(AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL)
        (itemProvider24 as? BaseParentItemProvider<T>)?.onVisible()

    }

    /**
     * Sets the flag back to true when scrolling settles. It triggers no rebind, so only items
     * bound after this point pick up the new value.
     */
    private val idleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isDynamicPictureSkipMemoryCache = true
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing the listener before adding it keeps a single registration if the adapter is
        // attached again to the same RecyclerView.
        recyclerView.removeOnScrollListener(idleScrollListener)
        recyclerView.addOnScrollListener(idleScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The listener is removed before the parent class detaches, so a detached RecyclerView no
        // longer changes this adapter's flag.
        recyclerView.removeOnScrollListener(idleScrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Passes onDestroy to eight provider types, each checked against its own concrete class. It
     * should be called once, when the host is finished with the adapter.
     */
    open fun onDestroy() {
        val itemProvider = getItemProvider(AssemblyItemTypes.BANNER_VIEW_PAGER)
        (itemProvider as? BannerItemProvider)?.onDestroy()

        val itemProvider1 = getItemProvider(AssemblyItemTypes.MALL_BANNER_VIEW_PAGER)

        (itemProvider1 as? MallBannerItemProvider)?.onDestroy()

        val itemProvider2 = getItemProvider(AssemblyItemTypes.MALL_BENEFITS_HORIZONTAL_SCROLL)
        (itemProvider2 as? MallBenefitsHScrollItemProvider)?.onDestroy()

        val itemProvider3 = getItemProvider(AssemblyItemTypes.PICTURE_INFO_HORIZONTAL_SCROLL)
        (itemProvider3 as? PictureInfoHScrollItemProvider)?.onDestroy()

        val itemProvider4 = getItemProvider(AssemblyItemTypes.RESERVE_NODE)
        (itemProvider4 as? ReserveNodeScrollItemProvider)?.onDestroy()

        val itemProvider5 = getItemProvider(AssemblyItemTypes.NAVIGATION_BAR_GROUP)
        (itemProvider5 as? NavigationBarScrollItemProvider)?.onDestroy()

        val itemProvider6 = getItemProvider(AssemblyItemTypes.WELFARE_CENTER_LITTTER_BANNER)
        (itemProvider6 as? LitterBannerItemProvider)?.onDestroy()
        val itemProvider7 = getItemProvider(AssemblyItemTypes.ASS_GAME_WALL_ITEM)
        (itemProvider7 as? GameWallItemProvider)?.onDestroy()

    }

    override fun setList(list: Collection<T>?) {
        // The flag is cleared before super.setList so that every item bound for the new list
        // carries false. This holds until the next idle scroll state sets it back to true.
        isDynamicPictureSkipMemoryCache = false
        super.setList(list)
    }
    /**
     * String keys shared by the adapter's users. The Chinese comments mark the reservation,
     * reservation-count and coupon-status refresh keys.
     */
    companion object {
        const val PAYLOADS_REFRESH_CACHE_ITEM = "payloads_refresh_cache_item"
        const val PAYLOADS_PROGRESS = "payloads_progress"

        //预约刷新
        const val REFRESH_MALL_RESERVATION = "refresh_mall_reservation"

        //预约人数刷新
        const val REFRESH_MALL_RESERVATION_COUNT = "refresh_mall_reservation_count"

        //冷却，礼券不可领取状态刷新
        const val PAYLOADS_REFRESH_VIP_COUPON_RECEIVE_STATUS =
            "payloads_refresh_vip_coupon_receive_status"
    }

    /**
     * 预约按钮背景色
     */
    fun setReserveBtnBg(helper: BaseViewHolder, appInfo: AppInfoBean?, isSmallCard: Boolean = false){
        // Nothing is styled unless app info is present and isReserveType() is true; other buttons
        // keep their existing background.
        if(appInfo != null && appInfo.isReserveType()) {
            // getViewOrNull lets a layout without btn_download pass through. Every later call on
            // the button is null-safe.
            val downLoadButton = helper.getViewOrNull<XProgressButton>(R.id.btn_download)
            // Small cards always use "magicColor4". Larger cards use the adapter-wide
            // reservationButtonStyle, which may be null and then skips styling.
            val bgColor = if (isSmallCard) {
                "magicColor4"
            } else {
                reservationButtonStyle
            }
            if (bgColor != null) {
                // Dark mode is read from the application context, not from the holder's view, so
                // it follows the app-level setting.
                val isDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)
                // Alpha factors for the translucent fill. 0.15 is used only for "magicColor4" in
                // dark mode; every other case uses 0.10.
                val reserveAlphaModifier = 0.10f
                val reserveAlphaModifierBlack = 0.15f
                // Maps the style name to a colour resource. An unknown name becomes transparent,
                // which the next check uses as "do nothing".
                val bgColorInt = when (bgColor) {
                    "magicColor4" -> {
                        AppContext.getColor(R.color.magic_color_4)
                    }

                    "magicColor9" -> {
                        AppContext.getColor(R.color.magic_color_9)
                    }

                    else -> {
                        Color.TRANSPARENT
                    }
                }
                // A transparent result means the style name was not recognised. In that case the
                // button keeps its current background type and colours.
                if (bgColorInt != Color.TRANSPARENT) {
                    downLoadButton?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM_TEXT_AND_BG)
                    // Example: "magicColor9" in dark mode still uses 0.10, because only
                    // "magicColor4" switches to 0.15. The base colour is kept as is.
                    val fillInColor = ColorUtils.setAlphaComponent(bgColorInt,
                        if (isDark && bgColor == "magicColor4") reserveAlphaModifierBlack else reserveAlphaModifier)
                    // The text uses the full colour and the background uses the translucent fill
                    // derived from that same colour.
                    downLoadButton?.setCustomTextColorAndBg(bgColorInt, fillInColor)
                }
            }
        }
    }
}
