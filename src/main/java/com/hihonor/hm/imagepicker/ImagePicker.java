/*
 * Keeps the picker's process-wide state in one lazily created singleton: the global and per-launch
 * pick options, the loaded folder list, the current folder index, the selected items and the
 * selection listeners. startPick stores a per-launch option and callback, then opens the grid
 * screen; getPickOption prefers that per-launch option over the global one until clear() drops it.
 * When a captured file exists on disk, addToMediaFolderAndSelect builds an item for it, puts it
 * into the virtual folders chosen by pick type and into a folder for its parent directory, then
 * selects it, which notifies every registered selection listener. saveInstanceState and
 * restoreInstanceState copy option fields through a Bundle under matching keys.
 */
package com.hihonor.hm.imagepicker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.interfaces.OnPickListener;
import com.hihonor.hm.imagepicker.loader.ImageLoader;
import com.hihonor.hm.imagepicker.theme.ThemeConfig;
import com.hihonor.hm.imagepicker.ui.MediaGridActivity;
import com.hihonor.hm.imagepicker.util.MediaUtil;
import com.hihonor.hm.imagepicker.util.ProviderUtil;
import com.hihonor.hm.imagepicker.util.Utils;
import com.hihonor.hm.imagepicker.view.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ImagePicker {

    public interface OnImageSelectedListener {
        void onImageSelected(int position, MediaItem item, boolean isAdd);
    }

    public static final String TAG = "ImagePicker";

    /**
     * Created on first use by getInstance, which is the only place that assigns it, so every
     * static helper below works on the same instance.
     */
    private static ImagePicker sInstance = null;
    private File takeImageFile;                                 //拍照的图片文件
    private File cropCacheFolder;                               //剪裁后图片的缓存目录
    private IRemoteImageRepository remoteImageRepository;       //远端图片仓库，集成远端图片时使用
    private String fileProviderName;                            //FileProvider名称
    private ThemeConfig themeConfig;                            //皮肤配置
    /**
     * Set by startPick and null when the two-argument overload is used; while non-null it fully
     * replaces the global option in getPickOption, and clear() resets it.
     */
    private PickOption tempPickOption;                      //---临时选择配置，优先级高于全局设置
    private PickOption globalPickOption;                    //---全局选择配置
    private int theme;                                          //主题样式
    private OnPickListener onPickListener;                      //选取回调接口

    /**
     * Stays null until the first listener is added; clear() sets it back to null, so
     * notifyImageSelectedChanged must handle null.
     */
    private List<OnImageSelectedListener> mImageSelectedListeners; // 图片选中的监听
    /**
     * Index into mMediaFolders that is not checked when set; getCurrentImageFolderItems checks it,
     * so an out-of-range value reads as an empty folder.
     */
    private int mCurrentImageFolderPosition = 0;                   //当前选中的文件夹位置 0表示所有图片
    private List<MediaFolder> mMediaFolders;                          //所有的图片文件夹
    /**
     * Final and changed in place; getSelectedImages hands out this same list, so callers see and
     * share the live selection.
     */
    private final ArrayList<MediaItem> mSelectedImages = new ArrayList<>(); //当前选中的图片集合

    /**
     * 私有的构造函数
     */
    private ImagePicker() {
        //初始化全局选择配置
        globalPickOption = new PickOption.Builder().build();
    }

    /**
     * 单例模式
     *
     * @return ImagePicker
     */
    public synchronized static ImagePicker getInstance() {
        // The method is synchronized so two threads cannot each create their own instance.
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public static void startPick(Activity activity, OnPickListener onPickListener) {
        startPick(activity, onPickListener, null);
    }

    /**
     * 开启选取界面
     *
     * @param activity     activity
     * @param onPickListener 选图监听
     * @param pickOption   选取配置
     */
    public static void startPick(Activity activity, OnPickListener onPickListener, PickOption pickOption) {
        // The option and listener are stored before the screen starts, so the screen can read them
        // from the singleton; a null option means the global option applies.
        ImagePicker.getInstance().tempPickOption = pickOption;
        ImagePicker.getInstance().setOnPickListener(onPickListener);
        Intent intent = new Intent(activity, MediaGridActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 在全部文件夹加入拍照图片
     *
     * @param context 上下文
     * @param item    单张图片
     */
    private void addAllImageFolderAndItem(Context context, MediaItem item) {
        // Whether the folder is already present is decided by MediaFolder equality against this
        // freshly created virtual folder.
        MediaFolder allImageFolder = MediaFolder.createAllImageFolder(context); // 虚拟目录
        //所有图片
        if (!getImageFolders().contains(allImageFolder)) {
            getImageFolders().add(0, allImageFolder);
        }
        // Relies on the all-images folder sitting at index 0, where the insert above puts it; the
        // new item goes to the front and also becomes the cover.
        getImageFolders().get(0).getMediaItems().add(0, item);
        getImageFolders().get(0).setCover(item);
    }

    /**
     * 在全部文件夹加入拍照图片
     *
     * @param context 上下文
     * @param item    单张视频
     */
    private void addAllMediaFolderAndItem(Context context, MediaItem item) {
        MediaFolder allImageFolder = MediaFolder.createAllMediaFolder(context); // 虚拟目录
        // 所有视频
        boolean isAllilnertedPre = false;
        if (!getImageFolders().contains(allImageFolder)) {
            getImageFolders().add(0, allImageFolder);
            // True only when the combined folder was created just now and is therefore empty, so
            // it still has to be seeded from the folder at index 1.
            isAllilnertedPre = true;
        }

        MediaFolder allVideoFolder = MediaFolder.createAllVideoFolder(context);
        // Only items whose type code is 3 also go into the all-video folder at index 1, placed at
        // its front and set as its cover.
        if (3 == item.getType()) {
            if (!getImageFolders().contains(allVideoFolder)) {
                getImageFolders().add(1, allVideoFolder);
            }
            getImageFolders().get(1).getMediaItems().add(0, item);
            getImageFolders().get(1).setCover(item);
        }

        // Worked case with an empty folder list and an item of type 3: the combined folder goes in
        // at 0, the all-video folder goes in at 1 holding the item, the flag is true, so the
        // combined folder copies index 1's items, which include the item; the append below is then
        // skipped.
        if (isAllilnertedPre && getImageFolders().contains(allVideoFolder)) {
            getImageFolders().get(0).getMediaItems().addAll(getImageFolders().get(1).getMediaItems());
        }
        // Appended to the end of the combined folder, unlike the other folders, which insert at
        // the front. A video already copied in by the seeding above is not appended again.
        if (!(isAllilnertedPre && 3 == item.getType())) {
            getImageFolders().get(0).getMediaItems().add(item);
        }
        getImageFolders().get(0).setCover(item);
    }

    /**
     * 在全部文件夹加入视频
     *
     * @param context 上下文
     * @param item    视频
     */
    private void addAllVideoFolderAndItem(Context context, MediaItem item) {
        // Same pattern as the image variant: the all-video folder is put at index 0 if missing,
        // and the item goes to its front and becomes its cover.
        MediaFolder allVideoFolder = MediaFolder.createAllVideoFolder(context);// 虚拟目录
        //所有的视频
        if (!getImageFolders().contains(allVideoFolder)) {
            getImageFolders().add(0, allVideoFolder);
        }
        getImageFolders().get(0).getMediaItems().add(0, item);
        getImageFolders().get(0).setCover(item);
    }

    /**
     * 加到所有图片和视频文件夹中
     *
     * @param context 上下文
     * @param item    数据源
     */
    private void addToAllImageAndVideo(Context context, MediaItem item) {
        // Chooses the virtual folders from the effective pick type; ALL and any other value use
        // the combined folder.
        PickType pickType = getPickOption().getPickType();

        switch (pickType) {
            case IMAGE:
                addAllImageFolderAndItem(context, item);
                break;

            case VIDEO:
                addAllVideoFolderAndItem(context, item);
                break;

            case ALL:
            default:
                addAllMediaFolderAndItem(context, item);
                break;
        }

    }

    /**
     * 通知数据改变
     *
     * @param position 拍照的位置
     * @param item     拍照的对象
     * @param isAdd    是否是添加
     */
    private void notifyImageSelectedChanged(int position, MediaItem item, boolean isAdd) {
        if (mImageSelectedListeners == null) {
            return;
        }
        // Listeners are called in the order they were added, on the caller's thread.
        for (OnImageSelectedListener l : mImageSelectedListeners) {
            l.onImageSelected(position, item, isAdd);
        }
    }

    /**
     * 设置全局的图片多媒体配置项
     */
    public static void setGlobalPickOption(PickOption pickOption) {
        // A null value is accepted; getPickOption rebuilds a default option the next time it is
        // needed.
        ImagePicker.getInstance().globalPickOption = pickOption;
    }

    /**
     * 设置远端图片仓库
     *
     * @param remoteImageRepository 远端图片仓库
     */
    public static void setRemoteImageRepository(IRemoteImageRepository remoteImageRepository) {
        ImagePicker.getInstance().remoteImageRepository = remoteImageRepository;
    }

    /**
     * 设置主题
     *
     * @param theme 主题
     */
    public static void setTheme(int theme) {
        ImagePicker.getInstance().theme = theme;
    }

    public void addOnImageSelectedListener(OnImageSelectedListener onImageSelectedListener) {
        if (mImageSelectedListeners == null) {
            mImageSelectedListeners = new ArrayList<>();
        }
        // The same listener is not checked for duplicates, so adding it twice makes it run twice
        // per change.
        mImageSelectedListeners.add(onImageSelectedListener);
    }


    /**
     * 选中图片
     *
     * @param position 图片的位置
     * @param item     图片数据
     * @param isAdd    是否是添加
     */
    public void addSelectedImageItem(int position, MediaItem item, boolean isAdd) {
        // Adding does not check for duplicates, and remove drops only the first equal item;
        // listeners are notified in both cases, even when nothing was removed.
        if (isAdd) {
            mSelectedImages.add(item);
        } else {
            mSelectedImages.remove(item);
        }
        notifyImageSelectedChanged(position, item, isAdd);
    }

    /**
     * 将Media添加到对应文件夹，并选中
     *
     * @param context   上下文
     * @param mediaFile 数据源
     */
    public void addToMediaFolderAndSelect(Application context, File mediaFile) {
        // Returns without effect for a null file, a missing file or, through the length check
        // below, an empty file.
        if (mediaFile == null) {
            return;
        }
        if (!mediaFile.exists()) {
            return;
        }
        if (mediaFile.length() > 0) {
            MediaItem item = new MediaItem();
            item.setPath(mediaFile.getPath());
            MediaUtil.galleryAddPic(context, mediaFile, null);
            // The type defaults to image and becomes video when the lower-cased name contains
            // ".mp4" anywhere, so "clip.MP4" becomes a video and gets its duration read from the
            // file.
            item.setType(BaseDataSource.IMAGE);
            if (mediaFile.getName().toLowerCase(Locale.ENGLISH).contains(".mp4")) {
                item.setDuration(MediaUtil.getVideoDurationByPath(mediaFile.getPath()));
                item.setType(BaseDataSource.VIDEO);
            }
            // The add time is wall-clock milliseconds taken now, not a value read from the file.
            item.setAddTime(System.currentTimeMillis());

            //把拍照的图片对象加入到所有图片的地方
            addToAllImageAndVideo(context, item);

            // A file with no parent stays in the virtual folders but gets no directory folder and
            // is not selected.
            File parentFile = mediaFile.getParentFile();
            if (parentFile == null) {
                return;
            }
            MediaFolder mediaFolder = new MediaFolder();
            mediaFolder.setName(parentFile.getName());
            try {
                mediaFolder.setPath(parentFile.getCanonicalPath());
            } catch (IOException e) {
                // On failure the folder path stays unset, and the contains check below then
                // compares a folder that has only a name.
                Log.e(TAG, e.getMessage());
            }
            // A folder seen for the first time is appended at the end of the list with this item
            // as its cover; in an existing folder the item goes to the front and the cover is not
            // changed.
            if (!getImageFolders().contains(mediaFolder)) {
                LinkedList<MediaItem> mediaItemList = new LinkedList<>();
                mediaItemList.add(item);
                mediaFolder.setCover(item);
                mediaFolder.setMediaItems(mediaItemList);
                getImageFolders().add(mediaFolder);
            } else {
                getImageFolders().get(getImageFolders().indexOf(mediaFolder)).getMediaItems().add(0, item);
            }

            // The new item is reported at position 0, matching its place at the front of the
            // folders it was added to.
            addSelectedImageItem(0, item, true);
        }
    }

    /**
     * 清除集合
     */
    public void clear() {
        // Only per-session state is reset; the global option, theme, FileProvider name, capture
        // file, crop folder and pick listener survive.
        if (mImageSelectedListeners != null) {
            mImageSelectedListeners.clear();
            mImageSelectedListeners = null;
        }
        if (mMediaFolders != null) {
            // The list is emptied in place before the field is dropped, so any other holder of the
            // same list, such as the one passed to setImageFolders, is emptied too.
            mMediaFolders.clear();
            mMediaFolders = null;
        }
        mSelectedImages.clear();
        mCurrentImageFolderPosition = 0;
        tempPickOption = null;//使用用完就删除
        themeConfig = null;
        remoteImageRepository = null;
    }

    /**
     * 获取缓存的剪辑目录,用于做临时文件的缓存
     *
     * @param context 应用上下文
     * @return cropCacheFolder
     */
    public File getCropCacheFolder(Application context) {
        // Chosen once and cached: later calls return the first result whatever the context or
        // storage state.
        if (cropCacheFolder == null) {
            if (Utils.existSDCard()) {
                cropCacheFolder = new File(Environment.getExternalStorageDirectory(), "/Pictures");
            } else {
                cropCacheFolder = new File(context.getCacheDir() + "/cropImage/");
            }
        }
        return cropCacheFolder;
    }


    /**
     * 获取所有文件夹中的选中文件夹下所有(媒体文件)
     *
     * @return 当前选中的文件夹的所有图片
     */
    public LinkedList<MediaItem> getCurrentImageFolderItems() {
        // Any null list, out-of-range index or null folder gives a new empty list; otherwise the
        // folder's own list is returned, so changes to it change the folder.
        if (mMediaFolders != null && mCurrentImageFolderPosition >= 0
                && mCurrentImageFolderPosition < mMediaFolders.size()
                && mMediaFolders.get(mCurrentImageFolderPosition) != null) {
            return mMediaFolders.get(mCurrentImageFolderPosition).getMediaItems();
        } else {
            return new LinkedList<>();
        }
    }

    /**
     * @return 当前选中的文件夹位置
     */
    public int getCurrentImageFolderPosition() {
        return mCurrentImageFolderPosition;
    }

    /**
     * 获得FileProvider Name
     */
    public String getFileProviderName(Activity context) {
        // An explicitly set name wins; a null or empty one falls back to ProviderUtil.
        if (TextUtils.isEmpty(fileProviderName)) {
            return ProviderUtil.getFileProviderName(context);
        }
        return fileProviderName;
    }

    /**
     * 所有的图片文件夹
     *
     * @return 图片文件夹List
     */
    public synchronized List<MediaFolder> getImageFolders() {
        // Synchronized together with setImageFolders so the lazy creation and a replacement cannot
        // interleave.
        if (mMediaFolders == null) {
            mMediaFolders = new ArrayList<>();
        }
        return mMediaFolders;
    }

    /**
     * 获取选取回调
     *
     * @return onPickListener
     */
    public OnPickListener getOnPickListener() {
        return onPickListener;
    }

    /**
     * 获取图片选取配置
     *
     * @return 图片选取配置
     */
    public PickOption getPickOption() {
        // Precedence is per-launch option, then global option, then a newly built default stored
        // as the global one.
        if (tempPickOption != null) {
            return tempPickOption;
        }

        if (globalPickOption == null) {
            globalPickOption = new PickOption.Builder().build();
        }
        return globalPickOption;
    }

    /**
     * @return 远端图片仓库
     */
    public IRemoteImageRepository getRemoteImageRepository() {
        return remoteImageRepository;
    }

    /**
     * @return 所有的已选中的图片
     */
    public ArrayList<MediaItem> getSelectedImages() {
        return mSelectedImages;
    }

    /**
     * 拍照的图片文件
     *
     * @return 拍照的文件
     */
    public File getTakeImageFile() {
        return takeImageFile;
    }

    /**
     * 获取主题
     *
     * @return themeId
     */
    public int getTheme() {
        // Zero means no theme was set; it is replaced by the default style and stored, which also
        // covers a 0 restored from a Bundle.
        if (0 == theme) {
            theme = R.style.ImagePickerTheme;
        }
        return theme;
    }

    /**
     * 获取主题配置实例
     * @return themeConfig
     */
    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    /**
     * 判断图片是否已选中
     *
     * @param item 图片
     * @return 是否已选中
     */
    public boolean isSelect(MediaItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * 移除监听
     *
     * @param listener 需要移除的监听
     */
    public void removeOnImageSelectedListener(OnImageSelectedListener listener) {
        if (mImageSelectedListeners == null) {
            return;
        }
        mImageSelectedListeners.remove(listener);
    }

    /**
     * 当内存不足时，恢复保存的数据
     *
     * @param savedInstanceState 保存数据的bundle
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Values are written into whichever option getPickOption returns now, which is the global
        // one if the per-launch option has already been dropped. Keys must match
        // saveInstanceState; a missing key leaves Bundle's default of 0, false or null.
        PickOption pickOption = getPickOption();
        cropCacheFolder = (File) savedInstanceState.getSerializable("cropCacheFolder");
        takeImageFile = (File) savedInstanceState.getSerializable("takeImageFile");
        pickOption.setImageLoader((ImageLoader) savedInstanceState.getSerializable("imageLoader"));
        pickOption.setCropStyle((CropImageView.Style) savedInstanceState.getSerializable("style"));
        pickOption.setShowCamera(savedInstanceState.getBoolean("showCamera"));
        pickOption.setClipRectangle(savedInstanceState.getBoolean("clipRectangle"));
        pickOption.setMaxCount(savedInstanceState.getInt("maxCount"));
        pickOption.setOutputWidth(savedInstanceState.getInt("outputWidth"));
        pickOption.setOutputHeight(savedInstanceState.getInt("outputHeight"));
        theme = savedInstanceState.getInt("theme");
        pickOption.setShowOriginButton(savedInstanceState.getBoolean("showOriginButton"));
        pickOption.setUseCameraOnly(savedInstanceState.getBoolean("useCameraOnly"));
        pickOption.setBtnTextCN(savedInstanceState.getString("btnTextCN"));
        pickOption.setBtnTextEN(savedInstanceState.getString("btnTextEN"));
        pickOption.setVideoRecordOption((PickOption.VideoRecordOption) savedInstanceState.getSerializable("videoRecordOption"));
    }

    /**
     * 当内存不足时，保存一些数据
     *
     * @param outState 保存数据的bundle
     */
    public void saveInstanceState(Bundle outState) {
        // Only these option fields, the theme and the two files are saved; folders, selection and
        // listeners are not kept across the restore.
        PickOption pickOption = getPickOption();
        outState.putSerializable("cropCacheFolder", cropCacheFolder);
        outState.putSerializable("takeImageFile", takeImageFile);
        outState.putSerializable("imageLoader", pickOption.getImageLoader());
        outState.putSerializable("style", pickOption.getCropStyle());
        outState.putBoolean("showCamera", pickOption.isShowCamera());
        outState.putBoolean("clipRectangle", pickOption.isClipRectangle());
        outState.putInt("maxCount", pickOption.getMaxCount());
        outState.putInt("outputWidth", pickOption.getOutputWidth());
        outState.putInt("outputHeight", pickOption.getOutputHeight());
        outState.putInt("theme", theme);
        outState.putBoolean("showOriginButton", pickOption.isShowOriginButton());
        outState.putBoolean("useCameraOnly", pickOption.isUseCameraOnly());
        outState.putString("btnTextCN", pickOption.getBtnTextCN());
        outState.putString("btnTextEN", pickOption.getBtnTextEN());
        outState.putSerializable("videoRecordOption", pickOption.getVideoRecordOption());
    }

    /**
     * 设置现在的位置
     *
     * @param currentImageFolderPosition 当前的位置(指的是位置不是具体的mediaItem)
     */
    public void setCurrentImageFolderPosition(int currentImageFolderPosition) {
        mCurrentImageFolderPosition = currentImageFolderPosition;
    }

    /**
     * 设置FileProvider配置
     */
    public void setFileProviderName(String fileProviderName) {
        this.fileProviderName = fileProviderName;
    }

    /**
     * 设置所有文件夹
     *
     * @param imageFolders 所有的文件夹
     */
    public synchronized void setImageFolders(List<MediaFolder> imageFolders) {
        // Keeps the caller's list itself, not a copy, so changes made through getImageFolders show
        // up in the caller's list and the reverse.
        mMediaFolders = imageFolders;
    }

    /**
     * 设置选取回调
     *
     * @param onPickListener 选取回调
     */
    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * 拍照文件
     *
     * @param imageFile 拍照文件
     */
    public void setTakeImageFile(File imageFile) {
        takeImageFile = imageFile;
    }

    public void setThemeConfig(ThemeConfig afterBottomLayoutConfig) {
        themeConfig = afterBottomLayoutConfig;
    }
}
