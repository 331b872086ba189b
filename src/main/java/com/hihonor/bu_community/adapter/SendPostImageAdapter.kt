/*
 * Shows one section's images as square tiles, loading URLs over the network and other strings as
 * local files. setList pads the list with a blank entry as an add tile while fewer than selectMax
 * entries exist, and convert draws blank entries as that tile with the delete icon and frame
 * hidden.
 */
package com.hihonor.bu_community.adapter

import android.view.View
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemSendPostImgBinding
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.io.File
import java.util.regex.Pattern

class SendPostImageAdapter(var parentPosition: Int) :
    BaseDataBindingAdapter<String, ItemSendPostImgBinding>(R.layout.item_send_post_img) {

    var pattern: Pattern = Pattern.compile("^http(s)?://.*$")

    init {
        addChildClickViewIds(R.id.img_show, R.id.icon_delete)
    }

    var selectMax: Int = 9

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = getBinding(holder) ?: return
        val iconWidth = UIColumnHelper.getCommUploadImageIconWidth(
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
        )
        // Width and height get the same value, keeping each tile square.
        binding.imageLayout.layoutParams.width = iconWidth
        binding.imageLayout.layoutParams.height = iconWidth

        if (item.isEmpty()) {
            binding.iconDelete.visibility = View.INVISIBLE
            binding.frameView.visibility = View.INVISIBLE
            binding.imgShow.setImageResource(R.drawable.ic_add_picture)
        } else {
            binding.iconDelete.visibility = View.VISIBLE
            binding.frameView.visibility = View.VISIBLE
            binding.imgShow.contentDescription = context.getString(R.string.gc_posts_picture)
            if (pattern.matcher(item).matches()) {
                GlideHelper.loadImage(
                    context, binding.imgShow, item, Priority.HIGH,
                    R.drawable.shape_icon_stroke_mediums
                )
            } else {
                GlideHelper.loadImage(
                    context, binding.imgShow, File(item), 0, 0, 12, intArrayOf(R.drawable.shape_icon_stroke_mediums)
                )
            }
        }
    }

    fun isShowAddItem(position: Int): Boolean {
        // With selectMax 9, positions 0 to 7 return true and position 8 returns false.
        return position + 1 < selectMax
    }

    override fun setList(list: Collection<String>?) {
        val result: ArrayList<String> = ArrayList()
        // A null or empty list still yields one blank add tile.
        if (list.isNullOrEmpty()) {
            result.add("")
        } else {
            result.addAll(list)
        }
        val size = result.size
        // With selectMax 9, three images become four entries with a trailing blank, nine images
        // stay at nine, and a list already ending in a blank gets no second one.
        if (size < selectMax) {
            val lastImage = result[size - 1]
            if (lastImage.isNotEmpty()) {
                result.add("")
            }
        }
        super.setList(result)
    }

    interface OnAddPicClickListener {
        fun onAddPicClick(selectedList: MutableList<String>, parentPosition: Int)
        fun onImageClick(parentPosition: Int, position: Int)
    }

}
