// Stand-in for the game SDK framework's Keep annotation (an outside SDK library): marks classes and
// members the shrinker must keep; it has no behaviour of its own.
package com.hihonor.gamecenter.gamesdk.common.framework.annotation

@Retention(AnnotationRetention.BINARY)
annotation class Keep
