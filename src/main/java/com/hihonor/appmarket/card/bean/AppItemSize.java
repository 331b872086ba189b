package com.hihonor.appmarket.card.bean;

/**
 * Number of items in a run of same-type items, shared by every item of the run.
 */
public class AppItemSize {
    private final int size;

    public AppItemSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
