// Stand-in for the hm plugin service SDK's failure answer (com.hihonor.hm.plugin.service, not in the
// sources).
package com.hihonor.hm.plugin.service.async

data class ErrorResponse(val errCode: Int, val errMsg: String?)
