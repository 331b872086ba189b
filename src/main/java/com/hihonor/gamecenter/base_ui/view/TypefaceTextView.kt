/*
 * Text view that chooses its typeface once, at construction, from the XML typeface attribute.
 * Under a Chinese system language, values 1 and 2 map to fonts from TypeFaceUtil. In any other
 * language, value 2 gives default bold and every other value gives the default typeface.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.LocaleList
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import java.util.Locale

open class TypefaceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    fun getSysPreferredLocale(): Locale {
        val list = LocaleList.getDefault()
        // Returns the first entry of the system's default locale list; the !! throws if that entry
        // is null.
        return list.get(0)!!
    }

    init {
        if (attrs != null) {
            try {
                val attributeArray = context.obtainStyledAttributes(
                    attrs, R.styleable.TypefaceTextView, 0, 0
                )
                val typeFace = attributeArray.getInt(R.styleable.TypefaceTextView_typeface, 0)
                typeface = if (TextUtils.equals(getSysPreferredLocale().language, "zh")) {
                    getTypeface(typeFace)
                } else {
                    if (typeFace == 2) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                }
                attributeArray.recycle()
            } catch (oom: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    companion object {
        fun getTypeface(typeface: Int?): Typeface? {

            // Values 1 and 2 select the two TypeFaceUtil fonts. Any other value, including null,
            // gives Typeface.DEFAULT.
            return when (typeface) {
                1 -> TypeFaceUtil.getType55ST()
                2 -> TypeFaceUtil.getType65ST()
                else -> {
                    Typeface.DEFAULT
                }
            }
        }
    }
}
