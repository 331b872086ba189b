package com.hihonor.gamecenter.base_installer.bean

import java.io.Serializable

/**
 * 记录安装结果
 */
data class ResultInfo(var errorCode: Int,var errorMsg: String = ""): Serializable
