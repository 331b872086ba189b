/*
 * Pager adapter that inflates one image page per entry of imageList. The count is 0 when the list
 * is null.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ReceiptGuidanceAdapter(
    private var imageList: List<Any>?,
    var context: Context) : HwPagerAdapter() {
    override fun getCount(): Int {
        return imageList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a page matches its key by
        // identity.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.receipt_guidance_picture, container, false)
        val imageView = view?.findViewById<HwImageView>(R.id.iv_receipt_guidance)
        // Every entry must be an Int drawable resource id, or the cast throws ClassCastException.
        // A null entry falls back to alipay_receipt_guidance_1.
        imageView?.setImageResource((imageList?.get(position) ?: R.drawable.alipay_receipt_guidance_1) as Int)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView(`object` as View?)
    }
}
