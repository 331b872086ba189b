/*
 * Handles long presses on gallery images for an adapter and a captured URL. Kind 0 calls the image
 * handler and anything else calls the long-image-view handler. The boolean returned tells the
 * platform whether the press was consumed.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.preview.GalleryAdapter;

public final class GalleryLongClickListener2 implements View.OnLongClickListener {
    public final int kind;

    public final GalleryAdapter adapter;

    public final String url;

    public GalleryLongClickListener2(GalleryAdapter adapter, String url, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        String url = this.url;
        GalleryAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                return GalleryAdapter.onImageLongClick(adapter, url, view);
            default:
                return GalleryAdapter.onLongImageViewClick(adapter, url, view);
        }
    }
}
