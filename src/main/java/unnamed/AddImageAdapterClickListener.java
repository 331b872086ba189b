/*
 * Routes a view click, together with the clicked view, to one of two static handlers on the
 * adapter held at construction: type code 0 calls onCoverClick and any other value calls
 * onCoverDeleteIconClick.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter;

public final class AddImageAdapterClickListener implements View.OnClickListener {
    public final int type;
    public final AddImageAdapter adapter;

    public AddImageAdapterClickListener(AddImageAdapter addImageAdapter, int type) {
        this.type = type;
        this.adapter = addImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddImageAdapter.onCoverClick(this.adapter, view);
                return;
            default:
                AddImageAdapter.onCoverDeleteIconClick(this.adapter, view);
                return;
        }
    }
}
