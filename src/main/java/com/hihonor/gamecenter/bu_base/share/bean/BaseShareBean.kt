/*
 * Common base of the share beans. It holds a title, a description and a thumbnail string, and each
 * subclass turns these into a share entity from the library.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.phoenix.share.model.IShareEntity

/**
 * 基础分享功能抽象类
 */
abstract class BaseShareBean(
    title: String?,
    description: String?,
    thumbData: String?
) {
    abstract val shareEntity: IShareEntity
    /**
     * 数据标题
     */
    var title: String? = title

    /**
     * 数据描述
     */
    var description: String? = description
    /**
     * 图片数据
     */
    var thumbData: String?=thumbData

    /**
     * Has no backing field, so every read calls SharePanelManager again with the current
     * thumbData.
     */
    val thumbDataByteString: ByteArray? get() = SharePanelManager.getByteStreamFromUrl(thumbData)

}
