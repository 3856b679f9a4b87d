// Stand-in for androidx.browser custom tabs (the obfuscated names that the code uses): the connection
// to a browser's custom tabs service. Field a is the application context, set before binding; once
// bound, a(name, client) gets the client of the service.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class e implements ServiceConnection {
    public Context a;

    public abstract void a(ComponentName name, c client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (a == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an application context has been provided.");
        }
        a(name, new c(service, name));
    }
}
