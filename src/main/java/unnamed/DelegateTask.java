/*
 * Defers one of two static AppCompatDelegate calls on the captured context until the runnable is
 * executed; kind 0 selects one call and any other value selects the other.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class DelegateTask implements Runnable {
    public final int kind;

    public final Context context;

    public DelegateTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                AppCompatDelegate.b(context);
                return;
            default:
                AppCompatDelegate.a(context);
                return;
        }
    }
}
