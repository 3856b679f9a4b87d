/*
 * Shows a short text toast. Below API 30 the toast is recolored with the content's main color and
 * its betslip text color; from API 30 on, the system toast is shown unchanged.
 */
package com.selmenix.core.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager

object ThemedToastHelper {

    /**
     * Styles the toast only below API 30, where a text toast still exposes its view; from API 30
     * on, the plain toast is shown.
     */
    fun showToast(context: Context, s: String?) {
        // The toast is always built the same way; only its view is restyled afterwards.
        val rawToast = Toast.makeText(context, s, Toast.LENGTH_SHORT)
        val toast: Toast = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            rawToast.apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // A null view skips all styling and the toast is shown plain. The background
                    // resource is set before tinting, because the tint applies to whatever
                    // drawable the view holds at that moment.
                    view?.let { toastView ->
                        toastView.setBackgroundResource(R.drawable.background_toast)

                        val mainColor = ContentManager.getMainColor()
                        // SRC tint mode replaces the background's colors with the main color
                        // rather than blending.
                        toastView.background.let { background ->
                            DrawableCompat.setTint(background, mainColor)
                            DrawableCompat.setTintMode(background, PorterDuff.Mode.SRC)
                        }

                        // Relies on the default toast layout holding a TextView with
                        // android.R.id.message.
                        val textView = toastView.findViewById<TextView>(android.R.id.message)
                        // The text takes a separate content color, not the main color used for the
                        // background.
                        textView.setTextColor(ContentManager.getAddedToBetslipTextColor())
                    }
                }
            }
        else rawToast
        // Both the styled and the plain path reach this show call.
        toast.show()
    }
}
