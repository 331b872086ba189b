/*
 * Kotlin one-argument callback that carries a view model and one serializable extra, and when
 * invoked passes both, plus the argument, to a static handler selected by id.
 */
package com.hihonor.bu_community.forum.viewmodel;

import com.hihonor.gamecenter.base_net.bean.PicFileBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.PostImageResp;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallback implements Function1 {
    public final int id;
    public final BaseDataViewModel viewModel;
    /**
     * Its real type depends on id: a PicFileBean for id 0, a GetListDataType otherwise.
     */
    public final Serializable extra;

    public ViewModelCallback(BaseDataViewModel baseDataViewModel, Serializable serializable, int id) {
        this.id = id;
        this.viewModel = baseDataViewModel;
        this.extra = serializable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any id other than 0 takes the hot-forum-list error path, where the argument must be a
        // RequestErrorException.
        switch (this.id) {
            case 0:
                return PictureUploadViewModel$uploadImage$1.handleUploadResult((PictureUploadViewModel) this.viewModel, (PicFileBean) this.extra, (PostImageResp) obj);
            default:
                return ForumListDataViewModel.onHotForumListError((ForumListDataViewModel) this.viewModel, (BaseDataViewModel.GetListDataType) this.extra, (RequestErrorException) obj);
        }
    }
}
