/*
 * Click listener that hands the clicked View and its MyOtherPrizesDetailsActivity to one of two
 * static activity handlers, selected by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesDetailsActivity;

public final class PrizesDetailsClickListener implements View.OnClickListener {
    public final MyOtherPrizesDetailsActivity activity;
    /**
     * 0 calls D and every other value calls C, so two views can share this class with different
     * kinds.
     */
    public final int kind;

    public PrizesDetailsClickListener(MyOtherPrizesDetailsActivity myOtherPrizesDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = myOtherPrizesDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyOtherPrizesDetailsActivity.D(this.activity, view);
                return;
            default:
                MyOtherPrizesDetailsActivity.C(this.activity, view);
                return;
        }
    }
}
