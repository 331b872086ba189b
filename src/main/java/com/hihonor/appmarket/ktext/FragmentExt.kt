/*
 * Reports whether a fragment's host activity is missing or finishing, or whether the fragment is
 * detached or being removed.
 */
package com.hihonor.appmarket.ktext

import android.util.Log
import androidx.fragment.app.Fragment

private const val TAG = "FragmentExt"

val Fragment.activityIsDestroy: Boolean
    get() {
        return try {
            activity == null || activity!!.isFinishing ||
                    activity!!.isDestroyed || isDetached || isRemoving
        } catch (e: Exception) {
            Log.e(TAG, "activityIsDestroy error " + e.message)
            // Any failure counts as destroyed.
            true
        }
    }
