/*
 * Gives the community web view screen a data ViewModel that adds nothing to BaseDataViewModel over
 * a plain BaseRepository.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class CommunityWebViewDataViewModel constructor(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {

}
