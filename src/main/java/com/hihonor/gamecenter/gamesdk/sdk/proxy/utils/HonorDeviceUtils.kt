package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

/**
 * Utility object for obtaining information about the user's device.
 */
object HonorDeviceUtils {
    /**
     * The system property is read at most once per process; Kotlin's default lazy is synchronized.
     */
    private val isTabletDeviceLazy = lazy { SystemPropertyManager.isTabletDevice() }

    private val isTablet: Boolean
        get() = isTabletDeviceLazy.value

    /**
     * Gets the type of device the user is using.
     * @return The type of device the user is using. Possible values are:
     *     - 0: Phone
     *     - 1: Tablet
     *     - 2: Fold device
     */
    fun getDeviceType(): Int {
        return try {
            when {
                // The fold check runs before the tablet check, so a foldable device that also
                // reports tablet characteristics returns 2.
                FoldScreenManagerExManager2.isFoldable() -> 2
                isTablet -> 1
                else -> 0
            }
        } catch (e: Throwable) {
            // Any failure is treated as a phone (0).
            0
        }
    }


    /**
     * Checks if the user is using a compact layout.
     * @return `true` if the user is using a compact layout; `false` otherwise.
     */
    fun isCompactLayout(): Boolean {
        val deviceType = getDeviceType()
        val foldDisplayMode = FoldScreenManagerExManager2.getFoldDisplayMode()
        val isVertical = FoldScreenManagerExManager2.isVerticalInwardFoldDevice()

        return when (deviceType) {
            0 -> true
            1 -> false
            // Display mode 0 is also the fallback value when the mode query fails.
            2 -> foldDisplayMode == 2 || foldDisplayMode == 0 || isVertical
            else -> false
        }
    }

    /**
     * judge is foldable
     */
    fun isFoldable(): Boolean {
        return FoldScreenManagerExManager2.isFoldable()
    }
}
