/*
 * Base screen for media previews that reads the launch extras and builds the pager and counter
 * over a working list. The list comes from preview-only paths, the current folder's items or the
 * current selection. Subclasses get single taps through onImageSingleTap and call setImageChecked
 * and setSelectedStatus so the select checkbox, title counter and highlight flags stay in line
 * with the ImagePicker selection. The picker's selection is saved and restored with the activity's
 * instance state.
 */
package com.hihonor.hm.imagepicker.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.adapter.ImagePageAdapter;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.util.PictureUtils;
import com.hihonor.hm.imagepicker.view.SuperCheckBox;
import com.hihonor.hm.imagepicker.view.ViewPagerFixed;
import com.hihonor.hm.watermark.WatermarkManager;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaPreviewBaseActivity extends MediaBaseActivity {

    protected View topBar;
    protected TextView tvEdit;
    protected LinearLayout llEdit;
    protected boolean isOnlyPreview;
    protected ImagePicker imagePicker;
    protected TextView mTitleCount;
    protected ImagePageAdapter mAdapter;
    /**
     * A new list in every mode, so clearing it in onDestroy leaves the picker's own lists intact,
     * though the MediaItem objects in it may be shared with them.
     */
    protected ArrayList<MediaItem> mMediaItems;
    protected ViewPagerFixed mViewPager;
    protected int mCurrentPosition = 0;
    protected View decorView;
    protected SuperCheckBox mCbCheck;
    protected boolean isFromItems = false;
    private int orientation = 0;
    private boolean showWaterMark;

    public abstract void onImageSingleTap();

    /**
     * Adapter tap callback; the view and tap coordinates are ignored and only the single-tap hook
     * runs.
     */
    private void handleImageSingleTap(final android.view.View view, final float x, final float y) {
        onImageSingleTap();
    }

    /**
     * A null list gives an empty list; each path becomes a MediaItem with only its path set.
     */
    private ArrayList<MediaItem> parseToMediaItem(final List<String> preViewPaths) {
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        if (preViewPaths == null) {
            return mediaItems;
        }
        int length = preViewPaths.size();
        for (int i = 0; i < length; i++) {
            MediaItem item = new MediaItem();
            item.setPath(preViewPaths.get(i));
            mediaItems.add(item);
        }
        return mediaItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        decorView = getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_image_preview);
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        isFromItems = getIntent().getBooleanExtra("extra_from_items", false);
        isOnlyPreview = getIntent().getBooleanExtra("extra_is_only_preview", false);
        orientation = getIntent().getIntExtra("extra_orientation", orientation);
        showWaterMark = getIntent().getBooleanExtra("extra_watermark", false);
        if (showWaterMark) {
            WatermarkManager.show(this);
        }
        // Orientation extra: 1 locks landscape, 2 follows the sensor, and any other value,
        // including the default 0, locks portrait.
        switch (orientation) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        if (isOnlyPreview) {
            mMediaItems =
                    parseToMediaItem((List<String>) getIntent().getSerializableExtra("extra_preview_items"));
        } else {
            mMediaItems = new ArrayList<>();
            if (isFromItems) {
                mMediaItems.addAll(ImagePicker.getInstance().getCurrentImageFolderItems());
            } else {
                mMediaItems.addAll(ImagePicker.getInstance().getSelectedImages());
            }
        }
        imagePicker = ImagePicker.getInstance();
        topBar = findViewById(R.id.top_bar);
        View btnOk = findViewById(R.id.btn_ok);
        // Hidden here; the subclass shows it again unless in preview-only mode.
        btnOk.setVisibility(View.GONE);
        mTitleCount = findViewById(R.id.tv_dir);
        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter(this, mMediaItems);
        mAdapter.setPhotoViewClickListener(this::handleImageSingleTap);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        // The counter is 1-based; e.g. position 0 of 4 items formats ip_preview_image_count with 1
        // and 4.
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1,
                mMediaItems.size()));
        mCbCheck = findViewById(R.id.cb_check);
        mCbCheck.setText(themeConfig.selectString);
        tvEdit = findViewById(R.id.tv_edit);
        llEdit = findViewById(R.id.ll_edit);
        if (imagePicker.getPickOption().isShowEdit()) {
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaItems.clear();
        mMediaItems = null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ImagePicker.getInstance().saveInstanceState(outState);
    }

    /**
     * The checkbox state is the request: checked with the selection already at max (e.g. 9 of 9)
     * shows the limit dialog and unchecks it. An uncheck, or a check below the limit, goes to
     * addSelectedImageItem with that state.
     */
    public void setImageChecked(Context context) {
        MediaItem item = mMediaItems.get(mCurrentPosition);
        int maxCount = imagePicker.getPickOption().getMaxCount();
        if (mCbCheck.isChecked() && imagePicker.getSelectedImages().size() >= maxCount) {
            PictureUtils.showDialogMessage(context, getString(R.string.ip_select_limit, maxCount));
            mCbCheck.setChecked(false);
        } else {
            imagePicker.addSelectedImageItem(mCurrentPosition, item, mCbCheck.isChecked());
        }
    }

    /**
     * Must run before any code that reads mCurrentPosition for the new page. Only the current
     * preview item keeps its highlight flag, and outside folder browsing the equal entry in the
     * selected list is flagged as well.
     */
    public void setSelectedStatus(int position) {
        mCurrentPosition = position;
        MediaItem item = mMediaItems.get(position);
        boolean isSelected = imagePicker.isSelect(item);
        mCbCheck.setChecked(isSelected);
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1,
                mMediaItems.size()));
        for (MediaItem mediaItem : mMediaItems) {
            mediaItem.setSelected(false);
        }
        mMediaItems.get(mCurrentPosition).setSelected(true);
        if (!isFromItems) {
            for (MediaItem selectItem : imagePicker.getSelectedImages()) {
                selectItem.setSelected(false);
            }
            // indexOf matches by equals, so an equal item held in the selected list is found even
            // when it is a different object.
            int index = imagePicker.getSelectedImages().indexOf(item);
            if (index != -1) {
                imagePicker.getSelectedImages().get(index).setSelected(true);
            }
        }
    }
}
