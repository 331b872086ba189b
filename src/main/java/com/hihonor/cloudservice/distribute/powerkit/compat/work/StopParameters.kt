/*
 * Carries the StopReason that is passed to IWorker.onStop.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.work

data class StopParameters(val stopReason: StopReason)
