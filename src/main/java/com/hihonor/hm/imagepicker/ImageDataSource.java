/*
 * Queries MediaStore images through a CursorLoader, newest first, and groups them into folders by
 * parent directory for a picker page. The query covers all images, or only images whose path
 * contains a given directory. The constructor starts the loader, onCreateLoader builds the query,
 * and onLoadFinished turns the cursor into MediaFolder entries. It puts an "all" folder first,
 * destroys the loader and passes the list to the listener. The inherited isBack flag makes a late
 * result be ignored.
 */
package com.hihonor.hm.imagepicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Summary:  ImageDataSource <br>
 */

public class ImageDataSource extends BaseDataSource<Cursor> {
    private static final String TAG = "ImageDataSource";
    private LoaderManager loaderManager;

    /**
     * Picture data acquisition completes the call page callback
     */
    private OnImagesLoadedListener loadedListener;

    /**
     * Bundle key of the directory path to load
     */
    private static final String PATH = "path";

    /**
     * Query picture projection
     */
    public final String[] IMAGE_PROJECTION = {
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.DATE_ADDED
    };
    /**
     * Holds the id of the last loader built by onCreateLoader, so onLoadFinished can destroy that
     * loader after one delivery.
     */
    private int id;

    /**
     * @param activity      {@link FragmentActivity}
     * @param path          Load the specified directory data,
     * @param loadedListener {@link OnImagesLoadedListener}
     */
    ImageDataSource(FragmentActivity activity, String path, OnImagesLoadedListener loadedListener) {
        this.activity = activity;
        this.loadedListener = loadedListener;

        loaderManager = LoaderManager.getInstance(activity);
        // A null path starts LOADER_ALL with no arguments; otherwise the path goes into the bundle
        // that onCreateLoader reads back under PATH.
        if (path == null) {
            loaderManager.initLoader(LOADER_ALL, null, this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(PATH, path);
            loaderManager.initLoader(LOADER_CATEGORY, bundle, this);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Once isBack is set, the result is dropped: folders are not rebuilt, the cursor is not
        // closed here, and the listener is not called.
        if (isBack) {
            return;
        }

        // Cleared first so that a repeated delivery does not append duplicate folders.
        mediaFolders.clear();

        if (data != null) {
            LinkedList<MediaItem> allImages = new LinkedList<>();
            while (data.moveToNext()) {
                MediaItem mediaItem = getMediaItemFromCursor(data);
                // Rows whose size is zero or less are skipped, so they appear neither in a
                // directory folder nor in the all-images list.
                if (mediaItem.getSize() <= 0) {
                    continue;
                }
                allImages.add(mediaItem);
                MediaFolder mediaFolder = new MediaFolder();
                String path = mediaItem.getPath();
                // The folder path is everything before the last slash, and the name is the last
                // segment of that; for example, /sdcard/DCIM/Camera/a.jpg gives the path
                // /sdcard/DCIM/Camera and the name Camera.
                String substring = path.substring(0, path.lastIndexOf("/"));
                mediaFolder.setPath(substring);
                mediaFolder.setName(substring.substring(substring.lastIndexOf("/") + 1));
                // contains and indexOf rely on MediaFolder.equals to decide when two rows share a
                // folder; the first item seen becomes the cover, which is the newest one given the
                // DATE_ADDED DESC order.
                if (!mediaFolders.contains(mediaFolder)) {
                    LinkedList<MediaItem> images = new LinkedList<>();
                    images.add(mediaItem);
                    mediaFolder.setCover(mediaItem);
                    mediaFolder.setMediaItems(images);
                    mediaFolders.add(mediaFolder);
                } else {
                    MediaFolder oldFolder = mediaFolders.get(mediaFolders.indexOf(mediaFolder));
                    oldFolder.getMediaItems()
                        .add(mediaItem);
                }
            }

            // This runs after grouping so that the all folder can be inserted at index 0, ahead of
            // the per-directory folders.
            addAllImagesToFolder(data, allImages);
            data.close();
        }

        // The listener gets the mediaFolders field itself, not a copy.
        loaderManager.destroyLoader(id);
        loadedListener.onImagesLoaded(mediaFolders);
    }

    private void addAllImagesToFolder(@NonNull Cursor data, LinkedList<MediaItem> allImages) {
        // No all folder is made when the cursor is empty or every row was skipped, so the listener
        // then receives an empty list.
        if (data.getCount() > 0 && !allImages.isEmpty()) {
            //Create a all partition, the first data
            MediaFolder allImagesFolder;
            // PickType.ALL selects createAllMediaFolder; any other pick type selects
            // createAllImageFolder.
            if (ImagePicker.getInstance()
                .getPickOption()
                .getPickType() == PickType.ALL) {
                allImagesFolder = MediaFolder.createAllMediaFolder(activity);
            } else {
                allImagesFolder = MediaFolder.createAllImageFolder(activity);
            }
            allImagesFolder.setCover(allImages.get(0));
            allImagesFolder.setMediaItems(allImages);
            mediaFolders.add(0, allImagesFolder);
        }
    }

    /**
     * Get MediaItem from Cursor
     *
     * @param data one cursor of data
     * @return MediaItem instance
     */
    private MediaItem getMediaItemFromCursor(Cursor data) {
        // Columns are found by name through IMAGE_PROJECTION entries, and getColumnIndexOrThrow
        // throws if the cursor lacks one of them.
        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
        long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
        int width = data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
        int height = data.getInt(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
        long addTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
        MediaItem item = new MediaItem();
        item.setPath(path);
        item.setSize(size);
        item.setWidth(width);
        item.setHeight(height);
        item.setAddTime(addTime);
        // Every item from this source is tagged IMAGE, whatever its file type.
        item.setType(IMAGE);
        return item;
    }

    /**
     * There is nothing to release here, because onLoadFinished closes the cursor it reads.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * With LOADER_CATEGORY only the pictures whose path contains the
     * given path are queried, otherwise all pictures are queried
     *
     * @param id   Loader id
     * @param args Loader parameter
     * @return Loader
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        this.id = id;
        if (id == LOADER_CATEGORY) {
            // According to the type of picture path
            String imagePath = args.getString(PATH);
            // The LIKE pattern with % on both sides matches the path anywhere in DATA, so a query
            // for /a/b also returns images under /a/bc and under nested subfolders; args is
            // non-null here because the constructor always passes a bundle for LOADER_CATEGORY.
            return new CursorLoader(
                activity,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                IMAGE_PROJECTION[0] + " like ?",
                new String[] {"%" + imagePath + "%"},
                IMAGE_PROJECTION[4] + " DESC");
        } else {
            // All pictures
            return new CursorLoader(
                activity,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                null,
                null,
                IMAGE_PROJECTION[4] + " DESC");
        }
    }

    /**
     * loader completed callback
     */
    public interface OnImagesLoadedListener {
        /**
         * loader completed callback
         *
         * @param mediaFolders List<MediaFolder>
         */
        void onImagesLoaded(List<MediaFolder> mediaFolders);
    }
}
