package com.hihonor.gamecenter.base_net.i_appinfo

/**
 * @Description: 请求码
 */
object AppInfoReqCode {

    /**
     * 应用详情 101013
     */
    const val GET_APK_DETAIL = 101013

    /**
     * 获取CMS片区应用列表 101053
     */
    const val GET_CMS_ASSEMBLY_APP_REQ = 101053

    /**
     * 应用权限详情 101121
     */
    const val GET_PERMISSION_DETAIL = 101121

    /**
     * 根据包名请求应用详情 101145
     */
    const val GET_APP_DETAILS_REQ = 101145

    /**
     * 智能推荐 101138
     */
    const val GET_INTELLIGENT_RECOMMEND_REQ = 101138

    /**
     * 一键反馈 101144
     */
    const val GET_ONKEY_FEEDBACK = 101144

    /**
     * 轩辕根据包名获取简要信息请求 101147
     */
    const val GET_SIMPLE_APP_DETAILS_REQ = 101147

    /**
     * 轩辕根据包名获取详细信息请求 101148
     */
    const val GET_APP_INFO_DETAILS_REQ = 101148

    /**
     * 根据标签获取应用列表 101163
     */
    const val GET_APP_LIST_ACCORDING_TO_LABEL = 101163

    /**
     * 获取CMS中台片区应用列表 101160
     */
    const val GET_PAGE_ASSEMBLY_LIST_REQ = 101160
}
