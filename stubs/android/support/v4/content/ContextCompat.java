/*
 * Stand-in for the support library's ContextCompat (android.support.v4.content, Google's Maven only),
 * the member MultiSlider 1.2 calls, handed to androidx's ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
