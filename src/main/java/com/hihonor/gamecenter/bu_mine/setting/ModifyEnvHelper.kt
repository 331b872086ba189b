/*
 * A class whose one method, bindView, takes an optional view and has no statements.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.view.View

class ModifyEnvHelper {

    fun bindView(accTxt: View?) {
    }
}
