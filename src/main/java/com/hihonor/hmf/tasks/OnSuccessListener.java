/*
 * Callback given the result of a task that completed successfully.
 */
package com.hihonor.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
