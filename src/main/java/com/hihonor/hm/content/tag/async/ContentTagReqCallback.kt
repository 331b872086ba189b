/*
 * Callback for a tag request: onSuccess may receive null data, and onFailed gets an ErrorResponse.
 */
package com.hihonor.hm.content.tag.async

interface ContentTagReqCallback<T> {
    fun onSuccess(data: T?)
    fun onFailed(error: ErrorResponse)
}
