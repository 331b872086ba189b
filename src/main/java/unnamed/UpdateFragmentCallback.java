/*
 * Acts as a one-argument Kotlin function for the update manager fragment. It hands the stored
 * fragment and the incoming value to a boolean, list or array-list result handler chosen by id.
 */
package unnamed;

import com.hihonor.gamecenter.bu_mine.manager.update.UpdateMangerFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UpdateFragmentCallback implements Function1 {
    public final int id;
    public final UpdateMangerFragment fragment;

    public UpdateFragmentCallback(UpdateMangerFragment updateMangerFragment, int id) {
        this.id = id;
        this.fragment = updateMangerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        UpdateMangerFragment updateMangerFragment = this.fragment;
        // Id 0 needs a Boolean and id 1 accepts any List. Every other id casts to ArrayList, so
        // passing another List type there throws ClassCastException.
        switch (id) {
            case 0:
                return UpdateMangerFragment.handleBooleanResult(updateMangerFragment, (Boolean) obj);
            case 1:
                return UpdateMangerFragment.handleListResult(updateMangerFragment, (List) obj);
            default:
                return UpdateMangerFragment.handleArrayListResult(updateMangerFragment, (ArrayList) obj);
        }
    }
}
