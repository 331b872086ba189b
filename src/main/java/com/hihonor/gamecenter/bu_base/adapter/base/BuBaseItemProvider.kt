/*
 * Base for assembly card providers in a multi-type list adapter. Theme style, immersive colors and
 * report params are read from the owning adapter when it is a BaseAssembliesProviderMultiAdapter;
 * otherwise they fall back to style 0, transparent colors and no params. convert applies the title
 * and more-link theme, and a subclass calls super.convert first, then binds its own views.
 * initButtonType and the click helpers are called from subclasses. A horizontal child list keeps
 * its shown position as a view tag through setVisiblePosition and getVisiblePosition.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyButtonType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

/**
 * 类描述：组件卡片的基础ItemProvider，主题样式、沉浸色、上报参数均取自外层 BaseAssembliesProviderMultiAdapter
 */
abstract class BuBaseItemProvider<T : AssemblyInfoBean> : BaseItemProvider<T>() {

    val adapter: BaseProviderMultiAdapter<T>?
        @JvmName("adapter") get() = getAdapter()

    /**
     * Null when the provider is hosted by any other adapter or by none; every fallback below comes
     * from that.
     */
    private val assembliesAdapter: BaseAssembliesProviderMultiAdapter<*>?
        get() = getAdapter() as? BaseAssembliesProviderMultiAdapter<*>

    /**
     * Null when no assemblies adapter hosts the provider.
     */
    val reportPageParamBean: ReportPageParamBean?
        get() = assembliesAdapter?.reportPageParamBean

    /**
     * The same renaming applies to these three getters, which would otherwise take the JVM names
     * of getItemStyle(), getImmersiveColor() and getImmersiveBtnColor().
     */
    val itemStyle: Int
        @JvmName("itemStyle") get() = getItemStyle()

    val immersiveColor: Int
        @JvmName("immersiveColor") get() = getImmersiveColor()

    val immersiveBtnColor: Int
        @JvmName("immersiveBtnColor") get() = getImmersiveBtnColor()

    /**
     * 当前Item的样式，取自外层Adapter，默认为0
     */
    open fun getItemStyle(): Int = assembliesAdapter?.itemStyle ?: 0

    fun getImmersiveColor(): Int = assembliesAdapter?.immersiveColor ?: Color.TRANSPARENT

    fun getImmersiveBtnColor(): Int = assembliesAdapter?.immersiveBtnColor ?: Color.TRANSPARENT

    /**
     * Any non-zero style counts as immersive, and this goes through getItemStyle, so a subclass
     * override changes it too.
     */
    fun isImmersive(): Boolean = getItemStyle() != 0

    /**
     * 沉浸样式下给按钮等控件开启背景模糊
     */
    fun initBlur(view: View?) {
        // A null view, or style 0, leaves the view without blur.
        if (view != null && isImmersive()) {
            ViewBlurHelper.setViewBlur(view, true)
        }
    }

    /**
     * [itemView] 被按压的时候，是否使用按压动画，来体现按压响应过程
     */
    abstract fun isNeedPressing(): Boolean

    /**
     * The listener is set once per holder at creation, not on each bind, and replaces any touch
     * listener set earlier on the item view.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        if (isNeedPressing()) {
            viewHolder.itemView.setOnTouchListener(AssemblyPressedOnTouchListener())
        }
    }

    /**
     * Subclasses that override convert call super first, so the title theme is applied before
     * their own binding.
     */
    override fun convert(viewHolder: BaseViewHolder, item: T) {
        initItemTheme(viewHolder, item)
    }

    /**
     * 根据itemStyle初始化Item的主题样式
     */
    open fun initItemTheme(viewHolder: BaseViewHolder, item: T) {
        // Both views are required: a layout lacking either one is left with its own colors and
        // arrow.
        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title) ?: return
        val tvMore = viewHolder.getViewOrNull<TextView>(R.id.tv_more) ?: return
        val drawableRight: Drawable?
        if (getItemStyle() == 0) {
            tvTitle.setTextColor(AppContext.getColor(R.color.magic_color_primary))
            tvMore.setTextColor(AppContext.getColor(R.color.magic_color_secondary))
            drawableRight = AppContext.getDrawable(R.drawable.zy_icon_right)
        } else {
            tvTitle.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            tvMore.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            drawableRight = AppContext.getDrawable(R.drawable.list_item_right_immersive)
        }
        // In right-to-left layouts the arrow goes on the left edge of the more text, otherwise on
        // the right edge.
        if (LayoutHelper.isRtl) {
            tvMore.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null)
        } else {
            tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        }
    }

    /**
     * 加入/审核类的组件显示链接按钮，其余保持下载按钮
     */
    open fun initButtonType(viewHolder: BaseViewHolder, item: T) {
        // Only JOIN and EXAMINE button types show the link button; any other type hides it.
        val isLink = item.buttonType == AssemblyButtonType.JOIN.type ||
            item.buttonType == AssemblyButtonType.EXAMINE.type
        viewHolder.getViewOrNull<View>(R.id.btn_link)?.visibility = if (isLink) View.VISIBLE else View.GONE
        // Download is hidden only when the link shows; otherwise whatever visibility the caller
        // set for it stays.
        if (isLink) {
            viewHolder.getViewOrNull<View>(R.id.btn_download)?.visibility = View.GONE
        }
    }

    /**
     * Click on a child of the horizontal list, handed on by BaseParentItemProvider after its
     * view-point click; providers that proxy the click to the parent row override it.
     */
    open fun childAdapterClick(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        view: View,
        position: Int,
        parentsHelper: BaseViewHolder
    ) {
    }

    /**
     * The shown position of a horizontal child list, kept on the list itself as the
     * child_rv_visible_index tag (as the community providers keep theirs).
     */
    fun setVisiblePosition(recyclerView: RecyclerView?, position: Int) {
        // The position lives on the list view itself, so it stays with that list while the holder
        // is rebound.
        recyclerView?.setTag(R.id.child_rv_visible_index, position)
    }

    /**
     * Null when the list holds no position yet.
     */
    fun getVisiblePosition(recyclerView: RecyclerView?): Int? {
        // A missing tag, or one that is not an Int, gives null.
        return recyclerView?.getTag(R.id.child_rv_visible_index) as? Int
    }

    /**
     * 把点击转给外层Adapter登记的子控件点击事件
     */
    fun handleItemClick(viewHolder: BaseViewHolder, viewId: Int) {
        // performClick fires the listener registered on that child view; a missing view means
        // nothing happens.
        viewHolder.getViewOrNull<View>(viewId)?.performClick()
    }

    /**
     * 子列表的点击：子项位置记在点击控件的tag上，外层点击回调从tag读取
     */
    fun handleItemClick(viewHolder: BaseViewHolder, viewId: Int, position: Int) {
        // The tag is set before performClick so the click listener reads the new position; it
        // replaces any earlier tag on that view.
        viewHolder.getViewOrNull<View>(viewId)?.apply { tag = position }?.performClick()
    }
}
