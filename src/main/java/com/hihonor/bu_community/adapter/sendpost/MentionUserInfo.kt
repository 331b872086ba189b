package com.hihonor.bu_community.adapter.sendpost

/**
 * 插入用户对象
 * @property userId Int
 * @property userName String
 * @property htmlString String
 */
data class MentionUserInfo(
    val userId: Int,
    val userName: String,
    val htmlString: String,
)
