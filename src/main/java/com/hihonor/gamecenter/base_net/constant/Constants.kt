/*
 * Exposes one compile-time path string through a nested interface's companion object.
 */
package com.hihonor.gamecenter.base_net.constant

object Constants {
    interface NetPath {
        companion object {
            const val BASE_NET_PROVIDER_IMPL = "/baseNet/NetProviderImpl"
        }
    }
}
