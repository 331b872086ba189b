/*
 * Packs four captured values and a selector into one View.OnClickListener, so a single class can
 * stand in for several click handlers. The constructor only stores the values. onClick casts them
 * to the parameter types of the static handler chosen by ref and appends the clicked view as the
 * last argument. The type each slot must hold therefore depends on ref, and a mismatched pairing
 * only shows up as a failed cast when the click arrives, not at construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.forum.activity.SendPostActivity
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivityInfoBean
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerCompleteItemProvider
import com.hihonor.gamecenter.bu_mine.installmanage.provider.InstallManagerDownloadingItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.WelfareHotGameActivityItemProvider
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/** Click listener that forwards its four stored arguments to the handler selected by [ref]. */
class MultiActionClickListener(
    val aopTip: Any?,
    val llContainer: Any?,
    val `object`: Any?,
    val aopTarget: Any?,
    val ref: Int
) : View.OnClickListener {

    /**
     * The stored slots are read again on every click, so repeated clicks pass the same objects and
     * only the view argument changes.
     */
    override fun onClick(view: View) {
        when (ref) {
            // For ref 0 the slots must hold, in order, a ViewGroup, the SendPostActivity, an
            // HwTextView and the SubForums item.
            0 -> {
                SendPostActivity.onSubForumViewClick(
                    aopTip as ViewGroup,
                    llContainer as SendPostActivity,
                    `object` as HwTextView,
                    aopTarget as SubForums,
                    view
                )
            }

            // Refs 1 and 2 need identical slot types and differ only in which handler they reach.
            1 -> {
                InstallManagerCompleteItemProvider.onExpandClick(
                    aopTip as AssemblyInfoBean,
                    llContainer as InstallManagerCompleteItemProvider,
                    `object` as HwImageView,
                    aopTarget as HnCardAnimLinearLayout,
                    view
                )
            }

            2 -> {
                InstallManagerDownloadingItemProvider.onArrowClick(
                    aopTip as AssemblyInfoBean,
                    llContainer as InstallManagerDownloadingItemProvider,
                    `object` as HwImageView,
                    aopTarget as HnCardAnimLinearLayout,
                    view
                )
            }

            // The object slot goes through uncheckedCast, so its type is inferred from the
            // handler's parameter, and no type arguments of that parameter are checked at runtime.
            3 -> {
                WelfareHotGameActivityItemProvider.onToggleButtonClicked(
                    aopTip as WelfareHotGameActivityItemProvider,
                    llContainer as WelfareCenterHotGameActivityInfoBean,
                    `object`.uncheckedCast(),
                    aopTarget as BaseViewHolder,
                    view
                )
            }

            else -> {
                // Any ref other than 0 to 3, negatives included, lands here.
                WelfareHotGameActivityItemProvider.onNewLabelClicked(
                    aopTip as WelfareHotGameActivityItemProvider,
                    llContainer as WelfareCenterHotGameActivityInfoBean,
                    `object`.uncheckedCast(),
                    aopTarget as BaseViewHolder,
                    view
                )
            }
        }
    }
}
