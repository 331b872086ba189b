/*
 * Shows a gift benefits block inside a card: the constructor inflates the layout and looks up its
 * child views, and `initData` fills them in. `initData` picks ordinary or advanced drawables from
 * the card type, sets fixed title strings and attaches a fresh adapter to the recycler.
 * `getLayoutManager` both pushes the gift list and column count into that adapter and chooses
 * between a grid and a horizontal list. Call `initData` before `updateAdapter`, which reuses the
 * stored gift info and adapter to rebuild the layout.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.response.Gift
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardEquityStatementGiftAdapter
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 *
 * @Description:礼包的UI
 */
class WelfareEnjoyCardGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Lists with more gifts than this (two or more) use a grid; a single gift, an empty list
         * or a null list uses a horizontal linear layout.
         */
        const val GIT_NUMBER_LIMIT = 1

        //降级为4列
        const val COLUMN_COUNT_4 = 4
        /**
         * The chosen count goes both to the adapter and to `GridLayoutManager`, so the two always
         * agree on columns.
         */
        const val COLUMN_COUNT_8 = 8
    }

    private var titleView: HwTextView? = null
    private var giftTitleView: HwTextView? = null
    private var giftRecyclerView: HwRecyclerView? = null

    private var imageView: HwImageView? = null
    private var giftContentView: View? = null

    private var rightDescView: HwTextView? = null

    private var mAdapter: WelfareEnjoyCardEquityStatementGiftAdapter? = null

    /**
     * Holds the last gift info given to `initData`, so that `updateAdapter` can rebuild the layout
     * without the caller passing it again.
     */
    private var mGiftInfo: Gift? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflates with this view as root and attached, so the ids looked up next exist as direct
        // descendants.
        LayoutInflater.from(context)
            .inflate(R.layout.item_card_equity_statement_gift, this, true)
        findViewById()

    }

    private fun findViewById() {
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        giftContentView = findViewById(R.id.gift_content)
        giftTitleView = findViewById(R.id.gift_title)
        giftRecyclerView = findViewById(R.id.gift_recycler)
        rightDescView = findViewById(R.id.right_desc)
    }

    /**
     * When `giftInfo` is null, the right description is set to null and the adapter never receives
     * a list.
     */
    fun initData(cardType: Int = 1, giftInfo: Gift?) {
        mGiftInfo = giftInfo

        imageView?.setImageDrawable(
            ContextCompat.getDrawable(
                AppContext.appContext,
                if (WelfareEnjoyCardEx.isOrdinaryType(cardType))
                    R.drawable.welfare_enjoy_card_privilege_ordinary_gift
                else R.drawable.welfare_enjoy_card_privilege_advanced_gift
            )
        )

        imageView?.let {
            WelfareEnjoyCardEx.setBackground(
                cardType,
                it,
                R.drawable.privileged_welfare_card_ordinary_shape_icon,
                R.drawable.privileged_welfare_card_advanced_shape_icon,
            )
        }
        titleView?.text = AppContext.appContext
            .getString(R.string.exclusive_gift)

        giftContentView?.let {
            WelfareEnjoyCardEx.setBackground(
                cardType,
                it,
                R.drawable.privileged_welfare_card_ordinary_equity_statement_background,
                R.drawable.privileged_welfare_card_advanced_equity_statement_background,
            )
        }

        giftTitleView?.text =
            AppContext.appContext.getString(R.string.welfare_card_massive_game_gift_packs)


        // A new adapter is created on every call and replaces the previous one.
        mAdapter = WelfareEnjoyCardEquityStatementGiftAdapter()

        // `getLayoutManager` is evaluated here and hands the gift list to `mAdapter`, so the
        // adapter must be assigned first.
        giftRecyclerView?.init(
            AppContext.appContext,
            mAdapter,
            getLayoutManager()
        )

        rightDescView?.text = giftInfo?.rightDesc
    }

    private fun getLayoutManager(): RecyclerView.LayoutManager {
        // column type 0 uses four columns, any other type eight
        val columnType =
            if (UIColumnHelper.columnType == 0) {
                COLUMN_COUNT_4
            } else {
                COLUMN_COUNT_8
            }

        mGiftInfo?.giftList?.let { mAdapter?.setGiftList(it, columnType) }

        return if (mGiftInfo?.giftList != null && mGiftInfo?.giftList!!.size > GIT_NUMBER_LIMIT) {
            GridLayoutManager(AppContext.appContext, columnType)
        } else {
            LinearLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)
        }
    }

    fun updateAdapter() {
        // Re-runs the column choice, for instance after `UIColumnHelper.columnType` changes;
        // before `initData` the adapter is null, so only the layout manager is set.
        giftRecyclerView?.layoutManager = getLayoutManager()
    }

}
