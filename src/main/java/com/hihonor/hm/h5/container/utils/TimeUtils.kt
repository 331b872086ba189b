package com.hihonor.hm.h5.container.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch milliseconds as local date and time, e.g. "2024-05-01 12:30:00".
 */
fun formatTimestamp(timeMillis: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
}
