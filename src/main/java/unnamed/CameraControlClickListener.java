package unnamed;

import android.view.View;

import com.hihonor.hm.videorecord.CameraControlLayer;

public final class CameraControlClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the first and second handlers; every other value, negative ones included, falls
     * to the third.
     */
    public final int selector;
    public final CameraControlLayer layer;

    public CameraControlClickListener(CameraControlLayer cameraControlLayer, int selector) {
        this.selector = selector;
        this.layer = cameraControlLayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        CameraControlLayer cameraControlLayer = this.layer;
        switch (selector) {
            case 0:
                CameraControlLayer.onFirstControlClick(cameraControlLayer, view);
                return;
            case 1:
                CameraControlLayer.onSecondControlClick(cameraControlLayer, view);
                return;
            default:
                CameraControlLayer.onThirdControlClick(cameraControlLayer, view);
                return;
        }
    }
}
