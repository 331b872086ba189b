/*
 * Loads emoji drawables from the app's assets into three in-memory maps keyed by name, and answers
 * lookups from them. init() has to run before lookups can hit, because the maps start empty; each
 * call clears and refills every map, so calling it again reloads every asset. getEmojiByName
 * checks the new set first, then the plain set, then the gif set. On a miss it tries
 * "emoji/<name>.webp" and caches only a non-null result into the plain map. A failed asset read is
 * logged and stored as null, so a map can hold a name that maps to null.
 */
package com.hihonor.gamecenter.bu_base.image

import android.graphics.drawable.Drawable
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.io.IOException
import java.io.InputStream

internal object EmojiManager {
    private val emojiMap: MutableMap<String?, Drawable?> = mutableMapOf()
    private val emojiGifMap: MutableMap<String?, Drawable?> = mutableMapOf()
    private val emojiNewMap: MutableMap<String?, Drawable?> = mutableMapOf()
    private val emojiNameArray: Array<String?> = arrayOfNulls(EMOJI_COUNT)
    private var emojiGifNameArray: Array<String?> = arrayOfNulls(EMOJI_GIF_COUNT)
    private var emojiNewNameArray: Array<String?> = arrayOfNulls(EMOJI_NEW_COUNT)

    private const val TAG = "EmojiManager"


    private const val EMOJI_FOLDER = "emoji/"
    private const val EMOJI_GIF_FOLDER = "emoji_gif/"
    private const val EMOJI_NEW_FOLDER = "emoji_new/"

    private const val EMOJI_COUNT = 22
    private const val EMOJI_GIF_COUNT = 50
    private const val EMOJI_NEW_COUNT = 44

    private const val EMOJI_NAME_PREFIX = "emoji_"
    private const val EMOJI_NEW_NAME_PREFIX = "i_emj_"
    private const val EMOJI_GIF_NAME_PREFIX = "i_f"

    /**
     * Reads "emoji/<name>.webp" and returns null on an IOException. Other exception types
     * propagate. A null name is inserted by the string template as "null". The stream is closed in
     * finally, and close errors are ignored.
     */
    private fun getEmojiIdByName(name: String?): Drawable? {
        var open: InputStream? = null
        return try {
            open = AppContext.appContext.assets?.open("$EMOJI_FOLDER$name.webp" )
            Drawable.createFromStream(open, name)
        } catch (e: IOException) {
            GCLog.e(TAG, e.message)
            null
        } finally {
            try {
                open?.close()
            } catch (e: IOException) {
            }
        }
    }


    /**
     * Same read path as getEmojiIdByName, but from the gif folder with a ".gif" extension.
     */
    private fun getEmojiGifByName(name: String): Drawable? {
        var open: InputStream? = null
        return try {
            open = AppContext.appContext.assets?.open("$EMOJI_GIF_FOLDER$name.gif" )
            Drawable.createFromStream(open, name)
        } catch (e: IOException) {
            GCLog.e(TAG, e.message)
            null
        } finally {
            try {
                open?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Same read path for the new set, with the null result returned after the catch instead of
     * from it.
     */
    private fun getNewEmojiIdByName(name: String): Drawable? {
        var open: InputStream? = null
        try {
            open = AppContext.appContext.assets?.open("$EMOJI_NEW_FOLDER$name.webp" )
            return Drawable.createFromStream(open, name)
        } catch (e: IOException) {
            GCLog.e(TAG, e.message)
        } finally {
            try {
                open?.close()
            } catch (e: IOException) {
            }
        }
        return null
    }

    private fun loadAllEmoji() {
        emojiMap.clear()
        var i = 0
        while (i < EMOJI_COUNT) {
            // Plain names are not zero-padded: i = 0 gives "emoji_1" and i = 21 gives "emoji_22".
            emojiNameArray[i] = EMOJI_NAME_PREFIX + (i + 1)
            emojiMap[emojiNameArray[i]] = getEmojiIdByName(emojiNameArray[i] ?: "")
            i++
        }
    }

    private fun loadAllGifEmoji() {
        emojiGifMap.clear()
        emojiGifNameArray = arrayOfNulls(EMOJI_GIF_COUNT)
        var i = 0
        while (i < EMOJI_GIF_COUNT) {
            // numbers below 10 are zero-padded to two digits
            emojiGifNameArray[i] = EMOJI_GIF_NAME_PREFIX + if (i + 1 < 10) {
                "0${i + 1}"
            } else (i + 1).toString()
            // With the padding, i = 8 gives "i_f09" and i = 9 gives "i_f10", so the names run from
            // i_f01 to i_f50.
            emojiGifMap[emojiGifNameArray[i]] = getEmojiGifByName(emojiGifNameArray[i] ?: "")
            i++
        }
    }

    private fun loadNewEmoji() {
        emojiNewMap.clear()
        emojiNewNameArray = arrayOfNulls(EMOJI_NEW_COUNT)
        var i = 0
        while (i < EMOJI_NEW_COUNT) {
            // Same padding as the gif set, giving i_emj_01 through i_emj_44.
            emojiNewNameArray[i] = EMOJI_NEW_NAME_PREFIX + if (i + 1 < 10) {
                "0${i + 1}"
            } else (i + 1).toString()
            emojiNewMap[emojiNewNameArray[i]] = getNewEmojiIdByName(emojiNewNameArray[i] ?: "")
            i++
        }
    }

    /**
     * containsKey is used rather than a null check, so a name whose asset failed to load during
     * init returns its cached null without retrying. A name present in several maps resolves from
     * the first match in the order new, plain, gif.
     */
    fun getEmojiByName(name: String?): Drawable? {
        if (emojiNewMap.containsKey(name)) {
            return emojiNewMap[name]
        }
        if (emojiMap.containsKey(name)) {
            return emojiMap[name]
        }
        if (emojiGifMap.containsKey(name)) {
            return emojiGifMap[name]
        }
        // Fallback looks only in the plain emoji folder. A null result is not cached, so an
        // unknown name hits the assets again on every call.
        val emojiIdByName = getEmojiIdByName(name)
        if (emojiIdByName != null) {
            emojiMap[name] = emojiIdByName
        }
        return emojiIdByName
    }

    /**
     * Loads 22 + 50 + 44 = 116 assets per call.
     */
    fun init() {
        loadAllEmoji()
        loadAllGifEmoji()
        loadNewEmoji()
    }
}
