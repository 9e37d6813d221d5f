/*
 * One shared instance holds the application context and the bound USDK device service. init must
 * run before bindService or unbindService. register and getPrinter work only after Android has
 * called onServiceConnected, and before that, or after a disconnect or unbind, they throw
 * IllegalStateException. Binding is asynchronous, so a true result from bindService does not yet
 * mean the service is ready.
 */
package com.dorvolia.vagent.posb.pos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.printer.UPrinter;

/**
 * Binds the POS device's USDK service and gives its printer.
 */
public class DeviceHelper implements ServiceConnection {

    private static final DeviceHelper INSTANCE = new DeviceHelper();

    private Context context;
    private UDeviceService deviceService;

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context ties the binding to the app's lifetime rather than to
        // one screen.
        this.context = context.getApplicationContext();
    }

    public void bindService() {
        Intent intent = new Intent("com.usdk.apiservice");
        intent.setPackage("com.usdk.apiservice");
        // False means the system could not bind the service package at all.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("The USDK service cannot be bound");
        }
    }

    public void unbindService() {
        // Cleared here because Android does not call onServiceDisconnected for a deliberate
        // unbind.
        deviceService = null;
        context.unbindService(this);
    }

    public void register(boolean flag) throws RemoteException {
        service().register(flag);
    }

    public UPrinter getPrinter() throws RemoteException {
        // The device service hands back a raw binder, which is wrapped here in the printer
        // interface.
        return UPrinter.Stub.asInterface(service().getPrinter());
    }

    private UDeviceService service() {
        if (deviceService == null) {
            throw new IllegalStateException("The USDK service is not bound");
        }
        return deviceService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        deviceService = UDeviceService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        deviceService = null;
    }
}
