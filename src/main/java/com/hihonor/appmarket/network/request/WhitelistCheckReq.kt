package com.hihonor.appmarket.network.request

import com.hihonor.appmarket.baselib.BaseReq

/**
 * Adds no fields; the body carries only what BaseReq defines.
 */
class WhitelistCheckReq : BaseReq()
