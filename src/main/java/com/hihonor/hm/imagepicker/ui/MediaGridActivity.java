/*
 * Lists the current folder's media in a grid, lets the user switch folders from a dialog and
 * returns the selection. onCreate builds the views, registers for selection changes and starts
 * MediaDataSource. Its onMediaLoaded stores the folders in the ImagePicker singleton and shows the
 * remembered folder. Selection changes refresh the done button and the grid, and a camera result
 * adds the new file and reshows the folder. onDestroy stops listening and clears the shared picker
 * state.
 */
package com.hihonor.hm.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.MediaDataSource;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.adapter.ImageRecyclerAdapter;
import com.hihonor.hm.imagepicker.bean.MediaFolder;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.config.ImagePickerConstant;
import com.hihonor.hm.imagepicker.util.PictureUtils;

import java.io.File;
import java.util.List;

/**
 * Description: 媒体网格选择页, ImagePicker.startPick 的入口
 */
public class MediaGridActivity extends MediaBaseActivity
        implements MediaDataSource.OnMediaLoadedListener, ImagePicker.OnImageSelectedListener {

    private ImageRecyclerAdapter mRecyclerAdapter;
    private MediaDataSource mediaDataSource;
    private TextView mTvDir;
    private TextView mBtnOk;
    private boolean isOrigin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_media_grid);
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setImageResource(themeConfig.backIconRes);
        btnBack.setOnClickListener(v -> finish());
        findViewById(R.id.rl_action_bar).setBackgroundColor(themeConfig.actionBarColor);
        mTvDir = findViewById(R.id.tv_dir);
        mTvDir.setTextColor(themeConfig.actionBarTextColor);
        mTvDir.setOnClickListener(v -> showFolders());
        mBtnOk = findViewById(R.id.btn_ok);
        // isOrigin is the flag last reported by the preview screen through RESULT_CODE_BACK.
        mBtnOk.setOnClickListener(v -> PictureUtils.setPictureResult(this, isOrigin, imagePicker.getSelectedImages()));
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, themeConfig.columnCount));
        mRecyclerAdapter = new ImageRecyclerAdapter(this);
        recyclerView.setAdapter(mRecyclerAdapter);
        imagePicker.addOnImageSelectedListener(this);
        // A call with no item sets the done button from any selection the picker already holds, so
        // mBtnOk and mRecyclerAdapter must be assigned above this line.
        onImageSelected(0, null, false);
        // In camera-only mode the camera opens at once, and its file comes back through
        // onActivityResult with REQUEST_CODE_TAKE.
        if (imagePicker.getPickOption().isUseCameraOnly()) {
            PictureUtils.takePicture(this, ImagePickerConstant.REQUEST_CODE_TAKE);
        }
        // Created last because its onMediaLoaded callback uses the title view and adapter set up
        // above.
        mediaDataSource = new MediaDataSource(this, null, imagePicker.getRemoteImageRepository(), this);
    }

    @Override
    public void onMediaLoaded(List<MediaFolder> mediaFolders) {
        imagePicker.setImageFolders(mediaFolders);
        // Shows the folder position kept in the singleton, so a reload keeps the user on the
        // folder chosen before rather than jumping back to the first.
        onFolderItemClick(this, null, null, imagePicker.getCurrentImageFolderPosition(), 0);
    }

    private void showFolders() {
        List<MediaFolder> folders = imagePicker.getImageFolders();
        // Names are filled in folder order, so the dialog's which index is also the folder index
        // passed on below.
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> onFolderItemClick(this, null, null, which, which))
                .show();
    }

    /** 切换文件夹 */
    public static void onFolderItemClick(MediaGridActivity activity, AdapterView adapterView, View view, int position, long id) {
        // The method is static, so the activity whose title and grid are updated is passed in.
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The position is stored before the range check. An out-of-range value still changes the
        // singleton and refreshes the grid, while the title keeps its old text.
        imagePicker.setCurrentImageFolderPosition(position);
        List<MediaFolder> folders = imagePicker.getImageFolders();
        if (position >= 0 && position < folders.size()) {
            activity.mTvDir.setText(folders.get(position).getName());
        }
        activity.mRecyclerAdapter.refreshData(imagePicker.getCurrentImageFolderItems());
    }

    @Override
    public void onImageSelected(int position, MediaItem item, boolean isAdd) {
        int count = imagePicker.getSelectedImages().size();
        // Example: 3 selected enables the button and shows ip_select_complete formatted with 3,
        // while 0 disables it and shows ip_complete.
        mBtnOk.setEnabled(count > 0);
        mBtnOk.setText(count > 0 ? getString(R.string.ip_select_complete, count) : getString(R.string.ip_complete));
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_BACK is matched for any request code and only updates the original-image
        // flag.
        if (resultCode == ImagePickerConstant.RESULT_CODE_BACK && data != null) {
            isOrigin = data.getBooleanExtra(ImagePickerConstant.EXTRA_ISORIGIN, false);
        } else if (requestCode == ImagePickerConstant.REQUEST_CODE_TAKE && resultCode == Activity.RESULT_OK) {
            // The in-app camera returns its file under "outputPath"; the system camera wrote to the
            // take-image file.
            String outputPath = data == null ? null : data.getStringExtra("outputPath");
            File file = outputPath != null ? new File(outputPath) : imagePicker.getTakeImageFile();
            imagePicker.addToMediaFolderAndSelect(getApplication(), file);
            onFolderItemClick(this, null, null, imagePicker.getCurrentImageFolderPosition(), 0);
        } else if (requestCode == ImagePickerConstant.REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            // The preview screen already delivered the pick.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaDataSource != null) {
            mediaDataSource.setBack(true);
        }
        // ImagePicker is shared through getInstance, so this activity unregisters itself and calls
        // clear before it goes away.
        ImagePicker.getInstance().removeOnImageSelectedListener(this);
        ImagePicker.getInstance().clear();
        super.onDestroy();
    }
}
