/*
 * Flags emulator builds once, at class load, by matching Build.PRODUCT against two exact SDK names
 * and two prefixes.
 */
package com.selmenix.sportsbook;

import android.os.Build;

public final class DeviceUtils {
    public static final boolean isEmulator = "google_sdk".equals(Build.PRODUCT) ||
            "sdk".equals(Build.PRODUCT) ||
            Build.PRODUCT.startsWith("sdk_google_phone") ||
            Build.PRODUCT.startsWith("sdk_gphone");
}
