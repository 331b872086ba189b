/*
 * Wraps the welfare center response as a Gson-mapped list of assembly components.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WelfareCenterDataBean(
    /*
    * 组件列表
    * */
    @Expose
    @SerializedName("assemblies")
    var assemblies: ArrayList<AssemblyInfoBean>?,
)
