/*
 * Draws a vertical list of second-level labels with one row marked as selected. Each bind compares
 * the row's layout position with the stored selected position to pick its background and text
 * color. It also shows a top image only on the row just above the selection and a bottom image
 * only on the row just below it. selectedItemChange stores a new selection and posts a full
 * rebind, so every row repaints against the same value.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_classification.R

class SecondClassificationAdapter : BaseQuickAdapter<ClassificationSecondResp.LabelBean,
        BaseViewHolder>(R.layout.item_second_classification) {
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before
     * selectedItemChange is ever called.
     */
    private var mSelectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ClassificationSecondResp.LabelBean) {
        val classificationSecondLayout = holder.getViewOrNull<ConstraintLayout>(R.id.tv_second_classification_layout)
        if (classificationSecondLayout != null) {
            if (holder.layoutPosition != mSelectedPosition) {
                classificationSecondLayout.setBackgroundResource(R.color.magic_listcard_bg)
            } else {
                classificationSecondLayout.setBackgroundColor(
                    context
                        .getColor(R.color.magic_color_bg_cardview)
                )
            }
        }
        val classificationSecond = holder.getViewOrNull<TextView>(R.id.tv_second_classification)
        if (classificationSecond != null) {
            classificationSecond.text = item.labelName
            classificationSecond.setTextColor(
                context.getColor(
                    if (holder.layoutPosition == mSelectedPosition) R.color.game_accent else R.color
                        .magic_color_text_secondary
                )
            )
        }
        // Example: with selection 3, row 2 shows the top image and row 4 the bottom image. With
        // selection 0, topImgPosition is -1 and matches no row.
        val bottomImgPosition = mSelectedPosition + 1
        val topImgPosition = mSelectedPosition - 1

        val topImg = holder.getViewOrNull<AppCompatImageView>(R.id.second_classification_top_img)
        if (topImg != null) {
            if (topImgPosition == holder.layoutPosition) {
                topImg.visibility = View.VISIBLE
            } else {
                topImg.visibility = View.GONE
            }
        }
        val bottomImg = holder.getViewOrNull<AppCompatImageView>(R.id.second_classification_bottom_img)
        if (bottomImg != null) {
            if (bottomImgPosition == holder.layoutPosition) {
                bottomImg.visibility = View.VISIBLE
            } else {
                bottomImg.visibility = View.GONE
            }
        }
        // Start padding comes from DisplaySideRegionCompat on every bind; the other three sides
        // are forced to 0.
        holder.itemView.setPadding(DisplaySideRegionCompat.mPaddingStart, 0, 0, 0)
    }

    fun selectedItemChange(selectedPosition: Int) {
        mSelectedPosition = selectedPosition
        // Posting runs the rebind after the current message instead of inline, which keeps
        // notifyDataSetChanged out of a layout pass that may be in progress.
        recyclerView.post(::notifyDataSetChanged)
    }
}
