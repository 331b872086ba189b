/*
 * Routes a click on an image-adding item to one of two static AddImageAdapter handlers, chosen by
 * an int fixed at construction; the adapter, the clicked holder and the clicked View are passed
 * through unchanged.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter;

public final class AddImageClickListener implements View.OnClickListener {
    /**
     * 0 picks the add handler; any other value, not just 1, picks the delete-all handler.
     */
    public final int selector;
    public final AddImageAdapter adapter;
    public final AddImageAdapter.ViewHolder holder;

    public AddImageClickListener(AddImageAdapter addImageAdapter, AddImageAdapter.ViewHolder viewHolder, int selector) {
        this.selector = selector;
        this.adapter = addImageAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                AddImageAdapter.onPlaceholderAddClick(this.adapter, this.holder, v);
                return;
            default:
                AddImageAdapter.onPlaceholderDelAllClick(this.adapter, this.holder, v);
                return;
        }
    }
}
