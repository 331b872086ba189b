package com.hihonor.gamecenter.bu_h5.listener

/**
 * Callback carrying a status code, an optional message and an untyped payload.
 */
interface OnViewModelListListener {
    fun onMessage(code: Int, msg: String?, data: Any?)
}
