/*
 * Compresses a list of picked images to JPEG in the background and hands the updated list back on
 * the main thread. A caller chains with, loadLocalMedia, setCompressRatio and setCompressListener,
 * then calls launch. launch fires onStart on the calling thread and queues compressAll on the
 * AsyncTask thread pool. Each item with a positive duration is skipped; every other item is
 * decoded, written to a new file under the cache directory and repointed at that file.
 */
package com.hihonor.hm.imagepicker.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Description: 图片压缩; 按压缩比例 (0~1] 重新编码为 JPEG, 视频不压缩
 */
public class Luban {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ArrayList<MediaItem> mediaList = new ArrayList<>();
    private float compressRatio;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban loadLocalMedia(ArrayList<MediaItem> list) {
        this.mediaList = list;
        return this;
    }

    public Luban setCompressRatio(float compressRatio) {
        this.compressRatio = compressRatio;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public void launch() {
        compressListener.onStart();
        String targetDir = context.getCacheDir() + "/luban_disk_cache";
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> compressAll(this, targetDir, context));
    }

    /** 在后台线程压缩全部图片, 把结果交回主线程 */
    public static void compressAll(Luban luban, String targetDir, Context context) {
        try {
            File dir = new File(targetDir);
            dir.mkdirs();
            // The ratio maps to JPEG quality: 0.8 gives 80 and 0.05 gives 5, while 0, negatives
            // and anything above 1 fall back to 100.
            int quality = luban.compressRatio > 0 && luban.compressRatio <= 1
                    ? (int) (luban.compressRatio * 100) : 100;
            for (MediaItem item : luban.mediaList) {
                if (item.getDuration() > 0) {
                    continue;
                }
                Bitmap bitmap = BitmapUtil.compressImage(item.getPath());
                File out = new File(dir, System.nanoTime() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                }
                item.setCompressed(true);
                item.setCompressPath(out.getAbsolutePath());
                // The item is edited in place, so the list handed to onSuccess is the same list
                // passed to loadLocalMedia, now pointing at the compressed files.
                item.setPath(out.getAbsolutePath());
            }
            luban.mainHandler.post(() -> luban.compressListener.onSuccess(luban.mediaList));
        } catch (Exception e) {
            // A failure stops the loop, and items already handled keep their new paths.
            luban.mainHandler.post(() -> luban.compressListener.onError(e));
        }
    }
}
