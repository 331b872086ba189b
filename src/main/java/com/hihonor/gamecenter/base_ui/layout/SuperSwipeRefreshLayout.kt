package com.hihonor.gamecenter.base_ui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh container of the base screens; BaseUIActivity and BaseUIFragment start and stop
 * its refresh indicator through setRefreshing.
 */
class SuperSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
