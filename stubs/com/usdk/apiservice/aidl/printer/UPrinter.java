package com.usdk.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS device's USDK printer interface (an AIDL interface of the device SDK,
 * which is not served): only the members that the app calls.
 */
public interface UPrinter extends IInterface {

    /** Adds one line to the page. */
    void addText(String text) throws RemoteException;

    /** Prints the page. */
    void startPrint() throws RemoteException;

    abstract class Stub extends Binder implements UPrinter {

        private static final String DESCRIPTOR = "com.usdk.apiservice.aidl.printer.UPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UPrinter asInterface(IBinder binder) {
            return binder == null ? null : (UPrinter) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
