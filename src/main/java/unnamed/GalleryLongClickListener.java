/*
 * Handles a long press on a gallery image by calling one of two GalleryAdapter handlers. Each
 * handler gets the adapter, the image string captured at construction and the pressed view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final ImageDetailActivity.GalleryAdapter adapter;
    public final String image;

    public GalleryLongClickListener(ImageDetailActivity.GalleryAdapter adapter, String image, int type) {
        this.type = type;
        this.adapter = adapter;
        this.image = image;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int type = this.type;
        String image = this.image;
        ImageDetailActivity.GalleryAdapter adapter = this.adapter;
        // The handler's boolean is returned unchanged, and Android treats true as the long click
        // being consumed. Type 0 uses the long-image handler, and any other type uses the photo
        // handler.
        switch (type) {
            case 0:
                return ImageDetailActivity.GalleryAdapter.onLongImageLongClick(adapter, image, view);
            default:
                return ImageDetailActivity.GalleryAdapter.onPhotoLongClick(adapter, image, view);
        }
    }
}
