/*
 * Long-click listener for either a draggable adapter module or the imitate-parameter activity. The
 * handler's boolean is returned as the consumed flag.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.base.module.BaseDraggableModule;
import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Target is cast here, so it must be a BaseDraggableModule for kind 0 and an
        // ImitateParamActivity for any other kind.
        switch (kind) {
            case 0:
                return BaseDraggableModule.onViewLongClick((BaseDraggableModule) target, view);
            default:
                return ImitateParamActivity.onParamLongClick((ImitateParamActivity) target, view);
        }
    }
}
