/*
 * Declares the download binder and its server-side Stub, which turns incoming transactions into
 * calls on the implementing service. A caller sends a transaction code and a parcel whose
 * interface token must match DESCRIPTOR. onTransact checks that token, reads the arguments in a
 * fixed order and calls the matching method. Download requests travel as an int presence flag
 * followed by the ExDownloadRequest fields. findSimpleDownloadInfo is the only call that writes a
 * value back into the reply.
 */
package com.hihonor.gamecenter.externalservice;

import com.hihonor.gamecenter.externalservice.downloader.ExDownloadRequest;
import com.hihonor.gamecenter.externalservice.downloader.SimpleDownloadInfo;

/**
 * 游戏中心外部下载接口定义: the binder that ExDownloadProvider hands to callers (start, pause,
 * stop and look up downloads, report game use time, register callbacks).
 */
public interface IDownloadService extends android.os.IInterface {
    /**
     * Interface token that callers must write first and that onTransact checks with
     * enforceInterface; changing it makes every incoming transaction fail that check.
     */
    java.lang.String DESCRIPTOR = "com.hihonor.gamecenter.externalservice.IDownloadService";

    void startDown(ExDownloadRequest request) throws android.os.RemoteException;

    void pauseDown(ExDownloadRequest request) throws android.os.RemoteException;

    void stopDown(ExDownloadRequest request) throws android.os.RemoteException;

    SimpleDownloadInfo findSimpleDownloadInfo(ExDownloadRequest request) throws android.os.RemoteException;

    void registerCallBack(java.lang.String pkgName, android.os.IBinder callback) throws android.os.RemoteException;

    void unregisterCallback(java.lang.String pkgName, android.os.IBinder callback) throws android.os.RemoteException;

    void gameUsedTime(java.lang.String pkgName, long startUseTime, long endUseTime) throws android.os.RemoteException;

    void pullActive(boolean isDownload) throws android.os.RemoteException;

    void stopAMSService(int stopServiceType) throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDownloadService {
        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION (value 1), so startDown is 1 and
         * stopAMSService is 9. onTransact relies on this contiguous range, so a new method needs
         * the next number and a wider range check.
         */
        static final int TRANSACTION_startDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_pauseDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_findSimpleDownloadInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_gameUsedTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_pullActive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_stopAMSService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Reads a nullable request written as an int flag and then the parcelable: 0 yields null,
         * and any other value is followed by the ExDownloadRequest body.
         */
        private static ExDownloadRequest readRequest(android.os.Parcel data) {
            return data.readInt() != 0 ? ExDownloadRequest.CREATOR.createFromParcel(data) : null;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Answers the descriptor query before any token check, because that transaction
            // carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1..9 go to Binder's default handling. The switch below therefore only
            // sees known codes, and its default branch can only mean stopAMSService.
            if (code < TRANSACTION_startDown || code > TRANSACTION_stopAMSService) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_startDown:
                    startDown(readRequest(data));
                    break;
                case TRANSACTION_pauseDown:
                    pauseDown(readRequest(data));
                    break;
                case TRANSACTION_stopDown:
                    stopDown(readRequest(data));
                    break;
                case TRANSACTION_findSimpleDownloadInfo: {
                    SimpleDownloadInfo result = findSimpleDownloadInfo(readRequest(data));
                    // Unlike the void calls, this case writes its own no-exception header and then
                    // a 1/0 presence flag. The info follows only when it is non-null, and
                    // returning early skips the shared writeNoException below.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerCallBack:
                    registerCallBack(data.readString(), data.readStrongBinder());
                    break;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(data.readString(), data.readStrongBinder());
                    break;
                case TRANSACTION_gameUsedTime:
                    // Java evaluates arguments left to right, so the parcel must hold the package
                    // name, then the start time, then the end time; a sender that swaps the two
                    // longs swaps them here.
                    gameUsedTime(data.readString(), data.readLong(), data.readLong());
                    break;
                case TRANSACTION_pullActive:
                    pullActive(data.readInt() != 0);
                    break;
                default:
                    stopAMSService(data.readInt());
                    break;
            }
            reply.writeNoException();
            return true;
        }
    }
}
