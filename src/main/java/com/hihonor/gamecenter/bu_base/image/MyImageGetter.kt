/*
 * Supplies drawables for Html image tags. Emoji sources resolve through EmojiManager and are sized
 * to a square the size of the TextView's font. Every other source, including an empty one, gets a
 * BitmapDrawable with no bitmap.
 */
package com.hihonor.gamecenter.bu_base.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.hihonor.gamecenter.base_net.util.RichTextUtil

class MyImageGetter(var context: Context, private val editText: TextView) : Html.ImageGetter {
    override fun getDrawable(s: String?): Drawable {
        if (TextUtils.isEmpty(s)) {
            return BitmapDrawable()
        }
        var drawable: Drawable
        if (RichTextUtil.isEmojiImage(s)) {
            val emojiName = RichTextUtil.getEmojiName(s)
            // Runs a full reload of every emoji asset set on each emoji image, before the lookup
            // that depends on the filled maps.
            EmojiManager.init()
            // For example, a textSize of 42.0f gives bounds (0, 0, 42, 42).
            drawable = EmojiManager.getEmojiByName(emojiName)
                ?.apply { setBounds(0, 0, editText.textSize.toInt(), editText.textSize.toInt()) }
                ?: BitmapDrawable(context.resources, null as? Bitmap)
        } else {
            drawable = BitmapDrawable(context.resources, null as? Bitmap)
        }
        return drawable
    }
}
