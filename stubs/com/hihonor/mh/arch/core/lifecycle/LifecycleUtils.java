package com.hihonor.mh.arch.core.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the UI-arch library's lifecycle helpers: an action run when the owner is destroyed,
 * quiet closing.
 */
public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    /**
     * Runs the action once when the owner reaches ON_DESTROY; an owner already destroyed runs it now.
     */
    public static void autoDestroy(@NonNull LifecycleOwner owner, @NonNull Runnable action) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            action.run();
            return;
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                source.getLifecycle().removeObserver(this);
                action.run();
            }
        });
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
