/*
 * Singleton marking a finished download, with state value 7 and no error.
 */
package com.hihonor.marketcore.download

object DownloadSuccessState : DownloadState(value = 7, throwable = null)
