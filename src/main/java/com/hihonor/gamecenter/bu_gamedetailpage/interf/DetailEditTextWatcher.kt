/*
 * Gives all three TextWatcher callbacks empty default bodies, so an implementer only needs to
 * override the callbacks it uses.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.interf

import android.text.Editable
import android.text.TextWatcher

interface DetailEditTextWatcher : TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
