/*
 * Callbacks for Luban: onStart when launch is called, then onSuccess with the updated list or
 * onError.
 */
package com.hihonor.hm.imagepicker.compress;

import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.ArrayList;

/**
 * Description: 压缩回调, 均在主线程
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(ArrayList<MediaItem> fileList);

    void onError(Throwable e);
}
