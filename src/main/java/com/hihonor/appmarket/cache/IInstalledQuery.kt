/*
 * Lets callers check hasXmsCore without depending on how it is found.
 */
package com.hihonor.appmarket.cache

interface IInstalledQuery {
    fun hasXmsCore(): Boolean
}
