/*
 * Binds an image paragraph of a post (view type 3) into an ImageContentItemView and gives its
 * image container a shared-element transition name. The view's preView callback calls findVhByPos,
 * which maps an image index back to an on-screen container by searching the adapter data, so a
 * preview can animate from the matching view. Accessibility class info is removed from the content
 * view once for each new holder.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.widget.ImageContentItemView
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 帖子内容段落
 */
class PostContentImageProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.image_content_item_view

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is PostDetailContentBean) {
            val imageContentItemView = helper.itemView
            if (imageContentItemView is ImageContentItemView) {
                val node = item
                // Binding happens only when the inflated root is an ImageContentItemView; any
                // other root is left unbound.
                imageContentItemView.setDataWithImg(node, node.images)
                imageContentItemView.preView = {
                    findVhByPos(it)
                }

                //修改行间距
                val parentView = helper.getView<View>(R.id.parent)
                val targetView = helper.getView<View>(R.id.parent)
                val paddingStart = parentView.paddingStart
                val paddingEnd = parentView.paddingEnd
                val paddingBottom = parentView.paddingBottom
                // Clears the top padding and keeps start, end and bottom, which tightens the gap
                // between paragraphs.
                targetView.setPadding(paddingStart, 0, paddingEnd, paddingBottom)

                //View 转场动画transitionName 适配.查找图片所在位置从0开始，如果无对应图片默认为-1的下标
                val indexFind =
                    node.images?.indexOfFirst { e -> e.imagePath == node.value } ?: -1
                // Example: images with paths a, b, c and value b give index 1, so the name is the
                // app_shot_img text plus "1". With no match or a null image list the name ends in
                // "-1".
                val imageViewTransitionName =
                    AppContext.getString(R.string.app_shot_img) + indexFind
                val container =
                    helper.getViewOrNull<View>(R.id.post_detail_image_layout)
                container?.let {
                    ViewCompat.setTransitionName(container, imageViewTransitionName)
                }
            }
        }
    }

    // 查找每张图片ViewHolder
    @SuppressLint("ResourceType")
    private fun findVhByPos(pos: Int): View? {
        // 找到是哪个 view 的第几个
        val text = getAdapter()?.data
            ?.indexOfLast {
                (it as? PostDetailContentBean)?.let { bean ->
                    if (bean.itemType == 2) {
                        // The last data item of itemType 2 whose image at pos has the same path as
                        // its value is chosen. A pos beyond the list counts as no match.
                        bean.images?.getOrNull(pos)?.imagePath == bean.value
                    } else false
                } ?: false
            } ?: -1
        // The result is null if no item matched, or if that row is off screen and
        // findViewByPosition returns null.
        return if (text >= 0) {
            getAdapter()?.recyclerView?.layoutManager
                ?.findViewByPosition(text)
                ?.findViewById<View>(R.id.post_detail_image_layout)
        } else null
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Runs once per created holder, not on every bind.
        AccessibilityHelper.removeClassType(
            viewHolder.getViewOrNull<View>(R.id.post_detail_image_content)
        )
    }
}
