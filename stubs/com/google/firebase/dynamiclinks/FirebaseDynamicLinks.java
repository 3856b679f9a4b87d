// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; a client of Google's service,
// not served): with no link service, the deep link is the "link" parameter of the intent's data, if
// the intent has one; otherwise the task gives no link (null), as for an intent with no dynamic link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /**
     * Needs no FirebaseApp, unlike Firebase, which throws here when no default app is initialized.
     */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
