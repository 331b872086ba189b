/*
 * Satisfies the IDlEventReport contract with a singleton in which every report method has an empty
 * body and every getter returns an empty string, so download code that reports events through it
 * records nothing and never changes the maps it passes in.
 */
package com.hihonor.gamecenter.amdownload.report

import com.hihonor.marketcore.statistic.IDlEventReport
import java.util.LinkedHashMap

object DlEventReport : IDlEventReport {
    override fun reportEventMaintenance(
        event_id: String,
        eventMap: LinkedHashMap<String, String>
    ) {
    }

    override fun reportEventMaintenance(
        event_id: String,
        eventMap: LinkedHashMap<String, String>,
        isTimely: Boolean
    ) {
    }

    /**
     * Both launch getters return an empty string, never null, so callers need no null check.
     */
    override fun getLaunchSource(): String = ""

    override fun getLaunchType(): String = ""

    /**
     * Ignores cat and key alike, so every pair maps to the same empty string.
     */
    override fun mapEventKey(
        cat: String,
        key: String
    ): String = ""

    override fun onEvent(
        event_id: String,
        eventMap: LinkedHashMap<String, String>,
        isMaintenance: Boolean,
        isTimely: Boolean
    ) {
    }

    override fun onLaunchEvent(
        event_id: String,
        eventMap: LinkedHashMap<String, String>,
        isMaintenance: Boolean,
        isTimely: Boolean
    ) {
    }

    override fun reportEvent(
        event_id: String,
        eventMap: LinkedHashMap<String, String>
    ) {
    }

    override fun reportEventTimely(
        event_id: String,
        eventMap: LinkedHashMap<String, String>
    ) {
    }

    override fun reportLaunch(
        event_id: String,
        eventMap: LinkedHashMap<String, String>
    ) {
    }

    override fun reportLaunchTimely(
        event_id: String,
        eventMap: LinkedHashMap<String, String>
    ) {
    }

    /**
     * The launch type, package and forceReplace flag are accepted only to match the interface and
     * have no effect.
     */
    override fun reportStart(
        eventId: String,
        launchType: String,
        launchPackage: String,
        eventMap: LinkedHashMap<String, String>,
        forceReplace: Boolean
    ) {
    }

    override fun reportStartUp(
        eventMap: LinkedHashMap<String, String>,
        pullType: String
    ) {
    }
}
