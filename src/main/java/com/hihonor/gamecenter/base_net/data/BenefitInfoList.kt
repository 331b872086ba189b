/*
 * Holds one benefit entry that Gson reads from JSON and that can also go through Java
 * serialization. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor, and any field missing from the JSON keeps its empty or zero default. Equality,
 * hashing and the text form are overridden over the same nine fields, in the same order, so any
 * field added later must be added to all three.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BenefitInfoList(
    @Expose
    @SerializedName("description")
    var description: String = "", // 描述
    @Expose
    @SerializedName("endDate")
    var endDate: String = "", // 福利截止时间
    @Expose
    @SerializedName("endDateGmt")
    var endDateGmt: Long = 0, // 福利截止时间时间戳
    @Expose
    @SerializedName("itemType")
    var itemType: Long = 0, // 福利类型
    @Expose
    @SerializedName("remainCount")
    var remainCount: Long = 0, // 剩余数量
    @Expose
    @SerializedName("startDateGmt")
    var startDateGmt: Long = 0, // 福利生效时间时间戳
    @Expose
    @SerializedName("icon")
    var icon: String = "", // 图标地址
    @Expose
    @SerializedName("name")
    var name: String = "", // 名称(福利标题)
    @Expose
    @SerializedName("startDate")
    var startDate: String = "" // 福利生效时间
) : Serializable {
    /**
     * Checks the fields in declaration order and returns false at the first one that differs;
     * strings are compared by content, not by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BenefitInfoList) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        if (endDateGmt != other.endDateGmt) {
            return false
        }
        if (itemType != other.itemType) {
            return false
        }
        if (remainCount != other.remainCount) {
            return false
        }
        if (startDateGmt != other.startDateGmt) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (startDate != other.startDate) {
            return false
        }
        return true
    }

    /**
     * Folds each field's hash into the running result with the usual multiply-by-31 step, in the
     * same field order as equals, so equal objects get equal hashes; for a Long field such as
     * itemType = 3, its hashCode is 3.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + endDateGmt.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + remainCount.hashCode()
        result = 31 * result + startDateGmt.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + startDate.hashCode()
        return result
    }

    /**
     * Prints all nine fields in declaration order.
     */
    override fun toString(): String {
        return "BenefitInfoList(description=$description, endDate=$endDate, endDateGmt=$endDateGmt, itemType=$itemType, remainCount=$remainCount, startDateGmt=$startDateGmt, icon=$icon, name=$name, startDate=$startDate)"
    }
}
