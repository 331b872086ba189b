package com.hihonor.gamecenter.bu_messagecenter

import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity

/**
 * 社区互动消息：点赞、回复、@我 三个页签，KEY_KEY_POSITION 指定打开的页签
 */
class MsgCenterInteractionCommunityActivity :
    BaseComViewPageActivity<MsgCenterViewModel, ComPageLayoutBinding>() {

    override fun getViewPage() = binding.viewPager

    override fun getIndicator() = binding.indicatorContainer

    override fun getActivityTitle() = getString(R.string.msg_interaction_title)

    override fun getLayoutId() = R.layout.com_page_layout

    override fun initData() {
        super.initData()
        if (intent.getBooleanExtra("KEY_IS_REFRESH_COMMUNITY_UN_READ", false)) {
            MsgCenterShowRedHotHelper.refreshCommunityUnRead()
        }
    }

    override fun getFragmentList(): List<Fragment> =
        MsgCenterInteractionCommunityFragment.MessageType.values().map {
            MsgCenterInteractionCommunityFragment.getInstance(
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.current_page_id
            ).apply { setType(it) }
        }

    override fun getTitleList(): List<String> = listOf(
        getString(R.string.msg_interaction_like),
        getString(R.string.msg_interaction_reply),
        getString(R.string.msg_interaction_mention)
    )

    override fun getSelectedIndex(): Int =
        intent.getIntExtra("KEY_KEY_POSITION", 0).coerceIn(0, getTitleList().size - 1)
}
