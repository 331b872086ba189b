package com.hihonor.gamecenter.bu_h5.bean

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction

/**
 *描述: H5的消息格式
 */
data class H5MessageBean(
   var methodName: String? = null,
   var callBackFunction: CallBackFunction? = null,
   var data: String? = null,
)
