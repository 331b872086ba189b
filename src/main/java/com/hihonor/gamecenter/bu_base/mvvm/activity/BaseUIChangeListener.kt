/*
 * Declares the callback that receives a UI reset notification.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

interface BaseUIChangeListener {
    fun uiReset()
}
