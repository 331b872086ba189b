/*
 * A ConstraintLayout that lets the superclass handle window insets first, then sets to zero each
 * padding side whose ignore flag is true and keeps the other sides as they are.
 */
package com.hihonor.gamecenter.bu_base.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

class InsetConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * These flags are read only when insets are dispatched, so changing one does not re-pad the
     * view by itself.
     */
    var ignoreTopPadding: Boolean = false
    var ignoreBottomPadding: Boolean = false
    var ignoreLeftPadding: Boolean = false
    var ignoreRightPadding: Boolean = false

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        // The superclass runs first so that any padding it sets from the insets can then be
        // overridden per side.
        val result: WindowInsets? = super.onApplyWindowInsets(insets)
        setPadding(
            when (ignoreLeftPadding) {
                true -> 0
                else -> paddingLeft
            },
            when (ignoreTopPadding) {
                true -> 0
                else -> paddingTop
            },
            when (ignoreRightPadding) {
                true -> 0
                else -> paddingRight
            },
            when (ignoreBottomPadding) {
                true -> 0
                else -> paddingBottom
            }
        )

        return result
    }
}
