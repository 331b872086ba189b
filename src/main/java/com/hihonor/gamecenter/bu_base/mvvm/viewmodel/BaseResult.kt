/*
 * Models a request outcome as success with nullable data, an error carrying its exception, or
 * loading stamped with a time.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

sealed class BaseResult<out R> {
    data class Success<out T>(val data: T?) : BaseResult<T>()
    data class Error(val exception: Exception) : BaseResult<Nothing>()
    data class Loading(val time: Long) : BaseResult<Nothing>()
    /**
     * Prints only the case name, so payloads and exceptions stay out of logs.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success"
            is Error -> "Error"
            is Loading -> "Loading"
        }
    }
}
