/*
 * Holds a sort value and a sub-comment count for a reply filter item, both starting at zero.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class ReplyFilterAssemblyInfoBean : AssemblyInfoBean() {
    var sort = 0
    var subCommentCount = 0
}
