package com.hihonor.gamecenter.download.utils

import android.content.Context

/**
 * 下载库持有的 Context，由 XDownload.init 设置
 */
object XAppContext {
    lateinit var appContext: Context
}
