/*
 * Opens the URI with a plain ACTION_VIEW intent; startActivity throws ActivityNotFoundException
 * when no app handles it.
 */
package com.selmenix.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ViewIntentLauncher implements CustomTabsConnection.UriLauncher {

   @Override
   public final void launch(Activity context, Uri uri) {

      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      context.startActivity(intent);
   }

}
