package com.usdk.apiservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.printer.UPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS device's USDK service binder, which the device hands to bindService. Its
 * printer prints a page to standard output, each line prefixed "PRINTER| ", and refuses to print
 * before the app has registered with the service.
 */
public class StandInDeviceService extends UDeviceService.Stub {

    private boolean registered;

    private final UPrinter.Stub printer = new UPrinter.Stub() {

        private final List<String> page = new ArrayList<>();

        @Override
        public void addText(String text) {
            page.add(text);
        }

        @Override
        public void startPrint() throws RemoteException {
            if (!registered) {
                throw new RemoteException("Not registered with the device service");
            }
            page.forEach(line -> System.out.println("PRINTER| " + line));
            page.clear();
        }
    };

    @Override
    public void register(boolean flag) {
        registered = true;
    }

    @Override
    public IBinder getPrinter() {
        return printer;
    }
}
