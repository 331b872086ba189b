/*
 * Binds one cell of a horizontally scrolling three-picture row. The column count from
 * UIColumnHelper.getCommCount drives every choice: 1 selects the phone image and aspect, 2 the
 * pad-portrait ones, and any other value the pad-landscape ones. convert sizes the image, loads
 * the matching URL, sets a name that is split over two lines in single-column layouts, mirrors the
 * image for right-to-left layouts and applies an optional text colour.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.MultiPictureBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

/**
 * 三张图横滑子项
 */
class ThreePictureHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    companion object {
        const val TAG = "ThreePictureHScrollChildItemProvider"

        /**
         * Together with the three width constants this gives the reference aspect ratio for each
         * layout: height = width × 252 / reference width.
         */
        const val DEFAULT_HEIGHT = 252

        // 三列横滑图的默认比例
        const val DEFAULT_PHONE_WIDTH = 428F
        const val DEFAULT_PAD_PORT_WIDTH = 800F
        const val DEFAULT_PAD_LAND_WIDTH = 1312F

        /**
         * Passed to getThreePictureHorizontalWidth to compute the width of one cell.
         */
        const val DEFAULT_COUNT = 3

        /**
         * Inserted by processName to split short names.
         */
        const val LINE_BREAK = "\n"
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val imageAssInfoBean = item.imageAssInfoBean
        val img = viewHolder.getView<HwImageView>(R.id.item_three_picture_img)
        val name = viewHolder.getView<HwTextView>(R.id.item_three_picture_name)

        val imgUrl = getImageUrl(imageAssInfoBean?.multiPicture)
        setWidthAndHeight(img)
        GlideHelper.loadImage(context, img, imgUrl, 0, 0)
        name.text = processName(imageAssInfoBean?.imageName ?: "")

        // The image is mirrored only when the name is non-empty and the layout direction is
        // right-to-left.
        if (!TextUtils.isEmpty(imageAssInfoBean?.imageName) && LayoutHelper.isRtl()) {
            img?.let {
                LayoutHelper.rotationLayoutFromIsRtl(img)
            }
        }

        // Color.parseColor throws on a malformed string. The error is logged and the name keeps
        // its previous colour.
        try {
            imageAssInfoBean?.multiPicture?.textColor?.let {
                name.setTextColor(Color.parseColor(it))
            }
        } catch (thr: Throwable) {
            LogRegistryHelper.logErrorThrowable("convert parseColor error : ", thr, TAG)
        }
    }

    /**
     * Returns "" when either the bean or the URL chosen for the current column count is null.
     */
    private fun getImageUrl(multiPictureBean: MultiPictureBean?): String {
        if (multiPictureBean == null) {
            return ""
        }
        return when (UIColumnHelper.getCommCount()) {
            1 -> multiPictureBean.phoneImageUrl
            2 -> multiPictureBean.padPortImageUrl
            else -> multiPictureBean.padLandImageUrl
        } ?: ""
    }

    /**
     * Splits names only in single-column layouts. A 3-character name "ABC" becomes "A\nBC", a
     * 4-character name "ABCD" becomes "AB\nCD", and any other length is returned unchanged.
     */
    private fun processName(name: String): String {
        var ret = name
        if (UIColumnHelper.getCommCount() == 1) {
            ret = when (name.length) {
                3 ->
                    name.substring(0, 1) + LINE_BREAK + name.substring(1, 3)
                4 ->
                    name.substring(0, 2) + LINE_BREAK + name.substring(2, 4)
                else -> {
                    if (TextUtils.isEmpty(name)) {
                        ""
                    } else {
                        name
                    }
                }
            }
        }
        return ret
    }

    /**
     * Sets the width from the column helper and scales the height to match. For example, on a
     * phone a width of 214 gives 214 × 252 / 428 = 126; on a pad in portrait a width of 400 gives
     * 126. The result is truncated by toInt.
     */
    private fun setWidthAndHeight(img: View?) {
        if (img == null) {
            return
        }
        with(img.layoutParams) {
            width = UIColumnHelper.getThreePictureHorizontalWidth(DEFAULT_COUNT)
            height = when (UIColumnHelper.getCommCount()) {
                1 ->
                    (this.width * DEFAULT_HEIGHT / DEFAULT_PHONE_WIDTH).toInt()
                2 ->
                    (this.width * DEFAULT_HEIGHT / DEFAULT_PAD_PORT_WIDTH).toInt()
                else ->
                    (this.width * DEFAULT_HEIGHT / DEFAULT_PAD_LAND_WIDTH).toInt()
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_child_three_picture_h_srcoll
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override val itemViewType: Int get() {
        return 57
    }
}
