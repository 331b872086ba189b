package com.hihonor.gamecenter.bu_game_space.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.GameSpaceUtils
import unnamed.LogRegistryHelper

/**
 * transition  for （跳转游戏空间）ShortCut Switch
 */
class TransitActivity : AppCompatActivity() {
    val TAG = "TransitActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GCLog.i(TAG, "beforejump")
        if (GameSpaceUtils.isSupportAssistantGameSpace()) {
            GCLog.i(TAG, "horizontal gamespace")
            GameSpaceUtils.jumpToAssistantGameSpace(
                this,
                source = "1"
            )
            finish()
        } else {
            GCLog.d(TAG, "vertical gamespace")
            try {
                // caller=3 is the value GameSpaceActivity maps to the shortcut enter code. A
                // failure to start is only logged, and finally makes the activity finish in every
                // case.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("gamespace://contents?caller=3&pageid=1024")
                    )
                )
            } catch (exception: Throwable) {
                LogRegistryHelper.logError(
                    "VerticalGameSpace startActivity exception message:",
                    exception.message, TAG
                )
            } finally {
                finish()
            }
        }
        GCLog.i(TAG, "afterjump")
    }
}
