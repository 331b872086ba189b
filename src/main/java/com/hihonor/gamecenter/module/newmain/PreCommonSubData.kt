/*
 * Starts the page list request for pageId in the given scope and stores its Deferred under that
 * pageId for later collection.
 */
package com.hihonor.gamecenter.module.newmain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun preCommonSubData(scope: CoroutineScope, pageId: Int?) {
    scope.launch {
        SubFragmentPreLoadData.getPreLoadDataMap()[pageId] = async { preCommonSubDataRequest(pageId) }
    }
}
