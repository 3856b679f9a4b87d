/*
 * Exposes the build's debug flag as the fantasy module's DEBUG constant.
 */
package com.selmenix.fantasy;

import com.selmenix.sportsbook.BuildFlags;

public final class FantasyConfig {
    public static final boolean DEBUG = BuildFlags.isDebug;
}
