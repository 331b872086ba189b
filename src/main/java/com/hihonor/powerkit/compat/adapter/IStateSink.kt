/*
 * Defines a binder interface for two one-way callbacks: over-use of power by an app and changes in
 * an app's state. Stub is the receiving side: it unpacks each incoming Parcel and calls the
 * matching abstract method. Proxy is the calling side: it writes the arguments into a Parcel and
 * sends it with FLAG_ONEWAY, so callers never wait for a reply. asInterface chooses between the
 * two, and the argument order written by Proxy must match the order Stub reads.
 */
package com.hihonor.powerkit.compat.adapter

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

interface IStateSink : IInterface {
    /**
     * Callback for App is over using during past one hour, but only notify once
     *
     * @param pkgName    package name we want to callback
     * @param uid        uid of package user
     * @param startTime  start time of record
     * @param endTime    end time of record
     * @param columnName column name of EventType
     */
    @Throws(RemoteException::class)
    fun onPowerOverUsing(pkgName: String?, uid: Int, startTime: Long, endTime: Long, columnName: String?)

    /**
     * Callback for App state changed
     *
     * @param state    effect state of one event type
     * @param resource resource flag of one event type
     * @param action   action state
     * @param pkgName  package name we care
     * @param uid      the package's uid
     */
    @Throws(RemoteException::class)
    fun onStateChanged(state: Int, resource: Int, action: Int, pkgName: String?, uid: Int)

    abstract class Stub : Binder(), IStateSink {
        init {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object directly, so asInterface skips the Proxy.
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder {
            return this
        }

        @Throws(RemoteException::class)
        public override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Each transaction code selects a method. Codes not handled here fall through to
            // Binder.onTransact below.
            when (code) {
                INTERFACE_TRANSACTION -> {
                    // Answers a descriptor query. The safe call is needed because reply is null
                    // for one-way transactions.
                    reply?.writeString(DESCRIPTOR)
                    return true
                }

                TRANSACTION_onPowerOverUsing -> {
                    // Checks the interface token written by Proxy's writeInterfaceToken, and
                    // throws SecurityException if it does not match.
                    data.enforceInterface(DESCRIPTOR)
                    // Reads in the same order Proxy.onPowerOverUsing writes: String, Int, Long,
                    // Long, String. Any change to the order must be made on both sides.
                    val _arg0: String? = data.readString()
                    val _arg1: Int = data.readInt()
                    val _arg2: Long = data.readLong()
                    val _arg3: Long = data.readLong()
                    val _arg4: String? = data.readString()
                    onPowerOverUsing(_arg0, _arg1, _arg2, _arg3, _arg4)
                    // Returns true with nothing written to reply, because the sender passes no
                    // reply Parcel.
                    return true
                }

                TRANSACTION_onStateChanged -> {
                    data.enforceInterface(DESCRIPTOR)
                    // Mirrors the write order in Proxy.onStateChanged: three Ints, then a String,
                    // then an Int.
                    val _arg0: Int = data.readInt()
                    val _arg1: Int = data.readInt()
                    val _arg2: Int = data.readInt()
                    val _arg3: String? = data.readString()
                    val _arg4: Int = data.readInt()
                    onStateChanged(_arg0, _arg1, _arg2, _arg3, _arg4)
                    return true
                }

                else -> {}
            }
            return super.onTransact(code, data, reply, flags)
        }

        // Runs in the calling process and wraps the remote IBinder. Each call is turned into one
        // transaction.
        private class Proxy(private val mRemote: IBinder) : IStateSink {
            override fun asBinder(): IBinder {
                return mRemote
            }

            val interfaceDescriptor: String
                get() {
                    return DESCRIPTOR
                }

            @Throws(RemoteException::class)
            override fun onPowerOverUsing(pkgName: String?, uid: Int, startTime: Long, endTime: Long,
                                          columnName: String?) {
                // The Parcel comes from a pool. The finally block returns it even when transact
                // throws RemoteException.
                val _data: Parcel = Parcel.obtain()
                try {
                    _data.writeInterfaceToken(interfaceDescriptor)
                    _data.writeString(pkgName)
                    _data.writeInt(uid)
                    _data.writeLong(startTime)
                    _data.writeLong(endTime)
                    _data.writeString(columnName)
                    // FLAG_ONEWAY with a null reply makes the call return at once. Exceptions
                    // thrown by the remote implementation are not sent back to the caller.
                    mRemote.transact(TRANSACTION_onPowerOverUsing, _data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    _data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun onStateChanged(state: Int, resource: Int, action: Int, pkgName: String?, uid: Int) {
                val _data: Parcel = Parcel.obtain()
                try {
                    _data.writeInterfaceToken(interfaceDescriptor)
                    _data.writeInt(state)
                    _data.writeInt(resource)
                    _data.writeInt(action)
                    _data.writeString(pkgName)
                    _data.writeInt(uid)
                    mRemote.transact(TRANSACTION_onStateChanged, _data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    _data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR: String = "com.hihonor.powerkit.compat.adapter.IStateSink"
            /**
             * Both sides derive the codes from FIRST_CALL_TRANSACTION, so the order of the two
             * methods fixes their numbers. A new method needs the next code, not a renumbering of
             * existing ones.
             */
            private const val TRANSACTION_onPowerOverUsing: Int = IBinder.FIRST_CALL_TRANSACTION
            private const val TRANSACTION_onStateChanged: Int = IBinder.FIRST_CALL_TRANSACTION + 1
            /**
             * For null the result is null. If a local object was registered under DESCRIPTOR, that
             * object is returned. Otherwise the binder is wrapped in a new Proxy, and the
             * descriptor is checked only when the receiver calls enforceInterface.
             */
            fun asInterface(obj: IBinder?): IStateSink? {
                if (obj == null) {
                    return null
                }
                val iin: IInterface? = obj.queryLocalInterface(DESCRIPTOR)
                return if (iin != null && iin is IStateSink) {
                    iin
                } else Proxy(obj)
            }
        }
    }
}
