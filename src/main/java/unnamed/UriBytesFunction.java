/*
 * Function2 bound to a FillGuardianInfoFragment. It receives a Uri and a byte array, passes them
 * to one of three fragment handlers by kind, and returns that handler's result.
 */
package unnamed;

import android.net.Uri;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;

import kotlin.jvm.functions.Function2;

public final class UriBytesFunction implements Function2 {
    public final FillGuardianInfoFragment fragment;
    public final int kind;

    public UriBytesFunction(FillGuardianInfoFragment fillGuardianInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = fillGuardianInfoFragment;
    }

    @Override
    public final Object invoke(Object uri, Object bytes) {
        // Kind 0 goes to the first-image handler and 1 to the second. Any other value, such as 2,
        // goes to the third. The first argument must be a Uri and the second a byte[].
        switch (this.kind) {
            case 0:
                return FillGuardianInfoFragment.onFirstImagePicked(this.fragment, (Uri) uri, (byte[]) bytes);
            case 1:
                return FillGuardianInfoFragment.onSecondImagePicked(this.fragment, (Uri) uri, (byte[]) bytes);
            default:
                return FillGuardianInfoFragment.onThirdImagePicked(this.fragment, (Uri) uri, (byte[]) bytes);
        }
    }
}
