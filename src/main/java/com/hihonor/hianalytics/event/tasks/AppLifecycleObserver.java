/*
 * Process-level lifecycle observer that logs foreground and background moves and asks its
 * HaInnerStateMonitor to run a background report on each move to the background.
 */
package com.hihonor.hianalytics.event.tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hihonor.hianalytics.HaLogger;

class AppLifecycleObserver implements LifecycleObserver {

    final HaInnerStateMonitor monitor;

    AppLifecycleObserver(HaInnerStateMonitor haInnerStateMonitor) {
        this.monitor = haInnerStateMonitor;
    }

    /**
     * HaInnerStateMonitor adds this observer to ProcessLifecycleOwner, so ON_STOP means the whole
     * app went to the background, not one activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        HaLogger.debug("HaInnerStateMonitor", "onAppBackground");
        this.monitor.reportInBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        HaLogger.debug("HaInnerStateMonitor", "onAppForeground");
    }
}
