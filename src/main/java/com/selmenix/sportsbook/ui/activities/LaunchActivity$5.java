/*
 * Follows the skin package download, mapping its progress onto the 40–80 range of the launch
 * progress bar. On completion it either records the feed timestamp and continues to checkVersion,
 * or reports the failure.
 */
package com.selmenix.sportsbook.ui.activities;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.PackageDownloadTask;
import com.selmenix.sportsbook.SportsbookApp;

final class LaunchActivity$5 implements PackageDownloadTask.DownloadListener {

    private final LaunchActivity activity;

    LaunchActivity$5(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadProgress(Integer... values) {
        for (final int value : values) {
            // Example: a reported 50 gives 40 + (int)(40 × 0.5) = 60, and 100 gives 80. Values in
            // one batch are applied in order, so the last one remains.
            activity.setLoadProgress(40 + (int) (40 * (value / 100f)));
        }
    }

    @Override
    public final void onDownloadFinished(Boolean result) {
        // The result has three cases: null shows the no-network message, true continues, and false
        // shows an error naming the assets URL.
        if (result == null) {
            if (!activity.isFinishing()) {
                activity.handleServerError(activity.getString(R.string.location_no_network));
            }
        } else if (result) {
            // The archive is deleted and the timestamp saved only on success, so a failed download
            // does not advance the stored assets timestamp.
            SportsbookApp.getInstance().deleteFile("package.zip");

            ContentManager.setAssetsTimestamp(activity.timestamp);

            if (activity.isFinishing()) {
                return;
            }
            activity.checkVersion();
        } else if (!activity.isFinishing()) {
            activity.handleServerError("Can't download the assets file '" + ContentManager.getAssetsUrl() + "'. Please be sure it's available and relaunch the app.");
        }
    }
}
