/*
 * Routes clicks on the media preview screen to one of four MediaPreviewActivity dispatch methods,
 * picked by the type given at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;

public final class MediaPreviewClickListener implements View.OnClickListener {
    public final int type;
    public final MediaPreviewActivity activity;

    public MediaPreviewClickListener(MediaPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        MediaPreviewActivity activity = this.activity;
        // Type 0 reaches the select-and-exit handler, 1 the back handler and 2 the media-check
        // handler. Any other value, including 3, reaches the crop handler.
        switch (type) {
            case 0:
                MediaPreviewActivity.dispatchSelectAndExitClick(activity, view);
                return;
            case 1:
                MediaPreviewActivity.dispatchBackClick(activity, view);
                return;
            case 2:
                MediaPreviewActivity.dispatchMediaCheckClick(activity, view);
                return;
            default:
                MediaPreviewActivity.dispatchCropClick(activity, view);
                return;
        }
    }
}
