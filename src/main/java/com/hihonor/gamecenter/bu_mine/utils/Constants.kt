/*
 * Holds shared keys, type codes and upload limits, plus two helpers that split a string into its
 * digit characters and all its other characters.
 */
package com.hihonor.gamecenter.bu_mine.utils

/**
 * 常量
 */
object Constants {
    //卸载分享
    const val TYPE_PICTURE = 1
    /**
     * Evaluates to 2, one past TYPE_PICTURE.
     */
    const val TYPE_ADD = TYPE_PICTURE + 1
    const val TYPE_SUCCESS = 1001
    const val TYPE_FAIL = 1002
    const val KEY_ET_TEXT = "et_text"
    const val KEY_IMAGE_LIST = "image_list"
    // 上传图片文件最大限制 10
    const val UPLOAD_IMAGE_SIZE = 10
    // 上传视频文件最大限制 100
    const val UPLOAD_VIDEO_SIZE = 100
    // 上传视频时长最大限制 180秒
    const val UPLOAD_VIDEO_DURATION = 180

    const val UNINSTALL_SOURCE = "uninstallSource"

    //帐号中心
    const val HONOR_ID_PACKAGE_NAME = "com.hihonor.id"


    /* 帐号中心版本号 */
    const val ACCOUNT_CENTER_VERSION_CODE = 100040350


    /** 获取字符串中的数字字符
     *
     */
    fun getContentNum(content: String): String {
        // Example: "10MB" gives "10". Char.isDigit accepts any Unicode decimal digit, not only
        // ASCII 0–9. An empty or digit-free input returns "".
        val numberStringBuilder = StringBuilder()
        for (i in content.indices) {
            val c = content[i]
            if (c.isDigit()) {
                numberStringBuilder.append(c)
            }
        }
        return numberStringBuilder.toString()
    }


    /** 获取字符串中的非数字字符
     *
     */
    fun getContentUnit(content: String): String {
        // Keeps exactly the characters the previous helper drops: "10MB" gives "MB". Joining the
        // two results loses the original order, for example "a1b" splits into "1" and "ab".
        val numberStringBuilder = StringBuilder()
        for (i in content.indices) {
            val c = content[i]
            if (!c.isDigit()) {
                numberStringBuilder.append(c)
            }
        }
        return numberStringBuilder.toString()
    }
}
