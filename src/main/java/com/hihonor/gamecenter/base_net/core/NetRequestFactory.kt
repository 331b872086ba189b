package com.hihonor.gamecenter.base_net.core

object NetRequestFactory {

    /**
     * T needs a no-argument constructor; otherwise getDeclaredConstructor throws
     * NoSuchMethodException.
     */
    inline fun <reified T> create(): T =
        T::class.java.getDeclaredConstructor().newInstance()
}
