package com.hihonor.appmarket.network.data

import java.io.Serializable

/**
 * The reservation order of an app as the market server sends it. Nothing reads its fields yet, so it
 * keeps none.
 */
class OrderInfoBto : Serializable
