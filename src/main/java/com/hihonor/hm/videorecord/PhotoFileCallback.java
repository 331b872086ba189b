/*
 * Handles the saved photo for the owning CameraView. If the file exists, it becomes the owner's
 * photoFile, is loaded into the photo ImageView with Glide, and the confirm buttons animate in;
 * otherwise a toast reports the missing file.
 */
package com.hihonor.hm.videorecord;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

public final class PhotoFileCallback implements FileCallback {
    private final CameraView owner;

    public PhotoFileCallback(CameraView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFileReady(File file) {
        if (file != null && file.exists()) {
            owner.photoFile = file;

            Glide.with(owner.mContext)
                    .as(Drawable.class)
                    .load(file)
                    .into(owner.mPhoto);

            owner.mPhoto.setVisibility(View.VISIBLE);
            owner.mCaptureLayout.startTypeBtnAnimator();
        } else {
            Toast.makeText(owner.mContext, owner.getResources().getString(R.string.record_file_not_exist), Toast.LENGTH_LONG).show();
        }
    }
}
