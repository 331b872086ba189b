/*
 * Builds button backgrounds as a two-layer LayerDrawable. The lower layer is a tinted shape with
 * adjustable alpha, chosen by enabled state. The upper layer stays transparent except while the
 * button is pressed in a focused window, when a pressed overlay covers the base. Each
 * StateListDrawable uses the first entry whose states match, in the order the entries are added,
 * so the order of the addState calls decides the result.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils

object BtnBackgroundUtils {

    /**
     * 创建基础的 StateListDrawable。
     * 以shape_comment_filter_bg_16_select_immersive为基础，进行按压、使能、禁用等状态相关的色值修改，并返回该 StateListDrawable。
     */
    private fun createFirstDrawable(
        immersiveBtnColor: Int,
        alpha: Int,
        disabledChangeBg: Boolean
    ): StateListDrawable {
        val firstDrawable = StateListDrawable()
        val normalImage = ColorUtils.reviseBgColor(
            R.drawable.shape_comment_filter_bg_16_select_immersive,
            immersiveBtnColor
        )
        // normalImage may be null. When it is set, its alpha (0 to 255) applies to every state
        // that shares this instance; the default of 26 is about 10% opacity.
        normalImage?.alpha = alpha
        // 使能状态设置
        firstDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalImage)
        // 按压状态设置
        firstDrawable.addState(intArrayOf(android.R.attr.state_pressed), normalImage)
        // 禁用状态设置
        val disabledState = if (disabledChangeBg) {
            // With disabledChangeBg, a dedicated disabled background replaces the tinted shape;
            // otherwise a disabled button looks the same as an enabled one.
            AppContext.appContext.resources
                .getDrawable(R.drawable.button_default_small_game_16_disable_drawable)
        } else {
            normalImage
        }
        firstDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            disabledState
        )
        // 状态列表的最后状态，这种状态不会发生变化，用来设置默认的状态
        firstDrawable.addState(intArrayOf(), normalImage)
        return firstDrawable
    }

    /**
     * 创建第二个状态列表 Drawable。
     * 根据不同的窗口焦点状态、按压状态和焦点状态，设置不同的背景 Drawable，并返回该 StateListDrawable。
     */
    private fun createSecondDrawable(): StateListDrawable {
        // The unfocused-window entry is added first, so it wins over pressed, and no pressed
        // overlay shows while the window lacks focus.
        val secondDrawable = StateListDrawable()
        val transparent = GradientDrawable()
        // One transparent drawable fills every state except pressed.
        transparent.setColor(AppContext.getColor(android.R.color.transparent))
        // 窗口无焦点时设置背景色透明
        secondDrawable.addState(
            intArrayOf(-android.R.attr.state_window_focused),
            transparent
        )
        // 按压状态设置
        secondDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            AppContext.appContext.resources
                .getDrawable(R.drawable.button_default_small_game_16_pressed_layer)
        )
        // 使能且有焦点状态设置背景色透明
        secondDrawable.addState(
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_focused
            ),
            transparent
        )
        // 禁用且有焦点状态也设置背景色透明
        secondDrawable.addState(
            intArrayOf(
                -android.R.attr.state_enabled,
                android.R.attr.state_focused
            ),
            transparent
        )
        // 有焦点状态设置背景色透明
        secondDrawable.addState(
            intArrayOf(android.R.attr.state_focused),
            transparent
        )
        // 使能状态设置背景色透明
        secondDrawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            transparent
        )
        // 状态列表的最后状态，用来设置默认状态
        secondDrawable.addState(intArrayOf(), transparent)
        return secondDrawable
    }

    /**
     * 创建 LayerDrawable。
     * 首先调用createFirstDrawable创建第一个StateListDrawable，然后调用createSecondDrawable创建第二个StateListDrawable，
     * 最后将这两个StateListDrawable作为LayerDrawable的层，构建并返回LayerDrawable。
     */
    fun createLayer(
        immersiveBtnColor: Int,
        alpha: Int = 26,
        disabledChangeBg: Boolean = true
    ): LayerDrawable {
        val firstDrawable = createFirstDrawable(immersiveBtnColor, alpha, disabledChangeBg)
        val secondDrawable = createSecondDrawable()
        // Later layers draw on top, so the pressed overlay covers the tinted base. The defaults of
        // createLayer give an alpha of 26 and the dedicated disabled background.
        return LayerDrawable(arrayOf(firstDrawable, secondDrawable))
    }
}
