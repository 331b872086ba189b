/*
 * Carries one created order as Gson reads it: product id, name and description, business order
 * number, paid price as a Long, a custom-price flag and the next renewal time.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareEnjoyCardOrderBean(
    @Expose @SerializedName("pmsProductId") var pmsProductId:String?=null,/*套餐id*/
    @Expose @SerializedName("productName") var productName:String?="",/*套餐名*/
    @Expose @SerializedName("productDesc") var productDesc:String?=null,/*套餐描述*/
    @Expose @SerializedName("bizOrderNo") var bizOrderNo:String?=null,
    @Expose @SerializedName("price") var price:Long=0L,/*实际支付金额*/
    @Expose @SerializedName("useCustomPrice") var useCustomPrice:Int?=0,/*1是自定义  0 非*/
    @Expose @SerializedName("secondChargeTime") var secondChargeTime:String?="",/*自动续费时间*/
){
    /**
     * Replaces the generated data-class text and labels it OrderResp. secondChargeTime is left
     * out, so two orders differing only there print the same.
     */
    override fun toString(): String {
        return "OrderResp(pmsProductId=$pmsProductId, productName=$productName, " +
                "productDesc=$productDesc, bizOrderNo=$bizOrderNo, " +
                "price=$price, useCustomPrice=$useCustomPrice)"
    }

}
