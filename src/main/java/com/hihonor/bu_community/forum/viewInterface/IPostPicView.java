/*
 * Picture upload view callback: a result for each picture, then the whole list once uploads
 * finish.
 */
package com.hihonor.bu_community.forum.viewInterface;

import com.hihonor.gamecenter.base_net.bean.PicFileBean;

import java.util.List;

public interface IPostPicView {

    void postPicResult(PicFileBean picFileBean, boolean z, int i, int i2);

    void postPicsFinish(List<PicFileBean> list);
}
