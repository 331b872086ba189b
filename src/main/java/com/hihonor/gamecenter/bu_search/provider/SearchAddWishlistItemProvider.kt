/*
 * Binds the "add to wishlist" search row. The text view shows the not-found message followed by a
 * clickable add-to-wishlist span, drawn in the link color with no underline and no shadow. Tapping
 * the span calls performClick on the view_point_add_wishlist view. The actual click handling
 * therefore lives in whatever listener that view has.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchAddWishlistItemProvider : SearchItemProvider() {
    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        val textView = viewHolder.getView<TextView>(R.id.tv_add_wishlist)
        // Cleared first because the view is recycled, and the two appends below would otherwise
        // add to the old text.
        textView.text = ""
        val leftText = SpannableString(
            "${context.resources.getString(R.string.wishlist_did_not_find)} "
        )
        val buttonText = SpannableString(context.resources.getString(R.string.wishlist_add))
        // A transparent highlight hides the background that LinkMovementMethod draws over a
        // pressed span.
        textView.highlightColor = context.resources.getColor(R.color.transparent)
        buttonText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Forwarding to a separate view's performClick keeps this tap on the same click
                // path as that view.
                viewHolder.getView<View>(R.id.view_point_add_wishlist).performClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.common_color_256FFF)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, buttonText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(leftText)
        textView.append(buttonText)
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override val layoutId: Int get() = R.layout.item_search_add_wishlist

    override fun isNeedPressing() = true

    override val itemViewType: Int get() = 4006
}
