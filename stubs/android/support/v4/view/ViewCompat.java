/*
 * Stand-in for the support library's ViewCompat (android.support.v4.view, Google's Maven only), the
 * members swipelayout 1.2.0 and slidinguppanel 3.4.0 call, handed to androidx's ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return androidx.core.view.ViewCompat.canScrollHorizontally(view, direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return androidx.core.view.ViewCompat.canScrollVertically(view, direction);
    }

    public static void setTranslationY(View view, float value) {
        androidx.core.view.ViewCompat.setTranslationY(view, value);
    }
}
