package com.hihonor.gamecenter.base_ui.dialog

interface DialogBtnClick {
    /**
     * Receives the dialog fragment whose button was clicked.
     */
    fun onClick(dialog: DialogCustomFragment)
}
