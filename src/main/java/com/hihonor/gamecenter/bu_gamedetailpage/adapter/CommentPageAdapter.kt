/*
 * Assembles the comment page list from four item providers: a comment overview built with false, a
 * filter bar, player comments and an empty state. Each row is bound by the provider that matches
 * its item type.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailCommentOverviewProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentEmptyProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentFilterProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentProvider

class CommentPageAdapter : MainPageAssembliesProviderMultiAdapter() {
    override fun addItemProviders() {
        addItemProvider(DetailCommentOverviewProvider(false))
        addItemProvider(DetailPlayerCommentFilterProvider())
        addItemProvider(DetailPlayerCommentProvider())
        addItemProvider(DetailPlayerCommentEmptyProvider())
        // The four filter options are registered as child-click views, so the page's child-click
        // listener receives them and tells them apart by view id.
        addChildClickViewIds(
            R.id.view_point_comment_show_filter_hot,
            R.id.view_point_comment_show_filter_new,
            R.id.view_point_comment_show_filter_all,
            R.id.view_point_comment_show_filter_same_device
        )
    }
}
