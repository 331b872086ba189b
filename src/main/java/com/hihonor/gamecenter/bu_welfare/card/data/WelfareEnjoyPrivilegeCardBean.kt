/*
 * Holds a privilege's icon, background and text color integers with a description; these are
 * mutable and default to zero or empty.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

import java.io.Serializable

data class WelfareEnjoyPrivilegeCardBean(
    var privilegeIcon: Int = 0,
    var privilegeBg: Int = 0,
    var textColor: Int = 0,
    var description: String = ""
) : Serializable
