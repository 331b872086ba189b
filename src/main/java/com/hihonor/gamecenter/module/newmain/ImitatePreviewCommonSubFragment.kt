/*
 * Creates a home-page sub fragment marked as an imitate preview. It hands the chosen scene type to
 * its view model before the shared data setup runs. newInstance packs the menu bean, page and nav
 * positions and the preview flags into the argument bundle. initData reads the scene type back
 * under the same key.
 */
package com.hihonor.gamecenter.module.newmain

import android.os.Bundle
import com.hihonor.gamecenter.base_net.data.SubMenuBean

class ImitatePreviewCommonSubFragment : HomePageComSubFragment<HomePageComSubViewModel>() {

    override fun initData() {
        val viewModel = viewModel
        // Missing arguments or a missing key give scene type 0. The value is set before
        // super.initData() so it is already in place when the inherited setup runs.
        viewModel.setImitateSceneType(arguments?.getInt("key_imitate_preview_scene", 0) ?: 0)
        super.initData()
    }

    companion object {
        fun newInstance(
            subMenuBean: SubMenuBean,
            pagePos: Int,
            imitateSceneType: Int,
            mainNavPos: Int = -1,
            isNewFramework: Boolean = false
        ): ImitatePreviewCommonSubFragment {
            val bundle = Bundle()
            bundle.putSerializable("sub_menu", subMenuBean)
            bundle.putInt("page_pos", pagePos)
            bundle.putInt("key_imitate_preview_scene", imitateSceneType)
            bundle.putBoolean("key_is_imitate_preview", true)
            bundle.putInt("key_main_nav_pos", mainNavPos)
            bundle.putBoolean("is_new_framework", isNewFramework)
            // The bean travels as a Serializable under "sub_menu"; this flag is stored alongside
            // it.
            bundle.putBoolean("key_need_parse_sub_menu_bean", true)
            val imitatePreviewCommonSubFragment = ImitatePreviewCommonSubFragment()
            imitatePreviewCommonSubFragment.arguments = bundle
            return imitatePreviewCommonSubFragment
        }
    }
}
