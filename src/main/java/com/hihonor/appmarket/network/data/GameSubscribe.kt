package com.hihonor.appmarket.network.data

import java.io.Serializable

/**
 * A game's subscription state as the market server sends it with an app. Nothing reads its fields yet, so it
 * keeps none.
 */
class GameSubscribe : Serializable
