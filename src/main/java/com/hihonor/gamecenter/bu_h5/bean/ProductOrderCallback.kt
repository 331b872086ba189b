/*
 * Carries an order outcome as an integer code, matched against the companion constants, with a
 * message defaulting to empty.
 */
package com.hihonor.gamecenter.bu_h5.bean

data class ProductOrderCallback(val errorCode: Int, val errorMsg: String = "") {
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_CANCEL = 1
        const val PAYMENT_FAILURE = 2
        const val NETWORK_ERROR = 3
        const val CREATE_ORDER_FAILURE = 4
        const val CODE_FAILURE = 999
    }
}
