/*
 * Supplies a Bundle for the wrapped SavedStateHandle whenever the SavedStateRegistry asks for
 * saved state, by delegating to SavedStateHandle.a with that handle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedHandleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int classId;
    public final SavedStateHandle handle;

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        return SavedStateHandle.a(this.handle);
    }

    public SavedHandleProvider(SavedStateHandle savedStateHandle, int classId) {
        this.classId = classId;
        this.handle = savedStateHandle;
    }
}
