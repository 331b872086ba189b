/*
 * Bundles forum data, app brief info and a channel string, which starts empty, for one forum page
 * item.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class ForumPageAssemblyInfoBean : AssemblyInfoBean() {
    var forumData: Forum? = null
    var appBriefInfoBean: AppBriefInfoBean? = null
    var channelInfo: String? = ""
}
