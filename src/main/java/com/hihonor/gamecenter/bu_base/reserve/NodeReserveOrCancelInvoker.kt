/*
 * Routes an InvokeMethod call to ReserveHelper.nodeReserveOrCancelOperationOriginal, unpacking the
 * single AppInfoBean from params[0].
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class NodeReserveOrCancelInvoker: InvokeMethod {
    /**
     * Only params[0] is read, so extra entries are ignored, but an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun invoke(target: Any?, params: Array<Any?>): Any? {
        (target as ReserveHelper)
            .nodeReserveOrCancelOperationOriginal(
                params[0] as AppInfoBean,
            )
        return null
    }
}
