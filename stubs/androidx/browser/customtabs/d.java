// Stand-in for androidx.browser custom tabs (the obfuscated names that the code uses): the intent that
// opens a URL in a custom tab. Field a is the intent, a(context, uri) = launchUrl. Its builder a_2 has
// the intent (a), the colour scheme (b, with the toolbar colour a), the start animation bundle (c),
// and a() = build().
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class d {
    public final Intent a;
    private final Bundle startAnimationBundle;

    d(Intent intent, Bundle startAnimationBundle) {
        a = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void a(Context context, Uri uri) {
        a.setData(uri);
        context.startActivity(a, startAnimationBundle);
    }

    public static final class a_2 {
        public final Intent a = new Intent(Intent.ACTION_VIEW);
        public final ColorScheme b = new ColorScheme();
        public Bundle c;

        public a_2() {
        }

        /** Builds the intent: a custom tab (session extra), with the toolbar colour if one is set. */
        public d a() {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            a.putExtras(session);
            if (b.a != null) {
                a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", (int) b.a);
            }
            return new d(a, c);
        }
    }

    /** The colour scheme of the tab: a is the toolbar colour. */
    public static final class ColorScheme {
        public Integer a;
    }
}
