package com.hihonor.systemmanager.netassistant;

/**
 * IHwNetworkStats
 */
public interface IHwNetworkStatsEx {
}
