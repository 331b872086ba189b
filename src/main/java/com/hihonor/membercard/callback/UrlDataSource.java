package com.hihonor.membercard.callback;

/**
 * Receives a data URL string together with an integer type tag.
 */
public interface UrlDataSource {
    /**
     * data source callback
     *
     * @param data data url
     * @param type data type
     */
    void onDataBack(String data, int type);
}
