/*
 * Converts bitmaps to JPEG bytes under a size limit and, for web-page shares, fills in missing
 * thumbnail data before the share goes on. changeShareEntity is the entry point: it checks the
 * size arguments and runs the callback at once for every other entity type. For a
 * ShareWebPageEntity it starts a thread that downloads thumbUrl through getByteArrayByUrl and
 * compresses it via compressBitmap and bitmap2Bytes. A FutureTask's done() then stores the results
 * on the entity. The callback therefore runs on that thread, and thumbData and imageData are only
 * set once it is called.
 */
package com.hihonor.phoenix.share.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;

import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.model.IShareEntity;
import com.hihonor.phoenix.share.model.ShareWebPageEntity;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@NBSInstrumented
public class Util {
    private static final String TAG = "Util";


    /**
     * bitmap转byte[]
     */
    public static byte[] bitmapToByte(Bitmap image){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * byte转bitmap
     */
    public static Bitmap byteToBitmap(byte[] bitmapArray){
        // Returns null when the bytes cannot be decoded.
        return NBSBitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * 压缩图片
     * @param image 原图
     * @param sizeKb 压缩后的最大大小（KB）
     * @return 压缩后的JPEG数据
     */
    public static byte[] bitmap2Bytes(Bitmap image, int sizeKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding once at full quality gives the byte count that the scale factor is computed
        // from; the bitmap is then decoded back from those bytes and resized.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 原bitmap
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        // 缩放比例
        float scale = Math.min(1f, (float) Math.sqrt(sizeKb * 1024f / baos.toByteArray().length));
        //bitmap缩放
        Matrix matrix = new Matrix();
        // The scale is the square root of the byte ratio because it applies to both sides: for
        // sizeKb 32 (32768 bytes) and a 131072-byte first encoding, the ratio is 0.25 and the
        // scale 0.5, halving width and height; images already under the limit keep scale 1.
        matrix.setScale(scale, scale);
        Bitmap sizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //清除baos
        baos.reset();
        //缩放后的bitmap的byte
        sizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //未达标时继续缩小为80%
        while (baos.toByteArray().length > sizeKb * 1024) {
            // While the resized JPEG is still over the limit, each pass shrinks both sides to 80
            // percent, about 64 percent of the pixels, and re-encodes.
            float sc = 0.80f;
            matrix.setScale(sc, sc);
            sizeBitmap = Bitmap.createBitmap(sizeBitmap, 0, 0, sizeBitmap.getWidth(), sizeBitmap.getHeight(), matrix, true);
            baos.reset();
            sizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        //压缩后的bytes
        byte[] bytes = baos.toByteArray();
        try {
            //close操作
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "bitmap2Bytes result size=" + bytes.length);
        return bytes;
    }


    public static void changeShareEntity(IShareEntity shareEntity, Runnable callback, Consumer<ShareException> errorCallback, int thumbSize, int imageSize) throws Exception {
        // An imageSize of 0 means no full image is wanted, so the order check only applies when it
        // is set; for example thumbSize 32 with imageSize 16 throws.
        if(imageSize !=0 && (thumbSize > imageSize)) {
            throw new Exception("imageSize cannot be less than thumbSize");
        }else if (shareEntity instanceof ShareWebPageEntity) {
            changeShareWebPageEntity((ShareWebPageEntity) shareEntity, callback, errorCallback, thumbSize, imageSize);
            return;
        }

        if (callback != null) {
            callback.run();
        }
    }

    /**
     * 修改ShareWebPageEntity，在后台线程下载并压缩缩略图后回调
     */
    private static void changeShareWebPageEntity(ShareWebPageEntity shareWebPageEntity, Runnable callback, Consumer<ShareException> errorCallback, int thumbSize, int imageSize) {
        Callable<ShareImageData> callable = () -> {
            // Nothing is downloaded when thumbData is already present or thumbUrl is empty; the
            // null result leaves the entity unchanged.
            if (shareWebPageEntity.thumbData == null && !TextUtils.isEmpty(shareWebPageEntity.thumbUrl)) {
                return getByteArrayByUrl(shareWebPageEntity.thumbUrl, thumbSize, imageSize, errorCallback);
            }
            return null;
        };


        FutureTask<ShareImageData> futureTask = new FutureTask<ShareImageData>(callable) {
            @Override
            protected void done() {
                Log.i(TAG, "FutureTask is done！");
                try {
                    // get() does not wait here because done() runs after the task has finished; a
                    // failure inside the callable arrives as ExecutionException and is only
                    // logged, leaving thumbData to the fallback below.
                    ShareImageData shareImageData = get();
                    if (shareImageData != null) {
                        shareWebPageEntity.thumbData = shareImageData.getThumbData();
                        if(imageSize != 0) {
                            shareWebPageEntity.imageData = shareImageData.getImageData();
                        }
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                // Fallback thumbnail: a bitmap-backed errorDrawable is compressed to at most 32
                // KB; other drawable types leave thumbData null.
                if (shareWebPageEntity.thumbData == null) {
                    Drawable errorDrawable = shareWebPageEntity.errorDrawable;
                    if (errorDrawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                        shareWebPageEntity.thumbData = bitmap2Bytes(bitmap, 32);
                    }
                }

                // Runs on the worker thread after the entity fields are updated, whether or not a
                // thumbnail was obtained.
                if (callback != null) {
                    callback.run();
                }
            }
        };


        // One new thread per call that nothing joins, so changeShareWebPageEntity returns before
        // the download finishes.
        Thread thread = new Thread(futureTask);
        thread.start();
    }


    public static ShareImageData compressBitmap(Bitmap bitmap, int thumbSize, int imageSize){

        ShareImageData imageData = new ShareImageData();
        // Each size is in KB and is skipped when it is not positive, leaving the matching field
        // null; both outputs come from the same source bitmap.
        if(imageSize > 0) {
            byte[] imgBytes = bitmap2Bytes(bitmap, imageSize);
            imageData.setImageData(imgBytes);
        }
        if(thumbSize > 0) {
            byte[] thumbBytes = bitmap2Bytes(bitmap, thumbSize);
            imageData.setThumbData(thumbBytes);
        }
        return imageData;
    }

    /**
     * 根据url下载图片并压缩
     */
    private static ShareImageData getByteArrayByUrl(String url, int thumbSize, int imageSize, Consumer<ShareException> errorCallback){
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL imgUrl = new URL(url);
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(imgUrl.openConnection());
            // A non-200 response leaves the stream null, so the method returns null without
            // calling errorCallback; only an IOException is reported, on this worker thread.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
            }
        } catch (IOException e) {
            if (errorCallback != null) {
                ShareException shareException = new ShareException(e);
                errorCallback.accept(shareException);
            }
        }
        try {
            if (is != null) {
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
                if (bitmap != null) {
                    return compressBitmap(bitmap, thumbSize, imageSize);
                }
            }
            return null;
        } finally {
            // Releases the stream and the connection on every return path, including after a
            // failed decode.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Carries the compressed full image and thumbnail from the download thread to done(); either
     * array may be null.
     */
    private static final class ShareImageData {
        private byte[] imageData;
        private byte[] thumbData;

        public byte[] getImageData() {
            return imageData;
        }

        public byte[] getThumbData() {
            return thumbData;
        }

        public void setImageData(byte[] imageData) {
            this.imageData = imageData;
        }

        public void setThumbData(byte[] thumbData) {
            this.thumbData = thumbData;
        }
    }
}
