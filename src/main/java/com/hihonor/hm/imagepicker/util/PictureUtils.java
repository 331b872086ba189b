/*
 * Connects picker screens to the ImagePicker singleton: it decides whether a chosen item can be
 * selected, delivers the final selection and launches a camera. Remote items are resolved to a
 * local copy on a serial background executor, and the verdict is posted back to the UI thread.
 * Picks and errors go to the singleton's OnPickListener, with the activity finished first,
 * optionally after Luban compression. Capture uses the bundled CameraActivity when a video-record
 * option is set, otherwise a system capture app writing to a FileProvider URI stored in the
 * singleton.
 */
package com.hihonor.hm.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.hihonor.hm.imagepicker.BaseDataSource;
import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.PickType;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.compress.Luban;
import com.hihonor.hm.imagepicker.compress.OnCompressListener;
import com.hihonor.hm.videorecord.CameraActivity;
import com.hihonor.hm.videorecord.CameraParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


/**
 * A toolkit class.
 *
 */
public class PictureUtils {

    public static final String TAG = "ImagePicker";


    /**
     * For remote items this is called on the UI thread; for all others it is called synchronously
     * on the thread that called checkCanSelect.
     */
    public interface SelectCheckListener{
        void onCheckResult(boolean canSelect ,MediaItem mediaItem);
    }


    /**
     * Called on the serial executor, so the image loader's getLocalPath runs off the UI thread;
     * only the hand-off to applyDownloadResult is moved back to the UI thread.
     */
    public static void resolveLocalPath(Activity activity,MediaItem mediaItem,SelectCheckListener checkListener){

        String tempPath = ImagePicker.getInstance().getPickOption().getImageLoader().getLocalPath(activity, mediaItem.getOrgPath());
        activity.runOnUiThread(() -> applyDownloadResult(tempPath, mediaItem, checkListener));
    }

    public static void applyDownloadResult(String tempPath,MediaItem mediaItem,SelectCheckListener checkListener){
        // A null or empty path means no local copy was obtained; the item is then left unchanged
        // and reported as not selectable.
        boolean canSelect = tempPath != null && tempPath.length() > 0;
        if(canSelect){
            mediaItem.setDownload(true);
            mediaItem.setPath(tempPath);
        }

        checkListener.onCheckResult(canSelect,mediaItem);
    }



    public static void checkCanSelect(Activity activity, MediaItem mediaItem, SelectCheckListener checkListener){
        // type 2 items must first be resolved to a local path
        if (mediaItem.getType() != BaseDataSource.IMAGE_REMOTE) {
            checkListener.onCheckResult(true,mediaItem);
        } else {
            // SERIAL_EXECUTOR runs one task at a time in submission order, so several remote items
            // are resolved one after another rather than in parallel.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> resolveLocalPath(activity,mediaItem,checkListener));
        }
    }



    /**
     * create file .
     *
     * @param dir    dir
     * @param prefix prefix
     * @param suffix suffix
     * @return File
     */
    public static File createFile(File dir, String prefix, String suffix) {
        // A failed mkdirs is only logged and the File is still returned; nothing is created on
        // disk here.
        if (!dir.exists() || !dir.isDirectory()) {
            final boolean mkdirs = dir.mkdirs();
            if (!mkdirs) {
                Log.e(TAG, "mkdirs file failed");
            }
        }
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // The name is prefix, a yyyyMMdd_HHmmss stamp and suffix, so two calls within the same
        // second with the same arguments give the same path.
        String filename = new StringBuilder(prefix).append(
                timeStampFormat.format(new Date(System.currentTimeMillis()))).append(suffix).toString();

        File imgFile = new File(dir, filename);
        return imgFile;
    }

    private static File createTakeImageFile(PickOption pickOption) {
        File path;
        if (Utils.existSDCard()) {
            path = new File(Environment.getExternalStorageDirectory(), "/Pictures/");
        } else {
            path = Environment.getDataDirectory();
        }
        // Any pick type other than VIDEO gets an IMG_ name with a .jpg suffix.
        if ( PickType.VIDEO == pickOption.getPickType()) {
            return createFile(path, "VIDEO_", ".mp4");
        }
        return createFile(path, "IMG_", ".jpg");
    }

    private static void onError(int errorCode, String msg) {
        // Picks and errors are routed through the singleton's listener; with none set they are
        // only logged and the result is dropped.
        if (ImagePicker.getInstance().getOnPickListener() != null) {
            ImagePicker.getInstance().getOnPickListener().onError(errorCode,msg);
        } else {
            Log.e("PictureUtils", "please set OnPickListener");
        }
    }

    private static void onPick(boolean isOrgPhoto, List<MediaItem> imageItem) {
        if (ImagePicker.getInstance().getOnPickListener() != null) {
            ImagePicker.getInstance().getOnPickListener().onPick(isOrgPhoto,imageItem);
        } else {
            Log.e("PictureUtils", "please set OnPickListener");
        }
    }

    /**
     * Original-photo mode finishes and delivers at once; otherwise delivery waits for Luban to
     * compress at the configured ratio. In both paths setResult and finish run before onPick, and
     * onPick receives the list passed in here. A compression error reports code -2 and leaves the
     * activity open.
     */
    public static void setPictureResult(Activity activity, boolean isOrgPhoto, ArrayList<MediaItem> arrayList) {
        if (isOrgPhoto) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            onPick(isOrgPhoto,arrayList);
        } else {
            Luban.with(activity).loadLocalMedia(arrayList)
                            .setCompressRatio(ImagePicker.getInstance().getPickOption().getCompress())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(ArrayList<MediaItem> fileList) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                    onPick(isOrgPhoto,arrayList);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    PictureUtils.onError(-2, e.getMessage());
                                }
                            }).launch();
        }
    }

    public static void showDialogMessage(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setMessage(message)
                .setPositiveButton("确定",null)
                .create();
        alertDialog.show();
    }

    public static void showView(boolean isLayoutVisible,View view) {
        if (isLayoutVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void takePicture(Activity activity, int requestCode) {
        PickOption pickOption = ImagePicker.getInstance().getPickOption();
        PickOption.VideoRecordOption videoRecordOption = pickOption.getVideoRecordOption();
        Intent takePictureIntent=null;
        boolean hasClass=false;

        // Building the intent loads CameraActivity; if that class cannot be loaded, the Throwable
        // is caught, hasClass stays false and the system capture path below is used.
        try {
            takePictureIntent=new Intent(activity, CameraActivity.class);
            hasClass=true;
        }catch (Throwable  thiz){
            Log.w(TAG,thiz.getMessage());

        }

        // The bundled camera is used only when a video-record option is set. Its media type is 1
        // for IMAGE, 2 for VIDEO and 3 for any other pick type, and it is passed with the record
        // settings under the "keyParams" extra.
        if(videoRecordOption!=null && hasClass){
            int mediaType = 3;
            if(pickOption.getPickType() == PickType.VIDEO){
                mediaType = 2;
            }else if(pickOption.getPickType() == PickType.IMAGE){
                mediaType = 1;
            }
            takePictureIntent.putExtra("keyParams",
                    new CameraParams(videoRecordOption.getSaveDir(),
                            videoRecordOption.getVideoRecordMaxTime(),
                            videoRecordOption.getVideoRecordMinTime(),mediaType,videoRecordOption.getVideoCompress(),
                            videoRecordOption.isFrontCamera(),videoRecordOption.getProgressColor()));
            activity.startActivityForResult(takePictureIntent, requestCode);
            return ;
        }
        // Without the bundled camera, every pick type except VIDEO opens an image capture app.
        if (PickType.IMAGE == pickOption.getPickType()) {
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (PickType.VIDEO == pickOption.getPickType()) {
            takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // If no installed app handles the intent, a toast is shown and no target file is stored.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) !=null) {
            File photoFile = null;
            photoFile = createTakeImageFile(pickOption);
            // Without an SD card, createTakeImageFile would point into the system data directory,
            // so the same file name is placed in the app's private files directory instead.
            if (!Utils.existSDCard()) {
                photoFile = new File(activity.getFilesDir(), photoFile.getName());
            }
            // The target file is stored in the singleton before launch; with EXTRA_OUTPUT set, the
            // capture app writes the media to this file rather than returning it in the result
            // intent.
            ImagePicker.getInstance().setTakeImageFile(photoFile);
            Uri photoUri = FileProvider.getUriForFile(activity, ImagePicker.getInstance().getFileProviderName(activity), photoFile);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // The content URI belongs to this app, so every activity that can handle the capture
            // intent is granted read and write access to it.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(takePictureIntent, requestCode);
        }else {
            Toast.makeText(activity, R.string.picker_no_camear_app,Toast.LENGTH_SHORT).show();
        }
    }




}
