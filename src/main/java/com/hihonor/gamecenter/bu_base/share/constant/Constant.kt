/*
 * Holds the share module's values as compile-time constants inside nested interfaces, grouped into
 * an error code and share values.
 */
package com.hihonor.gamecenter.bu_base.share.constant

interface Constant {
    interface ErrorCode {
        companion object {
            /**
             * Typed as a Byte, so the value must stay within the signed byte range.
             */
            const val ERR_PERMISSION_DENIED: Byte = -100
        }
    }

    interface Share {
        companion object {
            /**
             * Codes for each share target, numbered "0" to "7"; they form a separate set from the
             * VALUE_WX to VALUE_SYSTEM ids below, and the values of the two sets overlap.
             */
            const val VALUE_CHANNEL_WX_SESSION = "0"
            const val VALUE_CHANNEL_WX_TIME_LINE = "1"
            const val VALUE_CHANNEL_WX_FAVORITE = "2"
            const val VALUE_CHANNEL_QQ_FRIEND = "3"
            const val VALUE_CHANNEL_QQ_ZONE = "4"
            const val VALUE_CHANNEL_SYSTEM = "5"
            const val VALUE_CHANNEL_COPY_LINK = "6"
            const val VALUE_CHANNEL_DOWNLOAD_TO_LOCAL = "7"
            const val VALUE_SHARE_TYPE_TEXT = "0"
            const val VALUE_SHARE_TYPE_IMAGE = "1"
            const val VALUE_SHARE_TYPE_WEB = "2"
            const val VALUE_SHARE_TYPE_MUSIC = "3"
            const val VALUE_SHARE_TYPE_VIDEO = "4"
            const val VALUE_SHARE_TYPE_MINI_PROGRAM = "5"
            /**
             * Each key string is the same as its constant's name.
             */
            const val KEY_SHARE_SUPPORT_CHANNEL = "KEY_SHARE_SUPPORT_CHANNEL"
            const val KEY_SHARE_TITLE = "KEY_SHARE_TITLE"
            const val KEY_SHARE_TYPE = "KEY_SHARE_TYPE"
            const val KEY_SHARE_SORT_LIST = "KEY_SHARE_SORT_LIST"
            const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
            const val KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME"
            const val KEY_VERSION_CODE = "KEY_VERSION_CODE"
            const val KEY_ACTIVITY_CODE = "KEY_ACTIVITY_CODE"
            /**
             * CopyLinkUrlScene replaces this placeholder with shareTo= and the current scene
             * before it copies a web link.
             */
            const val TAG_SHARE_TO = "shareTo=?"
            /**
             * These four are the channel ids that ShareChannelFactory.getChannel matches on.
             */
            const val VALUE_CUSTOM_COPY_VALUE = "3"
            const val VALUE_QQ = "1"
            const val VALUE_WX = "0"
            const val VALUE_SYSTEM = "2"
        }
    }

}
