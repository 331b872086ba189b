/*
 * LiveData observer that moves a FillRefundInfoActivity forward or back. Selector 0 passes each
 * emitted value to nextPage and any other selector passes it to previousPage. The value goes
 * through uncast.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_mine.refund.FillRefundInfoActivity;

public final class FillRefundObserver implements Observer {

    public final FillRefundInfoActivity activity;
    public final int selector;

    public FillRefundObserver(FillRefundInfoActivity fillRefundInfoActivity, int i) {
        this.selector = i;
        this.activity = fillRefundInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                FillRefundInfoActivity.nextPage(this.activity, obj);
                return;
            default:
                FillRefundInfoActivity.previousPage(this.activity, obj);
                return;
        }
    }
}
