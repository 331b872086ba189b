package com.hihonor.config.req;

/**
 * @description Request codes
 *
 */
public interface ReqCode {
    /**
     * Burying point report
     */
    int MSG_CODE_BURYING_POINT = 105216;
    /**
     * White list request
     */
    int MSG_CODE_WHITE_LIST = 105215;
}
