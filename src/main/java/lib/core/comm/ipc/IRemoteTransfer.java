/*
 * Defines a one-way Binder interface for pushing TransferData to another process, handing it a
 * binder, and removing a transfer by channel id. The stub decodes the three transaction codes and
 * calls the matching method. RemoteTransferProxy sends each call with the one-way flag, so it does
 * not wait for the call to finish and creates or reads no reply parcel. Because nothing comes
 * back, exceptions raised on the serving side do not reach the caller. A default implementation
 * can be installed once for calls reported as unhandled, and RemoteTransferNoOp ignores every
 * call.
 */
package lib.core.comm.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import lib.core.comm.ipc.data.TransferData;

public interface IRemoteTransfer extends IInterface {
    void transferData(TransferData data) throws RemoteException;

    void attachBinder(IBinder binder) throws RemoteException;

    void removeTransfer(String channelId) throws RemoteException;

    abstract class RemoteTransferStub extends Binder implements IRemoteTransfer {
        private static final String DESCRIPTOR = "com.lorvodex.android.xhscomm.IRemoteTransfer";
        public static final int TRANSACTION_attachBinder = 1;
        public static final int TRANSACTION_removeTransfer = 2;
        /**
         * The proxy uses these numbers as literals 1, 2 and 3; both sides must keep the same code
         * per method.
         */
        public static final int TRANSACTION_transferData = 3;

        public RemoteTransferStub() {
            // Registers this object so queryLocalInterface in the same process finds it and
            // asInterface skips the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process returns the stub itself. Any other
         * binder is wrapped in a new RemoteTransferProxy.
         */
        public static IRemoteTransfer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (IRemoteTransfer) (iin != null && iin instanceof IRemoteTransfer ? (IRemoteTransfer) iin : new RemoteTransferStub.RemoteTransferProxy(obj));
            }
        }

        public static IRemoteTransfer getDefaultImpl() {
            return RemoteTransferStub.RemoteTransferProxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation; later or null arguments return false and
         * change nothing.
         */
        public static boolean setDefaultImpl(IRemoteTransfer impl) {
            if (RemoteTransferStub.RemoteTransferProxy.sDefaultImpl == null && impl != null) {
                RemoteTransferStub.RemoteTransferProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_attachBinder:
                    data.enforceInterface(DESCRIPTOR);
                    // No writeNoException in any case here: one-way calls carry no reply, so the
                    // stub writes nothing back.
                    this.attachBinder(data.readStrongBinder());
                    return true;
                case TRANSACTION_removeTransfer:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeTransfer(data.readString());
                    return true;
                case TRANSACTION_transferData:
                    data.enforceInterface(DESCRIPTOR);
                    TransferData _arg;
                    // 0 marks a null TransferData and 1 a following parcel, matching the proxy's
                    // transferData.
                    if (data.readInt() != 0) {
                        _arg = TransferData.CREATOR.createFromParcel(data);
                    } else {
                        _arg = null;
                    }

                    this.transferData(_arg);
                    return true;
                // INTERFACE_TRANSACTION
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder, which returns false for codes it does not
                    // handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class RemoteTransferProxy implements IRemoteTransfer {
            public static IRemoteTransfer sDefaultImpl;
            private IBinder mRemote;

            public RemoteTransferProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void transferData(TransferData data) throws RemoteException {
                // Only a data parcel is obtained, since a one-way transaction has no reply to
                // hold.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(RemoteTransferStub.DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // one-way call, no reply parcel
                    boolean _status = this.mRemote.transact(3, _data, (Parcel) null, 1);
                    // Under the one-way flag the caller does not wait for transferData to run. A
                    // false status with a default installed hands the data to that default
                    // instead.
                    if (_status || RemoteTransferStub.getDefaultImpl() == null) {
                        return;
                    }

                    getDefaultImpl().transferData(data);
                } finally {
                    _data.recycle();
                }

            }

            public void attachBinder(IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(RemoteTransferStub.DESCRIPTOR);
                    _data.writeStrongBinder(binder);
                    // Literal 1 here, and 3 and 2 in the sibling methods, must keep matching
                    // TRANSACTION_attachBinder, TRANSACTION_transferData and
                    // TRANSACTION_removeTransfer.
                    boolean _status = this.mRemote.transact(1, _data, (Parcel) null, 1);
                    if (_status || RemoteTransferStub.getDefaultImpl() == null) {
                        return;
                    }

                    getDefaultImpl().attachBinder(binder);
                } finally {
                    // The single pooled parcel is recycled on every path.
                    _data.recycle();
                }

            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return RemoteTransferStub.DESCRIPTOR;
            }

            public void removeTransfer(String channelId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(RemoteTransferStub.DESCRIPTOR);
                    _data.writeString(channelId);
                    // Sent one-way like the others, so removal may still be pending on the serving
                    // side when this returns.
                    boolean _status = this.mRemote.transact(2, _data, (Parcel) null, 1);
                    if (_status || RemoteTransferStub.getDefaultImpl() == null) {
                        return;
                    }

                    getDefaultImpl().removeTransfer(channelId);
                } finally {
                    _data.recycle();
                }

            }

        }
    }

    /**
     * Implementation that ignores data, binders and removals, and reports no binder.
     */
    class RemoteTransferNoOp implements IRemoteTransfer {
        @Override
        public void transferData(TransferData data) throws RemoteException {

        }

        @Override
        public void attachBinder(IBinder binder) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void removeTransfer(String channelId) throws RemoteException {

        }
    }
}
