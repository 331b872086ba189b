/*
 * Shows the forums of one Category as image-and-name tiles. The item count comes from
 * category.forumList, capped at LIMIT_SIZE, rather than from the adapter's data, so category has
 * to be set before the list is laid out. Each tile's image gets a touch listener built around the
 * whole row.
 */
package com.hihonor.bu_community.adapter.home

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class HomeChildForumAdapter : BaseQuickAdapter<Forum, BaseViewHolder>(R.layout.item_forum_page_part_list) {
    var category: Category? = null
    private val LIMIT_SIZE =20
    override fun convert(holder: BaseViewHolder, item: Forum) {

        GlideHelper.loadImage(context, holder.getView(R.id.iv_forum_part_img), item.imageUrl, 12, 0)
        holder.setText(R.id.tv_forum_part_name, item.forumName)
        holder.itemView.contentDescription =item.forumName
    }

    override fun getItemCount(): Int {
        // Both category and forumList must be non-null, because the size is unwrapped with !!. For
        // example, 25 forums give 20 rows and 7 give 7.
        val size = category?.forumList?.size
        // shows at most LIMIT_SIZE forums
        return if (size!! <= LIMIT_SIZE) category?.forumList?.size!! else LIMIT_SIZE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // getViewOrNull leaves layouts without that image untouched.
        viewHolder.getViewOrNull<ClickImageView>(R.id.iv_forum_part_img)
            ?.setOnTouchListener(AssemblyPressedTouchPerformClickListener(viewHolder.itemView))
    }
}
