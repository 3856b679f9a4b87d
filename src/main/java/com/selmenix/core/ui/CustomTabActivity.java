/*
 * Activity whose openUrl shows a page in a Custom Tab styled with the app's back icon, toolbar
 * color and slide animations. Between onStart and onStop it keeps a binding to the chosen
 * browser's Custom Tabs service, whose client is stored in the CustomTabsConnection helper; onStop
 * unbinds and clears that state so the next onStart binds again. Without a network it shows an
 * error dialog whose OK button also closes the activity.
 */
package com.selmenix.core.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;

/**
 * Opens URLs in a Custom Tab, falling back to a plain VIEW intent when no Custom Tabs provider is available.
 */
public class CustomTabActivity extends AppCompatActivity {
   private CustomTabsConnection connection;


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      connection = new CustomTabsConnection();
   }


   @Override
   public void onStart() {
      super.onStart();
      // Binds only while no client is held; when no provider package is found nothing is bound,
      // and openUrl falls back to a plain VIEW intent.
      if (connection.client == null) {
         String packageName = org.chromium.customtabsclient.CustomTabsHelper.getPackageNameToUse(this);
         if (packageName != null) {
            // This service connection reports back to the helper, which stores the connected
            // client.
            connection.connection = new org.chromium.customtabsclient.ServiceConnection(connection);
            CustomTabsClient.bindCustomTabsService(this, packageName, connection.connection);
         }
      }
   }


   @Override
   public void onStop() {
      super.onStop();
      // Null when onStart found no provider, leaving nothing to unbind.
      if (connection.connection != null) {
         unbindService(connection.connection);
         connection.client = null;
         connection.session = null;
         connection.connection = null;
      }
   }


   public void openUrl(String url) {
      if (CoreUtils.isNetworkConnected(this)) {
         CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
         // The back drawable must be a BitmapDrawable; any other type throws ClassCastException
         // here.
         Bitmap closeButtonIcon = ((BitmapDrawable) ContentManager.getButtonBackDrawable()).getBitmap();
         builder.setCloseButtonIcon(closeButtonIcon);
         builder.setToolbarColor(ContentManager.getBgTitleAccountColor());
         // The enter animations slide the tab in from the right; the exit animations below
         // reverse them.
         builder.setStartAnimations(this, R.anim.push_right_in, R.anim.push_left_out);
         builder.setExitAnimations(this, R.anim.push_left_in, R.anim.push_right_out);
         CustomTabsIntent customTabsIntent = builder.build();
         Uri uri = Uri.parse(url);
         CustomTabsConnection.UriLauncher fallback = new ViewIntentLauncher();
         String packageName = org.chromium.customtabsclient.CustomTabsHelper.getPackageNameToUse(this);
         if (packageName == null) {
            // no Custom Tabs provider installed
            fallback.launch(this, uri);
            return;
         }
         // Pins the intent to the same provider package, so the tab opens in that browser and not
         // in another handler.
         customTabsIntent.intent.setPackage(packageName);
         customTabsIntent.launchUrl(this, uri);
      } else {
         // Let the user know to connect to the internet
         MessageDialog dialog = new MessageDialog(this);
         dialog.setTitle(R.string.dialog_error_title);
         dialog.setMessage(R.string.location_no_network);
         dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.ok), view -> this.dismissDialog(dialog, view));
         dialog.show();
      }
   }


   /**
    * Cancels the dialog and also finishes this activity, so dismissing the error leaves the
    * screen.
    */
   private void dismissDialog(MessageDialog dialog, View view) {
      dialog.cancel();
      this.finish();
   }
}
