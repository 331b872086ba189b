package com.hihonor.systemmanager.netassistant;

/**
 * INetworkPolicyManager
 */
public interface INetworkPolicyManager {
}
