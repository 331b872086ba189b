/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.hihonor.picture.lib.engine.ImageEngine;
import com.hihonor.picture.lib.entity.LocalMedia;
import com.hihonor.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener;
import com.hihonor.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The selector's own gallery and preview screens are not rebuilt: the gallery picks nothing and
 * reports a cancel; the preview hands the chosen item to the platform's viewer.
 */
public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getContext());
    }

    /**
     * chooseMode and every option set on the returned model are dropped, unlike the library, which
     * keeps them for its gallery screen.
     */
    public SelectionModel openGallery(int chooseMode) {
        return new SelectionModel();
    }

    public PreviewModel openPreview() {
        return new PreviewModel(context);
    }

    public static final class SelectionModel {
        public SelectionModel setImageEngine(ImageEngine engine) {
            return this;
        }

        public SelectionModel setMaxSelectNum(int num) {
            return this;
        }

        public SelectionModel setMinSelectNum(int num) {
            return this;
        }

        public SelectionModel setImageSpanCount(int count) {
            return this;
        }

        public SelectionModel setSelectionMode(int mode) {
            return this;
        }

        public SelectionModel isPreviewImage(boolean enable) {
            return this;
        }

        public SelectionModel isOriginalSkipCompress(boolean skip) {
            return this;
        }

        public SelectionModel isGif(boolean enable) {
            return this;
        }

        public SelectionModel setSelectedData(List<LocalMedia> selected) {
            return this;
        }

        public SelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
            return this;
        }

        public SelectionModel setQueryOnlyMimeType(String... mimeTypes) {
            return this;
        }

        public SelectionModel setFilterMaxFileSize(long bytes) {
            return this;
        }

        public SelectionModel setFilterVideoMinSecond(int seconds) {
            return this;
        }

        /**
         * Calls onCancel at once, on the caller's thread, so onResult is never reached; the
         * library reports only after its gallery closes.
         */
        public void forResult(OnResultCallbackListener<LocalMedia> listener) {
            listener.onCancel();
        }
    }

    public static final class PreviewModel {
        private final Context context;

        PreviewModel(Context context) {
            this.context = context;
        }

        public PreviewModel setImageEngine(ImageEngine engine) {
            return this;
        }

        public PreviewModel isAutoVideoPlay(boolean autoPlay) {
            return this;
        }

        public PreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
            return this;
        }

        /**
         * Opens only the item at position in an outside viewer, not the library's swipeable
         * preview; isDisplayDelete and the event listener are ignored, and a bad position or empty
         * path does nothing.
         */
        public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list) {
            if (context == null || list == null || position < 0 || position >= list.size()) {
                return;
            }
            LocalMedia media = list.get(position);
            if (TextUtils.isEmpty(media.getPath())) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = media.getMimeType();
            intent.setDataAndType(Uri.parse(media.getPath()), TextUtils.isEmpty(type) ? "image/*" : type);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.w("PictureSelector", "no viewer: " + e.getMessage());
            }
        }
    }
}
