/*
 * Defines a one-method Binder interface that carries a Bundle between processes, with a stub that
 * unpacks incoming calls, a proxy that packs outgoing ones, and a do-nothing implementation.
 * Callers get an ICommu from asInterface, which returns the local object when the binder lives in
 * this process and a CommuProxy otherwise. The proxy writes the interface token, a presence flag
 * and the Bundle, then makes a blocking transaction with code 1. The stub checks the token,
 * rebuilds the Bundle and calls sendBundle. A default implementation, installable once, takes
 * calls the remote side reports as unhandled.
 */
package lib.core.comm.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICommu extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class CommuStub extends Binder implements ICommu {
        /**
         * Token checked by enforceInterface and returned for INTERFACE_TRANSACTION; every
         * descriptor literal in this interface must stay equal to it, or in-process lookup and
         * token checks fail.
         */
        private static final String DESCRIPTOR = "com.lorvodex.android.xhscomm.ICommuStub";
        public static final int TRANSACTION_sendBundle = 1;

        public CommuStub() {
            attachInterface(this, "com.lorvodex.android.xhscomm.ICommuStub");
        }

        public static ICommu getDefaultImpl() {
            return CommuStub.CommuProxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation; a later call, or a null argument, leaves
         * the current one in place and returns false.
         */
        public static boolean setDefaultImpl(ICommu impl) {
            if (CommuStub.CommuProxy.sDefaultImpl == null && impl != null) {
                CommuStub.CommuProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * A null binder gives null. A binder living in this process yields the stub itself, so
         * calls skip marshalling. Any other binder is wrapped in a new CommuProxy.
         */
        public static ICommu asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.lorvodex.android.xhscomm.ICommuStub");
                return iin != null && iin instanceof ICommu ? (ICommu) iin : new CommuStub.CommuProxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.lorvodex.android.xhscomm.ICommuStub");
                    Bundle _arg0;
                    // The proxy writes 1 before a Bundle and 0 for null, so this flag decides
                    // whether a Bundle follows.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendBundle(_arg0);
                    // The no-exception marker lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.lorvodex.android.xhscomm.ICommuStub");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class CommuProxy implements ICommu {
            public static ICommu sDefaultImpl;
            private IBinder mRemote;

            public CommuProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.lorvodex.android.xhscomm.ICommuStub";
            }

            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.lorvodex.android.xhscomm.ICommuStub");
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote side did not handle code 1. Only
                    // then, and only if a default implementation is installed, does the call go to
                    // that default instead of reading the reply.
                    if (_status || CommuStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().sendBundle(bundle);
                } finally {
                    // Both parcels come from a shared pool, so they are recycled on every path,
                    // including when transact or the default throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Implementation that ignores every Bundle and reports no binder, for callers that need an
     * ICommu without a connection.
     */
    class CommuNoOp implements ICommu {
        @Override
        public void sendBundle(Bundle bundle) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
