/*
 * Receives either the picked media list with a source-file flag, or an error code and message.
 */
package com.hihonor.hm.imagepicker.interfaces;

import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.List;

public interface OnPickListener {
    void onPick(boolean isSoureFile, List<MediaItem> pickedList);

    void onError(int errorCode, String errMsg);
}
