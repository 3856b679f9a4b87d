// Stand-in for androidx.browser custom tabs (the obfuscated names that the code uses): the client of a
// browser's custom tabs service; a() = warmup, which asks the bound service to start the browser early.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class c {
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    private static final int TRANSACTION_WARMUP = 2;

    private final IBinder service;
    private final ComponentName componentName;

    c(IBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /** Sends warmup(0) to the service; false when it could not be reached. */
    public boolean a() {
        if (service == null) {
            return false;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeLong(0L);
            service.transact(TRANSACTION_WARMUP, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException | RuntimeException failed) {
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
