/*
 * Tracks one picture through an upload: the picked local media, its compressed or cropped path,
 * and the URL and id the server returns. Both constructors set the same four fields. Only the
 * five-argument one sets position; otherwise it stays at -1.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.picture.lib.entity.LocalMedia

import java.io.Serializable

class PicFileBean : Serializable {
    //原图地址
    var sourceFile: LocalMedia

    //压缩或裁剪地址
    var compressPath: String

    //上传成功后服务器的图标地址
    var serverUrl: String

    //上传成功后服务器图片id
    var serverImgId: String

    /**
     * -1 marks a file created through the four-argument constructor, which gives it no order.
     */
    var position = -1//上传文件的顺序标志

    constructor(
        sourceFile: LocalMedia,
        compressPath: String,
        serverUrl: String,
        serverImgId: String
    ) {
        this.sourceFile = sourceFile
        this.compressPath = compressPath
        this.serverUrl = serverUrl
        this.serverImgId = serverImgId
    }

    constructor(
        sourceFile: LocalMedia,
        compressPath: String,
        serverUrl: String,
        serverImgId: String,
        position: Int
    ) {
        this.sourceFile = sourceFile
        this.compressPath = compressPath
        this.serverUrl = serverUrl
        this.serverImgId = serverImgId
        this.position = position
    }
}
