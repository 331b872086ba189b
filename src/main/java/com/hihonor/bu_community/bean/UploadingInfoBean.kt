package com.hihonor.bu_community.bean

import android.graphics.Bitmap

/**
 * 正在发布中的帖子信息
 */
data class UploadingInfoBean (
    /**
     * 进入发帖页面的来源，对应数据埋点字段
     */
    val entrancePageCode: String? = null,
    /**
     * 帖子标题
     */
    val title: String? = null,
    /**
     * 首图
     */
    val coverBitmap: Bitmap?,
)
