/*
 * Supplies data-binding adapters so layouts can set an ImageView drawable from an Int resource id
 * and a view's height in pixels, written into its existing layout params.
 */
package com.hihonor.hm.content.tag.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ViewBindAdapter {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(imageView: ImageView, resId: Int){
        imageView.setImageResource(resId)
    }


    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun setLayoutHeight(view: View, height: Int) {
        view.layoutParams.height = height
    }

}
