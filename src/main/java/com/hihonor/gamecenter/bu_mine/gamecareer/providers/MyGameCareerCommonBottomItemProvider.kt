/*
 * Reuses the common career item binding unchanged, but registers under view type 5 with its own
 * bottom layout.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.graphics.drawable.Drawable

import com.hihonor.gamecenter.bu_mine.R

class MyGameCareerCommonBottomItemProvider(onGetAppInfo: (String) -> Pair<String?, Drawable?>?) :
    MyGameCareerCommonItemProvider(onGetAppInfo) {

    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_common_bottom
    }

}
