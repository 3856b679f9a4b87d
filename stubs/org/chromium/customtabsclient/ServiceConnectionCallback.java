// Stand-in for the custom tabs client helper from Chromium (org.chromium.customtabsclient, not
// published): the callback of a service connection, onServiceConnected(client) on connection and
// onServiceDisconnected() on loss.
package org.chromium.customtabsclient;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
