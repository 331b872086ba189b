/*
 * Declares two dialog types as enum constants, Normal and KidMode.
 */
package com.hihonor.appmarket.utils

enum class DialogType {
    Normal,
    KidMode,
}
