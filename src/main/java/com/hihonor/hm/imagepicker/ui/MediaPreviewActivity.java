/*
 * Runs the full-screen media picker preview: a pager of items, a horizontal strip of the current
 * selection, a select checkbox, an "original" checkbox, a crop action and an OK button. onCreate
 * calls initView, initData and initListener in that order, because initData needs the views found
 * by initView and the page listener needs the strip adapter built by initData. The selection lives
 * in the ImagePicker instance; this activity registers as its listener so every selection change
 * refreshes the OK label and the strip, and it unregisters in onDestroy. OK returns the selection
 * through PictureUtils.setPictureResult, and back returns only the original flag under result code
 * 1005.
 */
package com.hihonor.hm.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.adapter.ImageSelectAdapter;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.util.ClickUtils;
import com.hihonor.hm.imagepicker.util.NavigationBarChangeListener;
import com.hihonor.hm.imagepicker.util.PictureUtils;
import com.hihonor.hm.imagepicker.util.Utils;
import com.hihonor.hm.imagepicker.view.SuperCheckBox;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class MediaPreviewActivity extends MediaPreviewBaseActivity implements
        ImagePicker.OnImageSelectedListener {

    /**
     * The "original" checkbox; shown only when the pick option asks for it, and its checked state
     * goes into both the OK and the back result.
     */
    protected SuperCheckBox mCbOrigin;
    private TextView mBtnOk;
    private RecyclerView rvImageList;
    /**
     * Seeded from the launch extra, set by origin check results, and re-read from mCbOrigin when
     * leaving through back.
     */
    private boolean isOrigin;
    private ImageSelectAdapter imageSelectAdapter;
    private View bottomBar;
    private View photoListBar;
    private ImageView btnBack;
    /**
     * True between onStart and onStop; handleCheckOriginResult adds the current item to the
     * selection only while this is true, so a check result delivered while stopped leaves the
     * selection alone.
     */
    private boolean isForeground = false;

    /**
     * The outcome of checkCanSelect is passed to handleCheckOriginResult together with the checked
     * state the user asked for.
     */
    private void checkOrigin(boolean flag) {
        PictureUtils.checkCanSelect(this, mMediaItems.get(mCurrentPosition),
                (success, item) -> handleCheckOriginResult(flag, success, item));
    }

    /**
     * Editing is disabled only when the selection is full and the item is not in it; e.g. max 9
     * with 9 selected gives a grey, disabled edit for an unselected item but an enabled one for a
     * selected item.
     */
    private void enableOrDisableEdit(MediaItem item) {
        if (imagePicker.getSelectedImages().size() >= imagePicker.getPickOption().getMaxCount() &&
                !imagePicker.getSelectedImages().contains(item)) {
            tvEdit.setEnabled(false);
            tvEdit.setTextColor(getResources().getColor(R.color.dark_gray));
        } else {
            tvEdit.setEnabled(true);
            tvEdit.setTextColor(getResources().getColor(R.color.black));

        }

    }

    /**
     * Request code 1002 is the one onActivityResult accepts as a finished crop.
     */
    private void gotoCrop() {
        ImageCropActivity.startForResult(this, mMediaItems.get(mCurrentPosition),
                1002);
    }

    /**
     * Applies the origin flag and themeConfig to the bars and buttons, then builds the strip; an
     * out-of-range start position finishes the screen instead.
     */
    private void initData() {
        isOrigin = getIntent().getBooleanExtra("extra_is_origin", false);
        PictureUtils.showView(imagePicker.getPickOption().isShowOriginButton(), mCbOrigin);
        mCbOrigin.setChecked(isOrigin);
        btnBack.setImageResource(themeConfig.backIconRes);
        mBtnOk.setBackgroundResource(themeConfig.completeButtonRes);
        mBtnOk.setText(themeConfig.okString);
        // after the theme's words (none unless a caller set them), so the button tells the selection
        updateOkButtonState();
        ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
        layoutParams.height = themeConfig.actionBarHeight;
        topBar.setBackgroundColor(themeConfig.actionBarColor);
        // E.g. position 5 with 3 items fails this check, and the screen closes without building
        // the strip.
        if (mCurrentPosition >= 0 && mCurrentPosition < mMediaItems.size()) {
            MediaItem mediaItem = mMediaItems.get(mCurrentPosition);
            boolean isSelected = imagePicker.isSelect(mediaItem);
            mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1,
                    mMediaItems.size()));
            mTitleCount.setTextColor(themeConfig.actionBarTextColor);
            mCbCheck.setChecked(isSelected);
            // The strip adapter is built over the same mMediaItems list that the pager shows.
            imageSelectAdapter = new ImageSelectAdapter(this, mMediaItems, mViewPager);
            rvImageList.setAdapter(imageSelectAdapter);
            initSelectPosition();
        } else {
            finish();
        }
    }

    private void initListener() {
        imagePicker.addOnImageSelectedListener(this);
        // Each click handler runs its action between the instrumentation enter and exit calls.
        mBtnOk.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            selectAndExit();
            NBSActionInstrumentation.onClickEventExit();
        });
        mCbOrigin.setOnCheckedChangeListener(this::handleOriginCheckedChange);
        btnBack.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Scrolls the strip to the item's index in the selected list, not to the pager position;
        // an item that is not selected leaves the strip where it is.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Must run first: it updates mCurrentPosition and the highlight flags that the
                // redraw and the edit checks below read.
                setSelectedStatus(position);
                imageSelectAdapter.notifyDataSetChanged();
                if (position >= 0 && position < mMediaItems.size()) {
                    MediaItem item = mMediaItems.get(position);
                    int index = imagePicker.getSelectedImages().indexOf(item);
                    if (index != -1) {
                        rvImageList.scrollToPosition(index);
                    }
                    showOrHideEdit(item);
                    enableOrDisableEdit(item);
                }
            }
        });

        mCbCheck.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            onMediaCheck();
            NBSActionInstrumentation.onClickEventExit();
        });
        // When the navigation bar appears, the right edge of both bars is padded by its reported
        // height; the padding is cleared again when it hides.
        NavigationBarChangeListener.with(this, 2)
                .setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
                    @Override
                    public void onNavigationBarHide(int orientation) {
                        topBar.setPadding(0, 0, 0, 0);
                        bottomBar.setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onNavigationBarShow(int orientation, int height) {
                        topBar.setPadding(0, 0, height, 0);
                        bottomBar.setPadding(0, 0, height, 0);
                    }
                });
        // The click listener does the selecting, while this listener only refreshes the OK label;
        // it also fires on every setChecked call made from code.
        mCbCheck.setOnCheckedChangeListener(this::handleOkCheckedChange);
        tvEdit.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // ignore repeated taps within 300 ms
            if (!ClickUtils.isFastClick(300)) {
                gotoCrop();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void handleOriginCheckedChange(CompoundButton button, boolean isChecked) {
        checkOrigin(isChecked);
    }

    private void handleOkCheckedChange(CompoundButton button, boolean isChecked) {
        updateOkButtonState();
    }

    /**
     * Sets the highlight flags for the opening page: it clears every preview item's flag, then
     * flags the current one. When not browsing folder items, it also clears the flags in the
     * selected list and scrolls the strip to the current item's place in that list.
     */
    private void initSelectPosition() {
        if (mMediaItems != null && !mMediaItems.isEmpty()) {
            for (MediaItem mediaItem : mMediaItems) {
                mediaItem.setSelected(false);
            }
            if (isFromItems) {
                rvImageList.scrollToPosition(mCurrentPosition);
            } else {
                for (MediaItem item : imagePicker.getSelectedImages()) {
                    item.setSelected(false);
                }
                if (mCurrentPosition < mMediaItems.size()) {
                    MediaItem item = mMediaItems.get(mCurrentPosition);
                    int index = imagePicker.getSelectedImages().indexOf(item);
                    if (index != -1) {
                        // indexOf matches by equals, so the selected list may hold a different but
                        // equal object; that object is flagged too so the strip highlights it.
                        if (imagePicker.getSelectedImages().get(index) != item) {
                            imagePicker.getSelectedImages().get(index).setSelected(true);
                        }
                        rvImageList.scrollToPosition(index);
                    }
                }
            }
            mMediaItems.get(mCurrentPosition).setSelected(true);
            showOrHideEdit(mMediaItems.get(mCurrentPosition));
            enableOrDisableEdit(mMediaItems.get(mCurrentPosition));
        }

    }

    /**
     * In preview-only mode the bottom bar is INVISIBLE rather than GONE, so it keeps its layout
     * space.
     */
    private void initView() {
        mBtnOk = findViewById(R.id.btn_ok);
        bottomBar = findViewById(R.id.bottom_bar);
        if (!isOnlyPreview) {
            mBtnOk.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.INVISIBLE);
        }
        photoListBar = findViewById(R.id.photo_list);
        photoListBar.setVisibility(View.VISIBLE);
        mCbOrigin = findViewById(R.id.cb_origin);
        mCbOrigin.setText(getString(R.string.ip_origin));
        btnBack = findViewById(R.id.btn_back);
        rvImageList = findViewById(R.id.rvImageList);
        rvImageList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Browsing folder items skips this. Otherwise every flag is cleared, and the current item
     * takes isSelected only if it is in the selected list, in which case the strip scrolls to it.
     */
    private void notifySelectedList(boolean isSelected) {
        if (isFromItems) {
            return;
        }
        if (mMediaItems != null && imageSelectAdapter != null) {
            for (MediaItem mediaItem : mMediaItems) {
                mediaItem.setSelected(false);
            }
            MediaItem item = mMediaItems.get(mCurrentPosition);
            int index = imagePicker.getSelectedImages().indexOf(item);
            if (index != -1) {
                item.setSelected(isSelected);
                rvImageList.scrollToPosition(index);
            }
            imageSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A click has already toggled mCbCheck, so setImageChecked reads the new state as the request;
     * a failed check unchecks the box and shows a toast.
     */
    private void onMediaCheck() {
        PictureUtils.checkCanSelect(this, mMediaItems.get(mCurrentPosition),
                (canSelect, item) -> {
                    if (canSelect) {
                        setImageChecked(this);
                        imageSelectAdapter.notifyDataSetChanged();
                    } else {
                        mCbCheck.setChecked(false);
                        Toast.makeText(this, R.string.image_loading,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void selectAndExit() {
        if (imagePicker.getSelectedImages().isEmpty()) {
            mCbCheck.setChecked(true);
            MediaItem item = mMediaItems.get(mCurrentPosition);
            imagePicker.addSelectedImageItem(mCurrentPosition, item, mCbCheck.isChecked());
        }
        // Returns the selected list together with the origin checkbox state.
        PictureUtils.setPictureResult(this, mCbOrigin.isChecked(), imagePicker.getSelectedImages());
    }

    /**
     * The edit action is shown only for item type values 1 and 2; any other type hides it with
     * GONE.
     */
    private void showOrHideEdit(MediaItem item) {
        if (1 == item.getType() ||
                2 == item.getType()) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
    }


    /**
     * The extra keys written here are read back by the base onCreate and by initData.
     */
    public static void startForResult(Activity activity, int position, boolean isOrigin,
            boolean isFromItems, int requestCode) {

        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_is_origin", isOrigin);
        intent.putExtra("extra_from_items", isFromItems);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Four cases: any non-empty option text from Utils replaces the label; otherwise 3 selected
     * gives an enabled button with ip_select_complete formatted with 3, and an empty selection
     * gives a disabled button reading ip_complete.
     */
    private void updateOkButtonState() {
        String okString;
        if (!imagePicker.getSelectedImages().isEmpty()) {
            mBtnOk.setEnabled(true);
            okString = getString(R.string.ip_select_complete,
                    imagePicker.getSelectedImages().size());
        } else {
            mBtnOk.setEnabled(false);
            okString = getString(R.string.ip_complete);
        }
        String optionText = Utils.getOptionText(this, imagePicker.getSelectedImages().size());
        if (!TextUtils.isEmpty(optionText)) {
            mBtnOk.setText(optionText);
        } else {
            mBtnOk.setText(okString);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful crop results count, and a missing path is ignored. The current item is
        // changed in place, so both adapters redraw it with the cropped file. An unchecked item is
        // checked here, and setImageChecked may still refuse it at the limit and uncheck it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String resultPath = data.getStringExtra("extra_result_path");
            if (resultPath == null) {
                return;
            }
            MediaItem mediaItem = mMediaItems.get(mCurrentPosition);
            mediaItem.setCroped(true);
            mediaItem.setPath(resultPath);
            if (!mCbCheck.isChecked()) {
                mCbCheck.setChecked(true);
                setImageChecked(this);
            }
            mAdapter.notifyDataSetChanged();
            imageSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current origin checkbox state under the custom result code 1005, not the
     * selection.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        isOrigin = mCbOrigin.isChecked();
        intent.putExtra("extra_is_origin", isOrigin);
        setResult(1005, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * Unregisters before the base class clears mMediaItems, so a late selection callback finds no
     * list to touch.
     */
    @Override
    protected void onDestroy() {
        imagePicker.removeOnImageSelectedListener(this);
        super.onDestroy();
    }

    /**
     * Called for any selection change made through the ImagePicker, including changes made from
     * this screen.
     */
    @Override
    public void onImageSelected(int position, MediaItem item, boolean isAdd) {
        updateOkButtonState();
        notifySelectedList(isAdd);
    }

    /**
     * Toggles the chrome: hiding sets the top bar and strip to GONE and the bottom bar to
     * INVISIBLE, and showing brings the bottom bar back only when not in preview-only mode.
     */
    @Override
    public void onImageSingleTap() {
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            if (!isOnlyPreview) {
                bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            }
            photoListBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.INVISIBLE);
            photoListBar.setVisibility(View.GONE);
            statusBarUtils.getStatusBarView();
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            photoListBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            topBar.setVisibility(View.VISIBLE);
            if (!isOnlyPreview) {
                bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
                bottomBar.setVisibility(View.VISIBLE);
            }
            photoListBar.setVisibility(View.VISIBLE);
            statusBarUtils.getStatusBarView();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens the window in which handleCheckOriginResult may add items to the selection.
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * When the check passes and origin was checked, an unselected current item is auto-selected,
     * unless the selection is already at max, in which case origin stays on with nothing added.
     * Unchecking resets the label, and a failed check unchecks the box and shows a toast.
     */
    private void handleCheckOriginResult(boolean checked, boolean success, MediaItem item) {
        if (success) {
            if (checked) {
                isOrigin = true;
                int count = imagePicker.getSelectedImages().size();
                if (!imagePicker.isSelect(item)) {
                    if (count >= imagePicker.getPickOption().getMaxCount()) {
                        return;
                    }
                    if (isForeground) {
                        imagePicker.addSelectedImageItem(mCurrentPosition, mMediaItems.get(mCurrentPosition), true);
                        mCbCheck.setChecked(true);
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                isOrigin = false;
                mCbOrigin.setText(getString(R.string.ip_origin));
            }
        } else {
            mCbOrigin.setChecked(false);
            Toast.makeText(this, R.string.image_loading, Toast.LENGTH_SHORT).show();
        }
    }
}
