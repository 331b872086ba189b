/*
 * Binds ImageBean items into square thumbnails. A null url shows the add-image drawable with the
 * delete icon hidden; otherwise the Uri is loaded and the delete icon is shown. Clicks on the
 * image and delete views go to the host's child-click listener. The side length comes from
 * UIColumnHelper and is read again when onConfigurationChanged is called, which rebinds every row.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView

class MyAddImageAdapter(data: MutableList<ImageBean>) :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_my_add_image, data){

    companion object {
        const val TAG = "MyAddImageAdapter"
    }

    init {
        addChildClickViewIds(R.id.iv_image,R.id.iv_del)
    }
    /**
     * Used as both width and height in convert, and it keeps its old value until
     * onConfigurationChanged reads it again.
     */
    var viewWidth = UIColumnHelper.getCommUploadImageIconWidth()



    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val ivImage = holder.getView<HwImageView>(R.id.iv_image)
        val ivDel = holder.getView<HwImageView>(R.id.iv_del)
        // A null url leads to the add-image drawable, and the delete icon is hidden so the
        // placeholder cannot be removed.
        if (item.url == null){
            ivDel.visibility = View.GONE
            item.url.let {
                GlideHelper.loadImage(context, ivImage, R.drawable.add_image,12, R.drawable.shape_icon_stroke_mediums)
            }
        }else{
            ivDel.visibility = View.VISIBLE
            item.url.let {
                GlideHelper.loadImage(context, holder.getView(R.id.iv_image), item.url,12, R.drawable.shape_icon_stroke_mediums)
            }
        }
        ivImage.layoutParams.apply {
            (this as RelativeLayout.LayoutParams).width = viewWidth
            height = viewWidth
        }
    }

    fun onConfigurationChanged() {
        viewWidth = UIColumnHelper.getCommUploadImageIconWidth()
        notifyDataSetChanged()
    }

}
