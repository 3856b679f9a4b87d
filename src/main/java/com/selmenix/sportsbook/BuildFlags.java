/*
 * Every field is a compile-time constant, so checks on these flags are settled when the code is
 * built, and isDevEnvironment always returns false in this build.
 */
package com.selmenix.sportsbook;

/**
 * Flags of this build: a release build for the Nevada locality, with no debugging aids.
 */
public final class BuildFlags {

    public static final boolean isDebug = false;

    /**
     * The locality LocationTracker checks positions against (4 is Nevada).
     */
    public static final int localityId = 4;

    /**
     * Salt of the location checksums; this build has none, so the checksum is sent empty.
     */
    public static final byte[] keyBytes = null;

    /**
     * Every debugging and location aid below is off in this build.
     */
    public static final boolean canDebugLocation = false;

    public static final boolean canUseMockLocation = false;

    public static final boolean canUseWiFiToHelpLocation = false;

    public static final boolean debugCalls = false;

    public static final boolean debugExceptions = false;

    public static final boolean showErrorDetails = false;

    /**
     * Private so the class, which only holds constants, is never instantiated.
     */
    private BuildFlags() {
    }

    public static boolean isDevEnvironment() {
        return isDebug;
    }
}
