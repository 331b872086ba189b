/*
 * Declares IBatteryStats as a public interface with no methods or constants.
 */
package com.hihonor.systemmanager.power;

public interface IBatteryStats {
}
