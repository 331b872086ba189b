/*
 * Holds one indexed entry with a label, plain, dark and immersive drawables, and text-color
 * strings. It can be built from just an index and label, and it sorts by index.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.drawable.Drawable
import java.io.Serializable

data class NavBean(
    var index: Int,
    var text: String?,
    var unSelectDrawable: Drawable?,
    var selectDrawable: Drawable?,
    var selectorDrawable: Drawable?,
    var subTextColor: String?,
    var mainTextColor: String?,
    var unSelectDrawableDark: Drawable?,
    var selectDrawableDark: Drawable?,
    var selectorDrawableDark: Drawable?,
    var subTextColorDark: String?,
    var mainTextColorDark: String?,
    var unSelectDrawableImmersive: Drawable?,
    var selectorDrawableImmersive: Drawable?
) : Comparable<NavBean>, Serializable {

    /**
     * Builds an entry with every drawable and color left null, to be filled in later through the
     * mutable properties.
     */
    constructor(index: Int, text: String?) : this(
        index, text, null, null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Orders entries by ascending index, e.g. index 1 against 3 gives -2, so 1 sorts first.
     */
    override fun compareTo(other: NavBean): Int {
        return index - other.index
    }

    override fun toString(): String {
        // Leaves out the color strings and immersive drawables.
        return "NavBean(index=$index, text=$text, unSelectDrawable=$unSelectDrawable, selectDrawable=$selectDrawable, " +
                "selectorDrawable=$selectorDrawable,, unSelectDrawableDark=$unSelectDrawableDark, " +
                "selectDrawableDark=$selectDrawableDark, selectorDrawableDark=$selectorDrawableDark)"
    }
}
