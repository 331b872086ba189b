/*
 * Declares one callback that receives an Intent when an activity is re-entered.
 */
package com.hihonor.gamecenter.bu_base.view

import android.content.Intent

interface ISharedReenter {
    fun onActivityReenter(data: Intent)
}
