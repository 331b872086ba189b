/*
 * Holds one row of a flash-sale list for a multi-type adapter. itemType picks the row layout from
 * the companion constants. The schedule, product and zero-based session and commodity indices fill
 * that row.
 */
package com.hihonor.gamecenter.bu_mall.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.data.ProductBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean

/**
 * 闪购抢购列表数据
 */
class FlashSaleBean : MultiItemEntity {
    /**
     * 返回类型
     */
    override var itemType: Int = FLASH_SALE_EMPTY


    /**
     * 商品主题数据
     */
    var scheduleBean: ScheduleBean? = null
    /**
     * 场次下标，从0开始
     * */
    var sessionIndex: Int = 0
    /**
     * 商品数据
     */
    var productBean: ProductBean? = null

    /**
     * 商品下标，从0开始
     * */
    var commodityIndex: Int = 0
    /**
     * Pairs with the zero-based commodityIndex and defaults to 0 until set.
     */
    var commodityTotal: Int = 0

    /**
     * true:抢购中，false购买完成，但是未支付
     * */
    var isPurchasing: Boolean = false

    /**
     * These are the values for itemType; -1 means no layout has been chosen yet.
     */
    companion object {
        /**
         * 默认值
         */
        const val FLASH_SALE_EMPTY = -1

        /**
         * banner
         */
        const val FLASH_SALE_BANNER = 0

        /**
         * 标题的布局
         */
        const val FLASH_SALE_TITLE = 1

        /**
         * 商品的布局
         */
        const val FLASH_SALE_COMMODITY = 2
    }
}
