package com.hihonor.appmarket.network.data

import java.io.Serializable

/**
 * The new-game reservation of an app as the market server sends it. Nothing reads its fields yet, so it
 * keeps none.
 */
class NewGameOrderInfo : Serializable
