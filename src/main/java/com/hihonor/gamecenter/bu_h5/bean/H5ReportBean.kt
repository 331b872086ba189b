/*
 * Carries one report event, with its id, argument string, timely and maintenance flags and
 * repeat-report choice, mapped to JSON keys and Serializable.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class H5ReportBean(
  @SerializedName(value = "args")
  val args: String,

  @SerializedName(value = "eventId")
  val eventId: String,

  @SerializedName(value = "isMaintenance")
  val isMaintenance: Boolean,

  @SerializedName(value = "isTimely")
  val isTimely: Boolean,

  //是否需要重复上传 true: 每次都重复上报，false: 只上报一次
  @SerializedName(value = "isNeedRepeatReport")
  val isNeedRepeatReport: Boolean? = false

) : Serializable
