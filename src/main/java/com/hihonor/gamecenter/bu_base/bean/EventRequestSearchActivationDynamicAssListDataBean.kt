package com.hihonor.gamecenter.bu_base.bean

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp

/**
 * 搜索运营词激活掉动态ASS清单数据
 */
data class EventRequestSearchActivationDynamicAssListDataBean(
var pageAssemblyListResp: PageAssemblyListResp? = null,//ASS清单数据
var eventName: String = "event_request_search_activation_dynamic_ass_list_data",
var postTime: Long = 0,
)
