/*
 * Community response carrying hot words; outside code can read the list but cannot assign it.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.HotWordsBean

class HotWordsListResp : CommunityBaseResp() {
    var hotWordsList: ArrayList<HotWordsBean>? = null
        private set
}
