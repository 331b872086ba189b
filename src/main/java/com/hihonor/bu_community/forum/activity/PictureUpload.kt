/*
 * Prepares the selected media for upload; an empty result dismisses the loading dialog, otherwise
 * the list goes to compression on the main dispatcher.
 */
package com.hihonor.bu_community.forum.activity

import com.hihonor.picture.lib.entity.LocalMedia

internal suspend inline fun PostDetailActivity.uploadPictures(
    data: ArrayList<LocalMedia>
) {
    val list = onPrepareUpload(data)
    when {
        list.isEmpty() -> dismissLoadingDialog()
        else -> onCompressPicsOnMain(list)
    }
}
