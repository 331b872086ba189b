/*
 * Opens the picture selector gallery for a fragment or activity host and configures it from
 * PictureSelectParams. Picks are delivered to the given listener. The host is validated first, and
 * a selector is built from it. Required settings are chained, optional filters are applied only
 * when their parameter is non-null, and forResult launches the selection last. The window style is
 * rebuilt on every call by getUiStyle.
 */
package com.hihonor.bu_community.util

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.hihonor.bu_community.bean.PictureSelectParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.picture.lib.basic.PictureSelector
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener
import com.hihonor.picture.lib.style.PictureSelectorStyle
import com.hihonor.picture.lib.style.PictureWindowAnimationStyle

object CommunityPictureSelectUtil {

    /**
     * Creates a new style each call with only the fade-in and fade-out activity animations set;
     * every other style field keeps its default.
     */
    private fun getUiStyle(): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.activityEnterAnimation = R.anim.anim_fade_in
        windowAnimationStyle.activityExitAnimation = R.anim.anim_fade_out
        selectorStyle.windowAnimationStyle = windowAnimationStyle
        return selectorStyle
    }
    fun selectPhotoVideo(
        activityOrFragment: Any,
        selectParams: PictureSelectParams,
        onResultCallbackListener: OnResultCallbackListener<LocalMedia>
    ) {
        // An invalid host returns silently, so the listener is never called.
        if (!ContextUtils.assertValidRequest(activityOrFragment)) {
            return
        }
        // Fragment is tested before Activity. Any other host type yields null, and every safe call
        // below then does nothing, including forResult.
        val pictureSelector = if (activityOrFragment is Fragment) {
            PictureSelector.create(activityOrFragment)
        } else if (activityOrFragment is Activity) {
            // The cast to Context? selects the Context overload of create.
            PictureSelector.create(activityOrFragment as Context?)
        } else {
            null
        }
        val pictureSelectionModel =
            pictureSelector?.openGallery(selectParams.chooseMode)
        // isOriginalSkipCompress gets the negation of isCompress, so isCompress = false makes
        // originals skip compression.
        pictureSelectionModel?.setImageEngine(selectParams.engine)
            ?.setMaxSelectNum(selectParams.maxSelectNum)
            ?.setMinSelectNum(selectParams.minSelectNum)
            ?.setImageSpanCount(selectParams.imageSpanCount)
            ?.setSelectionMode(selectParams.selectionMode)
            ?.isPreviewImage(selectParams.enablePreview)
            ?.isOriginalSkipCompress(!selectParams.isCompress)
            ?.isGif(selectParams.isGif)
            ?.setSelectedData(selectParams.selectionData)
            ?.setSelectorUIStyle(getUiStyle())
        // Each filter below is set only when its parameter is non-null; otherwise the selector's
        // own default stays in effect.
        selectParams.mimeType?.let {
            pictureSelectionModel?.setQueryOnlyMimeType(it)
        }
        selectParams.maxFileSize?.let {
            // maxFileSize is read as megabytes and converted to bytes, so 5 becomes 5 × 1024 ×
            // 1024 = 5,242,880. Converting to Long first keeps values of 2048 and above from
            // overflowing Int.
            pictureSelectionModel?.setFilterMaxFileSize(it.toLong() * 1024 * 1024)
        }
        selectParams.videoMinSecond?.let {
            pictureSelectionModel?.setFilterVideoMinSecond(it)
        }
        pictureSelectionModel?.forResult(onResultCallbackListener)
    }

    const val SELECT_MAX_NUM = 18

    const val SELECT_MIN_NUM = 1

}
