/*
 * Shows one icon view per AppInfoBean in a RecyclerView, loading each image from the item's
 * imgUrl. The list passed to the constructor is kept as given, and a null list yields zero items.
 * provideItemDecoration supplies a spacing decoration that the hosting RecyclerView can add next
 * to this adapter.
 */
package com.hihonor.gamecenter.bu_search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
open class ZoomEntranceAppListAdapter(context: Context, list: List<AppInfoBean>?) :
    RecyclerView.Adapter<ZoomEntranceAppListAdapter.ZoomEntranceAppListHolder>() {
    private val mContext: Context = context
    private val mDataList: List<AppInfoBean>?
    override fun onBindViewHolder(holder: ZoomEntranceAppListHolder, position: Int) {
        // getItemCount already reports zero for a null list, so this guard only protects the
        // indexed access below.
        if (mDataList == null) {
            return
        }
        GlideHelper.loadImage(mContext,
            holder.mAppIcon,
            mDataList[position].imgUrl,
            8, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomEntranceAppListHolder {
        val holder = ZoomEntranceAppListHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_search_zoom_entrance_app_info, parent, false)
        )
        return holder
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    class ZoomEntranceAppListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so every bind reuses the same ImageView.
         */
        var mAppIcon:ImageView
        init {
            mAppIcon = itemView.findViewById(R.id.iv_app_icon)
        }
    }

    fun provideItemDecoration(): RecyclerView.ItemDecoration {
        // Both spacing values are pixel sizes read from application resources, and the two middle
        // arguments are zero.
        return LinearCommonDecoration(
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
            0,
            0,
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp)
        )
    }

    init {
        // Runs after the property initializers above and gives the val its only value.
        mDataList = list
    }
}
