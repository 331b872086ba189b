/*
 * Shows a horizontal list of applicable games given as strings, or hides itself when there are
 * none. The layout is inflated and the recycler view is found at construction. Each setData call
 * stores the click listener, then builds a fresh adapter, binds it to the list and fills it.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardEquityStatementGameAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

/**
 * 省省卡券适用游戏列表
 */
class CouponUserGameListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var rvGames: HwRecyclerView? = null
    private var adapter: WelfareEnjoyCardEquityStatementGameAdapter? = null
    private var listener: OnItemClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.layout_card_coupon_game_list_view, this, true
        )
        findViewById()
    }

    private fun findViewById() {
        rvGames = findViewById(R.id.applicable_recyclerview)
    }

    /**
     * The listener must be stored before initAdapter runs, because initAdapter reads this field
     * rather than the parameter.
     */
    fun setData(gameList: List<String>?, listener: OnItemClickListener?) {
        this.listener = listener
        initAdapter(gameList)
    }

    private fun initAdapter(gameList: List<String>?) {
        // Null and empty lists both hide the view with GONE and return, leaving any earlier
        // adapter in place.
        if (gameList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A new adapter is created on every non-empty call, and it receives a copy of the list
        // made by toMutableList.
        adapter = WelfareEnjoyCardEquityStatementGameAdapter()
        rvGames?.init(
            AppContext.appContext,
            adapter,
            LinearLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)
        )
        adapter?.apply {
            setList(gameList.toMutableList())
            setOnItemClickListener(listener)
        }
    }
}
