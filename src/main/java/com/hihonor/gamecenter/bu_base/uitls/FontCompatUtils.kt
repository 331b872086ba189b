/*
 * Caps the font scale of a Resources object at 1.2. It does this by updating the given instance's
 * configuration in place and returning that same object, so later lookups through it use the
 * capped scale.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.res.Configuration
import android.content.res.Resources
import com.hihonor.base_logger.GCLog

object FontCompatUtils {
    private const val TAG = "FontCompatUtils"
    private const val MAX_FONT_SCALE = 1.2f
    fun getResources(res: Resources): Resources? {
        val config = res.configuration
        if (!shouldChangeFontScale(config)) {
            return res
        }
        var fontScale = config.fontScale
        GCLog.i(TAG, "shouldChangeFontScale() $fontScale -> $MAX_FONT_SCALE")
        val newCfg = Configuration(config)
        fontScale = MAX_FONT_SCALE
        newCfg.fontScale = fontScale
        res.updateConfiguration(newCfg, res.displayMetrics)
        return res
    }

    /**
     * The comparison is strict. A scale of 1.5 is capped to 1.2, while exactly 1.2 is left as is.
     */
    fun shouldChangeFontScale(configuration: Configuration): Boolean {
        val fontScale = configuration.fontScale

        // 字体缩放超过 120% 时需要调整
        return fontScale > MAX_FONT_SCALE
    }
}
