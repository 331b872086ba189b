/*
 * Starts a loader that fetches remote media through an IRemoteImageRepository, hands the resulting
 * MediaFolder to a listener and then destroys the loader.
 */
package com.hihonor.hm.imagepicker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.hihonor.hm.imagepicker.bean.MediaFolder;

/**
 * 类功能介绍：加载远端图片 数据源
 */

public class RemoteImageDataSource extends BaseDataSource<MediaFolder> {

  private IRemoteImageRepository     repository;
  /**
   * The id given to onCreateLoader, kept so onLoadFinished destroys the same loader.
   */
  private int                        id;
  private OnRemoteImagesLoadedListener loadedListener;
  private LoaderManager loaderManager;

  @Override
  public void onLoadFinished(@NonNull Loader<MediaFolder> loader, MediaFolder data) {
    // When the inherited isBack flag is set, the result is dropped and the loader is left in
    // place.
    if (isBack) {
      return;
    }
    // Once destroyed, a later initLoader with this id creates a new loader and fetches again.
    loaderManager.destroyLoader(id);
    loadedListener.onRemoteImagesLoaded(data);
  }

  RemoteImageDataSource(FragmentActivity activity, IRemoteImageRepository repository
      , OnRemoteImagesLoadedListener loadedListener){
    // Fields are set before initLoader because it can call onCreateLoader right away, which reads
    // activity and repository.
    this.activity = activity;
    this.loadedListener = loadedListener;
    this.repository = repository;
    loaderManager = LoaderManager.getInstance(activity);
    loaderManager.initLoader(2, null, this);
  }
  @NonNull
  @Override
  public Loader<MediaFolder> onCreateLoader(int id, @Nullable Bundle args) {
    this.id = id;
    return new RemoteLoader(activity, repository);
  }

  @Override
  public void onLoaderReset(@NonNull Loader<MediaFolder> loader) {

  }

  /**
   * 获取到远程图片列表后的回调接口
   */
  public interface OnRemoteImagesLoadedListener {
    void onRemoteImagesLoaded(MediaFolder data);
  }
}
