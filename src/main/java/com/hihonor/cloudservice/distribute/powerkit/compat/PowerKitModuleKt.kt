/*
 * Java sees these top-level members as static methods of PowerKitModuleKt.
 */
@file:JvmName("PowerKitModuleKt")

package com.hihonor.cloudservice.distribute.powerkit.compat

import com.hihonor.cloudservice.distribute.powerkit.compat.alive.report.IEventReport

/**
 * Copied from PowerKitModule.eventReporter once, when this file's class initializes; later
 * assignments there do not reach this copy.
 */
private var eventReporter: IEventReport? = PowerKitModule.eventReporter

/**
 * Get event reporter
 */
fun getEventReporter() = eventReporter

/**
 * Set event reporter
 */
fun setEventReporter(value: IEventReport?) {
    eventReporter = value
}

/**
 * PowerKit Coroutine scope
 */
internal val powerkitScope = PowerKitCoroutineScope()
