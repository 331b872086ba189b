/*
 * Fetches remote media on a background thread and wraps it in a remote MediaFolder whose cover is
 * the first item.
 */
package com.hihonor.hm.imagepicker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.List;

/**
 * 类功能介绍：获取远端图片的 loader
 */

public class RemoteLoader extends AsyncTaskLoader<MediaFolder> {
  private IRemoteImageRepository remoteImageRepository;

  @Nullable
  @Override
  public MediaFolder loadInBackground() {
    List<MediaItem> medias = remoteImageRepository.getRemoteMedias();
    // Null or empty media yields null instead of an empty folder, and that null reaches the data
    // source's listener.
    if(medias == null || medias.isEmpty()) {
      return null;
    }
    MediaFolder mediaFolder = MediaFolder.createRemoteMediaFolder(getContext());
    mediaFolder.getMediaItems().addAll(medias);
    // Reading index 0 is valid only because the check above returned on an empty list.
    mediaFolder.setCover(medias.get(0));
    return mediaFolder;
  }


  public RemoteLoader(@NonNull Context context, @NonNull IRemoteImageRepository remoteImageRepository) {
    super(context);
    this.remoteImageRepository = remoteImageRepository;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    // forceLoad starts loadInBackground on each start, without reusing an earlier result.
    forceLoad();
  }
}
