/*
 * Declares a large Binder service interface for writing, uploading, measuring and configuring
 * logs, along with the server-side Stub that turns incoming transactions into calls on it. Each
 * transaction code from 1 to 46 selects one method. onTransact verifies the interface token, reads
 * arguments from the request Parcel in parameter order, calls the implementation, then writes a
 * no-exception header followed by the result. Callback arguments arrive as strong binders and are
 * wrapped as callback interfaces, so the service can call back into the client. Client and server
 * must share the same code table, descriptor and argument order, or fields are misread.
 */
package com.hihonor.lcagent.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * On the wire, int results are written as plain ints, booleans as 1 or 0, and longs and strings
 * directly. Parcelable results are written behind a presence marker.
 */
public interface ILogCollect extends IInterface {
    /**
     * Reached through code 37. The callback comes off the Parcel as a binder and is converted to
     * an ICaptureLogCallback before this runs, so it may be the caller's own object, a Proxy, or
     * null.
     */
    int addCallback(ICaptureLogCallback iCaptureLogCallback, String tag, String event) throws RemoteException;

    int checkLogPolicy(String tag) throws RemoteException;

    int cancelTask(int type, String taskId) throws RemoteException;

    int clearLogs(int type) throws RemoteException;

    int compressLogData(int type, int level, byte[] data, int dataSize) throws RemoteException;

    int appendLogData(int type, byte[] data, int size) throws RemoteException;

    int deleteLog(int type, String logName) throws RemoteException;

    int flushLogEntry(int type, byte[] data, int size, String name) throws RemoteException;

    CompressInfo getCompressInfo() throws RemoteException;

    String getConfigValue(int type, String key) throws RemoteException;

    String getDeviceId() throws RemoteException;

    int getErrorCode() throws RemoteException;

    String getLogFilePath(int type, String logName) throws RemoteException;

    int getLogLevel(int type) throws RemoteException;

    String getLogName(int type, String tag) throws RemoteException;

    LogMetricInfo getMetricById(int type) throws RemoteException;

    LogMetricInfo getMetricInfo() throws RemoteException;

    LogMetricInfo getMetricSnapshot(int type, String key) throws RemoteException;

    int getPendingCount() throws RemoteException;

    int getQueueSize() throws RemoteException;

    int getRetryCount(int type) throws RemoteException;

    int getStatusCode() throws RemoteException;

    String getProperty(int type, String key) throws RemoteException;

    String getSessionKey(String scene) throws RemoteException;

    long getTimestamp() throws RemoteException;

    long getLastUploadTime(int scene) throws RemoteException;

    void setConfig(String key, String value) throws RemoteException;

    int setAutoUpload(boolean autoUpload) throws RemoteException;

    int setDebugEnabled(boolean debugEnabled) throws RemoteException;

    int setLogPath(int type, String path) throws RemoteException;

    int sendLogEntry(int type, byte[] data, int size, String tag) throws RemoteException;

    void setUploadInterval(long interval) throws RemoteException;

    int getState() throws RemoteException;

    boolean isSupported(int type, int value) throws RemoteException;

    int uploadLogChunk(int type, int logType, byte[] data, int size, String path) throws RemoteException;

    /**
     * Reached through code 40. The callback here is built from the incoming binder using
     * IUploadLogCallback's descriptor and Proxy.
     */
    int startUpload(String path, int type, int subType, IUploadLogCallback callback) throws RemoteException;

    int registerTask(String taskId) throws RemoteException;

    int registerCallback(ICaptureLogCallback callback) throws RemoteException;

    int removeTask(String taskId) throws RemoteException;

    int resetCounter(int type) throws RemoteException;

    LogMetricInfo queryMetric(int type, String key) throws RemoteException;

    int writeLogBytes(int type, byte[] data, int size) throws RemoteException;

    int writeLogData(int type, byte[] data, int size) throws RemoteException;

    int writeLogEntry(int type, byte[] data, int size, String name) throws RemoteException;

    int stopCapture(int type) throws RemoteException;

    /**
     * Reached through code 9, which reads the long before the int to match this parameter order.
     */
    int trimLogsBefore(long timeLimit, int type) throws RemoteException;

    /**
     * Abstract server base: a service extends it and supplies every ILogCollect method, and Binder
     * delivers each client call to onTransact. The constructor attaches this object under the
     * descriptor, so same-process lookups find it directly.
     */
    abstract class Stub extends Binder implements ILogCollect {
        public Stub() {
            attachInterface(this, "com.hihonor.lcagent.client.ILogCollect");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. That query is answered
            // with the descriptor in the else branch, and every other code goes through the
            // switch.
            if (code != 1598968902) {
                // Holds the decoded boolean for codes 10 and 11. It starts false on every call and
                // only a nonzero int sets it true, so 0 gives false while 1 or 2 give true.
                boolean flags1 = false;
                switch (code) {
                    case 1:
                        // Every case begins with enforceInterface, which checks the token the
                        // client wrote ahead of its arguments. A mismatching descriptor throws
                        // here, before anything is read or called.
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // createByteArray reads a length-prefixed array, and the size int after it
                        // is read separately and passed on as sent. The three reads run left to
                        // right, matching type, data, size.
                        int returnVal = writeLogData(data.readInt(), data.createByteArray(), data.readInt());
                        // The no-exception header goes before the result, so the client's
                        // readException consumes it and then reads the int. If the implementation
                        // throws, neither the header nor the result is written here.
                        reply.writeNoException();
                        reply.writeInt(returnVal);
                        return true;
                    case 2:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal2 = appendLogData(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal2);
                        return true;
                    case 3:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal3 = writeLogBytes(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal3);
                        return true;
                    case 4:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Code 4 reads four values: type, level, array, dataSize. Because type and
                        // level are both ints, swapping them on either side would exchange them
                        // without any error.
                        int returnVal4 = compressLogData(data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal4);
                        return true;
                    case 5:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Two ints are read in order, type then value.
                        boolean returnVal5 = isSupported(data.readInt(), data.readInt());
                        reply.writeNoException();
                        // The boolean travels as an int: true becomes 1 and false becomes 0.
                        reply.writeInt(returnVal5 ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        LogMetricInfo returnVal6 = getMetricById(data.readInt());
                        reply.writeNoException();
                        // Parcelable results use a presence marker: 1 followed by the object's
                        // fields, or a lone 0 for null, so the reader must check the marker before
                        // unparceling. The flag 1 passed to writeToParcel is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        if (returnVal6 != null) {
                            reply.writeInt(1);
                            returnVal6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        LogMetricInfo returnVal7 = getMetricSnapshot(data.readInt(), data.readString());
                        reply.writeNoException();
                        if (returnVal7 != null) {
                            reply.writeInt(1);
                            returnVal7.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Void methods write only the no-exception header, so the client reads
                        // nothing after it.
                        setUploadInterval(data.readLong());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Reads the long limit first and then the int type. A long takes eight
                        // bytes in the Parcel, so reading the int first would misalign both
                        // values.
                        int returnVal8 = trimLogsBefore(data.readLong(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal8);
                        return true;
                    case 10:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Any nonzero int counts as true, the same 1-or-0 encoding used for
                        // boolean results.
                        if (data.readInt() != 0) {
                            flags1 = true;
                        }
                        int returnVal9 = setAutoUpload(flags1);
                        reply.writeNoException();
                        reply.writeInt(returnVal9);
                        return true;
                    case 11:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        if (data.readInt() != 0) {
                            flags1 = true;
                        }
                        int returnVal10 = setDebugEnabled(flags1);
                        reply.writeNoException();
                        reply.writeInt(returnVal10);
                        return true;
                    case 12:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal11 = clearLogs(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal11);
                        return true;
                    case 13:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal12 = getErrorCode();
                        reply.writeNoException();
                        reply.writeInt(returnVal12);
                        return true;
                    case 14:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal13 = getStatusCode();
                        reply.writeNoException();
                        reply.writeInt(returnVal13);
                        return true;
                    case 15:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // The single argument is the task id string; code 33 reads the same layout
                        // for registerTask.
                        int returnVal14 = removeTask(data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal14);
                        return true;
                    case 16:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        LogMetricInfo returnVal15 = getMetricInfo();
                        reply.writeNoException();
                        if (returnVal15 != null) {
                            reply.writeInt(1);
                            returnVal15.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Long results are written with writeLong, so the client must read a long,
                        // not an int.
                        long timestamp = getTimestamp();
                        reply.writeNoException();
                        reply.writeLong(timestamp);
                        return true;
                    case 18:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int pendingCount = getPendingCount();
                        reply.writeNoException();
                        reply.writeInt(pendingCount);
                        return true;
                    case 19:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // writeString also encodes null, so a null id reaches the client as null.
                        String deviceId = getDeviceId();
                        reply.writeNoException();
                        reply.writeString(deviceId);
                        return true;
                    case 20:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Codes 20, 21 and 22 share one layout: an int type followed by a string.
                        int returnVal16 = cancelTask(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal16);
                        return true;
                    case 21:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal17 = deleteLog(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal17);
                        return true;
                    case 22:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal18 = setLogPath(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal18);
                        return true;
                    case 23:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal19 = stopCapture(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal19);
                        return true;
                    case 24:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal20 = resetCounter(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal20);
                        return true;
                    case 25:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal21 = getLogLevel(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal21);
                        return true;
                    case 26:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Reads the key and then the value. Like code 8, it replies with the
                        // header only.
                        setConfig(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 27:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Uses the same presence-marker encoding as the LogMetricInfo results.
                        CompressInfo returnVal22 = getCompressInfo();
                        reply.writeNoException();
                        if (returnVal22 != null) {
                            reply.writeInt(1);
                            returnVal22.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 28:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        LogMetricInfo returnVal23 = queryMetric(data.readInt(), data.readString());
                        reply.writeNoException();
                        if (returnVal23 != null) {
                            reply.writeInt(1);
                            returnVal23.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 29:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Codes 29, 30 and 31 share one layout: int type, byte array, int size,
                        // then a string. Only the method they dispatch to differs.
                        int returnVal24 = writeLogEntry(data.readInt(), data.createByteArray(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal24);
                        return true;
                    case 30:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal25 = sendLogEntry(data.readInt(), data.createByteArray(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal25);
                        return true;
                    case 31:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal26 = flushLogEntry(data.readInt(), data.createByteArray(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal26);
                        return true;
                    case 32:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Five values in order: type, logType, array, size, path.
                        int returnVal27 = uploadLogChunk(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal27);
                        return true;
                    case 33:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal28 = registerTask(data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal28);
                        return true;
                    case 34:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // A scene string comes in and a string goes out, which may be null.
                        String sessionKey = getSessionKey(data.readString());
                        reply.writeNoException();
                        reply.writeString(sessionKey);
                        return true;
                    case 35:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal29 = checkLogPolicy(data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal29);
                        return true;
                    case 36:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal30 = getRetryCount(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(returnVal30);
                        return true;
                    case 37:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // The callback binder is read before the two strings, so the client must
                        // write it first. asInterface turns it into the local object, a Proxy, or
                        // null when the binder is null.
                        int returnVal31 = addCallback(ICaptureLogCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(returnVal31);
                        return true;
                    case 38:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int returnVal32 = registerCallback(ICaptureLogCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(returnVal32);
                        return true;
                    case 39:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int state = getState();
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case 40:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        String path = data.readString();
                        int type = data.readInt();
                        int subType = data.readInt();
                        // The arguments are read into locals in parameter order: path, type,
                        // subType, then the binder. The same three-way choice asInterface makes
                        // for code 37 is written out inline here. A null binder gives a null
                        // callback. An object attached in this process under the
                        // IUploadLogCallback descriptor is used directly. Any other binder gets a
                        // Proxy that sends progress and finish calls back to the client.
                        IBinder binder = data.readStrongBinder();
                        IUploadLogCallback callback;
                        if (binder == null) {
                            callback = null;
                        } else {
                            IInterface localInterface = binder.queryLocalInterface("com.hihonor.lcagent.client.IUploadLogCallback");
                            callback = localInterface != null && localInterface instanceof IUploadLogCallback
                                    ? (IUploadLogCallback) localInterface
                                    : new IUploadLogCallback.Stub.Proxy(binder);
                        }
                        int returnVal33 = startUpload(path, type, subType, callback);
                        reply.writeNoException();
                        reply.writeInt(returnVal33);
                        return true;
                    case 41:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        int queueSize = getQueueSize();
                        reply.writeNoException();
                        reply.writeInt(queueSize);
                        return true;
                    case 42:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Takes an int scene and returns a long written with writeLong.
                        long lastUploadTime = getLastUploadTime(data.readInt());
                        reply.writeNoException();
                        reply.writeLong(lastUploadTime);
                        return true;
                    case 43:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        // Codes 43 to 46 share one layout: an int type and a string key in, a
                        // string out.
                        String configValue = getConfigValue(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeString(configValue);
                        return true;
                    case 44:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        String logName = getLogName(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeString(logName);
                        return true;
                    case 45:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        String property = getProperty(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeString(property);
                        return true;
                    case 46:
                        data.enforceInterface("com.hihonor.lcagent.client.ILogCollect");
                        String logFilePath = getLogFilePath(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeString(logFilePath);
                        return true;
                    default:
                        // Codes outside 1 to 46 go to Binder.onTransact, which handles the
                        // framework's own codes and returns false for unknown ones.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query without enforceInterface, because that query
                // carries no token.
                reply.writeString("com.hihonor.lcagent.client.ILogCollect");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILogCollect {
            @Override
            public IBinder asBinder() {
                return null;
            }
        }
    }

    class Default implements ILogCollect {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
