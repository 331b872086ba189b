/*
 * Defines a Binder IPC contract with one call, handDownload(appId, downloadUrl, promotionId), in
 * the standard AIDL shape. A caller gets an implementation from Stub.asInterface: a local stub is
 * returned as is, and a remote binder is wrapped in a Proxy. The Proxy writes the interface token,
 * the two strings and the int into a Parcel and transacts. Stub.onTransact checks the token and
 * reads the same fields in the same order before calling the real handDownload. Changing the
 * argument order or types means changing both sides together.
 */
package com.hihonor.gamecenter;

/**
 * 游戏中心桌面应用下载接口定义
 */
public interface IDesktopAppsService extends android.os.IInterface
{
  /**
   * Proxy sends this as the interface token and onTransact checks it with enforceInterface, so
   * both processes must use the identical string.
   */
  java.lang.String DESCRIPTOR = "com.hihonor.gamecenter.IDesktopAppsService";
  /** Default implementation for IDesktopAppsService. */
  public static class Default implements IDesktopAppsService
  {
    /**
     * No-op fallback whose asBinder returns null, so it cannot be passed across processes.
     */
    @Override public void handDownload(java.lang.String appId, java.lang.String downloadUrl, int promotionId) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IDesktopAppsService
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
      // returns it directly.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an IDesktopAppsService interface,
     * generating a proxy if needed.
     */
    public static IDesktopAppsService asInterface(android.os.IBinder obj)
    {
      if ((obj == null)) {
        return null;
      }
      // Same-process callers get the stub itself and skip parceling; any other binder is wrapped
      // in a Proxy that forwards calls.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IDesktopAppsService))) {
        return ((IDesktopAppsService) iin);
      }
      return new Proxy(obj);
    }
    @Override
    public android.os.IBinder asBinder()
    {
      return this;
    }
    static final int TRANSACTION_handDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        default: {
          // Only codes in the user call range carry an interface token, so system codes are not
          // checked here.
          if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
          }
          break;
        }
      }
      switch (code) {
        // The reads must mirror Proxy.handDownload: appId, then downloadUrl, then promotionId.
        case TRANSACTION_handDownload: {
          String _arg0;
          _arg0 = data.readString();
          String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          this.handDownload(_arg0, _arg1, _arg2);
          // Marks the reply as successful so that the proxy's readException returns normally.
          reply.writeNoException();
          return true;
        }
        default: {
          // Unknown codes fall back to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IDesktopAppsService {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void handDownload(java.lang.String appId, java.lang.String downloadUrl, int promotionId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(downloadUrl);
          _data.writeInt(promotionId);
          // Flags 0 makes the call synchronous, so it blocks until the remote side has written the
          // reply.
          mRemote.transact(Stub.TRANSACTION_handDownload, _data, _reply, 0);
          // Rethrows on this side any exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Both parcels come from a pool and go back to it in finally, even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
  public void handDownload(java.lang.String appId, java.lang.String downloadUrl, int promotionId) throws android.os.RemoteException;
}
