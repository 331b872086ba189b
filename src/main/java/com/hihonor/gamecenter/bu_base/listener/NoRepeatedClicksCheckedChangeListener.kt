/*
 * Drops check changes that come too close together. A change is forwarded to
 * onSingleCheckedChanged only if more than 700 ms have passed since the last accepted change.
 * Otherwise the button is flipped back, so its shown state matches the ignored change.
 */
package com.hihonor.gamecenter.bu_base.listener

import android.widget.CompoundButton

/**
 * Description:防连点控件监听类
 * 使用方法：调用此方法setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
 * override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}
 * })
 *
 */
abstract class NoRepeatedClicksCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    /**
     * Starts at 0, so in practice the first change is always accepted.
     */
    private var mLastClickTime: Long = 0
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val currentTime: Long = System.currentTimeMillis()
        // For example, if the last accepted change was at 1000 ms, a change at 1500 is rejected
        // (500 is not over 700), and a change at 1701 is accepted.
        if (currentTime - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime
            onSingleCheckedChanged(buttonView, isChecked)
        } else {
            if (buttonView != null) {
                buttonView.isChecked = !isChecked
            }
        }
    }

    abstract fun onSingleCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    )

    companion object {
        private const val MIN_CLICK_DELAY_TIME: Long = 700
    }
}
