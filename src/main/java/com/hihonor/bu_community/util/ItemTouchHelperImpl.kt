/*
 * Subclass of ItemTouchHelper that passes the supplied callback through unchanged.
 */
package com.hihonor.bu_community.util

import androidx.recyclerview.widget.ItemTouchHelper

class ItemTouchHelperImpl(
    private val callback: ItemTouchHelperCallback
) : ItemTouchHelper(callback) {
}
