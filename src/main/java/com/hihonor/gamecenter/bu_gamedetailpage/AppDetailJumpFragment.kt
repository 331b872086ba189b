/*
 * Renders a small jump entry on the app detail page whose icon and title come from fragment
 * arguments: JUMP_TARGET_KEY picks the community circle or strategy target, and STYLE_NEED_WHITE
 * picks the dark-background icons and the lighter text color. A bottom padding may be set before
 * or after the view exists; it is stored in mPaddingBottom and applied whenever the binding is
 * ready.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppDetailJumpBinding

class AppDetailJumpFragment : BaseUIFragment<EmptyViewModel, FragmentAppDetailJumpBinding>() {
    companion object {
        const val STYLE_NEED_WHITE = "STYLE_NEED_WHITE"
        const val JUMP_TARGET_KEY = "jump_target_key"
        const val JUMP_TO_CIRCLE = 1
        const val JUMP_TO_STRATEGY = 2
    }

    private var mPaddingBottom: Int = 0

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_app_detail_jump
    }

    override fun initData() {
        arguments?.let {
            // A missing flag reads as false, giving the secondary text color and the normal icons.
            val needWhite = it.getBoolean(STYLE_NEED_WHITE)
            binding.tvAppDetailJumpTitle.setTextColor(
                resources.getColor(
                    if (needWhite) R.color.color_white_p_40
                    else R.color.magic_color_text_secondary
                )
            )

            // A missing target reads as 0, which like any other unknown value matches neither
            // branch, so the icon and title keep their layout values.
            when (it.getInt(JUMP_TARGET_KEY)) {
                JUMP_TO_CIRCLE -> {
                    binding.ivAppDetailJumpTitle.setImageResource(
                        if (needWhite) R.drawable.icon_jump_to_circle_dark
                        else R.drawable.icon_jump_to_circle
                    )
                    binding.tvAppDetailJumpTitle.text = getString(R.string.app_detail_jump_to_community_circle)
                }

                JUMP_TO_STRATEGY -> {
                    binding.ivAppDetailJumpTitle.setImageResource(
                        if (needWhite) R.drawable.icon_jump_to_strategy_dark
                        else R.drawable.icon_jump_to_strategy
                    )
                    binding.tvAppDetailJumpTitle.text = getString(R.string.app_detail_jump_to_community_strategy)
                }
            }
        }
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        // Applies padding stored by an earlier setBottomPadding call, or 0 if none came.
        binding.clAppDetailJumpLayout.setPadding(0, 0, 0, mPaddingBottom)
    }

    override fun isNeedReportPageStayDuration(): Boolean {
        return false
    }

    override fun setBottomPadding(paddingBottom: Int) {
        mPaddingBottom = paddingBottom

        // Before the binding exists only the stored value is kept, and initView applies it later.
        if (bindingIsInitialized()) {
            binding.clAppDetailJumpLayout.setPadding(0, 0, 0, paddingBottom)
        }
    }
}
