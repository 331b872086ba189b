/*
 * Response with no payload of its own; callers read only the inherited BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class RefundSubmitResp : BaseResponseInfo() {
}
