/*
 * Callback given the exception a failed task completed with.
 */
package com.hihonor.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
