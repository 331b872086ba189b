/*
 * A plain View with a nested SavedState for its instance-state Parcelable; both constructors throw
 * RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * HwProgressButton displays the progress of different downloads by modeling
 * progress bars in different states.
 *
 */
public class ProgressButton extends View {
    public ProgressButton(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Extends View.BaseSavedState so the superclass's saved state can travel in the same
     * Parcelable.
     */
    public static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = null;

        private SavedState() {
            // The cast is needed because BaseSavedState has constructors for both Parcel and
            // Parcelable, and a bare null would match either one.
            super((Parcel) null);
            throw new RuntimeException("Stub!");
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Throws, so this state can never be written to a Parcel.
            throw new RuntimeException("Stub!");
        }
    }
}
