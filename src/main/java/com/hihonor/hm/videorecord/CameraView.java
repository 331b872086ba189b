/*
 * Wraps a library camera preview in a capture view that takes photos and records videos, saves
 * them under a chosen directory, and shows the result for confirmation. Buttons on the bottom
 * control layer set the camera mode and start a capture. The camera's callbacks then either save
 * the picture through PhotoFileCallback or loop the recorded clip in a TextureView, hiding the
 * live preview. Confirm reports videoFile or photoFile to the result listener, while cancel stops
 * playback, deletes the file and restores the preview. recordTime, set when recording ends,
 * decides in onVideoTaken whether a clip is long enough to show.
 */
package com.hihonor.hm.videorecord;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hihonor.hm.videorecord.listener.CameraListener;
import com.hihonor.hm.videorecord.listener.CameraPreviewListener;
import com.hihonor.hm.videorecord.listener.CameraResultListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

@NBSInstrumented
public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";

    /**
     * Upper bound in seconds that setRecordVideoMaxTime clamps to before passing the duration to
     * the control layer.
     */
    private static final int MAX_DURATION = 901;
    /**
     * Default minimum recording length in seconds.
     */
    private static final int PREPARE_TIME = 1;
    public static final String IMAGE_FILE_SUFFIX = ".jpg";
    public static final String VIDEO_FILE_SUFFIX = ".mp4";
    /**
     * 默认录制时长
     */
    public static final int DURATION = 16;

    /**
     * Minimum clip length in seconds, compared against recordTime in milliseconds, so a value of 1
     * rejects clips under 1000 ms.
     */
    int minRecordTime = PREPARE_TIME;
    /**
     * Length in milliseconds of the last recording, written by recordEnd or recordTooShort and
     * read later by onVideoTaken.
     */
    long recordTime = 0;
    /**
     * Last recorded video, set in onVideoTaken, reported on confirm and deleted by resetState.
     */
    File videoFile;
    /**
     * Last saved photo, set by PhotoFileCallback once the picture file is written.
     */
    File photoFile;

    private com.otaliastudios.cameraview.CameraView mCameraView;
    final Context mContext;
    TextureView mTextureView;
    ImageView mPhoto;
    private ImageView mSwitchCamera;
    CameraControlLayer mCaptureLayout;
    private MediaPlayer mMediaPlayer;
    /**
     * Receives errors and confirmed photos or videos; each call site checks it for null, so
     * results are dropped while it is unset.
     */
    CameraResultListener flowCameraListener;
    private View.OnClickListener leftClickListener;

    /**当前录像文件*/
    private File currentRecordFile;
    /**图片和视频的保存位置*/
    private String saveDir;

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Falls back to the first external media directory when no save directory was set and stores
     * it for later calls. Creates the directory if missing, only logging a failure, and names the
     * file by the current time in milliseconds plus .jpg.
     */
    final File initTakePicPath() {
        if (TextUtils.isEmpty(saveDir)) {
            saveDir = getContext().getExternalMediaDirs()[0].getAbsolutePath();
        }
        File dir = new File(saveDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.w(TAG, "mkdirs file：" + saveDir + " fail");
            }
        }
        return new File(saveDir, System.currentTimeMillis() + IMAGE_FILE_SUFFIX);
    }

    /**
     * Static entry points that forward a click to the private handlers, which wrap their work in
     * the instrumentation enter and exit calls.
     */
    public static void dispatchSwitchClick(CameraView cameraView, View v) {
        cameraView.onSwitchClick(v);
    }

    public static void dispatchLeftClick(CameraView cameraView, View v) {
        cameraView.onLeftClick(v);
    }

    private void onSwitchClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        mCameraView.toggleFacing();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onLeftClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (leftClickListener != null) {
            leftClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the MediaPlayer and hides the playback view when this view leaves the window.
        super.onDetachedFromWindow();
        stopVideoPlay();
    }

    /**
     * Besides handing the owner to the library view, opens the camera on resume, closes it on
     * pause and destroys it on destroy; the owner must not be null.
     */
    public void setBindToLifecycle(LifecycleOwner lifecycle) {
        mCameraView.setLifecycleOwner(lifecycle);
        lifecycle.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                mCameraView.open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                mCameraView.close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                mCameraView.destroy();
            }
        });
    }

    public void setMinRecordTime(int minRecordTime) {
        // Zero or negative values are ignored, so the minimum stays positive.
        if (minRecordTime <= 0) {
            return;
        }
        this.minRecordTime = minRecordTime;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setCaptureMode(int captureMode) {
        // Any value other than 1, 2 or 3 falls back to 3.
        if (captureMode == 3 || captureMode == 1 || captureMode == 2) {
            mCaptureLayout.setButtonFeatures(captureMode);
        } else {
            mCaptureLayout.setButtonFeatures(3);
        }
    }

    public void setFacing(@NonNull Facing facing) {
        mCameraView.setFacing(facing);
    }

    public void setFlowCameraListener(CameraResultListener flowCameraListener) {
        this.flowCameraListener = flowCameraListener;
    }

    public void setProgressColor(int color) {
        mCaptureLayout.setProgressColor(color);
    }

    public void setRecordVideoMaxTime(int maxDurationInSeconds) {
        // Ignores non-positive input and clamps to MAX_DURATION, then passes one extra second on:
        // 15 becomes 16, and any value above MAX_DURATION becomes MAX_DURATION + 1.
        if (maxDurationInSeconds <= 0) {
            return;
        }

        if (maxDurationInSeconds > MAX_DURATION) {
            maxDurationInSeconds = MAX_DURATION;
        }

        mCaptureLayout.setDuration(maxDurationInSeconds + 1);
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    /**
     * Uses the same directory logic as initTakePicPath but returns an .mp4 path; recordStart
     * creates this file before recording into it.
     */
    public File initStartRecordingPath() {
        if (TextUtils.isEmpty(saveDir)) {
            saveDir = getContext().getExternalMediaDirs()[0].getAbsolutePath();
        }
        File dir = new File(saveDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.w(TAG, "mkdirs file：" + saveDir + " fail");
            }
        }
        return new File(saveDir, System.currentTimeMillis() + VIDEO_FILE_SUFFIX);
    }

    /**
     * Runs from the constructor, before any setter, so mCameraView and mCaptureLayout are set
     * before public methods use them. The inflated layout must contain every id looked up here.
     */
    public void initView() {
        // Clears the flag that lets this ViewGroup skip its own drawing.
        setWillNotDraw(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.record_camera_view, this);
        mCameraView = view.findViewById(R.id.video_preview);
        mTextureView = view.findViewById(R.id.mVideo);
        mPhoto = view.findViewById(R.id.image_photo);
        mSwitchCamera = view.findViewById(R.id.image_switch);
        mCaptureLayout = view.findViewById(R.id.capture_layout);
        mCaptureLayout.setDuration(DURATION);
        mSwitchCamera.setOnClickListener(v -> onSwitchClick(v));

        // 默认使用OPENGL ES
        mCameraView.setPreview(Preview.GL_SURFACE);
        // 触摸对焦后的自动重置延迟
        mCameraView.setAutoFocusResetDelay(0);
        // 设置图片输出大小
        mCameraView.setSnapshotMaxWidth(1080);
        mCameraView.setSnapshotMaxHeight(2160);

        // 限制最大宽高
        SizeSelector size_1 = SizeSelectors.and(SizeSelectors.maxWidth(1080), SizeSelectors.maxHeight(2160));
        // An exact 9:16 ratio, with zero tolerance.
        SizeSelector size_2 = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0);
        // 取上面两者相同的区域
        SizeSelector size = SizeSelectors.and(size_2, size_1);
        // 组合上述条件
        size = SizeSelectors.or(size, size_2, SizeSelectors.biggest());
        // 预览分辨率
        mCameraView.setPreviewStreamSize(size);
        // 录像
        mCameraView.setVideoSize(size);
        // 照片
        mCameraView.setPictureSize(size);

        mCameraView.addCameraListener(new com.otaliastudios.cameraview.CameraListener() {

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                // Reports code 0 with the exception message; requireNonNull throws if the
                // exception has no message.
                if (flowCameraListener != null) {
                    flowCameraListener.onError(0, Objects.requireNonNull(exception.getMessage()), null);
                }
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // Writes the picture to a new .jpg path; PhotoFileCallback then sets photoFile and
                // shows the image.
                result.toFile(initTakePicPath(), new PhotoFileCallback(CameraView.this));
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                Log.i(TAG, "call method onVideoTaken");
                videoFile = result.getFile();

                // The clip is shown only if its file exists and recordTime reaches the minimum;
                // with minRecordTime 1, a 999 ms recording is skipped.
                if (videoFile.exists() && recordTime >= minRecordTime * 1000L) {
                    mCaptureLayout.startTypeBtnAnimator();
                    mTextureView.setVisibility(VISIBLE);
                    // A TextureView that has just become visible may not have its surface yet, and
                    // startVideoPlay needs getSurfaceTexture, so playback may wait for
                    // onSurfaceTextureAvailable.
                    if (mTextureView.isAvailable()) {
                        startVideoPlay(videoFile);
                    } else {
                        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                            @Override
                            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                                startVideoPlay(videoFile);
                            }

                            @Override
                            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                            }

                            @Override
                            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                                // Returning true lets the TextureView release the SurfaceTexture
                                // itself.
                                return true;
                            }

                            @Override
                            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                            }
                        });
                    }
                } else {
                    Log.i(TAG, "call method onVideoTaken,file not exists,or time is too short");
                }
            }
        });

        // 底部自定义控制板回调
        mCaptureLayout.setCaptureListener(new CameraListener() {
            @Override
            public void takePictures() {
                mSwitchCamera.setVisibility(INVISIBLE);
                // The mode is set before capture because confirm and resetState branch on getMode
                // to choose photo or video handling.
                mCameraView.setMode(Mode.PICTURE);
                mCameraView.takePicture();
                mCaptureLayout.hideTextTips();
            }

            @Override
            public void recordStart() {
                Log.i(TAG, "call method recordStart");
                mSwitchCamera.setVisibility(INVISIBLE);

                mCameraView.setMode(Mode.VIDEO);
                // The file is created before recording so recordTooShort and recordCancel can
                // delete it; an IOException is rethrown unchecked.
                currentRecordFile = initStartRecordingPath();
                try {
                    if (!currentRecordFile.createNewFile()) {
                        Log.w(TAG, "create file：" + currentRecordFile + " fail");
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                mCameraView.takeVideo(currentRecordFile);
                mCaptureLayout.hideTextTips();
            }

            @Override
            public void recordEnd(long time) {
                Log.i(TAG, "call recordEnd,time：" + time);
                recordTime = time;
                // time is in milliseconds and minRecordTime in seconds. With a minimum of 1, 800
                // goes to recordTooShort, while 1200 stops the video normally, which leads to
                // onVideoTaken.
                if (time < minRecordTime * 1000L) {
                    recordTooShort(time);
                } else {
                    mCameraView.stopVideo();
                }
            }

            @Override
            public void recordTooShort(long time) {
                recordTime = time;
                mSwitchCamera.setVisibility(View.VISIBLE);
                mCaptureLayout.resetCaptureLayout();
                mCaptureLayout.setTextWithAnimation(getContext().getString(R.string.record_time_too_short));
                // recordTime stays below the minimum, so the onVideoTaken triggered by this stop
                // skips playback.
                mCameraView.stopVideo();
                if (!currentRecordFile.delete()) {
                    Log.w(TAG, "delete file：" + currentRecordFile + " fail");
                }
            }

            @Override
            public void recordCancel() {
                Log.e(TAG, "recordCancel");
                // Restores the switch button and control layer, shows the cancel message, stops
                // recording and deletes the file created in recordStart.
                mSwitchCamera.setVisibility(View.VISIBLE);
                mCaptureLayout.resetCaptureLayout();
                mCaptureLayout.setTextWithAnimation(getContext().getString(R.string.record_user_cancel));
                mCameraView.stopVideo();
                if (!currentRecordFile.delete()) {
                    Log.w(TAG, "delete file：" + currentRecordFile + " fail");
                }
            }
        });

        // 回调接口
        mCaptureLayout.setTypeListener(new CameraPreviewListener() {
            /**
             * 确认
             */
            @Override
            public void confirm() {
                // The mode set by takePictures or recordStart decides whether the video or the
                // photo is reported.
                if (mCameraView.getMode() == Mode.VIDEO) {
                    if (flowCameraListener != null) {
                        flowCameraListener.recordSuccess(videoFile);
                    }
                } else {
                    mPhoto.setVisibility(INVISIBLE);
                    if (flowCameraListener != null) {
                        flowCameraListener.captureSuccess(photoFile);
                    }
                }
            }

            /**
             * 取消
             */
            @Override
            public void cancel() {
                // The player is released before resetState deletes the video file.
                stopVideoPlay();
                resetState();
            }
        });

        // 左侧按钮回调监听
        mCaptureLayout.setLeftClickListener(v -> onLeftClick(v));
    }

    /**
     * Stops any ongoing recording and deletes the kept video or photo, depending on mode. Then
     * brings back the live preview, switch button and control layer. photoFile and videoFile still
     * point at the deleted files afterwards.
     */
    private void resetState() {
        if (mCameraView.getMode() == Mode.VIDEO) {
            if (mCameraView.isTakingVideo()) {
                mCameraView.stopVideo();
            }
            if (videoFile != null && videoFile.exists()) {
                // 是否有删除本地录像
                if (videoFile.delete()) {
                    Log.i(TAG, "video file is clear");
                }
            }
        } else {
            mPhoto.setVisibility(INVISIBLE);

            if (photoFile != null && photoFile.exists()) {
                // 是否有删除本地照片
                if (photoFile.delete()) {
                    Log.i(TAG, "photo file is clear");
                }
            }
        }

        mSwitchCamera.setVisibility(VISIBLE);
        mCameraView.setVisibility(VISIBLE);
        mCaptureLayout.resetCaptureLayout();
    }

    /**
     * 播放视频文件
     *
     * @param file 视频文件
     */
    final void startVideoPlay(File file) {
        // One MediaPlayer is reused; stopVideoPlay releases and nulls it, so the next call creates
        // a new one.
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            Surface surface = new Surface(mTextureView.getSurfaceTexture());
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setLooping(true);
            // Once prepared, playback starts and the TextureView height is set to its width
            // divided by the video's width-to-height ratio. A 1080x1920 video in a 1080 px wide
            // view gives a ratio of 0.5625 and a height of 1920 px.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mp.start();

                float videoWidth = mp.getVideoWidth();
                float videoHeight = mp.getVideoHeight();
                float radio = 1.0f * videoWidth / videoHeight;

                int mTextureViewWidth = mTextureView.getWidth();
                ViewGroup.LayoutParams layoutParams = mTextureView.getLayoutParams();
                layoutParams.height = (int) (mTextureViewWidth / radio);
                mTextureView.setLayoutParams(layoutParams);

                // The live preview is hidden only after playback starts; resetState makes it
                // visible again.
                mCameraView.setVisibility(GONE);
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void stopVideoPlay() {
        if (mMediaPlayer != null) {
            // stop throws IllegalStateException if the player never reached a prepared or started
            // state, so that is caught and release still runs.
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop player in invalid state");
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The playback view is hidden even when there is no player.
        mTextureView.setVisibility(GONE);
    }
}
