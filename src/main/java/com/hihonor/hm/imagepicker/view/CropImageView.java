/*
 * Image view for cropping: a matrix places the bitmap so it just covers a centred focus frame, the
 * user drags it, and everything outside the frame is darkened. initImage rebuilds the frame and
 * matrix whenever the view size, frame size or bitmap changes, and onTouchEvent only adds
 * translations to that matrix. saveBitmapToFile inverts the matrix to find the frame in bitmap
 * pixels. It then crops, scales and writes the file on a new thread and reports back through the
 * main-thread handler.
 */
package com.hihonor.hm.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Description: 裁剪图片控件; 图片铺满居中的裁剪框, 可拖动, 保存时裁出框内区域
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * Maps bitmap pixels to view coordinates and is shared by layout, dragging and saving.
     */
    private final Matrix matrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    public void setFocusStyle(Style style) {
        this.focusStyle = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        this.focusWidth = width;
        initImage();
    }

    public void setFocusHeight(int height) {
        this.focusHeight = height;
        initImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // This field, not the drawable, is what initImage scales and saveBitmapToFile crops.
        this.bitmap = bm;
        super.setImageBitmap(bm);
        initImage();
    }

    /** 返回按角度旋转后的新图 */
    public Bitmap rotate(Bitmap source, int degree) {
        if (degree == 0 || source == null) {
            // The same object comes back for 0 degrees or null, so callers cannot assume a new
            // bitmap.
            return source;
        }
        Matrix rotate = new Matrix();
        rotate.setRotate(degree);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initImage();
    }

    /** 居中裁剪框, 并把图片缩放到刚好盖满框 */
    private void initImage() {
        // A width of 0 means the view is not laid out yet, and onSizeChanged calls this again once
        // it is.
        if (getWidth() == 0 || bitmap == null) {
            return;
        }
        float left = (getWidth() - focusWidth) / 2f;
        float top = (getHeight() - focusHeight) / 2f;
        focusRect.set(left, top, left + focusWidth, top + focusHeight);
        // The larger of the two ratios makes the image cover the frame: a 1000x500 bitmap and a
        // 280x280 frame give max(0.28, 0.56) = 0.56, which yields a 560x280 image.
        float scale = Math.max(focusWidth / (float) bitmap.getWidth(), focusHeight / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled image in the view, so the image shares the frame's centre.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and up events only record the position, so the first move's delta starts from the
        // finger-down point. Drags are not bounded by the frame.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        if (focusStyle == Style.CIRCLE) {
            path.addCircle(focusRect.centerX(), focusRect.centerY(),
                    Math.min(focusRect.width(), focusRect.height()) / 2, Path.Direction.CCW);
        } else {
            path.addRect(focusRect, Path.Direction.CCW);
        }
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawPaint(maskPaint);
        canvas.restore();
        // Drawn after restore so the border itself is not clipped away.
        canvas.drawPath(path, borderPaint);
    }

    /** 在后台线程裁出框内区域, 缩放到 expectWidth x expectHeight 后存入 folder */
    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF();
        // Example: with a 1080 px wide view, the frame's left edge is at 400 and the image, scaled
        // by 0.56, starts at x 260. That gives bitmap x (400 - 260) / 0.56 = 250 and width 280 /
        // 0.56 = 500.
        inverse.mapRect(src, focusRect);
        // Captured now so a later setImageBitmap does not change what the thread crops.
        Bitmap source = bitmap;
        // isSaveRectangle forces a rectangular JPEG even in circle style, while circles go to PNG
        // so the corners stay transparent.
        boolean circle = focusStyle == Style.CIRCLE && !isSaveRectangle;
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        new Thread(() -> {
            try {
                // Clamped to the bitmap because dragging can move the frame past its edges. If no
                // overlap is left, w or h is not positive, createBitmap throws, and the save ends
                // in onBitmapSaveError.
                int x = Math.max(0, (int) src.left);
                int y = Math.max(0, (int) src.top);
                int w = Math.min(source.getWidth() - x, (int) src.width());
                int h = Math.min(source.getHeight() - y, (int) src.height());
                Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
                // Without both sizes, the crop keeps its bitmap-pixel size.
                if (expectWidth > 0 && expectHeight > 0) {
                    cropped = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
                }
                if (circle) {
                    cropped = toCircle(cropped);
                }
                folder.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                }
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onBitmapSaveSuccess(file);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onBitmapSaveError(file);
                    }
                });
            }
        }).start();
    }

    private Bitmap toCircle(Bitmap source) {
        // ARGB_8888 gives an alpha channel, so pixels outside the clipped circle stay transparent.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path path = new Path();
        path.addCircle(source.getWidth() / 2f, source.getHeight() / 2f,
                Math.min(source.getWidth(), source.getHeight()) / 2f, Path.Direction.CCW);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        return out;
    }

    /** 页面销毁时停止回调 */
    public void onDestory() {
        // Drops queued save callbacks, but a running save thread still finishes writing its file.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
