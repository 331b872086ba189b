/*
 * Callback pair that reports the outcome of a guardian verification.
 */
package com.hihonor.gamecenter.bu_base.guardianverification

/**
 * 监护人验证回调
 */
interface IGuardianVerificationListener {
    fun onPositive()
    fun onNegative()
}
