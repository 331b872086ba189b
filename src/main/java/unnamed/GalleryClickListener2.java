/*
 * Binds a gallery adapter and a selector, so one listener class can serve two kinds of image click
 * in that adapter.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.preview.GalleryAdapter;

// Forwards an image click to the gallery handler selected by index.
public final class GalleryClickListener2 implements View.OnClickListener {
    public final int index;
    public final GalleryAdapter adapter;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        GalleryAdapter galleryAdapter = this.adapter;
        // 0 routes to onScaleImageClick. Any other value, such as 1, routes to onLongImageClick,
        // and both pass the clicked view through unchanged.
        switch (index) {
            case 0: {
                GalleryAdapter.onScaleImageClick(galleryAdapter, view);
                return;
            }
        }
        GalleryAdapter.onLongImageClick(galleryAdapter, view);
    }

    public GalleryClickListener2(GalleryAdapter adapter, int index) {
        this.index = index;
        this.adapter = adapter;
    }
}
