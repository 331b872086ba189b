/*
 * Enum of the media kinds a pick can be limited to; ALL admits both images and videos.
 */
package com.hihonor.hm.imagepicker;

/**
 * 选择的文件类型：图片、视频或全部
 */
public enum PickType {
    IMAGE,
    VIDEO,
    ALL
}
