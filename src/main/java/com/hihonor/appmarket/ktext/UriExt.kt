/*
 * Helpers that read, add and strip URI query parameters without letting lookups throw. The read
 * helpers return null when the URI has no authority or host, such as an opaque "mailto:" URI,
 * since Android's query accessors throw UnsupportedOperationException on opaque URIs.
 */
package com.hihonor.appmarket.ktext

import android.net.Uri

fun Uri.Builder.appendUri(key: String, value: String): Uri.Builder {
    return appendQueryParameter(key, value)
}

fun Uri.getParamMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    try {
        queryParameterNames.forEach {
            // Parameters whose value is null or whose lookup fails are skipped; an exception
            // mid-loop returns the entries gathered so far.
            getSafeQueryParameterWithCatch(it)?.let { value ->
                map[it] = value
            }
        }
    } catch (e: Throwable) {
    }
    return map
}

fun Uri.getSafeQueryParameter(key: String): String? {
    if (authority == null || host == null) {
        return null
    }
    return getQueryParameter(key)
}

fun Uri.getSafeQueryParametersWithCatch(key: String): List<String>? {
    if (authority == null || host == null) {
        return null
    }
    return try {
        getQueryParameters(key)
    } catch (e: Throwable) {
        null
    }
}

fun Uri.getSafeQueryParameterWithCatch(key: String): String? {
    if (authority == null || host == null) {
        return null
    }
    return try {
        getQueryParameter(key)
    } catch (e: Throwable) {
        null
    }
}

fun Uri.removeParams(removeParams:List<String>): Uri {
    var uri = this
    try {
        val paramNames = uri.queryParameterNames
        val builder: Uri.Builder = uri.buildUpon().clearQuery()
        for (name in paramNames) {
            if (removeParams.contains(name)) {
                continue
            }
            // Only the first value of a repeated parameter is kept.
            val value = uri.getQueryParameter(name)
            builder.appendQueryParameter(name, value)
        }
        uri = builder.build()
    } catch (e: UnsupportedOperationException) {

    }
    // Opaque URIs throw on queryParameterNames and come back unchanged.
    return uri
}
