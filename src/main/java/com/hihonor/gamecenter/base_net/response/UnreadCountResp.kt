package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class UnreadCountResp : BaseResponseInfo()
