/*
 * Request body holding the tag ids to delete, with equality defined on the array contents.
 */
package com.hihonor.hm.content.tag.bean

import androidx.annotation.Keep

@Keep
data class GetContentTagReq(
    var deleteIds: IntArray? = null,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetContentTagReq

        val deleteIds = this.deleteIds
        if (deleteIds != null) {
            val otherDeleteIds = other.deleteIds ?: return false
            if (!deleteIds.contentEquals(otherDeleteIds)) return false
        } else if (other.deleteIds != null) return false

        return true
    }

    /**
     * Two null arrays are equal and hash to 0; content hashing keeps equal requests hashing alike.
     */
    override fun hashCode(): Int {
        return deleteIds?.contentHashCode() ?: 0
    }
}
