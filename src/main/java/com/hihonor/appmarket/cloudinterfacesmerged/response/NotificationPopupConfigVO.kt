/*
 * Gson maps each field from the JSON key in its @SerializedName, not from the Kotlin property
 * name, to hold one notification popup rule. Every field is nullable and starts as null, so a key
 * missing from the response leaves its field null. Readers must null-check every value before use.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationPopupConfigVO {

    //权限分类 1.启动推送开关权限（前期暂时都为1）
    @Expose
    @SerializedName("type")
    var type: Int? = null


    //场景 1.applist，
    @Expose
    @SerializedName("scene")
    var scene: Int? = null

    //1:弹窗条目类型，1:1个，2:2个，最终进行条目展示的条目
    @Expose
    @SerializedName("moreBullets")
    var moreBullets: Int? = null

    //0:弹第一个 1:1进程走动
    @Expose
    @SerializedName("priorityPopType")
    var priorityPopType: Int? = null

    //1:第一阶段，2:第二阶段，3:第三阶段
    @Expose
    @SerializedName("opportunity")
    var opportunity: Int? = null

    //权限对应的优先级，也就是弹窗优先级
    @Expose
    @SerializedName("permissionPriority")
    var permissionPriority: Int? = null

    /**
     * Integer codes read from the supSwitchTypes key. This class neither checks nor deduplicates
     * the elements, and the list is null when the key is absent.
     */
    @Expose
    @SerializedName("supSwitchTypes")
    var supSwitchTypes: List<Int>? = null


    /**
     * Numeric identifier for this rule, kept as a Long so large server values do not overflow.
     */
    @Expose
    @SerializedName("id")
    var id: Long? = null

    //权限分类
    @Expose
    @SerializedName("permissionType")
    var permissionType: Int? = null

    // frequency
    @Expose
    @SerializedName("firstIntervalTime")
    var firstIntervalTime: Int? = null

    /**
     * The second through fourth interval values follow firstIntervalTime under the frequency note
     * above. This class enforces no unit, order or range between them.
     */
    @Expose
    @SerializedName("secondIntervalTime")
    var secondIntervalTime: Int? = null

    @Expose
    @SerializedName("thirdIntervalTime")
    var thirdIntervalTime: Int? = null

    @Expose
    @SerializedName("fourthIntervalTime")
    var fourthIntervalTime: Int? = null
}
