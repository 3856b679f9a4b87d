package com.selmenix.core.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import org.chromium.customtabsclient.c;

public final class CustomTabsConnection implements c {

   CustomTabsClient client;
   CustomTabsSession session;
   CustomTabsServiceConnection connection;

   @Override
   public final void a(CustomTabsClient client) {
      this.client = client;
      client.warmup(0L);
   }


   @Override
   public final void a() {
      client = null;
      session = null;
   }


   public interface UriLauncher {
      void launch(Activity context, Uri uri);
   }

}
