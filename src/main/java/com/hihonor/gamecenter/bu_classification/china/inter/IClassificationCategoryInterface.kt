/*
 * Declares the callback for a category picked from the classification header.
 */
package com.hihonor.gamecenter.bu_classification.china.inter

interface IClassificationCategoryInterface {
    fun clickCategoryCallback(labelId: Long)
}
