/*
 * Forwards full-screen video changes to the detail fragment: show marks it invisible and hide
 * makes it visible again.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter

internal class AppShotVideoStatusListener(private val fragment: AppDetailFragment) :
    AppDetailHorizontalScroll1Adapter.FullScreenVideoStatusListener {
    override fun show() {
        fragment.onInvisible()
    }

    override fun hide() {
        fragment.onVisible()
    }
}
