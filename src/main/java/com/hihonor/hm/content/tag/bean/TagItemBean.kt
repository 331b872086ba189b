/*
 * Mutable tag model with id, code, name and delete flag; equality is by instance.
 */
package com.hihonor.hm.content.tag.bean

import androidx.annotation.Keep

@Keep
class TagItemBean {
    var id = 0
    var tagCode: String = ""
    var tagName: String = ""
    var isDelete = false
}
