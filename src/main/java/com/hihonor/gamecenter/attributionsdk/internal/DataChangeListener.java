/*
 * Callback the track DAO invokes after inserts so a listener can react to new rows.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

public interface DataChangeListener {
    void onDataChanged();
}
