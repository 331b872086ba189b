/*
 * Describes a folder of media items by display name, path, cover item and an item list. Four
 * factories build virtual folders that pair a localized name with a fixed path. Equality and
 * hashing both use path and name ignoring case, so folders can be matched across separate scans.
 * changeNextUsable drops the head item and makes the next one the cover.
 */
package com.hihonor.hm.imagepicker.bean;

import android.content.Context;
import android.util.Log;

import com.hihonor.hm.imagepicker.R;

import java.io.Serializable;
import java.util.LinkedList;

public class MediaFolder implements Serializable {

    private static final String TAG = "MediaFolder";

    /**
     * Fixed so Java serialization can read back instances written earlier; changing it makes
     * previously serialized folders unreadable.
     */
    private static final long serialVersionUID = 518767188760673286L;

    private MediaItem cover;
    private LinkedList<MediaItem> mediaItems;
    private String name;
    private String path;

    public MediaFolder() {
    }

    /**
     * 所有视频
     */
    public static MediaFolder createAllVideoFolder(Context context){
        // Each factory sets only name and path, leaving cover and items empty; two folders from
        // the same factory under the same locale are equal, since equality reads exactly these two
        // fields.
        MediaFolder mediaFolder = new MediaFolder();
        mediaFolder.setName(context.getResources().getString(R.string.ip_all_videos));
        mediaFolder.setPath("/imagePickerVideo/");
        return mediaFolder;
    }

    /**
     * 所有图片
     */
    public static MediaFolder createAllImageFolder(Context context){
        MediaFolder mediaFolder = new MediaFolder();
        mediaFolder.setName(context.getResources().getString(R.string.ip_all_images));
        mediaFolder.setPath("/imagePickerImage/");
        return mediaFolder;
    }

    /**
     * 所有图片和视频
     */
    public static MediaFolder createAllMediaFolder(Context context){
        MediaFolder mediaFolder = new MediaFolder();
        mediaFolder.setName(context.getResources().getString(R.string.ip_all_images_videos));
        mediaFolder.setPath("/");
        return mediaFolder;
    }

    /**
     * 网络
     */
    public static MediaFolder createRemoteMediaFolder(Context context){
        MediaFolder mediaFolder = new MediaFolder();
        mediaFolder.setName(context.getResources().getString(R.string.ip_remote_images));
        mediaFolder.setPath("/imagePickerRemote");
        return mediaFolder;
    }

    /**
     * mediaItems must already exist, set directly or created by getMediaItems, since it is not
     * created here; get(1) runs before remove(0) because removing first would shift indices, so
     * [a, b, c] becomes cover b with list [b, c], while a list of 0 or 1 item is left as it is.
     */
    public void changeNextUsable(){
        if (mediaItems.size() > 1){
            cover = mediaItems.get(1);
            mediaItems.remove(0);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        // A folder with a null path or name compares unequal to any object, which matches hashCode
        // returning 0 for the same case.
        if (path == null || name == null) {
            return false;
        }


        MediaFolder other = null;
        try {
            other = (MediaFolder) o;
            return (this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name));
        } catch (ClassCastException e) {
            Log.e(TAG, e.getMessage());
            return super.equals(o);
        }
    }

    public MediaItem getCover() {
        return cover;
    }

    public LinkedList<MediaItem> getMediaItems() {
        // Created on first access so callers can add items straight into the returned list.
        if (mediaItems == null){
            mediaItems = new LinkedList<>();
        }
        return mediaItems;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        // Matches equals: path and name hashed ignoring case.
        if (path == null || name == null) {
            return 0;
        }
        // Combines the two case-folded hashes with multiplier 31, so swapping path and name
        // usually changes the result.
        return 31 * ignoreCaseHash(path) + ignoreCaseHash(name);
    }

    /**
     * Each char is folded upper then lower, the same per-char fold equalsIgnoreCase uses, so
     * strings equal ignoring case hash alike: "Ab" and "aB" both give 31*97 + 98 = 3105.
     */
    private static int ignoreCaseHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    public void setCover(MediaItem cover) {
        this.cover = cover;
    }

    /**
     * Stores the list given, so later changes by the caller show up here.
     */
    public void setMediaItems(LinkedList<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
