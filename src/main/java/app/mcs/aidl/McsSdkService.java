/*
 * Defines a one-method Binder interface, sendBundle, in the standard AIDL layout. Stub is the
 * receiving side and Proxy the calling side; both share the descriptor string and the
 * TRANSACTION_send code. A caller wraps an IBinder with Stub.asInterface and calls sendBundle on
 * the result. The Proxy writes the descriptor token, a presence flag and the Bundle into a Parcel
 * and transacts it, and Stub.onTransact reads them back in the same order before calling its own
 * sendBundle. A static default implementation can take the call when the transaction is not
 * handled, and NullSdkService ignores every call.
 */
package app.mcs.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    void sendBundle(Bundle data) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends android.os.Binder implements McsSdkService {
        /**
         * Written as the interface token by Proxy.sendBundle and checked by enforceInterface in
         * onTransact. Both sides must use the same string or the call is rejected.
         */
        public static final java.lang.String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.mcs.aidl.IMcsSdkService interface,
         * generating a proxy if needed.
         */
        public static McsSdkService asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if ((obj==null)) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the Stub itself,
            // so calls go straight to sendBundle without parceling. Otherwise a Proxy wraps the
            // binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof McsSdkService))) {
                return ((McsSdkService)iin);
            }
            return new McsSdkService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query by writing the descriptor into the reply.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_send:
                {
                    data.enforceInterface(descriptor);
                    android.os.Bundle _arg0;
                    // The leading int is the presence flag written by Proxy.sendBundle: 1 means a
                    // Bundle follows, and 0 means null was sent.
                    if ((0!=data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.sendBundle(_arg0);
                    // Marks the reply as successful, which readException in Proxy.sendBundle then
                    // passes without throwing.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements McsSdkService {
            public android.os.IBinder mRemote;
            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void sendBundle(android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data!=null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation was registered, the same call is
                    // made on that implementation instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendBundle(data);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply, or returns
                    // normally after writeNoException.
                    _reply.readException();
                }
                finally {
                    // Both Parcels go back to the pool on every path, including the early return
                    // through the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static McsSdkService sDefaultImpl;
        }
        /**
         * First user transaction code. The Proxy sends it and onTransact matches it.
         */
        public static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static boolean setDefaultImpl(McsSdkService impl) {
            // Only the first non-null implementation is kept
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static McsSdkService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    /**
     * Implementation that ignores every bundle and returns null from asBinder.
     */
    public static class NullSdkService implements McsSdkService {

        @Override
        public void sendBundle(Bundle bundle) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


}
