/*
 * Exposes, as one shared instance, the stored per-thread progress records of downloads keyed by an
 * integer id, passing each call on to a single PartialInfoDao. Every method except getThreadInfos
 * holds the instance lock while it calls the DAO.
 */
package com.hihonor.marketcore.db;

import android.content.Context;

import java.util.List;

/**
 * DBManager
 * 多线程断点的数据库操作
 */
public class DBManager {

    private static final String TAG = "DBManager";
    private static volatile DBManager sDataBaseManager = null;
    private final PartialInfoDao partialInfoDao;

    private DBManager(Context context) {
        partialInfoDao = new PartialInfoDao(context);
    }


    /**
     * Double-checked locking on the volatile field builds one instance; only the first caller's
     * context is used and later contexts are ignored.
     */
    public static DBManager getInstance(Context context) {
        if (sDataBaseManager == null) {
            synchronized (DBManager.class) {
                if (sDataBaseManager == null) {
                    sDataBaseManager = new DBManager(context);
                }
            }
        }
        return sDataBaseManager;
    }

    public synchronized void delete(int id) {
        partialInfoDao.delete(id);
    }



    public synchronized boolean exists(int id, int threadId) {
        return partialInfoDao.exists(id, threadId);
    }

    /**
     * If reading throws, the records for this id are removed through delete and null is returned,
     * so callers must handle null.
     */
    public List<PartialInfo> getThreadInfos(int id) {
        List<PartialInfo> list = null;
        try {
            list = partialInfoDao.getThreadInfos(id);
        } catch (Exception e) {
            delete(id);
        }
        return list;
    }


    public synchronized long queryDownloadFinished(int id) {
        return partialInfoDao.queryDownloadFinished(id);
    }

    public synchronized long queryFileLength(int id) {
        return partialInfoDao.queryFileLength(id);
    }

}
