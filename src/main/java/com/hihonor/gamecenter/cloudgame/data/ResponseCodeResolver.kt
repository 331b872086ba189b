/*
 * Maps the string business types of response messages to their numeric codes, so that the
 * string-typed encoders inherited from CloudMessageCodec can build response envelopes.
 */
package com.hihonor.gamecenter.cloudgame.data

class ResponseCodeResolver : CloudMessageCodec() {
    /**
     * Matches the string against the businessType of each response entry in CloudMessageType. For
     * example, GCSDK_INIT_RESPONSE.businessType returns GCSDK_INIT_RESPONSE.code. A string that is
     * not listed yields -1, which the inherited encoders write into messageCode unchanged.
     */
    override fun getMessageCode(businessType: String): Int {
        return when (businessType) {
            CloudMessageType.GCSDK_INIT_RESPONSE.businessType -> CloudMessageType.GCSDK_INIT_RESPONSE.code
            CloudMessageType.GCSDK_REPORT_DATA_RESPONSE.businessType -> CloudMessageType.GCSDK_REPORT_DATA_RESPONSE.code
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE.businessType -> CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_RESPONSE.code
            CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_RESPONSE.businessType -> CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_RESPONSE.code
            CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_RESPONSE.code
            CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_RESPONSE.code
            CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_RESPONSE.code
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_RESPONSE.code
            CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_RESPONSE.code
            CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_RESPONSE.code
            // A new response type needs a branch here and one in getBusinessType, or its code
            // comes out as -1 when encoding and as an empty business type when decoding.
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_RESPONSE.businessType -> CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_RESPONSE.code
            else -> -1
        }
    }
}
