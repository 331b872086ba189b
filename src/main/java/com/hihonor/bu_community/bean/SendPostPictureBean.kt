package com.hihonor.bu_community.bean

import com.hihonor.picture.lib.entity.LocalMedia

/**
 * @ClassName SendPostPictureBean
 */
class SendPostPictureBean(
    var isCover: Boolean = false,
    var localMedia: LocalMedia? = null,
    var isAddBtn : Boolean = false
) {
}
