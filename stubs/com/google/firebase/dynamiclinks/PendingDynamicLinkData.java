// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; a client of Google's service,
// not served): the deep link that an opening intent carried.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
