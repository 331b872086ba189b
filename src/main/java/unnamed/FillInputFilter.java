/*
 * Lets two refund form fragments supply the InputFilter logic for their text fields through one
 * class, chosen by kind.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment;

public final class FillInputFilter implements InputFilter {
    public final int kind;

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Arguments keep InputFilter's order: source with start and end, then dest with its start
        // and end. The fragment's result, where null keeps the input as typed, is returned
        // unchanged. Kind 0 uses FillOtherInfoFragment and others use
        // SupplementaryMaterialsFragment.
        switch (this.kind) {
            case 0:
                return FillOtherInfoFragment.filterInput(charSequence, i, i2, spanned, i3, i4);
            default:
                return SupplementaryMaterialsFragment.filterInput(charSequence, i, i2, spanned, i3, i4);
        }
    }

    public FillInputFilter(int i) {
        this.kind = i;
    }
}
