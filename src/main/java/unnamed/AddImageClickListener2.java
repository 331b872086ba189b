/*
 * Click listener that routes a tap on an AddImageAdapter item to one of two static adapter
 * handlers, passing the adapter, the position captured at construction and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.adapter.AddImageAdapter;

public final class AddImageClickListener2 implements View.OnClickListener {

    public final AddImageAdapter adapter;
    public final int position;
    public final int selector;

    public AddImageClickListener2(AddImageAdapter addImageAdapter, int position, int selector) {
        this.selector = selector;
        this.adapter = addImageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the delete-icon handler; every other value, negatives included, goes
        // to the reload variant.
        switch (this.selector) {
            case 0:
                AddImageAdapter.onDeleteIconClick(this.adapter, this.position, view);
                return;
            default:
                AddImageAdapter.onReloadDeleteIconClick(this.adapter, this.position, view);
                return;
        }
    }
}
