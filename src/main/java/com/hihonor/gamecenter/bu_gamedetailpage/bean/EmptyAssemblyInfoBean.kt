/*
 * Holds one optional text for an item with no other content.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class EmptyAssemblyInfoBean : AssemblyInfoBean() {
    var text: String? = null
}
