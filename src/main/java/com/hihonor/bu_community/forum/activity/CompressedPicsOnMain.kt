/*
 * Runs onCompressPicGot with the picture list on the main dispatcher, suspending the caller until
 * it finishes.
 */
package com.hihonor.bu_community.forum.activity

import com.hihonor.gamecenter.base_net.bean.PicFileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun PostDetailActivity.onCompressPicsOnMain(
    list: List<PicFileBean>
) {
    withContext(Dispatchers.Main) {
        onCompressPicGot(list)
    }
}
