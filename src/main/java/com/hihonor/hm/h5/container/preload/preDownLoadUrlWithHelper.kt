/*
 * An extension on PreloadHelper that ignores its parameters, passes null to
 * ResourceInterceptHelper.downloadResource and, if that returns, throws NullPointerException.
 */
package com.hihonor.hm.h5.container.preload

import android.content.Context
import com.hihonor.hm.h5.container.utils.H5SharedPreferences

internal fun PreloadHelper.preDownLoadUrlWithHelper(
    context: Context,
    h5SharedPreferences: H5SharedPreferences, info: DownloadResInfo, listener: DownloadResListener?
) {
    ResourceInterceptHelper.downloadResource(null)
    throw NullPointerException()
}
