/* Stand-in for the maker's copy of the barcode scanner view (com.hihonor.cloudclient.zxing, not served): the
 * served zxing-android-embedded view does the scanning. */
package com.hihonor.cloudclient.zxing.core;

import android.content.Context;
import android.util.AttributeSet;

public class DecoratedBarcodeView extends com.journeyapps.barcodescanner.DecoratedBarcodeView {
    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
