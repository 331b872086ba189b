package com.hihonor.gamecenter.base_ui.view.banner

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a banner list one page per fling; the adapters override findTargetSnapPosition to follow
 * the page landed on.
 */
open class BannerSnapHelper : PagerSnapHelper()
