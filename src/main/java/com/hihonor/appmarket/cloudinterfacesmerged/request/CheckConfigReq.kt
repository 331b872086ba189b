/*
 * Request body for the config check that adds nothing to BaseReq.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.request

import com.hihonor.appmarket.baselib.BaseReq

class CheckConfigReq : BaseReq()
