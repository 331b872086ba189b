/*
 * Click listener for a GCJointFloatingLayer view that calls the layer's first click handler when
 * type is 0 and its second handler for any other type, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer;

public final class FloatingLayerClickListener implements View.OnClickListener {
    public final int type;
    public final GCJointFloatingLayer layer;

    public FloatingLayerClickListener(GCJointFloatingLayer gCJointFloatingLayer, int type) {
        this.type = type;
        this.layer = gCJointFloatingLayer;
    }

    /**
     * The type is read on every click, but since it is final it never changes after construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                GCJointFloatingLayer.runInitObserveFirstClick(layer, view);
                return;
            default:
                GCJointFloatingLayer.runInitObserveSecondClick(layer, view);
                return;
        }
    }
}
