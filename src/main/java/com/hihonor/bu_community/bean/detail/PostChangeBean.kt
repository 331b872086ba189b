/*
 * Holds a post id and a source hash code, both nullable and mutable.
 */
package com.hihonor.bu_community.bean.detail

class PostChangeBean(
    var id: String?,
    var sourceHashCode: Int?
)
