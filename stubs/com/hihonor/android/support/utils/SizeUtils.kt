/* Stand-in for the customer-service support SDK (com.hihonor.android.support): size helper. */
package com.hihonor.android.support.utils

import android.content.Context

fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
