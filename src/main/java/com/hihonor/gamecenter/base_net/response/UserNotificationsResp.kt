/*
 * Holds a page of private messages with their total and unread counts, and both counts are
 * strings.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.UserNotificationsBean

class UserNotificationsResp : CommunityBaseResp() {
    /**
     * The private setters let outside code read these values but not assign them.
     */
    var totalPrivmsgs: String? = null
        private set

    var unreadPrivmsgs: String? = null
        private set

    var privmsgs: List<UserNotificationsBean>? = null
        private set
}
