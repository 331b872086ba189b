package com.hihonor.appmarket.network.data

import java.io.Serializable

/**
 * A second-level recommended assembly as the market server sends it. Nothing reads its fields yet, so it
 * keeps none.
 */
class RecommendAssemblyInfo : Serializable
