/*
 * Gathers media folders from up to three asynchronous loads, namely local images via
 * ImageDataSource, videos via an inner MediaStore query task, and an optional remote repository,
 * and passes the merged list to the listener once all of them have reported. unLoadCount tracks
 * pending loads: it is raised before each load starts, lowered in each callback, and addMedias
 * delivers only when it is zero. For the ALL pick type the image result is not delivered directly
 * but handed to a video task that merges videos into the same folders. setBack marks that the
 * screen is gone, and later callbacks then drop their results.
 */
package com.hihonor.hm.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MediaDataSource implements ImageDataSource.OnImagesLoadedListener
    , RemoteImageDataSource.OnRemoteImagesLoadedListener {

  private static final String TAG = "MediaDataSource";
  /**
   * Pending-load counter; it must reach zero exactly once, after the last load, for addMedias to
   * deliver.
   */
  private int unLoadCount = 0;
  private FragmentActivity activity;
  private ImageDataSource imageDataSource;
  private RemoteImageDataSource remoteImageDataSource;
  private OnMediaLoadedListener mediaLoadedListener;
  /**
   * The same list object is passed to the listener and to ImagePicker.setImageFolders, so both
   * share it.
   */
  private List<MediaFolder> allMedias = new ArrayList<>();
  private boolean isBack;
  private String path;

  /**
   * Columns read by getMediaItemFromCursor: 0 path, 1 add time (also the sort column), 2 size, 3
   * duration.
   */
  private final static String VIDEOS[] = {
      MediaStore.Video.Media.DATA,
      MediaStore.Video.Media.DATE_ADDED,
      MediaStore.Video.Media.SIZE,
      MediaStore.Video.Media.DURATION,
  };

  public MediaDataSource(FragmentActivity activity, String path,
      IRemoteImageRepository remoteImageRepository,
      OnMediaLoadedListener mediaLoadedListener) {
    this.activity = activity;
    this.path = path;
    this.mediaLoadedListener = mediaLoadedListener;
    allMedias.clear();
    // With the VIDEO pick type only the video task runs, and any remote repository passed in is
    // not used.
    if (ImagePicker.getInstance().getPickOption().getPickType() == PickType.VIDEO) {
      //只查询视频
      unLoadCount++;
      new VideoLoaderTask(activity, null).execute();
    } else {
      //查询本地相册
      unLoadCount++;
      imageDataSource = new ImageDataSource(activity, path, this);
      //查询远程
      if (null != remoteImageRepository) {
        unLoadCount++;
        remoteImageDataSource = new RemoteImageDataSource(activity, remoteImageRepository, this);
      }
    }
  }

  /**
   * 合并所有资源
   *
   * @param mediaFolders 资源文件夹
   * @param first 是否插入到已有资源的最前面
   */
  private void addMedias(List<MediaFolder> mediaFolders, boolean first) {
    // A null or empty result adds nothing but still reaches the count check, so an empty load can
    // complete delivery.
    if (null != mediaFolders && !mediaFolders.isEmpty()) {
      if (first) {
        // Local and video folders go in front and remote ones at the end: if the remote folder R
        // arrives before local folders [All, A], the list ends up [All, A, R].
        allMedias.addAll(0, mediaFolders);
      } else {
        allMedias.addAll(mediaFolders);
      }
    }

    if (unLoadCount == 0) {
      mediaLoadedListener.onMediaLoaded(allMedias);
      ImagePicker.getInstance().setImageFolders(allMedias);
    }
  }

  /**
   * 是否已经从界面返回
   */
  public boolean isBack() {
    return isBack;
  }

  @Override
  public void onImagesLoaded(List<MediaFolder> mediaFolders) {
    // Lowered before the isBack check so the count stays correct even when the result is ignored.
    unLoadCount--;
    if (isBack) {
      return;
    }

    // For ALL the count rises again for the chained video task before anything is delivered: with
    // only the local load pending it goes 1 to 0 to 1, and reaches 0 in the task's onPostExecute.
    if (ImagePicker.getInstance().getPickOption().getPickType() == PickType.ALL) {
      //查询视频
      unLoadCount++;
      new VideoLoaderTask(activity, mediaFolders).execute();
    } else {
      addMedias(mediaFolders, true);
    }
  }

  @Override
  public void onRemoteImagesLoaded(MediaFolder mediaFolder) {
    unLoadCount--;
    if (isBack) {
      return;
    }

    ArrayList<MediaFolder> mediaFolders = new ArrayList<>();
    mediaFolders.add(mediaFolder);
    addMedias(mediaFolders, false);
  }

  /**
   * 设置界面是否已经返回
   */
  public void setBack(boolean back) {
    // Forwarded to both sub-sources; the video task reads the outer isBack itself in
    // onPostExecute.
    isBack = back;
    if (null != imageDataSource) {
      imageDataSource.setBack(isBack);
    }

    if (null != remoteImageDataSource) {
      remoteImageDataSource.setBack(isBack);
    }
  }

  /**
   * An inner class so it can update the outer counter and folder list; it receives the image
   * folders to merge into, or null for a video-only load.
   */
  public class VideoLoaderTask extends AsyncTask<MediaFolder, Void, List<MediaFolder>> {
    private Context mContext;
    private List<MediaFolder> mediaFolders;

    public VideoLoaderTask(Context mContext, List<MediaFolder> mediaFolders) {
      this.mContext = mContext;
      this.mediaFolders = mediaFolders;
    }

    @Override
    protected List<MediaFolder> doInBackground(MediaFolder... params) {
      // Rows come back newest first, sorted by the add-time column.
      Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
          VIDEOS, null, null, VIDEOS[1] + " DESC");
      // With a null cursor the folder list comes back unchanged, which is null for a video-only
      // load; addMedias treats that as empty.
      if (cursor != null) {
        LinkedList<MediaItem> mediaItems = new LinkedList<>();
        boolean isTop = true; //第一张为最新的

        if (mediaFolders == null) {
          mediaFolders = new ArrayList<>();
        }
        while (cursor.moveToNext()) {
          //查询数据
          MediaItem mediaItem = getMediaItemFromCursor(cursor);
          if (mediaItem.getSize() <= 0) {
            continue;
          }
          //过滤不符合条件的数据
          int minVideoTime = ImagePicker.getInstance().getPickOption().getMinVideoTime();
          int maxVideoTime = ImagePicker.getInstance().getPickOption().getMaxVideoTime();
          // Milliseconds are cut to whole seconds; a bound of 0 or less is off. With min 3 and max
          // 60, 2500 ms gives 2 s and is dropped, 60900 ms gives 60 s and is kept.
          long durationS = mediaItem.getDuration() / 1000;
          if ((minVideoTime > 0 && durationS < minVideoTime)
              || (maxVideoTime > 0 && durationS > maxVideoTime)) {
            //时长不合适
            continue;
          }
          //放入全部
          mediaItems.add(mediaItem);
          String path = mediaItem.getPath();

          MediaFolder mediaFolder = new MediaFolder();
          // The folder is the path up to the last slash and its name is the last part of that:
          // "/sdcard/DCIM/Camera/a.mp4" gives path "/sdcard/DCIM/Camera", name "Camera".
          String folderPath = path.substring(0, path.lastIndexOf("/"));
          mediaFolder.setPath(folderPath);
          mediaFolder.setName(folderPath.substring(folderPath.lastIndexOf("/") + 1));
          if (!mediaFolders.contains(mediaFolder)) {    // 这里对集合有要求: 不能能重复添加文件夹，因此需要hashCode与equals
            LinkedList<MediaItem> newItemList = new LinkedList<>();            //新建文件夹
            newItemList.add(mediaItem);
            mediaFolder.setCover(mediaItem);
            mediaFolder.setMediaItems(newItemList);
            mediaFolders.add(mediaFolder);
          } else {
            MediaFolder mediaFolder1 = mediaFolders.get(mediaFolders.indexOf(mediaFolder));
            // isTop is one flag for the whole query, so the cover check runs only for the first
            // video that falls into an existing folder, comparing it with that folder's first
            // item.
            if (isTop) {
              //第一张图作为文件封面
              if (mediaFolder1.getMediaItems().get(0).getAddTime()
                  < mediaItem.getAddTime()) {
                mediaFolder1.setCover(mediaItem);
              }
              isTop = false;
            }
            // Later videos are appended after the folder's existing items.
            mediaFolder1.getMediaItems().add(mediaItem);
          }
        }
        // Runs before the cursor is closed because it reads the cursor's row count.
        addVideoFolder(cursor, mediaItems);
        cursor.close();
      }
      return mediaFolders;
    }

    @Override
    protected void onPostExecute(List<MediaFolder> mediaFolders) {
      super.onPostExecute(mediaFolders);
      // Runs after doInBackground and lowers the count that was raised when this task was created.
      unLoadCount--;
      if (isBack) {
        return;
      }
      addMedias(mediaFolders, true);
    }

    private void addVideoFolder(Cursor cursor, LinkedList<MediaItem> mediaItems) {
      //因为查询全部的时候是按时间降序排，所以这样得到视频文件夹下的第一条数据，既是最新的视频
      //将全部视频文件夹放在文件夹列表的第2个的位置

      //当混合扫描的时候放在第2的位置
      if (!mediaFolders.isEmpty()
          && "/".equals(mediaFolders.get(0).getPath())
          && ImagePicker.getInstance().getPickOption().getPickType() == PickType.ALL) {
        if (cursor.getCount() > 0 && !mediaItems.isEmpty()) {
          // The combined folder's cover changes only when the newest video is newer than that
          // folder's current first item.
          if (!mediaFolders.get(0).getMediaItems().isEmpty()
              && mediaItems.get(0).getAddTime() > mediaFolders.get(0).getMediaItems().get(0).getAddTime()) {
            mediaFolders.get(0).setCover(mediaItems.get(0));
          }
          mediaFolders.get(0).getMediaItems().addAll(mediaItems);
          MediaFolder videoFolder = MediaFolder.createAllVideoFolder(mContext);
          videoFolder.setCover(mediaItems.get(0));
          videoFolder.setMediaItems(mediaItems);
          mediaFolders.add(1, videoFolder);
        }
      } else {
        //只扫描视频的时候放在第1个的位置
        if (cursor.getCount() > 0 && !mediaItems.isEmpty()) {
          MediaFolder videoFolder = MediaFolder.createAllVideoFolder(mContext);
          videoFolder.setCover(mediaItems.get(0));
          videoFolder.setMediaItems(mediaItems);
          mediaFolders.add(0, videoFolder);
        }
      }
    }

    /**
     * 根据游标获取媒体数据实体
     *
     * @param cursor 游标
     * @return 媒体数据实体
     */
    private MediaItem getMediaItemFromCursor(Cursor cursor) {
      // Columns are looked up by name, so getColumnIndexOrThrow throws IllegalArgumentException if
      // a projected column is missing.
      long size = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEOS[2]));
      long addTime = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEOS[1]));
      long duration = cursor.getLong(cursor.getColumnIndexOrThrow(VIDEOS[3]));
      String path = cursor.getString(cursor.getColumnIndexOrThrow(VIDEOS[0]));

      MediaItem mediaItem = new MediaItem();
      mediaItem.setPath(path);
      mediaItem.setSize(size);
      mediaItem.setAddTime(addTime);
      mediaItem.setDuration(duration);
      mediaItem.setType(BaseDataSource.VIDEO);
      return mediaItem;
    }
  }

  public interface OnMediaLoadedListener {
    void onMediaLoaded(List<MediaFolder> mediaFolders);
  }
}
