/*
 * Holds string values sent in HTTP requests: sort order, follow type letters, vote state and a
 * topic type.
 */
package com.hihonor.bu_community.constant

object HttpConstant {
    /**
     * 排序方式，0-正序,1-倒序
     */
    const val SORT_METHOD_POSITIVE = "0"
    const val SORT_METHOD_REVERSE = "1"

    const val VALUE_FOLLOW_C = "C"
    const val VALUE_FOLLOW_F = "F"

    /**
     * 点赞状态：0=取消点赞，1=点赞
     */
    const val VALUE_CANCEL_VOTE = "0"
    const val VALUE_VOTE = "1"

    const val VALUE_TOPIC = "Topic"

}
