package com.selmenix.core.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.e;
import androidx.browser.customtabs.f;

import org.chromium.customtabsclient.c;

public final class CustomTabsConnection implements c {

   androidx.browser.customtabs.c client;
   f session;
   e connection;

   @Override
   public final void a(androidx.browser.customtabs.c client) {
      this.client = client;
      client.a();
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
