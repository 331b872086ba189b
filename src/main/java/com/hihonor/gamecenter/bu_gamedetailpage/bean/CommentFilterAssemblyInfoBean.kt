/*
 * Holds two flags for a comment filter item, isHottest and isAll, both starting true.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class CommentFilterAssemblyInfoBean : AssemblyInfoBean() {
    var isHottest = true
    var isAll = true
}
