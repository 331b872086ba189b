/*
 * Supplies the shared behaviour for community card rows that contain a nested child list. When a
 * row's view holder is created, it sets up the child list once: adapter, layout manager, padding,
 * snap helper, page-change and click forwarding, plus the card background. On every bind it
 * applies the title colours for the outer adapter's style, stores the row position as a tag on the
 * child list, passes in the child data and adjusts the bottom margin. Tags on the child list hold
 * the row position, the visible page and the report info. The open provide hooks let subclasses
 * replace each piece.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_base.community.adapter.BaseCommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.LogRegistryHelper

/**
 * 类描述：社区组件卡片的基础ItemProvider，[T] 为 BaseCommunityAssBean 的子类
 */
abstract class CommunityBaseItemProvider<T : BaseCommunityAssBean, BD : ViewDataBinding> :
    BaseDataBindingItemProvider<T, BD>() {

    /**
     * Runs once per view holder. All child setup is skipped when the layout has no child list with
     * the id from getChildRecyclerViewId. Pressed feedback is registered only when the subclass
     * asks for it.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<HwRecyclerView>(getChildRecyclerViewId())?.run {
            initRecyclerView(this)
            initCardBackground(viewHolder)
        }
        if (isNeedPressing()) {
            LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        }
    }

    override fun convert(viewHolder: BaseViewHolder, binding: BD, item: T) {
        // Reads the style from the outer adapter on every bind, so a style change there shows on
        // the next rebind. The card background chosen at creation stays as it was.
        initItemTheme(viewHolder, binding, item, getItemStyle())
        // Every bind writes the row's current layoutPosition into the child list tag, so later
        // click and page callbacks see the position from the latest bind.
        viewHolder.getViewOrNull<HwRecyclerView>(getChildRecyclerViewId())?.run {
            // 放入子List对应的子列表数据
            setTag(R.id.child_rv_index, viewHolder.layoutPosition)
            // With the default childAdapterSetList, data reaches the child only when its adapter
            // is a CommunityScrollChildAdapter; any other adapter gets nothing here unless a
            // subclass overrides it.
            childAdapterSetList(this, item)
        }
        // item的底部间距，采用设定Margin的形式设定
        val marginBottom = provideItemMarginBottom()
        // 大于-1时才设定底部间距
        if (provideItemMarginBottom() > -1) {
            // 与当前值不相等的时候才设定LayoutParams
            val currentBottomMargin =
                (viewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // Only values of 0 or more are applied; the default -1 leaves margins alone. Example:
            // a provider returning 36 on a row whose bottom margin is 0 sets 36, and the next bind
            // finds 36 and skips. Params that are not RecyclerView.LayoutParams are left
            // untouched.
            if (currentBottomMargin != marginBottom) {
                (viewHolder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let { params ->
                    params.bottomMargin = marginBottom
                    // Reassigning the same params object makes the view request a new layout,
                    // which changing bottomMargin alone does not do.
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
    }

    /**
     * 为子列表设置数据
     */
    open fun childAdapterSetList(rvChild: HwRecyclerView, item: T) {
        (rvChild.adapter as? CommunityScrollChildAdapter)?.setList(item.getChildListData())
    }

    /**
     * 根据itemStyle初始化Item的主题样式
     */
    open fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: BD,
        item: T,
        itemStyle: Int = 0
    ) {
        // Title and more-button colouring is the only default work, so overrides should call super
        // to keep it.
        initTitleTheme(viewHolder, binding, item, itemStyle)
    }

    /**
     * Item内部的子RecyclerView
     */
    open fun getChildRecyclerViewId(): Int = R.id.recycler_view_child

    /**
     * 当前Item的卡片背景显示的控件，默认为子RecyclerView
     */
    open fun getCardBackgroundViewId(): Int? = getChildRecyclerViewId()

    /**
     * 初始化子列表，仅在ViewHolder创建时调用
     */
    private fun initRecyclerView(rvChild: HwRecyclerView) {
        // The outer adapter's style is read once at creation, so the child adapter keeps that
        // style for the life of this view holder.
        val childAdapter = provideChildAdapter(getItemStyle())
        // 套壳传递上报内容
        getAdapter()?.recyclerView?.getTag(R.id.tag_rv_target_report_page_info)?.let { info ->
            rvChild.setTag(R.id.tag_rv_target_report_page_info, info)
        }
        // The report tag is copied first, so it is already on the child list when init attaches
        // the adapter and layout manager.
        rvChild.init(context, childAdapter, provideChildRvLayoutManager())
        // 仅在间距不一致时重新设置
        provideChildRvHPadding(rvChild).let { hPadding ->
            provideChildRvVPadding(rvChild).let { vPadding ->
                if (rvChild.paddingStart != hPadding.width || rvChild.paddingEnd != hPadding.height || rvChild.paddingTop != vPadding.width || rvChild.paddingBottom != vPadding.height) {
                    // Size is used as a pair: width holds start/top and height holds end/bottom.
                    // The default providers return the current padding, so nothing changes unless
                    // a subclass returns other values. For example, Size(16, 16) with a current
                    // start of 0 calls setPaddingRelative(16, top, 16, bottom).
                    rvChild.setPaddingRelative(
                        hPadding.width,
                        vPadding.width,
                        hPadding.height,
                        vPadding.height
                    )
                }
            }
        }
        // 子列表的滚动的监听器回调
        initChildScrollListener(rvChild, initChildSnapHelper(rvChild))
        // 子列表的点击事件的监听器回调
        initChildClickListener(childAdapter, rvChild)
    }

    /**
     * 为子列表绑定SnapHelper
     */
    private fun initChildSnapHelper(rvChild: HwRecyclerView): SnapHelper? {
        val snapHelper = providerChildRvSnapHelper()
        // A null helper from providerChildRvSnapHelper attaches nothing and is passed to the
        // scroll listener as null.
        snapHelper?.attachToRecyclerView(rvChild)
        return snapHelper
    }

    /**
     * 子Adapter
     */
    open fun provideChildAdapter(itemStyle: Int): BaseCommunityAssemblyAdapter<*>? =
        CommunityScrollChildAdapter(itemStyle)

    /**
     * 子列表的LayoutManager
     */
    open fun provideChildRvLayoutManager(): RecyclerView.LayoutManager =
        BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * 记录子列表的实际的水平间距
     */
    open fun provideChildRvHPadding(rvChild: HwRecyclerView): Size =
        Size(rvChild.paddingStart, rvChild.paddingEnd)

    /**
     * 记录子列表的实际的竖直间距
     */
    open fun provideChildRvVPadding(rvChild: HwRecyclerView): Size =
        Size(rvChild.paddingTop, rvChild.paddingBottom)

    /**
     * 获取子列表所在Item的位置
     */
    fun getChildRvPosition(rvChild: HwRecyclerView): Int {
        // Returns -1 when convert has not yet tagged this child list.
        return rvChild.getTag(R.id.child_rv_index) as? Int ?: -1
    }

    /**
     * 获取child的当前可视位置
     */
    fun getChildRvVisiblePosition(rvChild: HwRecyclerView): Int {
        // Returns -1 only when initChildScrollListener has not run on this list. After it runs,
        // the value starts at 0 and follows each selected page.
        return rvChild.getTag(R.id.child_rv_visible_index) as? Int ?: -1
    }

    /**
     * 提供Item的底部间距，默认是-1（即不设定）
     */
    open fun provideItemMarginBottom(): Int = -1

    /**
     * 提供子列表的SnapHelper，默认是GravitySnapHelper
     */
    open fun providerChildRvSnapHelper(): SnapHelper? = GravitySnapHelper()

    /**
     * 当前Item的样式，取自外层Adapter，默认为0
     */
    fun getItemStyle(): Int = (getAdapter() as? BaseCommunityAssemblyAdapter<*>)?.getItemStyle() ?: 0

    val itemStyle: Int
        /**
         * The JVM name stops this property's getter from clashing with the getItemStyle()
         * function, which would otherwise have the same JVM signature.
         */
        @JvmName("itemStyle") get() = getItemStyle()

    /**
     * 获取外层列表上绑定的上报页面参数
     */
    fun getReportPageParamBean(): ReportPageParamBean? =
        getAdapter()?.recyclerView?.getTag(R.id.tag_rv_target_report_page_info) as? ReportPageParamBean

    /**
     * 处理子组件内容的点击事件流程
     */
    private fun initChildClickListener(
        assemblyAdapter: BaseCommunityAssemblyAdapter<*>?,
        rvChild: HwRecyclerView
    ) {
        assemblyAdapter?.setOnItemChildClickListener { _, view, _ ->
            val assPosition = getChildRvPosition(rvChild)
            // A child view's tag is passed on only when it is an Int; anything else becomes -1.
            val clickTag = (view.tag as? Int) ?: -1
            // 点击KV子项时，转发到外层Item对应的控件上
            val targetView = if (view.id == R.id.view_point_kv) {
                // Only clicks on the KV child view are forwarded. The outer adapter's KV item view
                // at the row position stored by convert receives the tag and a performClick, so
                // its handler runs as if that row view were clicked. Other child views do nothing
                // here.
                getAdapter()?.getViewByPosition(assPosition, R.id.view_point_kv_item)
            } else {
                null
            }
            targetView?.run {
                tag = clickTag
                performClick()
            }
        }
    }

    /**
     * 处理子组件的滚动监听
     */
    fun initChildScrollListener(rvChild: HwRecyclerView, snapHelper: SnapHelper?) {
        // 初始化当前的可视位置，统一为0，默认从第一个开始
        rvChild.setTag(R.id.child_rv_visible_index, 0)
        rvChild.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                snapHelper,
                object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) = Unit

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit

                    override fun onPageSelected(position: Int) {
                        // The visible-page tag is updated before the hook runs, so an override of
                        // onPageSelected that reads getChildRvVisiblePosition gets the new page.
                        rvChild.setTag(R.id.child_rv_visible_index, position)
                        this@CommunityBaseItemProvider.onPageSelected(
                            getChildRvPosition(rvChild),
                            position,
                            rvChild
                        )
                    }
                }
            )
        )
    }

    /**
     * 子列表翻页选中时回调
     */
    open fun onPageSelected(
        parentPosition: Int,
        childPosition: Int,
        recyclerView: RecyclerView
    ) = Unit

    /**
     * Child的Recyclerview初始化完毕后，调用该函数，初始化对应的卡片展示
     */
    private fun initCardBackground(viewHolder: BaseViewHolder) {
        getCardBackgroundViewId()?.run {
            viewHolder.getViewOrNull<View>(this)?.run {
                // Any non-zero style picks the immersive background, while isBlurAbilityOn treats
                // only style 1 as blur mode.
                if (getItemStyle() == 0) {
                    setBackgroundResource(R.drawable.card_layout_single_background)
                } else {
                    setBackgroundResource(R.drawable.card_layout_single_background_immersive)
                }
            }
        }
    }

    /**
     * [itemView] 被按压的时候，是否使用按压动画，来体现按压响应过程
     */
    abstract fun isNeedPressing(): Boolean

    /**
     * 初始化标题及更多按钮的主题样式
     */
    private fun initTitleTheme(holder: BaseViewHolder, binding: BD, item: T, itemStyle: Int = 0) {
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_title)
        // Both the title and the more view must exist; if either is missing, no colour or icon is
        // changed.
        tvTitle ?: return
        val tvMore = holder.getViewOrNull<TextView>(R.id.tv_more)
        tvMore ?: return
        // 判断主题进行切换
        val drawableRight: Drawable?
        if (itemStyle == 0) {
            tvTitle.setTextColor(AppContext.getColor(R.color.magic_color_primary))
            tvMore.setTextColor(AppContext.getColor(R.color.magic_color_secondary))
            drawableRight = AppContext.getDrawable(R.drawable.zy_icon_right)
        } else {
            drawableRight =
                AppContext.getDrawable(R.drawable.list_item_right_immersive)
            tvTitle.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            tvMore.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size here first.
        drawableRight?.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
        // 判断是否是RTL布局
        if (LayoutHelper.isRtl) {
            // In RTL the arrow goes in the left slot, which is the trailing side in that
            // direction.
            tvMore.setCompoundDrawables(drawableRight, null, null, null)
        } else {
            tvMore.setCompoundDrawables(null, null, drawableRight, null)
        }
    }

    /**
     * 是否是模糊模式
     */
    val isBlurAbilityOn: Boolean
        get() = HnBlurSwitch.isDeviceBlurAbilityOn(AppContext.appContext) &&
                getItemStyle() == 1
}
