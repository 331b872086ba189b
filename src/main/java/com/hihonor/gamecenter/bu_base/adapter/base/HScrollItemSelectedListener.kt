/*
 * Callback interface receiving a selected position and its nullable AssemblyInfoBean.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

interface HScrollItemSelectedListener {
    fun onItemSelected(position: Int, item: AssemblyInfoBean?)
}
