/*
 * Holds an app's name, icon URL and description strings for a reply item, all starting null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class ReplyAppInfoAssemblyInfoBean : AssemblyInfoBean() {
    var appName: String? = null
    var appIconUrl: String? = null
    var appDescription: String? = null
}
