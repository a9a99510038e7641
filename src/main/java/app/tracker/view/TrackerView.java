/*
 * Binder interface with four calls, updateProgress, hide, show and dismiss, usable within one
 * process or across processes. Stub is the receiving side: onTransact reads a Parcel, checks the
 * interface token, and dispatches on the transaction code to the matching local method. Proxy is
 * the calling side: it writes the token and arguments, calls transact on the remote binder, then
 * reads any exception written into the reply. asInterface chooses between them, returning the
 * local object when the binder lives in the same process and a Proxy otherwise.
 */
package app.tracker.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TrackerView extends IInterface {

    void updateProgress(int progress) throws RemoteException;

    void hide() throws RemoteException;

    void show(TrackerData trackerData) throws RemoteException;

    void dismiss() throws RemoteException;


    abstract class Stub extends Binder implements TrackerView {

        /**
         * Both sides must use the same descriptor: Proxy writes it with writeInterfaceToken and
         * onTransact checks it with enforceInterface.
         */
        private static final String DESCRIPTOR = "com.lorvodex.spider.view.ITrackerView";

        //定义与mRemote的事务
        public static final int TRANSACTION_updateProgress = 1;

        /**
         * Codes 1 to 4 are matched in onTransact and sent by Proxy, so changing one breaks calls
         * from a copy of this interface in another process.
         */
        public static final int TRANSACTION_hide = 2;

        public static final int TRANSACTION_show = 3;

        public static final int TRANSACTION_dismiss = 4;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, which lets queryLocalInterface in
            // asInterface find it in the same process and skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an TrackerView interface,
         * generating a proxy if needed.
         */
        public static TrackerView asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder is returned as is, so calls become direct method calls with no
            // parceling.
            if (((iin != null) && (iin instanceof TrackerView))) {
                return ((TrackerView) iin);
            }
            return new Stub.Proxy(obj);
        }

        public static TrackerView getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted; later calls, or a null argument,
         * return false and leave the stored one unchanged.
         */
        public static boolean setDefaultImpl(TrackerView impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Returns true for each handled code; any other code goes to Binder's own handling.
            switch (code) {
                case Stub.TRANSACTION_updateProgress: {
                    // enforceInterface rejects a call whose token does not match DESCRIPTOR before
                    // any arguments are read.
                    data.enforceInterface(DESCRIPTOR);
                    int progress;
                    progress = data.readInt();
                    this.updateProgress(progress);
                    // Writes the no-exception marker that Proxy's readException expects in the
                    // reply.
                    reply.writeNoException();
                    return true;
                }

                case Stub.TRANSACTION_hide: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hide();
                    reply.writeNoException();
                    return true;
                }

                case Stub.TRANSACTION_show: {
                    data.enforceInterface(DESCRIPTOR);
                    TrackerData trackerData;
                    // The argument arrives as a presence flag followed by the parcelable, as
                    // written by Proxy.show; a flag of 0 gives a null TrackerData.
                    if ((0 != data.readInt())) {
                        trackerData = TrackerData.CREATOR.createFromParcel(data);
                    } else {
                        trackerData = null;
                    }
                    this.show(trackerData);
                    reply.writeNoException();
                    return true;
                }

                case Stub.TRANSACTION_dismiss: {
                    data.enforceInterface(DESCRIPTOR);
                    this.dismiss();
                    reply.writeNoException();
                    return true;
                }
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements TrackerView {

            /**
             * Static, so one fallback is shared by every Proxy; it is set through
             * Stub.setDefaultImpl.
             */
            public static TrackerView sDefaultImpl;
            private IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void updateProgress(int progress) throws RemoteException {
                // Both parcels come from the platform pool and are returned by recycle in the
                // finally block on every path, including the early return.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    // Flags of 0 make a synchronous call that waits for the reply; a false result
                    // means the remote did not handle the code, and then the default
                    // implementation, if one is set, receives the call.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateProgress, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateProgress(progress);
                        return;
                    }
                    // Rethrows an exception recorded in the reply by the other side, and returns
                    // normally when the no-exception marker was written.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hide() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hide, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().hide();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void show(TrackerData trackerData) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A presence flag of 1 or 0 precedes the data so that a null argument can be
                    // sent.
                    if ((trackerData != null)) {
                        _data.writeInt(1);
                        trackerData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_show, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().show(trackerData);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void dismiss() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dismiss, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().dismiss();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implements every call as a no-op and returns a null binder; as a member of an interface it
     * is implicitly public and static.
     */
    class DefaultImpl implements TrackerView {

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void updateProgress(int progress) throws RemoteException {
        }

        @Override
        public void hide()
                throws RemoteException {
        }

        @Override
        public void show(TrackerData trackerData) throws RemoteException {
        }

        @Override
        public void dismiss()
                throws RemoteException {
        }
    }
}
