/*
 * Two-argument Kotlin function that receives a picked image's Uri and byte array and passes them,
 * with the captured fragment, to one of three slot handlers. The type set at construction picks
 * the slot: 0 the first, 1 the second, and anything else the third.
 */
package unnamed;

import android.net.Uri;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;

import kotlin.jvm.functions.Function2;

/**
 * Passes a picked receipt image to the slot handler that {@code type} selects.
 */
public final class ReceiptImageHandler implements Function2 {
    public final int type;
    public final FillReceiptFragment fragment;

    public ReceiptImageHandler(FillReceiptFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int type = this.type;
        FillReceiptFragment fragment = this.fragment;
        // Both casts run before the switch, so a wrong argument class fails whatever the type.
        Uri uri = (Uri) first;
        byte[] bytes = (byte[]) second;
        switch (type) {
            case 0:
                return FillReceiptFragment.onFirstImagePicked(fragment, uri, bytes);
            case 1:
                return FillReceiptFragment.onSecondImagePicked(fragment, uri, bytes);
            default:
                return FillReceiptFragment.onThirdImagePicked(fragment, uri, bytes);
        }
    }
}
