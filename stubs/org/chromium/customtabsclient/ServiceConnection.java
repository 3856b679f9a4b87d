// Stand-in for the custom tabs client helper from Chromium (org.chromium.customtabsclient, not
// published): a custom tabs service connection that tells its callback, held weakly, of the client
// and of the loss of the service.
package org.chromium.customtabsclient;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection {
    private final WeakReference<ServiceConnectionCallback> callback;

    public ServiceConnection(ServiceConnectionCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        ServiceConnectionCallback target = callback.get();
        if (target != null) {
            target.onServiceConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback target = callback.get();
        if (target != null) {
            target.onServiceDisconnected();
        }
    }
}
