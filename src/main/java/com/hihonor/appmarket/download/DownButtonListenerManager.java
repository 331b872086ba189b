package com.hihonor.appmarket.download;

import android.os.Looper;
import android.text.TextUtils;

import com.hihonor.appmarket.utils.ThreadManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面的监听器管理类
 *
 */
public class DownButtonListenerManager {

    /**
     * The constant instance.
     */
    public static final DownButtonListenerManager INSTANCE = new DownButtonListenerManager();

    /**
     * Weak references, so registering does not keep an observer alive; the caller must hold it.
     * Keys are hash codes, so an observer with an equal hash replaces the earlier one. Cleared
     * entries are skipped but stay until removed.
     */
    private final Map<Integer, WeakReference<DownLoadProgressObserver>> observers =
        new HashMap<>();

    private DownButtonListenerManager() {
    }

    /**
     * Notify observers.
     *
     * @param pkgName the pkg name
     */
    public void notifyObservers(final String pkgName) {
        // Defaults: versionCode 0 and eventFlag -1.
        notifyObservers(pkgName, 0, -1);
    }

    /**
     * Notify observers.
     *
     * @param pkgName the pkg name
     * @param versionCode the version code
     * @param eventFlag the event flag
     */
    public void notifyObservers(final String pkgName, final int versionCode, final int eventFlag) {
        // From another thread the call is posted and returns at once; on the main thread observers
        // run before it returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadManager.executeMainThreadTask(
                () -> dispatchNotify(pkgName, versionCode, eventFlag));
        } else {
            executeNotify(pkgName, versionCode, eventFlag);
        }
    }

    /**
     * 分发通知
     *
     * @param pkgName The Package Name Of App.
     * @param versionCode The version Code Of App.
     * @param eventFlag The Param Of Observers Event.
     */
    private void executeNotify(String pkgName, int versionCode, int eventFlag) {
        // A null or empty package name notifies no one.
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        // Same lock as add and remove. onRefresh must not add or remove observers, because the map
        // is being iterated.
        synchronized (INSTANCE) {
            for (Map.Entry<Integer, WeakReference<DownLoadProgressObserver>> entry
                : observers.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null
                    || entry.getValue().get() == null) {
                    continue;
                }
                entry.getValue().get().onRefresh(pkgName, versionCode, eventFlag);
            }
        }
    }

    private void dispatchNotify(String pkgName, int versionCode, int eventFlag) {
        executeNotify(pkgName, versionCode, eventFlag);
    }

    public void add(final DownLoadProgressObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (INSTANCE) {
            observers.put(observer.hashCode(), new WeakReference<>(observer));
        }
    }

    public void remove(final DownLoadProgressObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (INSTANCE) {
            // Removal goes by hash code, so it drops whichever observer is stored under that hash.
            observers.remove(observer.hashCode());
        }
    }
}
