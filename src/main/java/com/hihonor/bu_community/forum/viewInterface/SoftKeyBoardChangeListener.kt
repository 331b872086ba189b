/*
 * Callback contract notified whenever the soft keyboard becomes shown or hidden.
 */
package com.hihonor.bu_community.forum.viewInterface

interface SoftKeyBoardChangeListener {
    fun onSoftKeyBoardChange(isShow: Boolean)
}
