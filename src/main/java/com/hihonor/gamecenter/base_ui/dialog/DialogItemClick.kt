/*
 * Callback given the dialog and the position of the clicked entry.
 */
package com.hihonor.gamecenter.base_ui.dialog

import android.content.DialogInterface

interface DialogItemClick {
    fun onClick(dialog: DialogInterface, position: Int)
}
