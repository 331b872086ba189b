/*
 * Keeps one PagePlay per page id in a process-wide map, creates it on the first get and applies
 * pause, stop or release to every stored instance. allRelease and release(pageId) also remove
 * entries, so a later get builds a fresh PagePlay.
 */
package com.hihonor.gamecenter.base_ui.player

import java.util.HashMap

object PagePlayManager {
    private val sPagePlayHashMap = HashMap<String, PagePlay?>()

    fun allPause() {
        sPagePlayHashMap.forEach{ entry ->
            val pagePlay = entry.value

            // Only players that are playing or loading are paused.
            if (pagePlay?.isPlaying() == true || pagePlay?.isLoading() == true){
                pagePlay?.pause()
            }
        }
    }

    fun allRelease() {
        sPagePlayHashMap.forEach{ entry ->
            val pagePlay = entry.value

            pagePlay?.stop()
            pagePlay?.release()
        }
        // The map is cleared after the loop rather than during it.
        sPagePlayHashMap.clear()
    }

    fun allStop() {
        sPagePlayHashMap.forEach{ entry ->
            val pagePlay = entry.value

            pagePlay?.stop()
        }
    }

    /**
     * Never returns null: a missing or null entry is replaced with a new PagePlay.
     */
    fun get(pageId: String): PagePlay {
        var pagePlay = sPagePlayHashMap[pageId]
        if (pagePlay == null) {
            pagePlay = PagePlay()
            sPagePlayHashMap[pageId] = pagePlay
        }
        return pagePlay
    }

    fun release(pageId: String) {
        val pagePlay = sPagePlayHashMap[pageId]
        if (pagePlay != null) {
            pagePlay.release()
            sPagePlayHashMap.remove(pageId)
        }
    }

}
