/*
 * Each request constant pairs with a response whose code is 1000 higher and whose businessType
 * ends in response instead of request. For example, 1005 gcsdk_iap_pms_launch_pay_flow_request
 * pairs with 2005. The request codes run from 1001 to 1011 without gaps, and the response codes
 * run from 2001 to 2011.
 */
package com.hihonor.gamecenter.cloudgame.data

/**
 * 云游戏通道的业务消息类型：code为消息中传输的编号，businessType为业务侧的类型名。
 * 请求用1xxx，对应的响应用2xxx
 */
enum class CloudMessageType(val code: Int, val businessType: String) {
    /**
     * The init pair opens the numbering, at 1001 and 2001.
     */
    GCSDK_INIT_REQUEST(1001, "gcsdk_init_request"),
    GCSDK_INIT_RESPONSE(2001, "gcsdk_init_response"),
    GCSDK_REPORT_DATA_REQUEST(1002, "gcsdk_report_data_request"),
    GCSDK_REPORT_DATA_RESPONSE(2002, "gcsdk_report_data_response"),
    GCSDK_JUMP_TO_COMMUNITY_REQUEST(1003, "gcsdk_jump_to_community_request"),
    GCSDK_JUMP_TO_COMMUNITY_RESPONSE(2003, "gcsdk_jump_to_community_response"),
    GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST(1004, "gcsdk_status_first_frame_arrival_request"),
    GCSDK_STATUS_FIRST_FRAME_ARRIVAL_RESPONSE(2004, "gcsdk_status_first_frame_arrival_response"),
    GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST(1005, "gcsdk_iap_pms_launch_pay_flow_request"),
    GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_RESPONSE(2005, "gcsdk_iap_pms_launch_pay_flow_response"),
    GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST(1006, "gcsdk_iap_price_launch_pay_flow_request"),
    GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_RESPONSE(2006, "gcsdk_iap_price_launch_pay_flow_response"),
    GCSDK_IAP_CONSUME_PRODUCT_REQUEST(1007, "gcsdk_iap_consume_product_request"),
    GCSDK_IAP_CONSUME_PRODUCT_RESPONSE(2007, "gcsdk_iap_consume_product_response"),
    /**
     * This pair (1008/2008) and GET_OWNED_PURCHASED (1011/2011) are distinct types whose names
     * differ only by the record suffix.
     */
    GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST(1008, "gcsdk_iap_get_owned_purchase_record_request"),
    GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_RESPONSE(2008, "gcsdk_iap_get_owned_purchase_record_response"),
    GCSDK_IAP_GET_PRODUCT_INFO_REQUEST(1009, "gcsdk_iap_get_product_info_request"),
    GCSDK_IAP_GET_PRODUCT_INFO_RESPONSE(2009, "gcsdk_iap_get_product_info_response"),
    GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST(1010, "gcsdk_iap_cancel_subscription_product_request"),
    GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_RESPONSE(2010, "gcsdk_iap_cancel_subscription_product_response"),
    GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST(1011, "gcsdk_iap_get_owned_purchased_request"),
    /**
     * The semicolon after the last constant closes the list. Any new pair must keep the 1000
     * offset between request and response.
     */
    GCSDK_IAP_GET_OWNED_PURCHASED_RESPONSE(2011, "gcsdk_iap_get_owned_purchased_response");
}
