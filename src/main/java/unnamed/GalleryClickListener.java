/*
 * A gallery click listener that passes the stored parent ViewGroup and the clicked view to a
 * static ImageDetailActivity.GalleryAdapter handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.gamecenter.bu_gamedetailpage.ImageDetailActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup parent;

    public GalleryClickListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.parent = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ViewGroup viewGroup = this.parent;
        // Kind 0 selects the scale-image handler; any other value selects the long-image handler.
        switch (kind) {
            case 0:
                ImageDetailActivity.GalleryAdapter.onScaleImageClick(viewGroup, view);
                return;
            default:
                ImageDetailActivity.GalleryAdapter.onLongImageClick(viewGroup, view);
                return;
        }
    }
}
