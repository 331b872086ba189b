/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the host's pages. */
package com.hihonor.android.support.global

import android.content.Context

interface UIJump {
    fun jumpFeedbackPage(context: Context)
}
