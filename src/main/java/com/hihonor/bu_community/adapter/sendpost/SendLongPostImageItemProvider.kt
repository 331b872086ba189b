/*
 * Shows one picture in the long-post editor list. Normal binding sizes the view to the screen
 * width less two 24dp margins, keeping the picture's aspect ratio. It then picks crop or fit
 * scaling and loads the file with Glide at a capped decode size. A payload bind can instead press
 * the row's delete button.
 */
package com.hihonor.bu_community.adapter.sendpost

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SendLongPostAdapter
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.picture.lib.utils.BitmapUtils
import com.hihonor.picture.lib.utils.MediaUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class SendLongPostImageItemProvider : BaseItemProvider<LongPostEditBean>(){
         /**
          * Rows of type 3 are bound here; in this package the title provider takes type 1 and the
          * video provider takes type 4.
          */
         override val itemViewType = 3
         override val layoutId = R.layout.item_provider_send_long_post_image


         override fun convert(helper: BaseViewHolder, item: LongPostEditBean) {
                   val ivPost = helper.getView<HwImageView>(R.id.iv_post)
                   // With no local media the method returns at once, leaving the view's size and
                   // image as they were.
                   val resource = item.localMedia ?: return
                   val showSize = getItemSizeArray(resource.width, resource.height)
                   // getItemSizeArray always returns two entries, so these fallbacks only guard
                   // the indexing.
                   val width = showSize.getOrNull(0) ?: return
                   val height = showSize.getOrNull(1) ?: return
                   val layoutParams = ivPost.layoutParams
                   layoutParams.width = width
                   layoutParams.height = height
                   // The check runs on the displayed size, not the source size: long images crop
                   // to fill the box, and others fit inside it whole.
                   if (MediaUtils.isLongImage(width, height)) {
                           ivPost.scaleType = ImageView.ScaleType.CENTER_CROP
                   } else {
                           ivPost.scaleType = ImageView.ScaleType.FIT_CENTER
                   }

                   // Caps how large Glide decodes the file; if an entry is missing, the source
                   // dimension is used.
                   val previewImageMaxSize =
                           BitmapUtils.getMaxImageSize(resource.width, resource.height)

                   // The memory cache is skipped unless the device counts as a phone, so other
                   // devices decode from disk or source on each bind.
                   Glide.with(context).load(resource.realPath)
                           .override(
                                   previewImageMaxSize.getOrNull(0) ?: resource.width,
                                   previewImageMaxSize.getOrNull(1) ?: resource.height
                           ).skipMemoryCache(!HonorDeviceUtils.isPhoneDevice())
                           .into(ivPost)
         }


         override fun convert(
                 helper: BaseViewHolder,
                 item: LongPostEditBean,
                 payloads: List<Any>,
         ) {
                 super.convert(helper, item, payloads)
                 // Only the last payload is checked; performClick runs the delete view's click
                 // listener, so removal takes the same path as a tap.
                 if (payloads.lastOrNull() == SendLongPostAdapter.PAYLOAD_DEL_ACTION) {
                         helper.getView<HwImageView>(R.id.iv_del_image).performClick()
                         return
                 }
         }


         /**
          * 获取item的宽高 [width,height]
          */
         private fun getItemSizeArray(
                 bitmapWidth: Int,
                 bitmapHeight: Int,
         ): IntArray {
                 // Start and end padding are added back when DisplaySideRegionCompat reports a
                 // value other than -1, so the row width counts them.
                 var screenWidth = AppContext.appContext.resources.displayMetrics.widthPixels
                 if (DisplaySideRegionCompat.mPaddingStart != -1) {
                         screenWidth += DisplaySideRegionCompat.mPaddingStart + DisplaySideRegionCompat.mPaddingEnd
                 }
                 val showWidth =
                         screenWidth - SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_24dp) * 2
                 val showSize = IntArray(2)
                 // Example: a display width of 1080 and a 24dp margin of 72px give 936. A
                 // 1872x1000 bitmap gets a scale of 0.5 and shows as 936x500.
                 val fScale: Float = (1.0f * showWidth) / bitmapWidth
                 showSize[0] = Math.round(bitmapWidth * fScale)
                 showSize[1] = Math.round(bitmapHeight * fScale)
                 return showSize
         }


 }
