/*
 * Models one row of a flash-sale list. itemType reports mItemType, so a multi-type list adapter
 * can choose a layout for each row.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.data.ProductBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean

class FlashSaleBean : MultiItemEntity {
    override val itemType: Int
        get() = mItemType

    companion object {
        const val FLASH_SALE_BANNER = 0 //场次信息
        const val FLASH_SALE_TITLE = 1  //满减优惠信息
        const val FLASH_SALE_COMMODITY = 2 //福利优惠信息
        const val FLASH_SALE_EMPTY = -1 //空内容
    }

    /**
     * Starts as FLASH_SALE_EMPTY (-1) until a caller sets one of the other three row types.
     */
    var mItemType = FLASH_SALE_EMPTY
    var productBean: ProductBean? = null
    var scheduleBean: ScheduleBean? = null
    var isPurchasing = false
    var commodityIndex = 0
    var sessionIndex = 0
    var commodityTotal = 0
}
