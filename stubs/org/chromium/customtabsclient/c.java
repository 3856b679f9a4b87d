// Stand-in for the custom tabs client helper from Chromium (org.chromium.customtabsclient, not
// published): the callback of a service connection, a(client) on connection and a() on loss.
package org.chromium.customtabsclient;

import androidx.browser.customtabs.CustomTabsClient;

public interface c {
    void a(CustomTabsClient client);

    void a();
}
