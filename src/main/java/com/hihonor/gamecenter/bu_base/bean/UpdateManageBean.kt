/*
 * A mutable list entry whose adapter view type is whatever mItemType holds, paired with app info
 * and download-progress fields.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class UpdateManageBean: MultiItemEntity {
    /**
     * Reads mItemType on every access, so setting mItemType later changes the view type the
     * adapter sees.
     */
    override val itemType: Int
        get() = mItemType
    var mItemType: Int = 0
    var appInfoBean: AppInfoBean?= null

    var speed: Float = 0f
    var curSize: Long = 0 //apk已下载的字节数-byte
    var isExpand: Boolean = false
    var isVisible: Boolean = true

    var downloadId: Long = 0L
    var sortType: Int = 0

}
