/* Stand-in for the maker's copy of the scanner's capture manager (com.hihonor.cloudclient.zxing, not served):
 * the served zxing-android-embedded manager runs the camera and decoding. */
package com.hihonor.cloudclient.zxing.core;

import android.app.Activity;

public class CaptureManager extends com.journeyapps.barcodescanner.CaptureManager {
    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }
}
