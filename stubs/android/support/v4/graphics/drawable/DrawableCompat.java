/*
 * Stand-in for the support library's DrawableCompat (android.support.v4.graphics.drawable, Google's
 * Maven only), the members MultiSlider 1.2 calls, handed to androidx's DrawableCompat.
 */
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}
