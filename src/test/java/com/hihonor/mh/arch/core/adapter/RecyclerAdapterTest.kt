/*
 * Feeds a RecyclerAdapter a first page and then two appends in quick succession. It runs the main
 * looper until the list changes, then checks that no appended page was lost.
 */
package com.hihonor.mh.arch.core.adapter

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerAdapterTest {

    /** Two pages appended one right after the other both end up in the list. */
    @Test
    fun quickAppendsKeepEveryItem() {
        // The binding only supplies a bare View, enough to build the adapter; no list view is
        // attached, so no rows are bound.
        val adapter = RecyclerAdapter(object : BindingAdapter<ViewBinding, String>() {
            override fun createView(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding =
                ViewBinding { View(parent.context) }
        })
        adapter.onDataChanged(listOf("a"))
        adapter.onDataAppend(listOf("b"))
        adapter.onDataAppend(listOf("c"))
        // Updates can land after the calls return, so the test polls for up to 5000 ms.
        val end = System.currentTimeMillis() + 5000
        // The loop stops once the list grows past the first page or time runs out; each turn
        // sleeps 10 ms and runs the main looper so posted results are applied.
        while (adapter.currentList.size == 1 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If one append overwrote the other, the list here would hold two items rather than all
        // three in order.
        assertEquals(listOf("a", "b", "c"), adapter.currentList)
    }
}
