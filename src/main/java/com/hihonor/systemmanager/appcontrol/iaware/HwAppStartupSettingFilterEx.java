/*
 * Every construction fails, because the public constructor always throws a RuntimeException.
 */
package com.hihonor.systemmanager.appcontrol.iaware;

/**
 * iAware HwAppStartupSettingFilterEx Class
 */
public class HwAppStartupSettingFilterEx {
    /**
     * HwAppStartupSettingFilterEx
     *
     */
    public HwAppStartupSettingFilterEx() {
        throw new RuntimeException("Stub!");
    }
}
