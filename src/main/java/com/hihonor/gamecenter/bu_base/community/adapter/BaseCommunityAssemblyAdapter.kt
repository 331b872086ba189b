/*
 * Serves as the base for the community list adapters, where each row is drawn by an item provider
 * chosen from its item type. Some rows hold a nested RecyclerView with id recycler_view_child, and
 * the helpers here find that child list by the parent row's position. From it they return its
 * adapter, the view itself, or the visible index stored in its tag. The itemStyle value is fixed
 * at construction and only read afterwards. The type constants are shared with the subclasses'
 * getItemType overrides.
 */
package com.hihonor.gamecenter.bu_base.community.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R

abstract class BaseCommunityAssemblyAdapter<T : BaseCommunityAssBean>(
    private val itemStyle: Int = 0
) : BaseProviderMultiAdapter<T>() {
    /**
     * Each step of the chain can end in null: the row is not found, the child view is not a
     * RecyclerView, it has no adapter, or its adapter is not a community assembly adapter.
     */
    fun getChildAdapter(parentPos:Int):BaseCommunityAssemblyAdapter<out BaseCommunityAssBean>?{
         return getViewByPosition(parentPos, R.id.recycler_view_child)?.takeIf {
              it is RecyclerView
          }
            ?.let {
                (it as RecyclerView).adapter
            }?.takeIf {
                it is BaseCommunityAssemblyAdapter<*>
            }?.let {
                it as? BaseCommunityAssemblyAdapter<*>
        }
    }

    /**
     * Looks up the type through this adapter's own getItemType, so a subclass override decides
     * which provider is returned; gives null when no provider is registered for that type.
     */
    fun getChildItemProvider(pos:Int): BaseItemProvider<T>? {
        val type = getItemType(data, pos)
        return getItemProvider(type)
    }
    fun getChildRecyclerView(parentPos:Int): RecyclerView? {
         return getViewByPosition(parentPos, R.id.recycler_view_child)?.takeIf {
              it is RecyclerView
          }
            ?.let {
                (it as RecyclerView)
            }
    }
    /**
     * Reads the Int kept under the child_rv_visible_index tag; gives null when the row is missing
     * or the tag is unset or not an Int.
     */
    fun getChildRvVisiblePosition(parentPos:Int): Int? {
         return getViewByPosition(parentPos, R.id.recycler_view_child)?.takeIf {
              it is RecyclerView
          }
            ?.let {
                (it as RecyclerView).getTag(R.id.child_rv_visible_index)
            }?.takeIf {
                it is Int
            }?.let {
                it as Int
        }
    }
    fun getItemStyle() = itemStyle
    /**
     * ITEM_TYPE_DEFAULT (-1) is the fallback that the subclasses use for any type they do not
     * accept; 6 and 61 are separate types.
     */
    interface ItemType{
        companion object {
            const val ITEM_TYPE_DEFAULT = -1// 空态
            const val ITEM_TYPE_KV = 2//kv
            const val ITEM_TYPE_STRATEGY_GUIDE_TITLE = 1000// 攻略页头
            const val ITEM_TYPE_BANNER = 1001// 轮播样式
            const val ITEM_TYPE_CATALOGUE = 1002 // 目录样式
            const val ITEM_TYPE_NEWS_TEXT = 3//最新动态文本样式
            const val ITEM_TYPE_ACTIVITIES = 4//调查问卷样式
            const val ITEM_TYPE_STRATEGY_MESSAGE = 5// 热门攻略
            const val ITEM_TYPE_HERO_FOUR_PIC = 6//英雄四图样式
            const val ITEM_TYPE_HERO = 61//英雄样式
        }
    }
    interface ItemPage{
        companion object{
            const val ITEM_TYPE_MAIN = false
            const val ITEM_TYPE_MORE = true
        }
    }
    }
