/*
 * Loads a Lottie tab icon. It fetches JSON text from url; if that is null or empty, it clears
 * mNaVCreatingTabs and shows the packaged home icon instead. Otherwise it parses the JSON into a
 * composition through a LottieTask. Only on a successful parse does the listener cache the JSON
 * under url, attach the composition to the caller's lottieDrawable and emit it.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import kotlin.jvm.internal.Ref

internal suspend fun loadLottieDrawable(viewModel: XMainViewModel,url: String,index: Int,isSelect: Boolean,navList: ArrayList<NavBean>,isDark: Boolean,isImmersive:Boolean?,lottieDrawable: LottieDrawable){
    val lottieJsonData = Ref.ObjectRef<String?>()
    lottieJsonData.element= FileHelper.getStringFromUrl(url)
    if (lottieJsonData.element.isNullOrEmpty()){
        GCLog.e(viewModel.TAG, "loadLottieDrawable lottieJsonData null ,load defaultIcon")
        // Only this fallback path clears mNaVCreatingTabs within this function.
        viewModel.mNaVCreatingTabs = false
        // If the resource cannot be resolved, nothing is emitted.
        ContextCompat.getDrawable(AppContext.appContext,R.drawable.icsvg_public_home)?.let {
            viewModel.emitToShowDrawable(it,index,isSelect,navList,isDark,isImmersive)
        }
        return
    }
    // A null cache key keeps the composition out of Lottie's own cache; the JSON is cached under
    // url by the listener instead.
    val task = LottieCompositionFactory.fromJsonString(lottieJsonData.element, null)
    task.addListener {
        // The non-null assertion holds because the empty check above returned for null.
        viewModel.saveLottieDrawableToCache(url, lottieJsonData.element!!)
        lottieDrawable.setComposition(it)
        viewModel.emitToShowDrawable(lottieDrawable,index, isSelect, navList, isDark, isImmersive)
    }
}
