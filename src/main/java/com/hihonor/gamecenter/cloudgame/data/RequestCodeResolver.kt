/*
 * Maps the string business types of request messages to their numeric codes, so that the
 * string-typed encoders inherited from CloudMessageCodec can build request envelopes.
 */
package com.hihonor.gamecenter.cloudgame.data

class RequestCodeResolver : CloudMessageCodec() {
    /**
     * Matches the string against the businessType of each request entry in CloudMessageType. For
     * example, GCSDK_REPORT_DATA_REQUEST.businessType returns GCSDK_REPORT_DATA_REQUEST.code. Any
     * string not listed yields -1, and the inherited encoders put that -1 into messageCode without
     * checking it.
     */
    override fun getMessageCode(businessType: String): Int {
        return when (businessType) {
            CloudMessageType.GCSDK_INIT_REQUEST.businessType -> CloudMessageType.GCSDK_INIT_REQUEST.code
            CloudMessageType.GCSDK_REPORT_DATA_REQUEST.businessType -> CloudMessageType.GCSDK_REPORT_DATA_REQUEST.code
            CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.businessType -> CloudMessageType.GCSDK_JUMP_TO_COMMUNITY_REQUEST.code
            CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST.businessType -> CloudMessageType.GCSDK_STATUS_FIRST_FRAME_ARRIVAL_REQUEST.code
            CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_PMS_LAUNCH_PAY_FLOW_REQUEST.code
            CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_PRICE_LAUNCH_PAY_FLOW_REQUEST.code
            CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_CONSUME_PRODUCT_REQUEST.code
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASE_RECORD_REQUEST.code
            CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_GET_PRODUCT_INFO_REQUEST.code
            CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_CANCEL_SUBSCRIPTION_PRODUCT_REQUEST.code
            // A new request type must be added here and to getBusinessType. Otherwise encoding it
            // gives -1 and decoding it gives an empty string.
            CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST.businessType -> CloudMessageType.GCSDK_IAP_GET_OWNED_PURCHASED_REQUEST.code
            else -> -1
        }
    }
}
