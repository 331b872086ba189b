/*
 * Holds the route path used to look up the IBuProvider implementation.
 */
package com.hihonor.gamecenter.base_net.provider

interface IBuPath {
    companion object {
        const val BASE_BU_PROVIDER_IMPL = "/baseBu/ImplBuProvider"
    }
}
