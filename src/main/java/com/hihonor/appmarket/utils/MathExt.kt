/*
 * Division and remainder helpers that return a default instead of computing when the divisor is
 * zero. For example, 7.safeDivide(0, -1) gives -1, while 7.safeDivide(2) gives 3.
 */
package com.hihonor.appmarket.utils

/**
 * For floats this returns the default rather than Infinity or NaN. -0f equals 0f, so a divisor of
 * -0f also returns the default.
 */
fun Float.safeDivide(divisor: Float, defaultValue: Float = 0f): Float {
    return if (divisor != 0f) this / divisor else defaultValue
}

fun Long.safeDivide(divisor: Long, defaultValue: Long = 0L): Long {
    return if (divisor != 0L) this / divisor else defaultValue
}

fun Int.safeDivide(divisor: Int, defaultValue: Int = 0): Int {
    return if (divisor != 0) this / divisor else defaultValue
}

fun Long.safeModulo(divisor: Long, defaultValue: Long = 0L): Long {
    return if (divisor != 0L) this % divisor else defaultValue
}

fun Int.safeModulo(divisor: Int, defaultValue: Int = 0): Int {
    return if (divisor != 0) this % divisor else defaultValue
}

fun Float.safeRem(divisor: Float, defaultValue: Float = 0f): Float {
    return if (divisor != 0f) this % divisor else defaultValue
}

fun Int.safeRem(divisor: Int, defaultValue: Int = 0): Int {
    return if (divisor != 0) this % divisor else defaultValue
}
