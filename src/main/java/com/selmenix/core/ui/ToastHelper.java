package com.selmenix.core.ui;

import android.widget.TextView;
import android.widget.Toast;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public final class ToastHelper {


   /**
    * Shows a long toast with the message text in the warning color.
    *
    * @param message text to be displayed
    */
   public static void showWarning(String message) {
      Toast toast = Toast.makeText(SportsbookApp.getInstance(), message, Toast.LENGTH_LONG);
      // Assumes the toast has the default view; on newer Android text toasts return a null view
      // and the text is shown in the default color.
      if (toast.getView() != null) {
         TextView text = toast.getView().findViewById(android.R.id.message);
         text.setTextColor(SportsbookApp.getInstance().getResources().getColor(R.color.warning_color));
      }
      toast.show();
   }
}
