/*
 * Single-method callback that receives an item position, a light flag and a color value.
 */
package com.hihonor.mh.arch.core.adapter

public fun interface OnItemSelectedColor {
    public fun onItemSelectedColor(position: Int, isLight: Boolean, color: Int)
}
