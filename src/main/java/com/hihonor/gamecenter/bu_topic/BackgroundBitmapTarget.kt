/*
 * When Glide delivers the bitmap, it becomes the background of a new scroll-background decoration
 * on the topic fragment's list, and the adapter's immersive color is then reset to 0.
 */
package com.hihonor.gamecenter.bu_topic

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

// Glide target that adds the loaded bitmap as the scrolling background of the topic list
class BackgroundBitmapTarget internal constructor(
    private val fragment: GcTopicFragment
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A fragment no longer attached has no context, so the bitmap is dropped and nothing is
        // added.
        val context: Context = fragment.context ?: return
        val backgroundDecoration = ScrollBgRvItemDecoration(context, 0, 0, true, 1500)
        backgroundDecoration.setBackground(resource, 0, true, 1500)
        fragment.binding.recyclerView.addItemDecoration(backgroundDecoration)
        fragment.mAdapter?.immersiveColor = 0
    }
}
