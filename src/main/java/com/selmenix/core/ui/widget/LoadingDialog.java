/*
 * Provides a non-cancelable, indeterminate progress dialog in the app's dialog theme. The
 * constructor is private, so create is the only way to get one, already set with its message and
 * no title.
 */
package com.selmenix.core.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.selmenix.Wynn.R;

public final class LoadingDialog extends ProgressDialog {

    public static LoadingDialog create(Context context, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(null);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    private LoadingDialog(Context context) {
        super(context, R.style.Selmenix_Theme_Dialog);
    }
}
