/*
 * Saved-state provider: when the SavedStateRegistry asks for state, it returns the Bundle from
 * FragmentActivity.f for kind 0 or from FragmentManager.a for any other kind, casting the stored
 * owner to match.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class FragmentStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public FragmentStateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return FragmentActivity.f((FragmentActivity) owner);
            default:
                return FragmentManager.a((FragmentManager) owner);
        }
    }
}
