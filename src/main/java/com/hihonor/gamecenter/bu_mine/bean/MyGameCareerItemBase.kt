/*
 * Pairs a view type with an untyped payload, so one list can hold rows of different kinds.
 */
package com.hihonor.gamecenter.bu_mine.bean

class MyGameCareerItemBase(
    var viewType: Int,
    var data: Any
)
