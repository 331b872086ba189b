/*
 * Keeps a process-wide list of weakly held listeners and calls uiReset on each live one when
 * notifyDataChange runs.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object BaseUIChangeManager {
    private val list = CopyOnWriteArrayList<WeakReference<BaseUIChangeListener>>()

    fun add(listener: WeakReference<BaseUIChangeListener>?) {
        list.add(listener ?: return)
    }

    fun remove(listener: WeakReference<BaseUIChangeListener>?) {
        list.remove(listener ?: return)
    }


    fun notifyDataChange() {
        list.forEach {
            // Listeners that were garbage-collected give null here and are skipped, but their
            // empty references stay in the list until removed.
            it.get()?.uiReset()
        }
    }

}
