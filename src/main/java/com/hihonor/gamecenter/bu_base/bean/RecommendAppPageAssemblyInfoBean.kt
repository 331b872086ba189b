/*
 * An AssemblyInfoBean that also carries a recommended app list, null by default.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class RecommendAppPageAssemblyInfoBean : AssemblyInfoBean() {
    var recommendAppList: ArrayList<AssemblyInfoBean>? = null
}
