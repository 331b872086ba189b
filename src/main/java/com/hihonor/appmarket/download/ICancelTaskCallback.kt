/*
 * Single-method callback; onCancelTaskDone carries no details about the cancelled task.
 */
package com.hihonor.appmarket.download

interface ICancelTaskCallback {
    fun onCancelTaskDone()
}
