/*
 * Binds wish-list entries into card rows showing the icon, name, date added, collection count and
 * status, with a delete mode that uses a checkbox on each row. convert sorts each entry by its
 * appInfo. A missing app or package name gives status 0, shown as "looking for". A package
 * installed at the given version code gives 2. Anything else gives 1. The result is written back
 * into wishAppStatus. isShowDel switches each row between the status text and the checkbox, so
 * rows must be refreshed after it changes. selectedAll selects or clears the whole list.
 */
package com.hihonor.gamecenter.bu_mine.wishlist

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.WishListBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.hwtextview.widget.HwTextView

class MyWishListAdapter(data: MutableList<WishListBean>) :
    BaseQuickAdapter<WishListBean, BaseViewHolder>(R.layout.item_my_wish_list, data), LoadMoreModule {

    companion object {
        const val TAG = "GamesUninstallAdapter"
    }
    /**
     * When true, rows show the delete checkbox in place of the status text, which stays INVISIBLE
     * so the layout keeps its space.
     */
    var isShowDel: Boolean = false

    init {
        addChildClickViewIds(R.id.wish_app_btn)
    }

    override fun convert(holder: BaseViewHolder, item: WishListBean) {
        val bean = item.appInfo
        GlideHelper.loadImage(context, holder.getView(R.id.zy_app_icon_img), bean?.imgUrl,12, 0)
        val tvStatus = holder.getView<HwTextView>(R.id.tv_wish_list_status)
        val checkBox = holder.getView<HwCheckBox>(R.id.wish_delete_checkbox)
        val appLayout = holder.getView<View>(R.id.wis_appInfo_view)
        if (isShowDel){
            tvStatus.visibility = View.INVISIBLE
            checkBox.visibility = View.VISIBLE
        }else{
            tvStatus.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
        }
        checkBox.isChecked = item.isSelect
        holder.setText(R.id.tv_wish_apkName, item.wishApkName)
        val wishContent = context.resources.getString(R.string.add_wish_date)
        // createdTm is taken as seconds and multiplied by 1000 for milliseconds; for example,
        // 1700000000 becomes 1700000000000.
        item.createdTm?.toLong()?.let {
            val dateTime = DateTimeUtils.getTimeToMediumDate(
                it * 1000)
            holder.setText(R.id.tv_wish_list_time, "$wishContent $dateTime")
        }
        val wishCollection = context.resources.getString(R.string.wish_collection)

        // The count is turned into a string and placed into the format resource's placeholder.
        holder.setText(R.id.tv_wish_list_collection, String.format(wishCollection, item.num.toString()))
        val lineView = holder.getView<View>(R.id.line_view2)

        // Entries without appInfo or a package name hide the app block, so the !! in the later
        // branches is reached only when appInfo is non-null.
        if (bean==null || TextUtils.isEmpty(bean.packageName)) { // 数据有问题
            tvStatus.text = context.resources.getString(R.string.looking_for)
            item.wishAppStatus = 0
            appLayout.visibility = View.GONE
            lineView.visibility = View.VISIBLE//分割线
        }else if (PackageHelper.isInstalledWithVerCode(context, bean.packageName, bean.versionCode?:0)){
            //APP己安装
            tvStatus.text = context.resources.getString(R.string.already_installed)
            // A missing versionCode is compared as 0 in the installed check above.
            item.wishAppStatus = 2
            initBtnState(appLayout.findViewById(R.id.wish_app_btn), item.appInfo!!)
            appLayout.visibility = View.VISIBLE
            lineView.visibility = View.GONE//分割线
        }else{
            //APP己上架
            tvStatus.text = context.resources.getString(R.string.already_online)
            item.wishAppStatus = 1

            initBtnState(appLayout.findViewById(R.id.wish_app_btn), item.appInfo!!)
            appLayout.visibility = View.VISIBLE
            lineView.visibility = View.GONE//分割线
        }

        // Overrides the divider visibility set in the branches above, so only the last row hides
        // it; with 5 items, position 4 gets GONE.
        lineView.visibility = if (holder.layoutPosition != data.size - 1) View.VISIBLE else View.GONE
        // The card background is chosen from the row's position and the list size.
        CardStyleHelper.setListCardBackground(holder.itemView, holder.layoutPosition, data.size)
    }

    private fun initBtnState(xProgressButton: XProgressButton, item: AppInfoBean) {
        xProgressButton.setText(item)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun selectedAll(){
        // If any item is unselected, every item becomes selected, and only when all are already
        // selected are they cleared. An empty list takes the clear branch and just refreshes.
        if (this.data.find { !it.isSelect } != null) {
            data.forEach {
                it.isSelect = true
            }
        }else{
            data.forEach {
                it.isSelect = false
            }
        }
        // A full refresh is needed because any row's checkbox may have changed.
        notifyDataSetChanged()
    }

}
