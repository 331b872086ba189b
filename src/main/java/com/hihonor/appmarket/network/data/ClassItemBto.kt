package com.hihonor.appmarket.network.data

import java.io.Serializable

/**
 * An algorithm classification entry of an assembly as the market server sends it. Nothing reads its fields yet, so it
 * keeps none.
 */
class ClassItemBto : Serializable
