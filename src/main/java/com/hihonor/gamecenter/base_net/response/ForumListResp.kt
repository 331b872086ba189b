/*
 * Forum list reply whose setters are private, so outside code only reads these fields; Gson fills
 * them by reflection.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.Forum

/**
 * 获取论坛列表服务端返回的类
 *
 */
class ForumListResp : CommunityBaseResp() {
    var forumList: ArrayList<Forum>? = null
        private set
    var totalForums: String? = null
        private set
}
