package com.hihonor.hm.imagepicker;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.hihonor.hm.imagepicker.bean.MediaFolder;

import java.util.ArrayList;

/**
 * Description: BaseDataSource <br>
 */
public abstract class BaseDataSource<D> implements LoaderManager.LoaderCallbacks<D> {
    /**
     * constant
     */
    public static final int IMAGE = 1;
    /**
     * constant
     */
    public static final int IMAGE_REMOTE = 2;
    /**
     * constant
     */
    public static final int VIDEO = 3;

    /**
     * Load all data
     */
    public static final int LOADER_ALL = 0;
    /**
     * Load the specified directory data
     */
    public static final int LOADER_CATEGORY = 1;
    /**
     * Load network image data
     */
    public static final int LOADER_NET_IMAGES = 2;

    /**
     * When set, loaded results are ignored
     */
    protected boolean isBack;

    /**
     * Activity reference
     */
    protected FragmentActivity activity;

    /**
     * List of photo albums
     */
    protected ArrayList<MediaFolder> mediaFolders = new ArrayList<>();

    /**
     * Get the activity reference
     *
     * @return activity
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Picture collection
     *
     * @return mediaFolders
     */
    public ArrayList<MediaFolder> getMediaFolders() {
        // Returns the list itself, not a copy, so callers and the data source see each other's
        // changes.
        return mediaFolders;
    }

    /**
     * isBack
     *
     * @return isBack
     */
    public boolean isBack() {
        return isBack;
    }

    /**
     * Set activity reference
     *
     * @param activity activity
     */
    public void setActivity(FragmentActivity activity) {
        // Subclasses build loaders and folder labels from this activity, so it must be set before
        // a load starts.
        this.activity = activity;
    }

    /**
     * set isBack
     *
     * @param isBack isBack
     */
    public void setBack(boolean isBack) {
        // Set this to true before a load finishes to drop its result. ImageDataSource then neither
        // rebuilds the folders nor calls its listener.
        this.isBack = isBack;
    }

    /**
     * Set picture collection data
     *
     * @param mediaFolders mediaFolders
     */
    public void setMediaFolders(ArrayList<MediaFolder> mediaFolders) {
        // Replaces the reference, and subclasses then clear and fill the given list in place, so
        // its earlier contents are lost on the next load.
        this.mediaFolders = mediaFolders;
    }
}
