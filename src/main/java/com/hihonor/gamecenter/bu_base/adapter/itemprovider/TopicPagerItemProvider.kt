/*
 * Binds a topic assembly into one card: the first image is loaded as a rounded, still background,
 * and the style number picks which overlay views are visible. convert draws the image first and
 * then calls one of three show methods. Each show method sets the gone state of the same five
 * views, so a reused holder is fully reset. Only styles 26, 27 and 39 change visibility; any other
 * style keeps whatever the reused holder last showed.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideCropTransform
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class TopicPagerItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_topic_pager
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // An assembly with no images clears the image and hides the style groups.
        if (item.imgList.isEmpty()) {
            Glide.with(context).clear(viewHolder.getView<HwImageView>(R.id.iv_topic_img))
            showStyle39(viewHolder, item)
            return
        }
        // Only the first image is used. The cast expects imgList to hold ImageAssInfoBean entries,
        // and style 26 also takes its name and description from this image.
        val img = (item.imgList[0] as ImageAssInfoBean)
        val ivBg: HwImageView = viewHolder.getView(R.id.iv_topic_img)
        // GIFs are shown as a still frame, the placeholder covers the load, and
        // GlideCropTransform(12) is applied to the loaded image.
        Glide.with(context)
            .load(img.imageUrl)
            .apply(
                RequestOptions()
                    .set(GifOptions.DISABLE_ANIMATION, true)
                    .placeholder(R.drawable.shape_icon_stroke_mediums)
                    .transform(GlideCropTransform(12))
            )
            .into(ivBg)


        when (item.style) {
            26 -> showStyle26(viewHolder, img)
            27 -> showStyle27(viewHolder, item)
            39 -> showStyle39(viewHolder, item)
        }

    }

    override fun isNeedPressing() = true

    private fun showStyle26(
        helper: BaseViewHolder,
        data: ImageAssInfoBean
    ) {
        // Style 26 shows only the description group, filled from the image's name and description;
        // it hides the tag, the title, the small image group and the whole group.
        helper
            .setGone(R.id.iv_topic_tag, true)
            .setGone(R.id.tv_topic_title, true)
            .setGone(R.id.group_topic_small_img, true)
            .setGone(R.id.group_topic_desc, false)
            .setGone(R.id.group_topic_all, true)
            .setText(R.id.tv_topic_detail_name, data.imageName)
            .setText(R.id.tv_topic_detail_info, data.description)
    }

    private fun showStyle27(
        helper: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        // Style 27 shows the tag, the small image group and the whole group, and hides the title
        // and the description; the item argument is not read.
        helper
            .setGone(R.id.iv_topic_tag, false)
            .setGone(R.id.tv_topic_title, true)
            .setGone(R.id.group_topic_small_img, false)
            .setGone(R.id.group_topic_desc, true)
            .setGone(R.id.group_topic_all, false)

    }

    private fun showStyle39(
        helper: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        // Style 39 hides all five views, leaving only the background image; the empty-image path
        // in convert also uses it.
        helper
            .setGone(R.id.iv_topic_tag, true)
            .setGone(R.id.tv_topic_title, true)
            .setGone(R.id.group_topic_small_img, true)
            .setGone(R.id.group_topic_desc, true)
            .setGone(R.id.group_topic_all, true)

    }
}
