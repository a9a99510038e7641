/*
 * Defines a two-method callback interface, a text message and a Bundle result, that can be passed
 * between processes as a binder so the receiver can call back across the process boundary. The
 * party receiving callbacks subclasses IpcCallbackStub, which turns incoming transactions back
 * into onMessage and onResult calls. IpcCallbackProxy, obtained through asInterface, marshals
 * those calls for the sender and waits for each to finish. IpcCallbackNoOp ignores both callbacks.
 */
package lib.core.comm.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIpcCallback extends IInterface {
    void onMessage(String message) throws RemoteException;

    void onResult(Bundle result) throws RemoteException;

    /**
     * Binder stub for callbacks; the proxy sends the same transaction codes.
     */
    abstract class IpcCallbackStub extends Binder implements IIpcCallback {
        private static final String DESCRIPTOR = "com.lorvodex.android.xhscomm.IPCCallback";
        /**
         * onResult is code 1 and onMessage code 2, the reverse of declaration order; only these
         * numbers, not method order, must match between stub and proxy.
         */
        public static final int TRANSACTION_onResult = 1;
        public static final int TRANSACTION_onMessage = 2;

        public IpcCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process returns the stub itself. Any other
         * binder is wrapped in a new IpcCallbackProxy.
         */
        public static IIpcCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IIpcCallback ? (IIpcCallback) iin : new IpcCallbackProxy(obj);
            }
        }

        public static IIpcCallback getDefaultImpl() {
            return IpcCallbackProxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation and returns false for every later or null
         * argument.
         */
        public static boolean setDefaultImpl(IIpcCallback impl) {
            if (IpcCallbackProxy.sDefaultImpl == null && impl != null) {
                IpcCallbackProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg;
                    // The proxy writes 1 before a Bundle and 0 for null, so 0 delivers
                    // onResult(null).
                    if (data.readInt() != 0) {
                        _arg = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg = null;
                    }
                    this.onResult(_arg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    // A null message written by the proxy reads back as null.
                    this.onMessage(data.readString());
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unhandled codes fall to Binder, which returns false for unknown ones,
                    // letting the proxy use its default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class IpcCallbackProxy implements IIpcCallback {
            public static IIpcCallback sDefaultImpl;
            private IBinder mRemote;

            public IpcCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IpcCallbackStub.DESCRIPTOR;
            }

            public void onMessage(String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // This literal must equal DESCRIPTOR, since the stub's enforceInterface
                    // rejects any other token.
                    _data.writeInterfaceToken("com.lorvodex.android.xhscomm.IPCCallback");
                    _data.writeString(msg);
                    // Flags 0 waits for a reply.
                    boolean _status = this.mRemote.transact(TRANSACTION_onMessage, _data, _reply, 0);
                    // A handled call just checks for a remote exception. Only an unhandled call
                    // with a default installed is passed to that default.
                    if (_status || IpcCallbackStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().onMessage(msg);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onResult(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A presence flag precedes the Bundle so null survives the trip as null.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_onResult, _data, _reply, 0);
                    // Same fallback rule as onMessage: redirect only when unhandled and a default
                    // exists.
                    if (_status || IpcCallbackStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().onResult(bundle);
                } finally {
                    // Pooled parcels are recycled on every path, including exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Implementation that discards both callbacks and has no binder.
     */
    class IpcCallbackNoOp implements IIpcCallback {

        @Override
        public void onMessage(String msg) throws RemoteException {

        }

        @Override
        public void onResult(Bundle bundle) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
