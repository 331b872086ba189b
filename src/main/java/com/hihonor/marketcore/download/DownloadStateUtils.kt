/*
 * Maps a stored integer code back to its DownloadState singleton by testing each state's value in
 * order; the first match wins. For example, 3 gives DownloadPauseForNetworkState, and any code
 * matching no state gives DownloadNoneState. From Java it is called through DownloadStateKt.
 */
@file:JvmName("DownloadStateKt")

package com.hihonor.marketcore.download

fun Int.toDownloadState(): DownloadState {
    return when (this) {
        DownloadReadyState.value -> DownloadReadyState
        DownloadPauseForWaitingState.value -> DownloadPauseForWaitingState
        DownloadPauseForNetworkState.value -> DownloadPauseForNetworkState
        DownloadPauseByUserState.value -> DownloadPauseByUserState
        DownloadStartState.value -> DownloadStartState
        // DownloadingState is returned through its instance property rather than as the object
        // itself.
        DownloadingState.value -> DownloadingState.instance
        DownloadSuccessState.value -> DownloadSuccessState
        DownloadFailState.value -> DownloadFailState
        DownloadErrorState.value -> DownloadErrorState
        else -> DownloadNoneState
    }
}
