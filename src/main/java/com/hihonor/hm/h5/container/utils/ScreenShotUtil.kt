/*
 * Detects screenshots for a set of weakly held consumers. The first registerObserver installs a
 * MediaStore content observer. On each image change, that observer queries the newest image on the
 * IO dispatcher and keeps it only if its path names a screenshot and it was added under two
 * seconds ago. It then hands the image to every live consumer on the main thread.
 * unRegisterObserver removes the content observer and the list once no consumer remains.
 */
package com.hihonor.hm.h5.container.utils

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.util.Consumer
import com.hihonor.hm.h5.container.H5Logger
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 截屏管理类
 *
 */
class ScreenShotUtil (private val appContext: Context) {

    companion object {
        private const val TAG = "ScreenShotManager"
    }

    private var contentObserver: ContentObserver? = null
    /**
     * Consumers are held weakly, so registering does not keep them alive. A collected consumer
     * stays in the list as a cleared entry until the next unregistration.
     */
    var observers: MutableList<WeakReference<Consumer<ScreenShotInfo>>>? = null

    /**
     * Matches by equals on the referent and returns the first such entry, and cleared entries
     * never match.
     */
    private fun getConsumer(observer: Consumer<ScreenShotInfo>): WeakReference<Consumer<ScreenShotInfo>>? {
        observers?.forEach {
            if (it.get() == observer) return it
        }
        return null
    }

    internal fun getLatestImage(): ScreenShotInfo? {
        try {
            val imageInfo = queryImages() ?: return null
            if (TextUtils.isEmpty(imageInfo.path)) return null
            // Lowercasing with Locale.ROOT makes keyword matching independent of the device
            // locale, so /DCIM/Screenshots/Screenshot_1.png contains screenshot.
            val lowerPath = imageInfo.path!!.lowercase(Locale.ROOT)
            val screenShotKeys = arrayOf("screenshot", "screen_shot", "screen-sh", "screen shot", "screencapture", "screen_capture ", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏")
            var matchCapture = false
            for (i in screenShotKeys.indices) {
                if (lowerPath.contains(screenShotKeys[i])) {
                    matchCapture = true
                    break
                }
            }
            // DATE_ADDED is in seconds, so both sides use seconds: an image added at 999 with now
            // at 1000 gives 1 and passes, while one added at 998 gives 2 and is rejected.
            if (matchCapture && System.currentTimeMillis() / 1000 - imageInfo.addTime < 2) {
                return imageInfo
            }
        } catch (e: Exception) {
            H5Logger.e(TAG, "getLatestImage", e)
        }
        return null
    }

    private fun queryImages(): ScreenShotInfo? {
        var cursor: Cursor? = null
        try {
            val mimeTypes = arrayOf("image/png", "image/jpeg")
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
            cursor = appContext.contentResolver.query(MediaStore.Files.getContentUri("external"), projection,
                "media_type=1 AND mime_type=? or mime_type=?", mimeTypes, "_id DESC")
            if (cursor == null) return null
            if (!cursor.moveToFirst()) {
                return null
            }
            // getColumnIndexOrThrow throws if a column is absent, and the catch turns that into
            // null, while finally closes the cursor on every return path.
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val path = cursor.getString(dataIndex)
            val dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val addTime = cursor.getLong(dateAddedIndex)
            return ScreenShotInfo(path, addTime)
        } catch (e: Exception) {
            H5Logger.e(TAG, "queryImages", e)
            return null
        } finally {
            cursor?.close()
        }
    }

    private fun registerContentObserver(onScreenshot: () -> Unit) {
        // The main-looper handler makes onChange run on the main thread, which is why the callback
        // launches its query on the IO dispatcher.
        val handler = Handler(Looper.getMainLooper())
        val screenShotContentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                onScreenshot()
            }
        }
        // Descendant notification is on, so a change to any item under the images URI fires, not
        // only a screenshot, and getLatestImage does the filtering.
        appContext.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenShotContentObserver)
        contentObserver = screenShotContentObserver
    }

    private fun unregisterContentObserver() {
        contentObserver?.let {
            appContext.contentResolver.unregisterContentObserver(it)
            // Clearing the field lets a later registerObserver install a fresh content observer.
            contentObserver = null
        }
    }

    fun registerObserver(observer: Consumer<ScreenShotInfo>) {
        if (observers == null) {
            observers = mutableListOf()
        }
        if (contentObserver == null) {
            registerContentObserver {
                CoroutineScope(Dispatchers.IO).launch {
                    val screenShotInfo = getLatestImage()
                    if (screenShotInfo != null) {
                        withContext(Dispatchers.Main) { // 切换到主线程通知观察者
                            // The list is read when the change is handled, so consumers added
                            // later are included, and nothing is sent once the list has been
                            // nulled.
                            observers?.forEach {
                                it.get()?.accept(screenShotInfo)
                            }
                        }
                    }
                }

            }
        }
        // The add is skipped when an equal live consumer is already listed.
        if (getConsumer(observer)?.get() == null) {
            observers?.add(WeakReference(observer))
        }
    }

    fun unRegisterObserver(observer: Consumer<ScreenShotInfo>) {
        val weakRef = getConsumer(observer)
        if (observers != null && weakRef != null) {
            observers?.remove(weakRef)
        }
        // Cleared entries are purged here, so the teardown below also happens when every remaining
        // consumer has been collected.
        observers?.removeAll { it.get() == null }
        if (observers != null && observers!!.isEmpty()) {
            // unregister media content observer.
            unregisterContentObserver()
            observers = null
        }
    }

    class ScreenShotInfo (
        var path: String? = null,
        var addTime: Long = 0
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong()
        ) {
        }

        /**
         * The write order, path then addTime, must match the read order in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(path)
            parcel.writeLong(addTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android reads this CREATOR to rebuild a ScreenShotInfo from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ScreenShotInfo> {
            override fun createFromParcel(parcel: Parcel): ScreenShotInfo {
                return ScreenShotInfo(parcel)
            }

            override fun newArray(size: Int): Array<ScreenShotInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
