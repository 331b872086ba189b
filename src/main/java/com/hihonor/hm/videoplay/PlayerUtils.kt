/*
 * Stateless helpers for a video player screen: switching and reading an Activity's orientation,
 * showing or hiding the navigation bar by API level, converting dp to pixels, calling a declared
 * method through reflection, and reading or writing the music stream volume as a fraction of its
 * maximum. Both orientation helpers use one rule: a requested portrait, or any request other than
 * landscape on a display taller than wide, counts as portrait. The two volume helpers use the same
 * fraction scale, so a value read by one can be passed to the other.
 */
package com.hihonor.hm.videoplay

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object PlayerUtils {
    private const val TAG = "Utils"

    /**切换横竖屏*/
    fun changeOrientation(context: Activity) {
        // The current state is judged by the same rule as isLandscape. For example, an unspecified
        // request on a 1080x2340 display counts as portrait, so the method switches to landscape.
        context.requestedOrientation = if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
            (context.resources.displayMetrics.widthPixels < context.resources.displayMetrics.heightPixels && context.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**是否是横屏*/
    fun isLandscape(context: Activity): Boolean {
        return if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
            context.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && context.resources.displayMetrics.widthPixels < context.resources.displayMetrics.heightPixels) {
                false
            } else {
                // An explicit landscape request, or any non-portrait request on a display at least
                // as wide as it is tall, is reported as landscape.
                true
            }
    }

    /**控制底部导航栏是否隐藏*/
    fun controlBottomNavigation(activity: Activity, isShow: Boolean) {
        // API 30 and above use WindowInsetsController; older versions use the systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controlInsetsController: WindowInsetsController? =
                activity.window.decorView.windowInsetsController
            if (isShow) {
                controlInsetsController?.show(WindowInsets.Type.navigationBars())
            } else {
                controlInsetsController?.hide(WindowInsets.Type.navigationBars())
            }
        } else {
            val decorView = activity.window.decorView
            // The assignment replaces every flag already set on the decor view. Showing leaves
            // only the layout-fullscreen flag. Hiding sets the immersive and hide-navigation
            // flags.
            decorView.systemUiVisibility =
                if (isShow) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**dp转px*/
    fun dp2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**反射*/
    fun invoke(clazz: Class<*>, target: Any,
               methodStr: String, classes: Array<Class<*>>?, objects: Array<Any>?) {
        try {
            val declaredMethod: Method = if (classes != null) {
                // Only methods declared on clazz itself are found, not inherited ones.
                clazz.getDeclaredMethod(methodStr, *classes)
            } else {
                clazz.getDeclaredMethod(methodStr)
            }
            // This lets private methods be called as well as public ones.
            declaredMethod.isAccessible = true
            // The method's return value is discarded. Only the three caught exception types are
            // logged; any other exception propagates to the caller.
            if (objects != null) declaredMethod.invoke(target, *objects) else declaredMethod.invoke(target)
        } catch (e: NoSuchMethodException) {
            Log.i(TAG, e.message!!)
        } catch (e: InvocationTargetException) {
            // the wrapped exception carries no message of its own
            Log.i(TAG, e.message ?: e.toString())
        } catch (e: IllegalAccessException) {
            Log.i(TAG, e.message!!)
        }
    }

    /**
     * 获取播放的音量大小
     * @param context 上下文
     */
    fun getPlayVolume(context: Context): Float {
        val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val mVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The result is a fraction of the maximum, for example 7 of 15 gives about 0.47.
        return mVolume.toFloat() / maxVolume
    }

    /**
     * 设置播放的音量大小
     * @param context 上下文
     */
    fun setPlayVolume(context: Context, volume: Float) {
        val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The fraction is scaled back to a stream index and truncated, so 0.5 with a maximum of 15
        // sets index 7.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (volume * maxVolume).toInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
    }

}
