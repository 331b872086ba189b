/*
 * Single-method callback given the DialogCustomFragment whose button was clicked.
 */
package com.hihonor.gamecenter.base_ui.dialog

fun interface DialogBtnClick {
    fun onClick(dialog: DialogCustomFragment)
}
