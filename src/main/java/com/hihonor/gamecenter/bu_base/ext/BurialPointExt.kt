/*
 * Derives reporting values from a SalePointFeatureInfo. getSaleType lists which sale elements are
 * present, and getSaleIconType codes the sub text icon. The CanRemove variants turn a null info
 * into the literal "empty_remove_value". The @JvmName extensions only delegate; their JVM names
 * keep them from clashing with the same-signature top-level functions.
 */
package com.hihonor.gamecenter.bu_base.ext

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.SalePointFeatureInfo

// Maps the sub text icon's material type to the reported icon type
fun getSaleIconType(salePointFeatureInfo: SalePointFeatureInfo): Int {
    return when {
        // Material type 1 reports 2 and type 2 reports 3. A null icon info or any other type
        // reports 1.
        salePointFeatureInfo.subTextIconInfo != null && salePointFeatureInfo.subTextIconInfo!!.materialType == 1 -> {
            2
        }
        salePointFeatureInfo.subTextIconInfo != null && salePointFeatureInfo.subTextIconInfo!!.materialType == 2 -> {
            3
        }
        else -> {
            1
        }
    }
}

/**
 * Joins the present sale types with commas, e.g. "1,2,3".
 */
fun getSaleType(salePointFeatureInfo: SalePointFeatureInfo): String {
    var str = StringBuilder()
    val dataList = mutableListOf<Int>()
    salePointFeatureInfo.run {
        // Codes are added in the fixed order 1, 2, 3. For example, iconCorner and
        // briefTextIconInfo present with an empty subText give "1,3", and nothing present gives an
        // empty string.
        if (iconCorner != null) {
            dataList.add(1)
        }
        subTextIconInfo?.let {
            // A sub text icon with empty text does not count as type 2.
            if (!TextUtils.isEmpty(it.subText)) {
                dataList.add(2)
            }
        }
        if (briefTextIconInfo != null) {
            dataList.add(3)
        }
        dataList.forEachIndexed { index, i ->
            str.append(i)
            // The comma goes only between items, so there is no trailing separator.
            if (index < dataList.size - 1) {
                str.append(",")
            }
        }
    }
    return str.toString()
}


fun getSaleTypeCanRemove(salePointFeatureInfo: SalePointFeatureInfo?): String {
    return if (salePointFeatureInfo == null) {
        "empty_remove_value"
    } else {
        getSaleType(salePointFeatureInfo)
    }
}

fun getSaleIconTypeCanRemove(salePointFeatureInfo: SalePointFeatureInfo?): String {
    return if (salePointFeatureInfo == null) {
        "empty_remove_value"
    } else {
        getSaleIconType(salePointFeatureInfo).toString()
    }
}

fun getSaleIdCanRemove(salePointFeatureInfo: SalePointFeatureInfo?): String {
    // A null saleId also yields the marker, never the string "null".
    return salePointFeatureInfo?.saleId?.toString() ?: "empty_remove_value"
}

@JvmName("saleIconTypeOf")
fun SalePointFeatureInfo.getSaleIconType(): Int = getSaleIconType(this)

@JvmName("saleIconTypeCanRemoveOf")
fun SalePointFeatureInfo?.getSaleIconTypeCanRemove(): String = getSaleIconTypeCanRemove(this)

@JvmName("saleIdCanRemoveOf")
fun SalePointFeatureInfo?.getSaleIdCanRemove(): String = getSaleIdCanRemove(this)
