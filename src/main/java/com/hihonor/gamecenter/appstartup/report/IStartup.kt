/*
 * Marker interface that makes its implementing duration holders Java Serializable.
 */
package com.hihonor.gamecenter.appstartup.report

import java.io.Serializable

interface IStartup : Serializable {}
