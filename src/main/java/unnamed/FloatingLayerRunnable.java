/*
 * A Runnable that calls one of five static GCJointFloatingLayer routines on the stored layer, so
 * each can be scheduled wherever a Runnable is accepted.
 */
package unnamed;

import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer;

public final class FloatingLayerRunnable implements Runnable {
    public final int kind;
    public final GCJointFloatingLayer layer;

    public FloatingLayerRunnable(GCJointFloatingLayer gCJointFloatingLayer, int kind) {
        this.kind = kind;
        this.layer = gCJointFloatingLayer;
    }

    @Override
    public final void run() {
        // Kind 0 runs runRemoveLayer, 1 runResumeFloatingLayer, 2 runLoadAndShowFloatingWindow and
        // 3 runInitView. Kind 4 or any other value, such as 7, runs runClearFloatingLayer.
        switch (kind) {
            case 0:
                GCJointFloatingLayer.runRemoveLayer(layer);
                return;
            case 1:
                GCJointFloatingLayer.runResumeFloatingLayer(layer);
                return;
            case 2:
                GCJointFloatingLayer.runLoadAndShowFloatingWindow(layer);
                return;
            case 3:
                GCJointFloatingLayer.runInitView(layer);
                return;
            default:
                GCJointFloatingLayer.runClearFloatingLayer(layer);
                return;
        }
    }
}
