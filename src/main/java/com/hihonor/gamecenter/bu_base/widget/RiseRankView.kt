/*
 * Shows a ranking position either as one of three medal images or as a number. setRanking takes a
 * zero-based rank. Ranks 0 to 2 pick an image from rankRes and hide the text, and higher ranks
 * hide the image and show rank + 1.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hihonor.gamecenter.bu_base.R

class RiseRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    //数字类型
    lateinit var mTvRankView: TextView

    //位图类型
    lateinit var mIvRankView: ImageView
    private val rankRes: ArrayList<Int> = arrayListOf(
        R.drawable.ic_ranking_one,
        R.drawable.ic_ranking_two,
        R.drawable.ic_ranking_three,
    )

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_rise_rank, this, true)
        mIvRankView = findViewById(R.id.iv_ranking)
        mTvRankView = findViewById(R.id.tv_ranking)
    }

    @SuppressLint("SetTextI18n")
    fun setRanking(rank: Int) {
        // rank must not be negative, since it indexes rankRes directly. Rank 0 shows
        // ic_ranking_one, and rank 3 shows the text 4.
        if (rank < 3) {
            mTvRankView.visibility = GONE
            mIvRankView.visibility = VISIBLE
            mIvRankView.setImageResource(rankRes[rank])
        } else {
            mTvRankView.visibility = VISIBLE
            mIvRankView.visibility = GONE
            mTvRankView.text = "${rank + 1}"
        }
    }

}
