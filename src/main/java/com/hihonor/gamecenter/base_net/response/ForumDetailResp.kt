/*
 * Community reply for forum details, carrying forum and category lists that stay null when absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.Forum

/**
 * 获取论坛详情服务端返回的类
 *
 */
class ForumDetailResp : CommunityBaseResp() {
    var forumList: List<Forum>? = null
    var categoryList: List<Category>? = null
}
