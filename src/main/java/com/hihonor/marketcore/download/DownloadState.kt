/*
 * Sealed base for download states: an integer code plus an optional throwable.
 */
package com.hihonor.marketcore.download

sealed class DownloadState(val value: Int, val throwable: Throwable? = null)
