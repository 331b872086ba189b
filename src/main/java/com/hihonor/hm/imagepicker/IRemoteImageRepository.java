package com.hihonor.hm.imagepicker;

import com.hihonor.hm.imagepicker.bean.MediaItem;

import java.util.List;

/**
 * Description: IRemoteImageRepository <br>
 */
public interface IRemoteImageRepository {

    /**
     * Get all network picture collections
     *
     * @return the network picture collection
     */
    List<MediaItem> getRemoteMedias();
}
