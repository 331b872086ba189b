package com.hihonor.gamecenter.gcdownloadinstallservice.bean

import com.hihonor.gamecenter.compat.IApplyResCallback
import java.util.concurrent.atomic.AtomicLong

/**
 * @Desc: 下载安装(api) 服务端申请资源重试封装所需bean
 */
data class ApplyResRetryBean(
    val retryNum: AtomicLong,
    val iApplyResCallback: IApplyResCallback,
)
