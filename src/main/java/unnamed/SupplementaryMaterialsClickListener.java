/*
 * Click listener that forwards the clicked View and the stored SupplementaryMaterialsFragment to
 * one of two static fragment handlers, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment;

public final class SupplementaryMaterialsClickListener implements View.OnClickListener {
    public final SupplementaryMaterialsFragment fragment;
    /**
     * 0 calls m and any other value calls k; the fragment reference is held for as long as the
     * listener lives.
     */
    public final int kind;

    public SupplementaryMaterialsClickListener(SupplementaryMaterialsFragment supplementaryMaterialsFragment, int kind) {
        this.kind = kind;
        this.fragment = supplementaryMaterialsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SupplementaryMaterialsFragment.m(this.fragment, view);
                return;
            default:
                SupplementaryMaterialsFragment.k(this.fragment, view);
                return;
        }
    }
}
