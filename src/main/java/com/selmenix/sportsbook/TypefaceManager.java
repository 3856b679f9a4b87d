/*
 * Caches typefaces loaded from assets by file name, so each font file is created once and later
 * calls get the same instance.
 */
package com.selmenix.sportsbook;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceManager {
    private static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;
    public static Typeface tertiaryTypeface;
    public static Typeface quaternaryTypeface;

    public static Typeface loadTypeface(AssetManager manager, String fontName) {
        // Locking the map keeps two threads from creating the same font twice.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontName)) {
                typefaceCache.put(fontName, Typeface.createFromAsset(manager, fontName));
            }

            return typefaceCache.get(fontName);
        }
    }
}
