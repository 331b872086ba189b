/*
 * Carries power-usage and state-change callbacks across processes through Binder. Stub.asInterface
 * turns a received IBinder into either the local object or a Proxy. The Proxy writes the arguments
 * into a Parcel and sends a one-way transaction. Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the subclass's callbacks.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.adapter

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

import com.hihonor.cloudservice.distribute.powerkit.compat.utils.CompatUtil

import unnamed.MiscHelperUtils

internal interface IStateSink : IInterface {

    /**
     * Proxy sends this one-way, so the caller never waits for the receiver.
     */
    @Throws(RemoteException::class)
    fun onPowerOverUsing(pkgName: String?, kind: Int, startTime: Long, endTime: Long, detail: String?)
    @Throws(RemoteException::class)
    fun onStateChanged(state: Int, scene: Int, type: Int, name: String?, uid: Int)

    abstract class Stub : Binder(), IStateSink {
        override fun asBinder(): IBinder = this

        @Throws(RemoteException::class)
        override fun onTransact(
            code: Int,
            data: Parcel,
            reply: Parcel?,
            flags: Int
        ): Boolean {
            return when (code) {
                // Answers a descriptor query; reply may be null, hence the safe call.
                IBinder.INTERFACE_TRANSACTION -> {
                    reply?.writeString(DESCRIPTOR)
                    true
                }
                TRANSACTION_onPowerOverUsing -> {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR)
                    // Reads must follow Proxy's write order of string, int, long, long, string,
                    // because swapping two would shift every later value.
                    onPowerOverUsing(data.readString(),
                        data.readInt(),
                        data.readLong(),
                        data.readLong(),
                        data.readString())
                    true

                }
                TRANSACTION_onStateChanged -> {
                    data.enforceInterface(DESCRIPTOR)
                    // The read order of int, int, int, string, int mirrors Proxy.onStateChanged.
                    onStateChanged(data.readInt(),
                        data.readInt(),
                        data.readInt(),
                        data.readString(),
                        data.readInt())
                    true
                }
                else -> super.onTransact(code, data, reply, flags)
            }
        }

        private class Proxy(private val mRemote: IBinder) : IStateSink {

            fun getInterfaceDescriptor(): String {
                return DESCRIPTOR
            }
            override fun asBinder(): IBinder {
                return mRemote
            }
            @Throws(RemoteException::class)
            override fun onPowerOverUsing(pkgName: String?,
                kind: Int,
                startTime: Long,
                endTime: Long,
                detail: String?) {
                val data = Parcel.obtain()
                try {
                    // The token goes first because onTransact enforces it before reading any
                    // argument.
                    data.writeInterfaceToken(getInterfaceDescriptor())
                    data.writeString(pkgName)
                    data.writeInt(kind)
                    data.writeLong(startTime)
                    data.writeLong(endTime)
                    data.writeString(detail)
                    // One-way transact returns without waiting, which is why no reply Parcel is
                    // obtained.
                    mRemote.transact(TRANSACTION_onPowerOverUsing, data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    // Returns the pooled Parcel even when transact throws.
                    data.recycle()
                }
            }

            @Throws(RemoteException::class)
            override fun onStateChanged(
                state: Int,
                scene: Int,
                type: Int,
                name: String?,
                uid: Int) {
                val data = Parcel.obtain()
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor())
                    data.writeInt(state)
                    data.writeInt(scene)
                    data.writeInt(type)
                    data.writeString(name)
                    data.writeInt(uid)
                    mRemote.transact(TRANSACTION_onStateChanged, data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    data.recycle()
                }
            }
        }

        companion object {
            /**
             * Built from CompatUtil.getCompatFlag(), so both processes need the same flag or their
             * tokens will not match.
             */
            private val DESCRIPTOR =
                MiscHelperUtils.concatThree("com.", CompatUtil.getCompatFlag(), ".powerkit.compat.adapter.IStateSink");
            /**
             * Codes 1 and 2 must be identical on sender and receiver, or dispatch goes to the
             * wrong callback.
             */
            private const val TRANSACTION_onPowerOverUsing = IBinder.FIRST_CALL_TRANSACTION /* = 1 */ + 0
            private const val TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION /* = 1 */ + 1
            /**
             * Null yields null, a stub registered in this process is returned as is without
             * Parcels, and any other binder is wrapped in a Proxy.
             */
            fun asInterface(obj: IBinder?): IStateSink? {
                return when {
                    obj == null -> {
                        null
                    }
                    else -> {
                        when (val iin: IInterface? = obj.queryLocalInterface(DESCRIPTOR)) {
                            is IStateSink -> {
                                iin
                            }
                            else -> {
                                Proxy(obj)
                            }
                        }
                    }
                }
            }
        }

        init {
            // Registers this stub so that queryLocalInterface(DESCRIPTOR) inside asInterface
            // returns it directly.
            attachInterface(this, DESCRIPTOR)
        }
    }
}
