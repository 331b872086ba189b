/*
 * Static helpers that decode image files into Bitmaps, shrink them and undo EXIF rotation.
 * compressImage(String) reads only the image bounds, picks a sample size from them, decodes a
 * downsampled bitmap and then re-encodes it as JPEG at falling quality until it fits about 100 KB.
 * getRotatedUri reads the EXIF angle with getBitmapDegree, rotates a full decode through
 * rotateBitmapByDegree and inserts the result into MediaStore, falling back to a file URI of the
 * original path.
 */
package com.hihonor.hm.imagepicker.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Bitmap helper class.
 */
@NBSInstrumented
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    public static Bitmap compressImage(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled, so the image is
        // measured without being loaded; the flag must be cleared before the real decode below.
        NBSBitmapFactoryInstrumentation.decodeFile(path, newOpts);// 此时返回bitmap为null
        newOpts.inJustDecodeBounds = false;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        float maxLen = 1080.0f;
        float maxHeight = 1920.0f;
        int be = 1;
        // Landscape images cap width at 1080 and portrait images cap height at 1920, with integer
        // truncation: 4000x3000 gives be = 3 (4000/1080 ≈ 3.7), and 3000x4000 gives 2 (4000/1920 ≈
        // 2.08); square images and those already within the cap keep 1.
        if (width > height && width > maxLen) {
            be = (int) (width / maxLen);
        } else if (width < height && height > maxHeight) {
            be = (int) (height / maxHeight);
        }
        newOpts.inSampleSize = be > 0 ? be : 1;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, newOpts);
        return compressImage(bitmap);
    }


    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true);
        // createBitmap can return the source itself, so the source is recycled only when a
        // distinct bitmap was made; callers must not use the bitmap they passed in afterwards.
        if (resizedBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 质量压缩
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Size is compared in whole KiB by integer division, so anything up to 103,423 bytes
        // passes; each retry resets the buffer and lowers quality by 10, the first retry still
        // encoding at 100.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null);
    }

    /**
     * 根据旋转角度，生成旋转后图像
     */
    public static Bitmap rotateBitmapByDegree(String path, int degree) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
        return rotateBitmapByDegree(bitmap, degree);
    }

    private BitmapUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Get the angle the Bitmap is rotated.
     *
     * @param path The path of picture.
     * @return the degree of rotation.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; flipped or transposed orientations,
            // and files whose EXIF cannot be read, give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return degree;
    }


    public static Uri getRotatedUri(Activity activity, String path) {
        int degree = getBitmapDegree(path);
        // The content URI of a newly inserted rotated copy is returned only when rotation is
        // needed and both decode and insert succeed; otherwise the original file's URI is
        // returned.
        if (degree != 0) {
            Bitmap orgBitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
            if (orgBitmap != null) {
                Bitmap bitmap = rotateBitmapByDegree(orgBitmap, degree);
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
                if (url != null) {
                    return Uri.parse(url);
                }
            }
            return Uri.fromFile(new File(path));
        } else {
            return Uri.fromFile(new File(path));
        }


    }

}
