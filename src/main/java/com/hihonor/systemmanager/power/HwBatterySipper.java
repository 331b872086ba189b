/*
 * Nests the HwDrainType enum, whose constants each offer a method returning a platform
 * BatterySipper.DrainType; here that method throws a RuntimeException.
 */
package com.hihonor.systemmanager.power;

import com.android.internal.os.BatterySipper;

public class HwBatterySipper {
    /**
     * Declaration order fixes each constant's ordinal(), so IDLE is 0 and MEMORY is 12.
     */
    public enum HwDrainType {
        IDLE,
        CELL,
        PHONE,
        WIFI,
        BLUETOOTH,
        FLASHLIGHT,
        SCREEN,
        APP,
        USER,
        UNACCOUNTED,
        OVERCOUNTED,
        CAMERA,
        MEMORY;

        public BatterySipper.DrainType getInnerLocalDranType() {
            throw new RuntimeException("Stub!");
        }

    }
}
