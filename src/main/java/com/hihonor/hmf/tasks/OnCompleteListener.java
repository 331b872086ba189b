/*
 * Callback given the completed task, whatever its outcome was.
 */
package com.hihonor.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
