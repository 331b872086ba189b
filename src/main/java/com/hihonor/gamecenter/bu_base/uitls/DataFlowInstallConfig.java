/*
 * Maps an integer install setting to one of three modes; from scans the constants for a matching
 * value.
 */
package com.hihonor.gamecenter.bu_base.uitls;

public enum DataFlowInstallConfig {
    FLOW_INSTALL_UNLIMITED(0),
    FLOW_INSTALL_WIFI(1),
    FLOW_INSTALL_HINT(2);

    public final int value;

    DataFlowInstallConfig(int value) {
        this.value = value;
    }

    /**
     * Any unmatched input falls back to FLOW_INSTALL_HINT, so from(5) returns FLOW_INSTALL_HINT.
     */
    public static DataFlowInstallConfig from(int value) {
        DataFlowInstallConfig[] values = DataFlowInstallConfig.values();
        for (DataFlowInstallConfig v : values) {
            if (value == v.value)
                return v;
        }
        return FLOW_INSTALL_HINT;
    }
}
