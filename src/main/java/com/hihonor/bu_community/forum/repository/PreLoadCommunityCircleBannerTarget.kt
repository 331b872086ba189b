/*
 * A Glide target that receives a preloaded Bitmap and only logs its arrival, so the image is
 * fetched without being shown anywhere.
 */
package com.hihonor.bu_community.forum.repository

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog

class PreLoadCommunityCircleBannerTarget : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        GCLog.d("PreLoadCommunityData", "preSelectedCommunityCircleData()  banner bitmap")
    }
}
