/*
 * Shows either a Lottie animation or a static image in a LottieAnimationView. loadImg picks the
 * path by the URL's suffix: ".json" URLs go to loadLottieAnimation, which fetches the composition
 * over the network, and any other URL goes to Glide. Both Lottie callbacks are WeakLottieListener
 * instances, so a view that has already been collected receives nothing. A failed network load
 * falls back to the bundled search_fire animation through loadDefaultGif with the same
 * delayRunnable. The isLoop flag is not passed to the fallback, so the fallback never loops.
 */
package com.hihonor.gamecenter.bu_base.image

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper

internal object LottieAnimationViewLoaderHelper {
    private const val PATH_LOTTIE_ANIMATION_JSON = "search_fire/default_search_animate_fire.json"
    private const val PATH_LOTTIE_ANIMATION_JSON_IMAGE = "search_fire/images/"
    private const val TAG = "ImageLoaderHelper"
    private const val POST_DELAY_500 = 500L
    private fun loadLottieAnimation(
        url: String,
        imageView: LottieAnimationView,
        delayRunnable: Runnable? = null,
        isLoop: Boolean? = false
    ) {
        val context = imageView.context
        // "url_$url" is passed to Lottie as the composition cache key, so repeated loads of one
        // URL share a key.
        LottieCompositionFactory.fromUrl(context, url, "url_$url").addListener(object : WeakLottieListener<LottieComposition>(imageView) {
            override fun onWeakLottieResult(result: LottieComposition?, target: LottieAnimationView) {
                GCLog.i(TAG, "Lottie composition loaded")
                val isLoopNew = isLoop
                target.setImageDrawable(
                    LottieDrawable().apply {
                        setComposition(result)
                        if (isLoopNew == true) {
                            repeatCount = LottieDrawable.INFINITE
                        }
                        // A null result or a zero duration skips playback and sets progress to 0,
                        // which leaves the view on its first frame.
                        if ((result?.duration ?: 0f) > 0) {
                            playAnimation()
                        }else{
                            progress = 0f
                        }
                    }
                )
            }
        }).addFailureListener(object : WeakLottieListener<Throwable>(imageView) {
            override fun onWeakLottieResult(result: Throwable?,target: LottieAnimationView) {
                GCLog.e(TAG, "Lottie load failed: ${result?.message}")
                // Falls back with isLoop at its default of false.
                loadDefaultGif(target,delayRunnable)
            }
        })
    }

    private fun loadStaticImage(imageView: LottieAnimationView, url: String) {
        GlideHelper.loadImage(
            imageView.context,
            imageView,
            url,
            0,
            R.drawable.shape_transprent
        )
    }

    /**
     * Plays the search_fire animation from assets and does nothing for a null view. With
     * delayRunnable, that runnable is posted after 500 ms and playAnimation() is not called here;
     * otherwise it runs at once.
     */
    fun loadDefaultGif(
        ivGifIcon: LottieAnimationView? = null,
        delayRunnable: Runnable? = null,
        isLoop: Boolean? = false){
        ivGifIcon?.run {
            setImageAssetsFolder(PATH_LOTTIE_ANIMATION_JSON_IMAGE)
            setAnimation(PATH_LOTTIE_ANIMATION_JSON)
            if (isLoop == true) {
                repeatCount = LottieDrawable.INFINITE
            }
            delayRunnable?.let {
                postDelayed(delayRunnable,POST_DELAY_500)
            }?:run {
                playAnimation()
            }
        }
    }
    fun loadImg(
        url: String? = null,
        ivGifIcon: LottieAnimationView? = null,
        delayRunnable: Runnable? = null,
        isLoop: Boolean? = false
    ){
        // A null or empty url, or a null view, returns without touching the view, so any earlier
        // content stays visible.
        if (url.isNullOrEmpty() || ivGifIcon == null) return
        // The suffix test is case-sensitive: a URL ending in ".JSON" is handed to Glide instead of
        // Lottie.
        if (url.endsWith(".json")) {
            loadLottieAnimation(url, ivGifIcon, delayRunnable,isLoop)
        } else {
            loadStaticImage(ivGifIcon, url)
        }
    }
}
