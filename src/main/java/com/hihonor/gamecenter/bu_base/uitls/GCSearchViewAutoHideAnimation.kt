/*
 * Subclass of the UI kit's search-view auto-hide animation. It passes both constructor forms
 * straight to the base class and adds only a public method that forwards layout parameters to the
 * inherited changeViewsParams.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation

class GCSearchViewAutoHideAnimation : HnSearchViewAutoHideAnimation {

    constructor(context: Context, searchView: SearchView?) : super(context, searchView)

    constructor(
        context: Context,
        searchView: SearchView?,
        searchTopHorizontalLinearLayout: ViewGroup?,
        searchBarLinearLayout: LinearLayout?,
        legacyView: View?,
    ) : super(
        context,
        searchView,
        searchTopHorizontalLinearLayout,
        searchBarLinearLayout,
        legacyView,
    )

    /**
     * Passes height and isScrollList unchanged to the base class's changeViewsParams.
     */
    fun changeParams(height: Int, isScrollList: Boolean) {
        changeViewsParams(height, isScrollList)
    }
}
