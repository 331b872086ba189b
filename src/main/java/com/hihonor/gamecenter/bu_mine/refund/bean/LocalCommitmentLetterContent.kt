/*
 * Mutable holder pairing an optional commitment letter content item with a selection flag that
 * starts false.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.data.CommitmentLetterShow

data class LocalCommitmentLetterContent(
    var commitmentLetterContent: CommitmentLetterShow.CommitmentLetterContent? = null,
    var isSelect: Boolean = false
)
