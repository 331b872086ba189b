/*
 * Serializable forum category; its getters filter the name through StringUtils.pureTextReturn and
 * never return a null forum list.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

class Category : Serializable {
    var categoryName: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }
    var categoryType: String? = null
    var categoryId: String? = null
    var categoryOrder: String? = null
    var isMore = false
    var forumList: MutableList<Forum>? = null
        get() {
            // A null field yields a new list that is not stored, so additions to it are lost.
            return if (field == null) ArrayList() else field
        }
}
