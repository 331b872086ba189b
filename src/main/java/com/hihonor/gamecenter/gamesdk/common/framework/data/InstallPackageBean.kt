package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 安装包数据类
 */
@Keep
@Parcelize
data class InstallPackageBean(
    val filePath: String = "",
    val isHonorService: Boolean = false
) : Parcelable
