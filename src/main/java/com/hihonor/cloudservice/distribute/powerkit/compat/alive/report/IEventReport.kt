/*
 * Single reporting hook: an event id plus string fields kept in insertion order.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive.report

/**
 * 保活事件的上报出口，由接入方注入
 */
interface IEventReport {
    fun reportEvent(eventId: String, map: LinkedHashMap<String, String>)
}
