package com.hihonor.systemmanager.netassistant;

/**
 * IHwNetworkPolicyManager
 */
public interface IHwNetworkPolicyManager {
}
