/*
 * Declares event sinks that take an event id and a LinkedHashMap payload. They are split into
 * launch and ordinary events, and into timely and maintenance variants. onEvent and onLaunchEvent
 * take both flags as arguments.
 */
package com.hihonor.marketcore.statistic

import java.util.LinkedHashMap

interface IDlEventReport {
    /**
     * forceReplace defaults to false, and launch type and package travel beside the map.
     */
    fun reportStart(eventId: String, launchType: String, launchPackage: String, eventMap: LinkedHashMap<String, String>, forceReplace: Boolean = false)
    fun mapEventKey(cat: String,key: String): String
    fun reportStartUp(eventMap: LinkedHashMap<String, String>, pullType: String)

    fun reportEventTimely(event_id: String, eventMap: LinkedHashMap<String, String>)

    fun reportEvent(event_id: String, eventMap: LinkedHashMap<String, String>)

    fun reportEventMaintenance(event_id: String, eventMap: LinkedHashMap<String, String>)

    fun onLaunchEvent(event_id: String, eventMap: LinkedHashMap<String, String>, isMaintenance: Boolean, isTimely: Boolean)

    fun reportLaunch(event_id: String, eventMap: LinkedHashMap<String, String>)

    fun reportLaunchTimely(event_id: String, eventMap: LinkedHashMap<String, String>)

    /**
     * Overloads the two-argument reportEventMaintenance, adding isTimely.
     */
    fun reportEventMaintenance(event_id: String, eventMap: LinkedHashMap<String, String>, isTimely: Boolean)

    fun onEvent(event_id: String, eventMap: LinkedHashMap<String, String>, isMaintenance: Boolean, isTimely: Boolean)

    fun getLaunchType(): String

    fun getLaunchSource(): String
}
