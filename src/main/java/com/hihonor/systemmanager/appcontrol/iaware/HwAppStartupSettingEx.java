package com.hihonor.systemmanager.appcontrol.iaware;

/**
 * iAware HwAppStartupSettingEx Class
 */
public class HwAppStartupSettingEx {
}
