/*
 * Holds one price value, three text fields about purchase options, and a display position chosen
 * from three companion constants.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

class CardSaveMoneyBean {
    var singlePrice:Int = -1
    var continuousRenewal:String = ""
    var singlePurchase:String = ""
    var purchaseMethod:String = ""
    /**
     * Starts at PLACE_TOP; the other allowed values are PLACE_MIDDLE and PLACE_BOTTOM.
     */
    var dataPlace = PLACE_TOP

    companion object{
        const val PLACE_TOP = 1
        const val PLACE_MIDDLE = 2
        const val PLACE_BOTTOM = 3
    }
}
