/*
 * Contract for views that show one post-detail content item, filled from the bean alone, from the
 * bean plus its images, or from a video URL.
 */
package com.hihonor.bu_community.forum.viewInterface;

import android.content.Context;

import com.hihonor.gamecenter.base_net.bean.ImageBean;
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean;

import java.util.List;

public interface IBaseContentItemView {
    public void setData(PostDetailContentBean postDetailContentBean);

    public void setDataWithImg(PostDetailContentBean postDetailContentBean, List<ImageBean> list);

    void setDataWithVideo(Context context, String videoUrl);
}
