/*
 * Supplies, for an Int scene argument, an optional pair of a flag and a number.
 */
package com.hihonor.marketcore.api

interface ICloudInterfacesMergedProvider {
    fun getSecondOnEffectConfigData(openInSecondsScene: Int): Pair<Boolean, Int>?
}
