/*
 * Declares HwSearchIndexablesContractEx, whose public constructor throws a RuntimeException on
 * every call.
 */
package com.hihonor.systemmanager.settingsearch;

public class HwSearchIndexablesContractEx {
    public HwSearchIndexablesContractEx() {
        throw new RuntimeException("Stub!");
    }
}
