package com.usdk.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS device's USDK service interface (an AIDL interface of the device SDK,
 * which is not served): only the members that the app calls.
 */
public interface UDeviceService extends IInterface {

    void register(boolean flag) throws RemoteException;

    /** The printer's binder, for UPrinter.Stub.asInterface. */
    IBinder getPrinter() throws RemoteException;

    abstract class Stub extends Binder implements UDeviceService {

        private static final String DESCRIPTOR = "com.usdk.apiservice.aidl.UDeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UDeviceService asInterface(IBinder binder) {
            return binder == null ? null : (UDeviceService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
