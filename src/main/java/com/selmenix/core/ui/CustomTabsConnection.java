/*
 * Holds the Custom Tabs client, session and service connection for CustomTabActivity, which reads
 * and clears these package-private fields directly.
 */
package com.selmenix.core.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import org.chromium.customtabsclient.ServiceConnectionCallback;

public final class CustomTabsConnection implements ServiceConnectionCallback {

   CustomTabsClient client;
   CustomTabsSession session;
   CustomTabsServiceConnection connection;

   @Override
   public final void onServiceConnected(CustomTabsClient client) {
      this.client = client;
      // Warms up the browser once connected, with flags 0.
      client.warmup(0L);
   }


   @Override
   public final void onServiceDisconnected() {
      // The connection is kept so onStop can still unbind it.
      client = null;
      session = null;
   }


   /**
    * Fallback used to open a URI when no Custom Tabs provider is available.
    */
   public interface UriLauncher {
      void launch(Activity context, Uri uri);
   }

}
