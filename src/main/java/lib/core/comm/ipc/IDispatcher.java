/*
 * Defines the Binder interface for a dispatcher through which processes register a binder under an
 * int id, attach named listeners to channels, remove channels, push TransferData, and look up
 * channel info or a channel's binder. On the serving side, DispatcherStub maps six transaction
 * codes to these methods. On the calling side, DispatcherProxy marshals the same calls with
 * arguments in the same order. DispatcherNoOp answers every call with nothing. Every proxy call
 * blocks for a reply. A default implementation, installable once, takes over any call the remote
 * side reports as unhandled.
 */
package lib.core.comm.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import lib.core.comm.ipc.channel.ChannelInfo;
import lib.core.comm.ipc.data.TransferData;

public interface IDispatcher extends IInterface {
    void registerBinder(int processName, IBinder binder) throws RemoteException;

    void removeChannel(String channelId) throws RemoteException;

    void dispatchData(TransferData data) throws RemoteException;

    void attachListener(String channelId, String listenerName, IBinder listener) throws RemoteException;

    ChannelInfo getChannelInfo(String channelId) throws RemoteException;

    IBinder getBinderByName(String channelId) throws RemoteException;

    abstract class DispatcherStub extends Binder implements IDispatcher {
        private static final String DESCRIPTOR = "com.lorvodex.android.xhscomm.IDispatcher";
        /**
         * These numbers are the contract between stub and proxy: both sides must use the same code
         * per method, or calls land on the wrong method or go unhandled.
         */
        public static final int TRANSACTION_getChannelInfo = 1;
        public static final int TRANSACTION_getBinderByName = 2;
        public static final int TRANSACTION_registerBinder = 3;
        public static final int TRANSACTION_attachListener = 4;
        public static final int TRANSACTION_removeChannel = 5;
        public static final int TRANSACTION_dispatchData = 6;

        public DispatcherStub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // returns it directly instead of a proxy.
            attachInterface( this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process returns the stub itself with no
         * marshalling. Any other binder is wrapped in a new DispatcherProxy.
         */
        public static IDispatcher asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (IDispatcher) (iin != null && iin instanceof IDispatcher ? (IDispatcher) iin : new DispatcherStub.DispatcherProxy(obj));
            }
        }

        public static IDispatcher getDefaultImpl() {
            return DispatcherStub.DispatcherProxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation; later or null arguments leave the
         * current one in place and return false.
         */
        public static boolean setDefaultImpl(IDispatcher impl) {
            if (DispatcherStub.DispatcherProxy.sDefaultImpl == null && impl != null) {
                DispatcherStub.DispatcherProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ChannelInfo _result;
            switch (code) {
                case TRANSACTION_getChannelInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads follow the exact order DispatcherProxy writes: interface token, then
                    // channel id.
                    _result = this.getChannelInfo(data.readString());
                    reply.writeNoException();
                    // The result goes back as a 1/0 presence flag followed by the parcelable. Flag
                    // 1 passed to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE, marking it as a
                    // return value.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_getBinderByName:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _result1 = this.getBinderByName(data.readString());
                    reply.writeNoException();
                    // writeStrongBinder accepts null, so a null lookup result reaches the caller
                    // as a null binder.
                    reply.writeStrongBinder(_result1);
                    return true;
                case TRANSACTION_registerBinder:
                    data.enforceInterface(DESCRIPTOR);
                    // The int id is read before the binder, matching the proxy's write order;
                    // reading them the other way round would misread the parcel.
                    this.registerBinder(data.readInt(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_attachListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The order is channel id, then listener name, then binder, as attachListener
                    // in the proxy writes them.
                    this.attachListener(data.readString(), data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeChannel:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeChannel(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_dispatchData:
                    data.enforceInterface(DESCRIPTOR);
                    TransferData _arg1;
                    // 0 marks a null TransferData and 1 a following parcel, as written by the
                    // proxy's dispatchData.
                    if (data.readInt() != 0) {
                        _arg1 = TransferData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.dispatchData(_arg1);
                    reply.writeNoException();
                    return true;
                // INTERFACE_TRANSACTION
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder, which handles system transactions and otherwise
                    // returns false, so the proxy can fall back to its default implementation.
                    return super.onTransact(code, data, reply, flags);
            }

        }

        public static class DispatcherProxy implements IDispatcher {
            public  static IDispatcher sDefaultImpl;
            private IBinder mRemote;

            public DispatcherProxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public void registerBinder(int id, IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeStrongBinder(binder);
                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_registerBinder, _data, _reply, 0);
                    // Only an unhandled transaction with a default installed is redirected; in
                    // every other case the reply is checked for a remote exception.
                    if (_status || DispatcherStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().registerBinder(id, binder);
                } finally {
                    // Both pooled parcels are returned whether the call succeeds, throws or is
                    // redirected.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the wrapped binder lets asInterface on it produce an equivalent proxy
                // again.
                return mRemote;
            }

            @Override
            public void removeChannel(String channelId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_removeChannel, _data, _reply, 0);
                    if (_status || DispatcherStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().removeChannel(channelId);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void dispatchData(TransferData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A presence flag precedes the data so the stub can rebuild null as null.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_dispatchData, _data, _reply, 0);
                    if (_status || DispatcherStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().dispatchData(data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void attachListener(String channelId, String listenerName, IBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    _data.writeString(listenerName);
                    _data.writeStrongBinder(listener);
                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_attachListener, _data, _reply, 0);
                    if (_status || DispatcherStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().attachListener(channelId, listenerName, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public ChannelInfo getChannelInfo(String channelId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ChannelInfo var6;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_getChannelInfo, _data, _reply, 0);
                    // The test is inverted compared with the other methods. An unhandled call with
                    // a default installed goes to the default. Otherwise the reply is read: any
                    // exception first, then the 1/0 flag the stub wrote before the ChannelInfo.
                    if (!_status && DispatcherStub.getDefaultImpl() != null) {
                        var6 = getDefaultImpl().getChannelInfo(channelId);
                        return var6;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        var6 = ChannelInfo.CREATOR.createFromParcel(_reply);
                        return var6;
                    }

                    // A 0 flag means the remote getChannelInfo returned null.
                    var6 = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return var6;
            }

            public IBinder getBinderByName(String channelId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IBinder var5;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channelId);
                    boolean _status = this.mRemote.transact(DispatcherStub.TRANSACTION_getBinderByName, _data, _reply, 0);
                    // A handled call reads the exception marker, then the binder, which may be
                    // null. An unhandled call with a default installed asks the default.
                    if (_status || DispatcherStub.getDefaultImpl() == null) {
                        _reply.readException();
                        var5 = _reply.readStrongBinder();
                        return var5;
                    }

                    var5 = DispatcherStub.getDefaultImpl().getBinderByName(channelId);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return var5;
            }


            /**
             * Same token that the proxy writes and the stub enforces.
             */
            public String getInterfaceDescriptor() {
                return DispatcherStub.DESCRIPTOR;
            }
        }
    }

    /**
     * Implementation that ignores all updates and returns null from both lookups, so callers must
     * handle null results.
     */
    class DispatcherNoOp implements IDispatcher {

        @Override
        public void registerBinder(int processName, IBinder binder) throws RemoteException {

        }

        @Override

        public IBinder asBinder() {
            return null;
        }

        @Override
        public void removeChannel(String channelId) throws RemoteException {

        }

        @Override
        public void dispatchData(TransferData data) throws RemoteException {

        }

        @Override
        public void attachListener(String channelId, String listenerName, IBinder listener) throws RemoteException {

        }

        @Override
        public ChannelInfo getChannelInfo(String channelId) throws RemoteException {
            return null;
        }

        @Override
        public IBinder getBinderByName(String channelId) throws RemoteException {
            return null;
        }
    }
}
