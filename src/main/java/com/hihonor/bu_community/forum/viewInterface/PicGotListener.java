/*
 * Receives picture results in two forms: picked LocalMedia items, and compressed pictures as
 * PicFileBean items.
 */
package com.hihonor.bu_community.forum.viewInterface;

import com.hihonor.gamecenter.base_net.bean.PicFileBean;
import com.hihonor.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public interface PicGotListener {
    void onCompressPicGot(ArrayList<PicFileBean> picFileBeans);

    void onPicGot(List<LocalMedia> localMedias);
}
