/*
 * Screen that crops one still image and returns the saved file's path to its caller.
 * startForResult rejects null items and videos, then passes the item in EXTRA_RESULT_ITEM.
 * onCreate reads that item, applies the shared theme config to the action bar, configures
 * CropImageView from the pick options and theme, and decodes a downsampled, rotated bitmap.
 * Pressing OK asks the view to save; onBitmapSaveSuccess adds the file to the gallery and finishes
 * with RESULT_OK and EXTRA_RESULT_PATH, while back finishes with RESULT_CANCELED. onDestroy
 * detaches the save listener and recycles the decoded bitmap.
 */
package com.hihonor.hm.imagepicker.ui;

import static com.hihonor.hm.imagepicker.config.ImagePickerConstant.EXTRA_RESULT_ITEM;
import static com.hihonor.hm.imagepicker.config.ImagePickerConstant.EXTRA_RESULT_PATH;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hihonor.hm.imagepicker.BaseDataSource;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.util.BitmapUtil;
import com.hihonor.hm.imagepicker.util.MediaUtil;
import com.hihonor.hm.imagepicker.view.CropImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;

/**
 * 图片裁剪界面
 */
@NBSInstrumented
public class ImageCropActivity extends MediaBaseActivity
        implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {
    private static final String TAG = ImageCropActivity.class.getSimpleName();

    private CropImageView mCropImageView;
    private Bitmap mBitmap;

    private MediaItem mMediaItem;

    private int mOutputX;
    private int mOutputY;
    private boolean mIsSaveRectangle;

    public static void startForResult(Activity activity, MediaItem mediaItem, int requestCode) {
        // In this case a toast is shown and nothing is launched, so the caller gets no activity
        // result.
        if (mediaItem == null || mediaItem.getType() == BaseDataSource.VIDEO) {
            Toast.makeText(activity, R.string.msg_unsupported_file,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The cast selects the Parcelable putExtra overload, matching getParcelableExtra in
        // onCreate.
        intent.putExtra(EXTRA_RESULT_ITEM, (Parcelable) mediaItem);
        intent.setClass(activity, ImageCropActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_image_crop);

		Intent data = getIntent();
        if (data.hasExtra(EXTRA_RESULT_ITEM)) {
            mMediaItem = data.getParcelableExtra(EXTRA_RESULT_ITEM);
        }

        // Finishing without setResult reports RESULT_CANCELED to the caller.
        if (mMediaItem == null) {
            finish();
            return;
        }

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setImageResource(themeConfig.backIconRes);

        RelativeLayout actionBarLayout = findViewById(R.id.rl_action_bar);
		ViewGroup.LayoutParams layoutParams = actionBarLayout.getLayoutParams();
		layoutParams.height = themeConfig.actionBarHeight;
		actionBarLayout.setBackgroundColor(themeConfig.actionBarColor);

		TextView mTvDir = findViewById(R.id.tv_dir);
		mTvDir.setTextColor(themeConfig.actionBarTextColor);

        Button btnOk = findViewById(R.id.btn_ok);
		btnOk.setText(themeConfig.okString);
        btnOk.setOnClickListener(this);
        btnOk.setBackgroundResource(themeConfig.completeButtonRes);

        mCropImageView = findViewById(R.id.cv_crop_image);
        mCropImageView.setOnBitmapSaveCompleteListener(this);

        // get data from options
        mOutputX = imagePicker.getPickOption().getOutputWidth();
        mOutputY = imagePicker.getPickOption().getOutputHeight();
        // The output size and the rectangle flag are kept for saveBitmapToFile when OK is pressed.
        mIsSaveRectangle = imagePicker.getPickOption().isClipRectangle();
        String photoPath = mMediaItem.getPath();
        mCropImageView.setFocusStyle(imagePicker.getPickOption().getCropStyle());
        mCropImageView.setFocusWidth(themeConfig.clipFrameWidth);
        mCropImageView.setFocusHeight(themeConfig.clipFrameHeight);

        // calculate inSampleSize to avoid OutOfMemory
        BitmapFactory.Options optsDecode = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        optsDecode.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(photoPath, optsDecode);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The screen size is the target, so a large photo is sampled down toward display size.
        optsDecode.inSampleSize = calculateInSampleSize(optsDecode, dm.widthPixels, dm.heightPixels);
        optsDecode.inJustDecodeBounds = false;

        mBitmap = NBSBitmapFactoryInstrumentation.decodeFile(photoPath, optsDecode);
        // Null means the file could not be decoded as an image.
        if (mBitmap == null) {
            Toast.makeText(this, R.string.msg_unsupported_file,
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The bitmap is rotated by the degree BitmapUtil reads for this path before it reaches the
        // view.
        mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, BitmapUtil.getBitmapDegree(photoPath)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks cover an early finish in onCreate, where the view or bitmap may never have
        // been set.
        if (mCropImageView != null) {
            mCropImageView.setOnBitmapSaveCompleteListener(null);
            mCropImageView.onDestory();
        }
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * Once either side exceeds the request, the result is the integer ratio of the longer side to
     * the matching requested side; otherwise it is 1. Example: 4000x3000 against 1080x2340 samples
     * because 3000 > 2340; width is longer, so 4000 / 1080 = 3. A 1000x800 image gives 1, and
     * 1500x3000 gives 3000 / 2340 = 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = width / reqWidth;
            } else {
                inSampleSize = height / reqHeight;
            }
        }
        return inSampleSize;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit bracket the click for instrumentation; every branch falls through to the
        // exit call.
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        if (id == R.id.btn_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_ok) {
            // save cropped image
            mCropImageView.saveBitmapToFile(imagePicker.getCropCacheFolder(getApplication()),
                    mOutputX, mOutputY, mIsSaveRectangle);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        try {
            // If getCanonicalPath throws, the catch only logs, so no gallery entry or result is
            // made and the screen stays open.
            Toast.makeText(this,
                getResources().getString(R.string.tailored_successfully) + file.getCanonicalPath(),
                Toast.LENGTH_SHORT).show();
            MediaUtil.galleryAddPic(getApplication(), file, null);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_PATH, file.getCanonicalPath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBitmapSaveError(File file) {
        // Only logs; the screen stays open and no result is set.
        Log.e(TAG, "onBitmapSaveError");
    }
}
