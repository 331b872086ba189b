/*
 * Draws small text badges from each sub-menu's bubbleText over the tabs of an HwSubTabWidget, and
 * stores in shared preferences which badges the user has dismissed. setTags first runs dealData to
 * blank badges for the default page and for pages whose descModifyTime is not newer than the
 * stored record. On first use it then wraps the tab content view in a new FrameLayout together
 * with a full-size tag container, and adds one TextView per remaining badge, placed by the summed
 * widths of the tabs before it. Each badge's view tag holds its tab index, which is how removeTag,
 * refreshMargin and refreshBackground find it again. The object-wide isImmersivePage flag is
 * shared state written by setTags, refreshBackground and setImmersivePage.
 */
package com.hihonor.gamecenter.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.module.newmain.helper.MainNavTabHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabViewContainer
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget

/**
 * 标签工具类
 * 设置标签，显示标签，删除标签，保存标签的存储记录
 */
object TabTagsHelper {
    /**
     * 用来计算两个tab之间应该添加的空余长度
     */
    private val endSize = SizeHelper.dp2px(14f)

    /**
     * 标签控件的高度 14dp
     */
    private const val TAG_VIEW_HEIGHT = 14f

    /**
     * 标签距离顶部的间隙，12dp
     */
    private const val TAG_TOP_MARGIN = 12f

    /**
     * 当前显示的Tab是否为沉浸式页面，默认为false
     */
    private var isImmersivePage = false

    private const val TAG = "TabTagsHelper"

    /**
     * 设置标签
     * @param isImmersivePage 同一个页面，全面屏和挖孔屏的Tab标签如果组装一起了，则需要判断是否为沉浸式页面的状态进行背景颜色设置
     * @param subTabWidget 二级导航栏
     * @param pageInfoBean 页面数据
     */
    fun setTags(subTabWidget: HwSubTabWidget, pageInfoBean: PageInfoBean?, isImmersivePage: Boolean) {
        pageInfoBean ?: return
        val context = subTabWidget.context ?: return
        // Each lookup here returns early when absent, and in that case any badges already shown
        // are left untouched.
        val subTabViewContainer = subTabWidget.findViewById<HwSubTabViewContainer>(R.id.hwsubtab_view_container) ?: return
        val subTabContentView = subTabWidget.subTabContentView ?: return
        // 容器是否已经被添加
        var tagContainer = subTabViewContainer.findViewById<View>(R.id.sub_tab_tag_container) // 标签容器
        // 处理数据，判断是否有需要显示的标签(先找到默认的页面进行设置)
        val result = dealData(pageInfoBean)
        // 不存在标签，则清除
        if (!result) {
            // The container is only emptied, not removed, so a later call with badges reuses it
            // instead of wrapping the content view a second time.
            val tag = tagContainer as FrameLayout?
            tag?.removeAllViews()
            GCLog.i(TAG, "setTags(), not exist tag, return")
            return
        }
        // 组装
        if (tagContainer == null) {
            // 清除内容视图的内边距
            subTabContentView.setPaddingRelative(0, 0, 0, 0)
            // 外层容器，与HwSubTabViewContainer大小一致，用来包含顶部tab和下面内容
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // The content view must leave its current parent before it can be added to the
            // wrapper, because addView rejects a child that still has a parent.
            subTabViewContainer.removeView(subTabContentView)
            frameLayout.addView(subTabContentView)

            // 标签容器
            tagContainer = FrameLayout(context)
            tagContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            tagContainer.id = R.id.sub_tab_tag_container
            // It is added after the content view, so the tag container draws on top of the tabs
            // inside the wrapper.
            frameLayout.addView(tagContainer)
            subTabViewContainer.addView(frameLayout)
        } else {
            (tagContainer as FrameLayout).removeAllViews()
        }
        this.isImmersivePage = isImmersivePage
        var frontWidth = 0 // 当前tab前面的总宽度，用来计算下一个标签的位置marginStart
        // The position is used both for getSubTabViewAt and as the badge's view tag, so the
        // subMenu order must match the tab order.
        pageInfoBean.subMenu?.forEachIndexed { position, item ->
            val tabView = subTabWidget.getSubTabViewAt(position)
            if (tabView != null) {
                // This marks image tabs, so that getSubTabViewWidth uses their stored image width
                // instead of measuring text.
                tabView.setTag(R.id.sub_tab_item_view_image, !item.aliasIcon.isNullOrEmpty())
            }
            if (!item.bubbleText.isNullOrEmpty()) {
                (tagContainer as FrameLayout).addView(
                    createTagItemView(
                        context,
                        position,
                        item,
                        subTabWidget,
                        frontWidth,
                        isImmersivePage
                    )
                )
            }
            // Every tab's width is added, with or without a badge, and a missing tab adds 0.
            // Example: tabs 100px and 120px wide put the third badge's origin at 220px.
            frontWidth += getSubTabViewWidth(tabView)
        }
    }

    /**
     * 删除标签，并保存标签的记录
     */
    fun removeTag(index: Int, subMenu: SubMenuBean?,
                  subTabWidget: HwSubTabWidget?, mMainNavTabHelper: MainNavTabHelper) {
        // Clearing bubbleText in the bean keeps the badge from coming back if the same bean is
        // passed to setTags again.
        subMenu?.bubbleText = ""
        // 保存sp
        subMenu?.let {
            // The server modify time is saved under the page id. dealData hides the badge while
            // descModifyTime is not greater than this saved value.
            saveTagRecordToSp(it.pageId.toString(), it.descModifyTime)
        }
        mMainNavTabHelper.removeTag(index)

        val tagContainer = subTabWidget?.findViewById<FrameLayout>(R.id.sub_tab_tag_container) ?: return
        // Badges are matched by the tab index stored as their view tag, not by child position,
        // because tabs without a badge have no child in the container.
        val tagView = findTagViewByPageIndex(tagContainer, index)
        if (tagView != null)
            tagContainer.removeView(tagView)
    }


    /**
     * 重新计算标签的起始边距
     * @param subTabWidget 二级导航栏
     */
    fun refreshMargin(subTabWidget: HwSubTabWidget) {
        // Recomputes each badge's marginStart from the current tab widths, for example once real
        // laid-out widths replace the text estimates.
        val tagContainer = subTabWidget.findViewById<FrameLayout>(R.id.sub_tab_tag_container) ?: return
        val count = subTabWidget.subTabCount
        var frontWidth = 0 // 前面Tab的总宽度
        for (i in 0 until count) {
            val subtabView = subTabWidget.getSubTabViewAt(i) ?: continue
            val tagView = findTagViewByPageIndex(tagContainer, i)
            if (tagView != null) { // 有标签
                val layoutParams = tagView.layoutParams as FrameLayout.LayoutParams
                // This uses the same formula as createTagItemView, so positions set here agree
                // with those from setTags.
                layoutParams.marginStart = frontWidth + getMarginStart(subtabView, tagView).toInt()
                tagView.layoutParams = layoutParams
            }
            frontWidth += getSubTabViewWidth(subtabView)
        }
    }

    /**
     * 更改标签的背景
     * @param isImmersivePage 变更后的是否为沉浸式状态
     * @param subTabWidget 二级导航栏
     */
    fun refreshBackground(subTabWidget: HwSubTabWidget, isImmersivePage: Boolean) {
        val tagContainer = subTabWidget.findViewById<FrameLayout>(R.id.sub_tab_tag_container) ?: return
        // The shared flag is only updated when a tag container exists.
        this.isImmersivePage = isImmersivePage
        val count = subTabWidget.subTabCount
        for (i in 0 until count) {
            val tagView = findTagViewByPageIndex(tagContainer, i)
            // Both drawables are set explicitly here, while createTagItemView sets only the
            // immersive one. That is what lets a badge switch back to the normal background.
            tagView?.setBackgroundResource(
                if (isImmersivePage) R.drawable.shape_tab_tag_view_bg_immersive
                else R.drawable.shape_tab_tag_view_bg
            )
        }
    }


    /**
     * 移除标签容器
     */
    fun removeContainerView(subTabWidget: HwSubTabWidget) {
        val tagContainer = subTabWidget.findViewById<FrameLayout>(R.id.sub_tab_tag_container) ?: return
        // Walks up the structure that setTags built: the tag container inside the wrapper, inside
        // HwSubTabViewContainer.
        val frameLayout = tagContainer.parent as? ViewGroup ?: return
        val subTabViewContainer = frameLayout.parent as? ViewGroup ?: return
        val subTabContentView = subTabWidget.subTabContentView ?: return
        // The outer layout that setTags wrapped around the tabs goes too, and the tabs go back in
        // its place, so a later setTags can wrap them again.
        frameLayout.removeAllViews()
        subTabViewContainer.removeView(frameLayout)
        // Adding it back works only because removeAllViews above has already detached the content
        // view from the wrapper.
        subTabViewContainer.addView(subTabContentView)
    }

    /**
     * 本方法用来确定默认显示的Tab，如果没有默认页面，则选择第一例数据
     * 返回是否存在需要显示的标签，如果为false，则可以停止设置标签
     * @param pageInfoBean 标签页信息
     */
    fun dealData(pageInfoBean: PageInfoBean): Boolean {
        var findDefaultPage = false // 是否设置了默认页面的，大部分应该是找到了
        var existTag = false // 是否有标签数据，不为空
        pageInfoBean.subMenu?.forEach { subMenu ->
            // 默认页面不显示标签
            if (PageInfoBean.isDefaultPage(subMenu.secondDefaultShowPage)) {
                findDefaultPage = true
                subMenu.bubbleText = ""
            }

            // 处理标签数据，判断下本地记录是否跟后台同一个版本
            val cacheDescModifyTime = getTagRecordFromKey(subMenu.pageId.toString())
            // A missing record reads as -1, so a non-negative modify time shows the badge until it
            // is dismissed. Example: with 500 stored, a server value of 500 hides the badge and
            // 600 shows it.
            if (subMenu.descModifyTime <= cacheDescModifyTime) {
                subMenu.bubbleText = ""
            }

            if (!subMenu.bubbleText.isNullOrEmpty()) {
                existTag = true
            }
        }
        // When no page is marked default, the first page is made default by setting
        // secondDefaultShowPage to 1, and its badge is cleared. This changes the bean the caller
        // passed in.
        if (!findDefaultPage) { // 没有找到数据，默认把第一例设置为显示
            GCLog.i(TAG, "dealData() ${pageInfoBean.pageId} no find DefaultPage")
            val firstSubMenu = pageInfoBean.subMenu?.getOrNull(0)
            // 找不到默认首例的例，则人为处理一下
            if (firstSubMenu != null) {
                firstSubMenu.secondDefaultShowPage = 1
                firstSubMenu.bubbleText = ""
            }
        }
        return existTag
    }

    /**
     * 创建标签view，跟字体颜色有关的用TextView设置项皆可
     * @param context 上下文
     * @param index 标签所在pager的位置
     * @param subMenuBean 子页面
     * @param subTabWidget 二级导航栏
     * @param frontWidth 当前tabItem前面的总宽度，用来计算标签距离左侧的位置
     */
    private fun createTagItemView(
        context: Context,
        index: Int,
        subMenuBean: SubMenuBean,
        subTabWidget: HwSubTabWidget,
        frontWidth: Int,
        isImmersivePage: Boolean
    ): TextView {
        // Falls back to a plain TextView if the layout root is not one. Inflating with a null
        // parent is why the layout params are set below.
        val tagTextView = LayoutInflater.from(context)
            .inflate(R.layout.main_nav_tab_tag_item, null, false) as? TextView ?: TextView(context)
        tagTextView.text = subMenuBean.bubbleText ?: ""
        // 通过index寻找到对应的tab
        val subTabItemView = subTabWidget.getSubTabViewAt(index) ?: return tagTextView
        val layoutMarginLeft = getMarginStart(subTabItemView, tagTextView)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            SizeHelper.dp2px(TAG_VIEW_HEIGHT)).apply {
            topMargin = SizeHelper.dp2px(TAG_TOP_MARGIN)
            marginStart = frontWidth + layoutMarginLeft.toInt()
        }
        tagTextView.layoutParams = layoutParams
        // Non-immersive badges keep the background that comes from the inflated layout.
        if (isImmersivePage) {
            tagTextView.setBackgroundResource(R.drawable.shape_tab_tag_view_bg_immersive)
        }
        // This index tag is the only link that later lookups use between a badge and its tab.
        tagTextView.tag = index
        return tagTextView
    }

    /**
     * Gives the badge's start offset within its tab: the tab width, minus its end padding, plus
     * endSize, minus the badge width (measured text plus its own padding). Example: a 100px tab
     * with 10px end padding, an endSize of 42px and a 40px badge gives 100 - 10 + 42 - 40 = 92px.
     */
    private fun getMarginStart(
        subtabitemview: HwSubTabWidget.SubTabView,
        tagTextView: TextView
    ): Float {
        val subTabItemWidth = getSubTabViewWidth(subtabitemview)
        // 获取tagTextView的宽度，本身有padding，所以要加上
        val tagTextViewWidth = tagTextView.paint.measureText(tagTextView.text.toString()) +
                tagTextView.paddingStart + tagTextView.paddingEnd
        // 再加上两个tabItem直接的间距 endSize = 14dp
        return subTabItemWidth - subtabitemview.paddingEnd + endSize - tagTextViewWidth
    }

    /**
     * 获取SubTabView的宽度
     * {HwSubTabWidget.SubTabView.getWidth()} 方法只有布局绘制完成才能正常获取到
     */
    fun getSubTabViewWidth(subTabView: HwSubTabWidget.SubTabView?): Int {
        // The cases are checked in order. An image tab with a stored width uses that width plus
        // padding. A tab not yet laid out (width 0) is estimated from its text width plus padding.
        // Otherwise the real laid-out width is used.
        subTabView ?: return 0
        var width = 0
        //图片tab使用记录的图片宽度，不用重新测量
        val isImageTab = isImageTab(subTabView)
        val viewWidth = subTabView.getTag(R.id.sub_tab_item_view_image_width_tag) as? Int
        width = if (isImageTab && viewWidth != null) {
            viewWidth + subTabView.paddingStart + subTabView.paddingEnd
        } else if (subTabView.width <= 0) { //还没有完成布局时拿不到宽度，需要测量文字宽度
            val text = subTabView.text.toString()
            (subTabView.paint.measureText(text) + subTabView.paddingStart + subTabView.paddingEnd).toInt()
        } else {
            subTabView.width
        }
        return width
    }

    private const val TAG_RECORD_KEY = "sp_file_name_tab_tag_record"
    fun getTagRecordFromKey(key: String): Long {
        // Reads through the SPreferenceWrap delegate from the TAG_RECORD_KEY preference file,
        // giving -1 when there is no record for the key.
        val value by SPreferenceWrap(TAG_RECORD_KEY, key, -1L)
        return value
    }

    fun saveTagRecordToSp(key: String?, value: Long) {
        // Null or empty keys are ignored, so nothing is saved under them.
        if (key.isNullOrEmpty() || TextUtils.isEmpty(key)) return
        var valueSp by SPreferenceWrap(TAG_RECORD_KEY, key, -1L)
        // Assigning to the delegated property is what writes the value to preferences.
        valueSp = value
    }

    private fun isImageTab(subTabView: HwSubTabWidget.SubTabView): Boolean {
        // Tabs that setTags never marked count as text tabs.
        return subTabView.getTag(R.id.sub_tab_item_view_image) as? Boolean ?: false
    }

    private fun findTagViewByPageIndex(container: ViewGroup, index: Int): TextView? {
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            // The boxed tag is compared with ==, that is equals, so it matches the Int index set
            // in createTagItemView. Only the first match is returned.
            if (child.tag == index) {
                return child as? TextView
            }
        }
        return null
    }

    /**
     * Only the flag changes here. Existing badge backgrounds are left as they are, unlike in
     * refreshBackground.
     */
    fun setImmersivePage(isImmersivePage: Boolean) {
        this.isImmersivePage = isImmersivePage
    }

    /**
     * Returns the value last stored by setTags, by refreshBackground when a container exists, or
     * by setImmersivePage.
     */
    fun isImmersivePage() = isImmersivePage
}
