/*
 * Adds nothing to BaseRepository; it carries only the inherited paging fields.
 */
package com.hihonor.gamecenter.bu_base.mvvm.repository

class EmptyRepository : BaseRepository()
