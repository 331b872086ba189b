/*
 * Callback for a task that ended canceled; it takes no arguments.
 */
package com.hihonor.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
