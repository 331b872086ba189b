/*
 * Opens the system picker from an Activity or a Fragment, for images or for images plus videos.
 * The pick returns to that caller's onActivityResult under requestCode, and launch failures are
 * logged rather than thrown. Also reads Uri query parameters only when the Uri has both an
 * authority and a host.
 */
package com.hihonor.gamecenter.bu_base.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import unnamed.LogRegistryHelper

private const val TAG = "CommonExt"

const val TYPE_INTENT_GALLERY_IMAGE = 1

const val TYPE_INTENT_GALLERY_VIDEO = 2

fun openSystemGalleryByType(type: Int = TYPE_INTENT_GALLERY_IMAGE, activity: Activity, requestCode: Int) {
    try {
        val mediaPickIntent = Intent(Intent.ACTION_PICK)
        // Any type other than the two constants falls back to images only.
        when(type){
            TYPE_INTENT_GALLERY_IMAGE -> mediaPickIntent.type = "image/*"
            TYPE_INTENT_GALLERY_VIDEO -> {
                mediaPickIntent.type = "image/* video/*"
                val mimeTypes = arrayOf("image/*", "video/*")
                // EXTRA_MIME_TYPES passes both types as a list for pickers that read it.
                mediaPickIntent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes)
            }
            else -> mediaPickIntent.type = "image/*"
        }
        // If nothing handles ACTION_PICK, the exception is logged and no result ever arrives.
        activity.startActivityForResult(mediaPickIntent, requestCode)
    } catch (e: Throwable) {
        LogRegistryHelper.logError("open system photo album error ", e.message, TAG)
    }
}

fun openSystemGalleryByType(type: Int = TYPE_INTENT_GALLERY_IMAGE, fragment: Fragment, requestCode: Int) {
    try {
        val mediaPickIntent = Intent(Intent.ACTION_PICK)
        when(type){
            TYPE_INTENT_GALLERY_IMAGE -> mediaPickIntent.type = "image/*"
            TYPE_INTENT_GALLERY_VIDEO -> {
                mediaPickIntent.type = "image/* video/*"
                val mimeTypes = arrayOf("image/*", "video/*")
                mediaPickIntent.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes)
            }
            else -> mediaPickIntent.type = "image/*"
        }
        fragment.startActivityForResult(mediaPickIntent, requestCode)
    } catch (e: Throwable) {
        LogRegistryHelper.logError("open system photo album error ", e.message, TAG)
    }
}

fun Uri.getSafeQueryParameter(key: String): String? {
    // Opaque URIs such as mailto: have no authority, and getQueryParameter throws
    // UnsupportedOperationException on non-hierarchical URIs, so these get null instead.
    return if (this.authority != null && this.host != null) {
        this.getQueryParameter(key)
    } else null
}

fun Uri.getSafeQueryParameterWithCatch(key: String): String? {
    return if (authority != null && host != null) {
        // Any Throwable from the lookup also becomes null.
        try {
            this.getQueryParameter(key)
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
}
