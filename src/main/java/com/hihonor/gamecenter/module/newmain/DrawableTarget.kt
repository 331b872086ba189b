/*
 * Glide target for one navigation tab icon. On success it caches the drawable by url through the
 * view model, then shows it only while the shared isAddDrawable flag is unset. On failure it logs
 * and shows the error drawable under the same check. In both paths it finally removes itself from
 * viewModel.targetList.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import kotlin.jvm.internal.Ref

/**
 * isAddDrawable is a shared mutable flag read only when the load finishes, so a change made after
 * the request started still suppresses the emit.
 */
class DrawableTarget(private val viewModel: XMainViewModel,private val url:String?,private val isAddDrawable:Ref.BooleanRef,private val index:Int,private val isSelect:Boolean,private val navList:ArrayList<NavBean>,private val isDark:Boolean,private val isImmersive:Boolean?) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Caching comes before the flag check, so the icon is stored even when it is not shown.
        viewModel.saveDrawableToCache(url, resource)
        if (!isAddDrawable.element) {
            viewModel.emitToShowDrawable(resource,index,isSelect,navList,isDark,isImmersive)
        }
        viewModel.targetList.remove(this)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        GCLog.i(viewModel.TAG, "loadDrawable:onLoadFailed:index=$index,isDark=$isDark,isSelect=$isSelect,errorDrawable,isNull=" + (errorDrawable == null))
        // With a null error drawable nothing is emitted for this tab.
        if (errorDrawable != null && !isAddDrawable.element) {
            viewModel.emitToShowDrawable(errorDrawable,index, isSelect,navList,isDark,isImmersive)
        }
        viewModel.targetList.remove(this)
    }
}
