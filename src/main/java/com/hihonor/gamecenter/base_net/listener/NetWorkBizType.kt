package com.hihonor.gamecenter.base_net.listener

/**
 * 网络业务类型
 */
object NetWorkBizType {
  /**
   * 首页模块
   */
  const val HOME_PAGE_FRAME = "home_page_frame"
  /**
   * 首页详情模块
   */
  const val HOME_PAGE_DETAIL = "home_page_detail"
}
