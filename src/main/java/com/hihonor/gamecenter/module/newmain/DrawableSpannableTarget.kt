/*
 * Turns a drawable loaded by Glide into an image-only label for a sub tab. The bitmap is reused
 * from the fragment's tabBitmapCatchMap under the menu's aliasIcon while its soft reference still
 * holds it. Otherwise it is converted from the drawable and cached there. It is then redrawn so
 * its height is 20sp times scale, wrapped in a CustomImageSpan and set as the tab's text. Any
 * bitmap left in the tab's tag is recycled first.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.SpannableString
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.bu_base.uitls.CustomImageSpan
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import java.lang.ref.SoftReference
import unnamed.logDebugFlag

class DrawableSpannableTarget(
    private val value: SubMenuBean,
    private val fragment: MainNavFragment,
    private val scale: Float,
    private val tabView: HwSubTabWidget.SubTabView
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        val sp2px = SizeHelper.sp2px(AppContext.appContext, 20.0f)
        val aliasIcon = value.aliasIcon
        var bitmap: Bitmap? = null
        // A null or empty aliasIcon skips the cache in both directions, so the drawable is
        // converted again on every call.
        if (!aliasIcon.isNullOrEmpty()) {
            val reference = fragment.tabBitmapCatchMap[aliasIcon]
            if (reference?.get() != null) {
                bitmap = reference.get()
            }
        }
        logDebugFlag("createDrawableSpannable bitmap is null =", bitmap == null, MainNavFragment.TAG)
        if (bitmap == null) {
            bitmap = BitmapUtil.drawable2Bitmap(drawable)
            val aliasIcon2 = value.aliasIcon
            if (!aliasIcon2.isNullOrEmpty()) {
                fragment.tabBitmapCatchMap[aliasIcon2] = SoftReference(bitmap)
            }
        }
        val spannableString = SpannableString("image")
        val context = fragment.context
        if (context != null) {
            // The width keeps the aspect ratio because sp2px is a Float. For example, a 40x80
            // bitmap with sp2px 60 and scale 1 gives 40*60/80 = 30 px wide and 60 px high.
            val width = (bitmap.width * sp2px / bitmap.height * scale).toInt()
            val height = (sp2px * scale).toInt()
            val config = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(config)
            val matrix = Matrix()
            matrix.setScale(sp2px / bitmap.height * scale, sp2px / bitmap.height * scale)
            canvas.drawBitmap(bitmap, matrix, null)
            // The span covers indices 0 to 5, all five characters of the placeholder text, so the
            // whole label is drawn as the picture.
            spannableString.setSpan(CustomImageSpan(context, config), 0, 5, 33)
            val tag = tabView.tag
            // A Bitmap left in the tag, as stored two lines below on an earlier call, is recycled
            // before the new one replaces it.
            if (tag is Bitmap) {
                tag.recycle()
            }
            tabView.setText(spannableString)
            tabView.tag = config
        }
    }
}
