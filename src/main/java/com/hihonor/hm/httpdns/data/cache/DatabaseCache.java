/*
 * Implements IDnsCache over the single DnsDao, with one query or delete per host. Both objects are
 * singletons built with double-checked locking, so the context from the first getInstance call is
 * the one used. Batch reads skip hosts that have no row, and null lists are ignored.
 */
package com.hihonor.hm.httpdns.data.cache;

import android.content.Context;

import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.db.DnsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache kept in the DNS database, so resolved hosts outlive the process.
 */
public class DatabaseCache implements IDnsCache {

    /**
     * volatile so that other threads see a fully built instance when it is published by
     * double-checked locking.
     */
    private static volatile DatabaseCache sInstance;
    private final DnsDao mDao;

    private DatabaseCache(Context context) {
        mDao = DnsDao.getInstance(context);
    }

    public static DatabaseCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DatabaseCache.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseCache(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void clearDns() {
        mDao.clear();
    }

    @Override
    public List<DnsData> getAllDnsList() {
        return mDao.queryAll();
    }

    @Override
    public DnsData getDns(String host) {
        return mDao.query(host);
    }

    @Override
    public List<DnsData> getDnsList(List<String> hosts) {
        // Example: for hosts [a, b] where only a has a row, the result has one entry. A null hosts
        // list gives an empty list, never null.
        List<DnsData> list = new ArrayList<>();
        if (hosts != null) {
            for (String host : hosts) {
                DnsData dns = mDao.query(host);
                if (dns != null) {
                    list.add(dns);
                }
            }
        }
        return list;
    }

    @Override
    public void removeDnsList(List<String> hosts) {
        if (hosts != null) {
            for (String host : hosts) {
                mDao.delete(host);
            }
        }
    }

    @Override
    public void saveDnsList(List<DnsData> dnsList) {
        // A null or empty list never reaches the DAO, so no writable database is opened for it.
        if (dnsList != null && !dnsList.isEmpty()) {
            mDao.save(dnsList);
        }
    }
}
