/*
 * Keeps the app's skin: theme colors, feature flags, URLs and texts live in one private
 * SharedPreferences file, and image assets live as files in a private directory. Everything is
 * reached through static methods on a lazily created singleton. A skin JSON object enters through
 * applyThemeColors and the many setters, which parse hex colors and commit each value at once.
 * Getters read the stored values back, and the drawable getters build new gradients, state lists
 * and color state lists from them on every call. Image assets arrive as a zip that unzipAssets
 * extracts, or one file at a time through saveAssetFile. loadDrawable decodes them by name and
 * keeps weakly held constant states, so repeated loads share one bitmap.
 */
package com.selmenix.sportsbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.selmenix.ViewUtils;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.UrlCodec;
import com.selmenix.core.data.entity.NameInfo;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.data.entities.BetStatus;
import com.selmenix.sportsbook.settings.HelpConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; the single instance only carries the context, the asset directory and
 * the drawable cache that those statics share, and init can swap the first two at any time.
 */
public class ContentManager
{
    /**
     * Monitor for the second null check in ensureInstance; no other method locks on it, and
     * loadDrawable and transparentDrawable synchronize on the class instead.
     */
    private static final Object lock = new Object();
    /**
     * Fallback order returned by getFantasySportOrder whenever the stored string doesn't parse to
     * exactly four integers.
     */
    private static final int[] defaultSportOrder = new int[] {2, 3, 1, 4};
    /**
     * Created on first use by ensureInstance and never replaced afterwards; init only changes its
     * context and asset directory.
     */
    private static ContentManager instance;
    /**
     * Source of the preferences file, the resources and the transparent resource drawable; taken
     * from the application object by the constructor and replaced by init.
     */
    private Context context;
    /**
     * Private app directory that holds the extracted image assets; loadDrawable and saveAssetFile
     * resolve file names against it, and it is null when the constructor ran before the
     * application object existed.
     */
    private File assetsDir;
    /**
     * Maps an asset file name to a weakly held constant state, so repeated loads of one image
     * share its decoded bitmap while any drawable still holds that state; entries are keyed by
     * file name alone.
     */
    private final Map<String, WeakReference<Drawable.ConstantState>> drawableCache = new HashMap<>();

    /**
     * Creates the instance at most once: the unlocked check keeps later calls cheap, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    private static void ensureInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ContentManager();
                }
            }
        }
    }

    protected ContentManager() {
        // The application object serves as context; getDir creates the directory when it is
        // absent, and a null application leaves both fields null until init supplies them.
        Context appContext = SportsbookApp.getInstance();
        this.context = appContext;
        this.assetsDir = appContext == null ? null : appContext.getDir("assets_dir", Context.MODE_PRIVATE);
    }

    /**
     * Sets the context used to read the preferences and the assets directory.
     */
    public static void init(Context context) {
        ensureInstance();
        // Replacing the context also redirects prefs to this context's preferences file of the
        // same name, so call init before reading or writing any stored value.
        instance.context = context;
        // Recomputed from the new context, so assets and preferences come from the same place.
        instance.assetsDir = context.getDir("assets_dir", Context.MODE_PRIVATE);
    }

    /**
     * Every preference read and write in this class goes through here, always to the private file
     * assets_preferences; the context is asked each time and returns the same cached object for a
     * given name.
     */
    private static SharedPreferences prefs() {
        ensureInstance();
        return instance.context.getSharedPreferences("assets_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored ARGB int for the key, or 0 when the key was never written. setColor also
     * stores 0 for empty or invalid input, so a caller can't tell an unset key from a fully
     * transparent color.
     */
    public static int getColor(String key) {
        return prefs().getInt(key, 0x0);
    }
    /**
     * Used where a fallback other than 0 is wanted; the default applies only while the key is
     * absent, not when it holds 0.
     */
    private static int getColorOrDefault(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    /**
     * Parses the hex string and commits synchronously, returning whether the write reached disk;
     * empty or unparsable input stores 0 without logging.
     */
    public static boolean setColor(final String key, final String value) {
        return prefs().edit().putInt(key, parseColorOrZero(value)).commit();
    }

    // Falls back to white when the value is empty or can't be parsed.
    private static boolean setColorOrUnset(final String key, final String value) {
        // The parse goes through parseColorOrDefault, so an unparsable string is also logged,
        // which setColor never does.
        return prefs().edit().putInt(key, parseColorOrDefault(value, 0xFFFFFFFF)).commit();
    }

    /**
     * Accepts whatever Color.parseColor accepts, such as #RRGGBB, #AARRGGBB or a color name like
     * red; any exception yields 0.
     */
    private static int parseColorOrZero(String colorString) {
        // Empty input returns before the parse, which would otherwise throw and land in the catch
        // anyway.
        if( CoreUtils.isEmpty(colorString) ) {
            return 0;
        }

        try {
            // Color.parseColor throws IllegalArgumentException for an unknown format; catching
            // Exception also covers any other runtime failure.
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parse as parseColorOrZero, but with a caller-chosen fallback; a failed parse is logged
     * together with the offending string.
     */
    private static int parseColorOrDefault(String colorString, int defaultValue) {
        if( CoreUtils.isEmpty(colorString) ) {
            return defaultValue;
        }

        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            LogDispatcher.warn("Can't parse color " + colorString, e);
        }

        return defaultValue;
    }

    /**
     * optString yields an empty string for a missing key, so both a missing and an unparsable
     * value store defaultColor; the JSON key and the preference key are the same name.
     */
    private static void storeColorFromJson(String key, JSONObject data, int defaultColor) {
        String hexColor = data.optString(key);
        prefs().edit().putInt(key, parseColorOrDefault(hexColor, defaultColor)).commit();
    }

    /**
     * Returns an empty string, not null, for an absent key, which the biometric text getters test
     * for.
     */
    private static String getString(String name) {
        return prefs().getString(name, "");
    }

    /**
     * commit writes synchronously and returns the outcome, unlike apply, which some list setters
     * below use instead.
     */
    private static boolean setString(String name, String value) {
        return prefs().edit().putString(name, value).commit();
    }

    private static boolean setBoolean(String name, boolean value) {
        return prefs().edit().putBoolean(name, value).commit();
    }

    /**
     * Parses a string such as "[2, 3, 1, 4]": the brackets are stripped and the rest is split on
     * comma plus space, giving 2, 3, 1 and 4.
     */
    private static int[] getIntArray(String name, int[] defaultValue) {
        // An absent key gives an empty string, which splits into one element and so returns the
        // default.
        String section = prefs().getString(name, "");
        section = section.replace("[", "");
        section = section.replace("]", "");
        // The separator is exactly comma plus space, so "2,3,1,4" stays one element and falls back
        // to the default.
        String[] splitedText = section.split(", ");
        // Only a four-element list is accepted; any other count returns defaultValue untouched.
        if (splitedText.length == 4) {
            final int[] result = new int[splitedText.length];
            for (int i = 0; i < result.length; i++) {
                try {
                    result[i] = Integer.parseInt(splitedText[i]);
                } catch (NumberFormatException nfe) {
                    LogDispatcher.error("Cannot parse " + splitedText[i] + " to int");
                    // One bad entry discards the whole list rather than returning a partly filled
                    // array.
                    return defaultValue;
                }
            }
            return result;
        }
        return defaultValue;
    }

    /**
     * Appends "/" to a non-empty value that doesn't already end with one, so "a/b" becomes "a/b/".
     * Null, empty and already slashed values come back unchanged. Most URL setters store through
     * this, so callers can append a path directly.
     */
    public static String withTrailingSlash(String url) {
        if (!CoreUtils.isEmpty(url) && !CoreUtils.endsWithNonEmpty(url, "/")) {
            return String.format("%s/", url);
        }
        return url;
    }

    /**
     * Synchronized on the class like loadDrawable; used as the disabled-state image of the
     * checkbox selectors.
     */
    private static synchronized Drawable transparentDrawable() {
        ensureInstance();
        return ContextCompat.getDrawable(instance.context, R.drawable.transparent);
    }

    /**
     * Returns a drawable for the named file in the asset directory, or null when it can't be
     * decoded. A live cache entry yields a new drawable over the same constant state. Otherwise
     * the file is decoded, given screen density and intrinsic bounds, and its state cached.
     * Synchronized on the class, so only one thread touches the HashMap at a time.
     */
    public static synchronized Drawable loadDrawable(String name) {
        ensureInstance();

        // The map can hold a reference whose state was already collected; that entry is removed
        // and the file decoded again below.
        if (instance.drawableCache.containsKey(name)){
            WeakReference<Drawable.ConstantState> constantStateWeakReference = instance.drawableCache.get(name);
            if (constantStateWeakReference != null) {
                Drawable.ConstantState constantState = constantStateWeakReference.get();
                if (constantState != null) {
                    // newDrawable shares the bitmap with the other copies, so a caller that
                    // changes a copy's state should call mutate() first, as tintedAssetDrawable
                    // does.
                    return constantState.newDrawable(instance.context.getResources());
                } else {
                    instance.drawableCache.remove(name);
                }
            }
        }
        final Context context = instance.context;
        InputStream is = null;
        // A missing file is logged and leaves is null; the decode below then yields no bitmap, and
        // the method returns null.
        try {
            is = new FileInputStream(new File(instance.assetsDir, name));
        } catch (FileNotFoundException e) {
            LogDispatcher.warn("Can not find file " + name + " in directory " + instance.assetsDir, e);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        // Null covers both a missing file and bytes that aren't a decodable image.
        if (bitmap == null) {
            return null;
        }
        // Marking the bitmap with the screen's own density makes BitmapDrawable report its pixel
        // size unscaled, so a 48-pixel-wide image stays 48 pixels wide on any screen.
        bitmap.setDensity(instance.context.getResources().getDisplayMetrics().densityDpi);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Bounds are set to the intrinsic size, so code that draws the drawable directly, without
        // a view sizing it, gets the whole image; Math.max turns the -1 reported for no intrinsic
        // size into 0.
        drawable.setBounds(0,
                0,
                Math.max(drawable.getIntrinsicWidth(), 0),
                Math.max(drawable.getIntrinsicHeight(), 0));
        // Only a non-null state can be cached; the weak reference lets the bitmap be collected
        // once no drawable holds it.
        Drawable.ConstantState state = drawable.getConstantState();
        if (state != null) {
            instance.drawableCache.put(name, new WeakReference<>(state));
        }
        return drawable;
    }

    /**
     * Copies srcFile into the asset directory under name, replacing any file already there. I/O
     * errors are logged and swallowed, so the caller gets no signal, and a failure part-way leaves
     * whatever was already written. Both streams are closed in finally whatever happened.
     */
    public static void saveAssetFile(String name, File srcFile) {
        ensureInstance();
        FileInputStream is = null;
        FileOutputStream os;
        os = null;
        try {
            is = new FileInputStream(srcFile);
            File dstFile = new File(instance.assetsDir, name);
            // If deletion fails, the file is only marked for removal at VM exit; the
            // FileOutputStream below still truncates it and writes over it.
            if (dstFile.exists() && !dstFile.delete()) {
                dstFile.deleteOnExit();
            }
            os = new FileOutputStream(dstFile);
            // Copies in 32 KB chunks; read returns -1 at end of stream, and only count bytes of
            // each chunk are written, so the last short read isn't padded.
            byte[] bytes = new byte[32 * 1024];
            int count;
            while ((count = is.read(bytes)) != -1) {
                os.write(bytes, 0, count);
            }
        } catch (IOException e) {
            LogDispatcher.warn("Can not work with file " + name + " in directory " + instance.assetsDir, e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes a state-list container report one size, the largest of its children, so switching
     * state doesn't change its measured size. The cast needs a DrawableContainer such as
     * StateListDrawable; any other drawable's state would throw ClassCastException.
     */
    private static void setConstantSize(Drawable d) {
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) d.getConstantState();
        if (dcs != null) {
            dcs.setConstantSize(true);
        }
    }

    /**
     * Replaces the asset directory's contents with the named zip. Top-level entries are deleted
     * first, then the zip is read from the app's private files through openAssetStream and
     * extracted into the directory. Returns the extractor's result, or false after any exception,
     * which is logged.
     */
    public static boolean unzipAssets(String zipFile) {
        ensureInstance();
        try {
            // list returns null when the directory is missing or unreadable, and then nothing is
            // deleted before extraction.
            String[] fileNames = instance.assetsDir.list();
            if (fileNames != null && fileNames.length != 0) {
                for (String fileName : fileNames) {
                    File file = new File(instance.assetsDir, fileName);
                    // An entry that can't be deleted now, such as a non-empty subdirectory, is
                    // only marked for deleteOnExit.
                    if (!file.delete()) {
                        file.deleteOnExit();
                    }
                }
            }
            // The zip name is resolved in the private files directory through openFileInput, not
            // in the asset directory that was just cleared.
            InputStream is = openAssetStream(zipFile);
            // The directory is passed as a path string, and the extractor's boolean becomes this
            // method's result.
            return ZipExtractor.extractZip(is, instance.assetsDir.toString());
        } catch (Exception e) {
            LogDispatcher.warn("Error while unzip the content", e);
        }
        return false;
    }

    /**
     * Opens a file by name from the app's private files directory; a missing file is logged and
     * null returned instead of throwing.
     */
    private static InputStream openAssetStream(String name) {
        ensureInstance();
        InputStream is = null;
        Context context = instance.context;
        try {
            is = context.openFileInput(name);
        } catch (FileNotFoundException e) {
            LogDispatcher.warn("Can not open stream for " + name, e);
        }
        return is;
    }

    /**
     * Clears every preference in the file with apply, so the write finishes in the background.
     * Colors, URLs, flags and the timestamp all go, so afterwards isAssetsOutdated is true for any
     * positive timestamp.
     */
    public static boolean clearAssets() {
        ensureInstance();
        prefs().edit().clear().apply();
        // File.delete removes a directory only when it is empty, so this returns false while
        // extracted assets remain in it.
        return instance.assetsDir.delete();
    }

    /**
     * True when the asset directory has at least one entry, file or subdirectory alike.
     */
    public static boolean hasAssets() {
        ensureInstance();
        return instance.assetsDir.listFiles().length > 0;
    }

    /**
     * A strict newer-than check against the stored timestamp, which reads 0 when absent: with 100
     * stored, 100 gives false and 101 gives true.
     */
    public static boolean isAssetsOutdated(long timestamp) {
        return timestamp > prefs().getLong("assets_timestamp", 0);
    }

    /**
     * Committed synchronously, so a following isAssetsOutdated sees the new value.
     */
    public static boolean setAssetsTimestamp(long timestamp) {
        return prefs().edit().putLong("assets_timestamp", timestamp).commit();
    }

    /**
     * Name of the design zip that getAssetsUrl appends; null until set.
     */
    public static String getAssetsFile() {
        return prefs().getString("assets_file", null);
    }

    public static boolean setAssetsFile(String assetsFile) {
        return prefs().edit().putString("assets_file", assetsFile).commit();
    }

    /**
     * Null until set; setAboutUrl stores it with a trailing slash.
     */
    public static String getAboutUrl() {
        return prefs().getString("about_url", null);
    }

    public static boolean setAboutUrl(String aboutUrl) {
        return prefs().edit().putString("about_url", withTrailingSlash(aboutUrl)).commit();
    }

    /**
     * Boxed, but never null, since the read has a false default.
     */
    public static Boolean getFiveCentRounding() {
        return prefs().getBoolean("five_cent_rounding",false);
    }

    public static boolean setFiveCentRounding(boolean fiveCentRounding) {
        return prefs().edit().putBoolean("five_cent_rounding", fiveCentRounding).commit();
    }

    public static boolean setAboutName(String aboutName) {
        return prefs().edit().putString("about_name", aboutName).commit();
    }

    public static boolean setSettingsName(String settingsName) {
        return prefs().edit().putString("settings_name", settingsName).commit();
    }

    /**
     * Null until set; the setter adds a trailing slash.
     */
    public static String getSettingsUrl() {
        return prefs().getString("settings_url", null);
    }

    public static boolean setSettingsUrl(String settingsUrl) {
        return prefs().edit().putString("settings_url", withTrailingSlash(settingsUrl)).commit();
    }

    public static boolean setSettingsScheme(String settingsScheme) {
        return prefs().edit().putString("settings_scheme", settingsScheme).commit();
    }

    /**
     * Stored as given, with no trailing slash added, unlike the URL setters that use
     * withTrailingSlash.
     */
    public static String getFantasyLobbyPlaceholderUrl() {
        return prefs().getString("fantasy_lobby_placeholder_url", null);
    }

    public static boolean setFantasyLobbyPlaceholderUrl(final String fantasyLobbyPlaceholderUrl) {
        return prefs().edit().putString("fantasy_lobby_placeholder_url", fantasyLobbyPlaceholderUrl).commit();
    }

    public static boolean setFantasyLobbyImageFormat(final String fantasyLobbyImageFormat) {
        return prefs().edit().putString("fantasy_lobby_image_format", fantasyLobbyImageFormat).commit();
    }

    /**
     * Set from the skins feed's client startup_service_enabled; the session keep-alive then starts
     * with the app (LaunchActivity reads it before the feed loads, so from the next launch on).
     */
    public static boolean isStartupServiceEnabled() {
        return prefs().getBoolean("startup_service_enabled", false);
    }

    public static boolean setStartupServiceEnabled(boolean value) {
        return prefs().edit().putBoolean("startup_service_enabled", value).commit();
    }

    /** Set from the skins feed's client preload_enabled; the in-play leagues load at launch. */
    public static boolean isPreloadEnabled() {
        return prefs().getBoolean("preload_enabled", false);
    }

    public static boolean setPreloadEnabled(boolean value) {
        return prefs().edit().putBoolean("preload_enabled", value).commit();
    }

    /**
     * Stored as given: setMenuUrl doesn't pass it through withTrailingSlash, unlike most URL
     * setters.
     */
    public static String getMenuUrl() {
        return prefs().getString("menu_url", null);
    }

    public static boolean setMenuUrl(String menuUrl) {
        // The value also goes to FileLogger before it is stored, as in the other URL setters that
        // log.
        FileLogger.writeLog("ContentManager", "Menu url: " + menuUrl);
        return prefs().edit().putString("menu_url", menuUrl).commit();
    }

    /**
     * Null until set; the setter logs the value and adds a trailing slash.
     */
    public static String getRegistrationUrl() {
        return prefs().getString("registration_url", null);
    }

    public static boolean setRegistrationUrl(String registrationUrl) {
        FileLogger.writeLog("ContentManager", "Registration url: " + registrationUrl);
        return prefs().edit().putString("registration_url", withTrailingSlash(registrationUrl)).commit();
    }

    /**
     * Copies three optional flags from the JSON object, pin, face and finger, each false when
     * missing, in one commit; a null object writes nothing and returns false.
     */
    public static boolean storeBiometricFlags(JSONObject biometrics) {
        if( biometrics != null ) {
            return prefs().edit()
                    .putBoolean("is_pin_enabled", biometrics.optBoolean("pin", false))
                    .putBoolean("is_face_enabled", biometrics.optBoolean("face", false))
                    .putBoolean("is_fingerprint_enabled", biometrics.optBoolean("finger", false))
                    .commit();
        }
        return false;
    }

    public static boolean isPinEnabled() {
        return prefs().getBoolean("is_pin_enabled", false);
    }

    public static boolean isFaceEnabled() {
        return prefs().getBoolean("is_face_enabled", false);
    }

    public static boolean isFingerprintEnabled() {
        return prefs().getBoolean("is_fingerprint_enabled", false);
    }

    /**
     * True when any of the three stored flags is set; each reads false until storeBiometricFlags
     * writes it.
     */
    public static boolean isAnyBiometricEnabled() {
        return isPinEnabled() || isFaceEnabled() || isFingerprintEnabled();
    }

    /**
     * Also colors getOutlineDrawable, and its JSON string is the fallback for text_color_url in
     * applyThemeColors; 0 until a theme sets it.
     */
    public static int getMainColor() {
        return getColor("main_color");
    }

    /**
     * After applyThemeColors this is never 0 because of a missing value, since both writes to
     * about_text use the opaque fallback of setColorOrUnset; it reads 0 only while the key is
     * absent.
     */
    public static int getAboutTextColor() {
        return getColor("about_text");
    }

    /**
     * Private, and called from applyThemeColors with the JSON key text_about.
     */
    private static boolean setAboutTextColor(String aboutTextColor) {
        return setColorOrUnset("about_text", aboutTextColor);
    }

    public static int getLinesColor() {
        return getColor("lines");
    }

    public static int getTextCurrentColor() {
        return getColor("text_current");
    }

    public static int getTextInverseColor() {
        return getColor("text_inverse");
    }

    public static int getTextOnColor() {
        return getColor("text_on");
    }

    /**
     * Also the fallback of getTextWarningColor when text_warning reads 0.
     */
    public static int getTextOffColor() {
        return getColor("text_off");
    }

    /**
     * Starting color only; getDefaultBackgroundGradient pairs it with the ending color.
     */
    public static int getDefaultBackgroundStartColor() {
        return getColor("default_background_gradient_starting_color");
    }

    public static int getDefaultPlaceholderColor() {
        return getColor("default_placeholder_color");
    }

    /**
     * Also the unpressed entry of getCellTextColorStates.
     */
    public static int getCellNormalTextColor() {
        return getColor("cell_normal_text_color");
    }

    /**
     * Also the pressed entry of getCellTextColorStates and of getMainButtonTextColor.
     */
    public static int getCellSelectedTextColor() {
        return getColor("cell_selected_text_color");
    }

    public static int getSettingButtonColor() {
        return getColor("setting_button_color");
    }

    /**
     * Text colors for list cells. The unpressed entry comes first, and ColorStateList takes the
     * first entry that matches the view's state, so any state without pressed uses the normal
     * color.
     */
    public static ColorStateList getCellTextColorStates() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_pressed},  // not pressed
                new int[] { android.R.attr.state_pressed}   // pressed
        };
        int[] colors = new int[] {
                getColor("cell_normal_text_color"),
                getColor("cell_selected_text_color")
        };
        return new ColorStateList(states, colors);
    }

    public static int getSubHeadingBackgroundColor() {
        return getColor("sub_heading_background_color");
    }

    public static int getBetslipIconTextColor() {
        return getColor("betslip_icon_text_color");
    }

    public static int getBetslipTeamNameTextColor() {
        return getColor("betslip_team_name_text_color");
    }

    public static int getBetslipYourBetTextColor() {
        return getColor("betslip_your_bet_text_color");
    }

    public static int getAddedToBetslipTextColor() {
        return getColor("added_to_betslip_text_color");
    }

    public static int getSettingsDetailTitleTextColor() {
        return getColor("settings_detail_title_text_color");
    }

    public static int getSportsTitleTabBg() {
        return getColor("sports_title_tab_bg");
    }

    public static int getBetslipInputAmountBgOffColor() {
        return getColor("betslip_inputamount_bg_off_color");
    }

    public static int getBetslipPlusMinusOffColor() {
        return getColor("betslip_plus_minus_off_color");
    }

    public static int getBetslipPlusMinusOnColor() {
        return getColor("betslip_plus_minus_on_color");
    }

    public static int getOpenPointsBg() {
        return getColor("open_points_bg");
    }

    public static int getOpenPointsHeadingText() {
        return getColor("open_points_heading_text");
    }

    /**
     * A new top-to-bottom gradient on each call from two stored colors; unset keys read as 0, so
     * an unthemed gradient draws nothing visible.
     */
    public static Drawable getParlayCardMainBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("parlay_card_main_bg_start_color"), getColor("parlay_card_main_bg_end_color")});
    }

    public static int getParlayCardSubheadingTextColor() {
        return getColor("parlay_card_subheading_text_color");
    }

    /**
     * Same construction as getParlayCardMainBackground, with the home list start and end keys.
     */
    public static Drawable getParlayHomeListBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {getColor("parlay_home_list_bg_start_color"), getColor("parlay_home_list_bg_end_color")});
    }

    public static int getParlayHomeText01Color() {
        return getColor("parlay_home_text01_color");
    }

    public static int getParlayHomeText02Color() {
        return getColor("parlay_home_text02_color");
    }

    public static int getParlayRulesTitleBgColor() {
        return getColor("parlay_rules_title_bg_color");
    }

    public static int getParlayRulesTitleText01Color() {
        return getColor("parlay_rules_title_text01_color");
    }

    public static int getParlayRulesTitleText02Color() {
        return getColor("parlay_rules_title_text02_color");
    }

    public static int getParlayRulesSubheadingTextColor() {
        return getColor("parlay_rules_subheading_text_color");
    }

    public static int getParlayRulesBodyTextColor() {
        return getColor("parlay_rules_body_text_color");
    }

    public static int getParlayRulesBodySubheadingTextColor() {
        return getColor("parlay_rules_body_subheading_text_color");
    }

    public static int getParlayRulesSelectionsTextColor() {
        return getColor("parlay_rules_selections_text_color");
    }

    public static int getParlayCardListSeparatorColor() {
        return getColor("parlay_card_list_separator");
    }

    /**
     * Checked rows use the on color, others the off color; applyThemeColors fills the off key from
     * the JSON key parlay_card_teams_list_bg_color.
     */
    public static Drawable getParlayTeamsListSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(
                new int[]{-android.R.attr.state_checked},
                new ColorDrawable(getColor("parlay_card_teams_list_bg_off_color")));
        s.addState(
                new int[]{android.R.attr.state_checked},
                new ColorDrawable(getColor("parlay_card_teams_list_bg_on_color")));
        setConstantSize(s);
        return s;
    }

    public static int getParlayCardTeamsListNumberColor() {
        return getColor("parlay_card_teams_list_number_color");
    }

    public static int getParlayCardTeamsTextColor() {
        return getColor("parlay_card_teams_text");
    }

    /**
     * Date bar gradient built like the other two-color backgrounds, fresh per call.
     */
    public static Drawable getParlayCardDateBarBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("parlay_card_date_bar_bg_start_color"), getColor("parlay_card_date_bar_bg_end_color")});
    }

    public static int getParlayCardDateBarTextColor() {
        return getColor("parlay_card_date_bar_text_color");
    }

    /**
     * Uses the _bg_start_color and _bg_end_color keys, which differ from the action_message and
     * action_message_end pair that getActionMessageGradient reads.
     */
    public static Drawable getActionMessageBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_message_bg_start_color"), getColor("action_message_bg_end_color")});
    }

    public static int getActionMessageTextColor() {
        return getColor("action_message_text_color");
    }

    /**
     * Only the on pair of action button colors has a getter here; the off and selected pairs are
     * stored by applyThemeColors but not read in this class.
     */
    public static Drawable getActionButtonOnBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_button_bg_start_color_on"), getColor("action_button_bg_end_color_on")});
    }

    /**
     * Also the unpressed text color of getMainButtonTextColor.
     */
    public static int getActionButtonTextColorOn() {
        return getColor("action_button_text_color_on");
    }

    public static int getInplayHomeListTextLive() {
        return getColor("inplay_home_list_text_live");
    }

    public static int getInplayHomeListTextUpcoming() {
        return getColor("inplay_home_list_text_upcoming");
    }

    public static int getInplayHomeTextColor() {
        return getColor("inplay_home_text_color");
    }

    public static int getInplayHomeScoreTextColor() {
        return getColor("inplay_home_score_text_color");
    }

    public static int getInplayBetOddsIncreaseTextColor() {
        return getColor("inplay_bet_odds_increase_text_color");
    }

    public static int getInplayBetOddsDecreaseTextColor() {
        return getColor("inplay_bet_odds_decrease_text_color");
    }

    /**
     * False until setInplayOrdering stores a value.
     */
    public static boolean isInplayOrdering() {
        return prefs().getBoolean("inplay_ordering", false);
    }

    /**
     * Any non-empty value other than "0" turns ordering on: "1" or "true" give true, while "0",
     * empty and null give false.
     */
    public static boolean setInplayOrdering(String value) {
        return setBoolean("inplay_ordering", !CoreUtils.isEmpty(value) && !CoreUtils.equalsNullSafe(value, "0"));
    }

    /**
     * Stores the URL as given, with no trailing slash added.
     */
    public static boolean setFantasySportOrderUrl(String url) {
        return setString("fantasy_sport_order_url", url);
    }

    /**
     * The preference key keeps its camel-case name, unlike the snake_case keys around it.
     */
    public static boolean setSportsPasswordChangeAfter90Days(boolean value) {
        return setBoolean("forceSportsPasswordChangeAfter90Days", value);
    }

    public static boolean setBspId(String bspId) {
        return prefs().edit().putString("bsp_id", bspId).commit();
    }

    /**
     * Reads fantasy_sport_order, a key no method in this class writes. An absent or malformed
     * value yields the default array itself, not a copy, so a caller that changes the result
     * changes the default for later calls.
     */
    public static int[] getFantasySportOrder() {
        return getIntArray("fantasy_sport_order", defaultSportOrder);
    }

    public static int getRaceNumberTextColor() {
        return getColor("race_race_number_text_color");
    }

    public static int getRaceStartTimeTextColor() {
        return getColor("race_race_start_time_text_color");
    }

    public static int getRacePoolAmountTextColor() {
        return getColor("race_pool_amount_text_color");
    }

    public static int getRaceHorseNameCellOnColor() {
        return getColor("race_horse_name_cell_on_color");
    }

    public static int getRaceScheduleSubheadingTextColor() {
        return getColor("race_schedule_subheading_text_color");
    }

    public static int getRaceScheduleTableHeadingTextColor() {
        return getColor("race_schedule_table_heading_text_color");
    }

    public static int getRaceScheduleTableHeadingBgColor() {
        return getColor("race_schedule_table_heading_bg_color");
    }

    public static int getRaceScheduleRaceNumberTextOffColor() {
        return getColor("race_schedule_race_number_text_off_color");
    }

    public static int getRaceScheduleRaceNumberTextOnColor() {
        return getColor("race_schedule_race_number_text_on_color");
    }

    public static int getRaceSchedulePoolAmountTextColor() {
        return getColor("race_schedule_pool_amount_text_color");
    }

    public static int getRaceScheduleViewResultsTextColor() {
        return getColor("race_schedule_view_results_text_color");
    }

    public static int getRaceScheduleCancelledTextColor() {
        return getColor("race_schedule_cancelled_text_color");
    }

    public static int getRaceScheduleBetsClosedTextColor() {
        return getColor("race_schedule_bets_closed_text_color");
    }

    public static int getRaceScheduleViewRacecardTextColor() {
        return getColor("race_schedule_view_racecard_text_color");
    }

    /**
     * Uses the home_bg_start and home_bg_end keys, not race-prefixed ones.
     */
    public static Drawable getRaceHomeBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {getColor("home_bg_start"), getColor("home_bg_end")});
    }

    public static int getRaceHomeTypeTextColor() {
        return getColor("race_home_type_text");
    }

    public static int getRaceHomeTitleBgColor() {
        return getColor("race_home_title_bg");
    }

    public static int getRaceHomeTitleTextColor() {
        return getColor("race_home_title_text");
    }

    public static int getRaceNextRaceBgColor() {
        return getColor("race_next_race_bg");
    }

    public static int getRaceNextRaceOnColor() {
        return getColor("race_next_race_on");
    }

    public static int getRaceNextRaceOffColor() {
        return getColor("race_next_race_off");
    }

    public static int getRaceNextRaceHeadingColor() {
        return getColor("race_next_race_heading");
    }

    public static int getRaceTrackNameColor() {
        return getColor("race_track_name");
    }

    public static int getRaceHomeSubtitleBgColor() {
        return getColor("race_home_subtitle_bg");
    }

    /**
     * Race list gradient from race_list_bg_start and race_list_bg_end, a new drawable per call.
     */
    public static Drawable getRaceListBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {getColor("race_list_bg_start"), getColor("race_list_bg_end")});
    }

    public static int getRaceHomeListTextColor() {
        return getColor("race_home_list_text");
    }

    /**
     * Also the fallback color of the jockey name and race title getters further down.
     */
    public static int getRaceHomeListSubheadingTextColor() {
        return getColor("race_home_list_subheading_text");
    }

    /**
     * The unselected entry comes first, so any state without selected takes the off color.
     */
    public static ColorStateList getRaceNotificationColors() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_selected},  // not selected
                new int[] { android.R.attr.state_selected}   // selected
        };
        int[] colors = new int[] {
                getColor("race_notification_off"),
                getColor("race_notification_on")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Same two-entry layout as getRaceNotificationColors, with the title tab text keys.
     */
    public static ColorStateList getRaceTitleTabTextColors() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };

        int[] colors = new int[]{
                getColor("race_title_tab_text_off"),
                getColor("race_title_tab_text_on")
        };

        return new ColorStateList(states, colors);
    }

    public static int getRaceTitleBarBgColor() {
        return getColor("race_title_bar_bg");
    }

    public static int getRaceTitleBarTabColor() {
        return getColor("race_title_bar_tab");
    }

    public static int getRaceScheduleStartTimeColor() {
        return getColor("race_schedule_start_time");
    }

    public static int getRaceVideoAvailableColor() {
        return getColor("race_video_available");
    }

    public static int getRaceVideoUnavailableColor() {
        return getColor("race_video_unavailable");
    }

    public static int getRaceRaceBarBgColor() {
        return getColor("race_race_bar_bg");
    }

    /**
     * Keyed on enabled: a disabled heading gets the off text color, and an enabled one the main
     * heading color.
     */
    public static ColorStateList getRaceFilterHeadingTextColors() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_enabled},
                new int[] { android.R.attr.state_enabled}
        };
        int[] colors = new int[] {
                getColor("race_filter_main_heading_text_off"),
                getColor("race_filter_main_heading_text_color")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Background counterpart of getRaceFilterHeadingTextColors, also switching on enabled, with a
     * constant size across the two states.
     */
    public static Drawable getRaceFilterHeadingBackground() {
        StateListDrawable s = new StateListDrawable();
        s.addState(
                new int[]{-android.R.attr.state_enabled},
                new ColorDrawable(getColor("race_filter_main_heading_bg_off")));
        s.addState(
                new int[]{android.R.attr.state_enabled},
                new ColorDrawable(getColor("race_filter_main_heading_bg_on")));
        setConstantSize(s);
        return s;
    }

    public static int getRaceBetslipTextColor() {
        return getColor("race_betslip_text");
    }

    public static int getRaceBetslipListBgColor() {
        return getColor("race_betslip_list_bg");
    }

    /**
     * Builds a two-state frame whose stroke color follows the bet status. Odds changed, rejected
     * and accepted each read their own key, and any other status, null included, leaves 0. Both
     * states get the same stroke, so enabled and disabled frames look alike.
     */
    public static Drawable getBetslipCheckboxDrawable(Context context, BetStatus status) {
        // The cast assumes the frame resource inflates to a GradientDrawable; mutate gives each
        // copy its own state, so setting a stroke changes neither the resource nor the other copy.
        GradientDrawable unselect = (GradientDrawable) ContextCompat.getDrawable(context,
                R.drawable.background_moremoremore_frame).mutate();
        GradientDrawable selected = (GradientDrawable) ContextCompat.getDrawable(context,
                R.drawable.background_moremoremore_frame).mutate();
        // Stays 0 for statuses outside the three checked below.
        int color = 0;
        if (status == BetStatus.ODDS_CHANGED) {
            color = getColor("betslip_checkbox_odd_change");
        } else if (status == BetStatus.REJECTED) {
            color = getColor("betslip_checkbox_rejected");
        } else if (status == BetStatus.ACCEPTED) {
            color = getColor("betslip_checkbox_accepted");
        }
        // 1.5 dp is converted to pixels and truncated: at density 3 that is 4.5 px, stored as 4.
        unselect.setStroke((int) CoreUtils.dpToPxFloat(context, 1.5f), color);
        selected.setStroke((int) CoreUtils.dpToPxFloat(context, 1.5f), color);
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, unselect);
        s.addState(new int[]{android.R.attr.state_enabled}, selected);
        ContentManager.setConstantSize(s);
        return s;
    }

    /**
     * The unselected frame is stroked in the home badge color, the selected one in the bet-on
     * color, each 1.5 dp wide.
     */
    public static Drawable getBadgeToggleDrawable(Context context) {
        GradientDrawable unselected = (GradientDrawable) ContextCompat.getDrawable(context,
                R.drawable.background_rounded_frame_rounded).mutate();
        GradientDrawable selected = (GradientDrawable) ContextCompat.getDrawable(context,
                R.drawable.background_rounded_frame_rounded).mutate();
        unselected.setStroke((int) CoreUtils.dpToPxFloat(context, 1.5f), getColor("bg_home_badge"));
        selected.setStroke((int) CoreUtils.dpToPxFloat(context, 1.5f), getColor("bg_bet_on"));
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_selected}, unselected);
        s.addState(new int[]{android.R.attr.state_selected}, selected);
        ContentManager.setConstantSize(s);
        return s;
    }

    /**
     * SRC_ATOP paints the color over the shape's opaque pixels and keeps its alpha; each copy is
     * mutated first so the two filters stay separate.
     */
    public static Drawable getAddAmountDrawable(Context context) {
        Drawable unselected = ContextCompat.getDrawable(context,
                R.drawable.background_add_amount).mutate();
        Drawable selected = ContextCompat.getDrawable(context,
                R.drawable.background_add_amount).mutate();
        unselected.setColorFilter(ContentManager.getColor("bg_nav_off"), PorterDuff.Mode.SRC_ATOP);
        selected.setColorFilter(ContentManager.getColor("bg_nav_on"), PorterDuff.Mode.SRC_ATOP);
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_selected}, unselected);
        s.addState(new int[]{android.R.attr.state_selected}, selected);
        ContentManager.setConstantSize(s);
        return s;
    }

    /**
     * One color for every state, unlike getNavColorStates.
     */
    public static ColorStateList getNavOnColorStates() {
        return ColorStateList.valueOf(getColor("text_nav_on"));
    }

    public static int getRaceJockeyNameColor() {
        // Falls back to race_home_list_subheading_text only while race_jockey_name is absent.
        // applyThemeColors always writes race_jockey_name, as 0 when the JSON lacks it, so after a
        // theme is applied the fallback no longer takes effect.
        return getColorOrDefault("race_jockey_name", getColor("race_home_list_subheading_text"));
    }

    public static int getTextTitleRaceColor() {
        // Same absent-key fallback as the jockey color; applyThemeColors also writes
        // text_title_race.
        return getColorOrDefault("text_title_race", getColor("race_home_list_subheading_text"));
    }

    public static int getBgTitleRaceColor() {
        // Same absent-key fallback; bg_title_race is written by applyThemeColors too.
        return getColorOrDefault("bg_title_race", getColor("race_home_list_subheading_text"));
    }

    /**
     * Stored as text under RaceMinSpend; empty when never set.
     */
    public static  String getRaceMinSpend() {
        return getString("RaceMinSpend");
    }

    public static boolean setRaceMinSpend(String value) {
        return setString("RaceMinSpend", value);
    }

    /**
     * Each account bar getter returns a new ColorDrawable over one stored color.
     */
    public static Drawable getAccountBarBg01() {
        return new ColorDrawable(getColor("account_bar_bg01"));
    }

    public static Drawable getAccountBarBg02() {
        return new ColorDrawable(getColor("account_bar_bg02"));
    }

    public static Drawable getAccountBarBg03() {
        return new ColorDrawable(getColor("account_bar_bg03"));
    }

    public static int getAccountBarTextColor() {
        return getColor("account_bar_text");
    }

    /**
     * Unselected comes first, so any state without selected uses text_nav_off.
     */
    public static ColorStateList getNavColorStates() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_selected},
                new int[] { android.R.attr.state_selected}
        };
        int[] colors = new int[] {
                getColor("text_nav_off"),
                getColor("text_nav_on")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Both entries hold the same color, so checking doesn't change the text color.
     */
    public static ColorStateList getPropositionColorStates() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_checked},
                new int[] { android.R.attr.state_checked}
        };
        int[] colors = new int[] {
                getColor("text_sport_proposition"),
                getColor("text_sport_proposition")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Also the unselected stroke of getBadgeToggleDrawable.
     */
    public static int getBgHomeBadgeColor() {
        return getColor("bg_home_badge");
    }

    public static int getTextHomeBadgeColor() {
        return getColor("text_home_badge");
    }

    public static int getBgBadgeLiveColor() {
        return getColor("bg_badge_live");
    }

    public static int getTextBadgeLiveColor() {
        return getColor("text_badge_live");
    }

    public static int getInplayHomeSubheadingTextColor() {
        return getColor("inplay_home_subheading_text");
    }

    /**
     * Private, and called from applyThemeColors, like the other private color setters in this
     * class.
     */
    private static boolean setInplayHomeSubheadingText(String color) {
        return setColor("inplay_home_subheading_text", color);
    }

    private static boolean setInplaySummaryScoreTextOn(String color) {
        return setColor("inplay_summary_score_text_on", color);
    }

    public static int getAccountBgColor() {
        return getColor("account_bg");
    }

    private static boolean setAccountBg(String accountBg) {
        return setColor("account_bg", accountBg);
    }

    /**
     * Centers the image within bounds larger than itself instead of stretching it; the cast holds,
     * since loadDrawable yields only BitmapDrawables or null.
     */
    public static Drawable getButtonBackDrawable() {
        BitmapDrawable buttonBackDrawable = (BitmapDrawable) loadDrawable("button_back.png");
        if (buttonBackDrawable != null) {
            buttonBackDrawable.setGravity(Gravity.CENTER);
        }
        return buttonBackDrawable;
    }

    /**
     * Default controller background built from the starting and ending keys, both written by
     * applyThemeColors through setColor.
     */
    public static Drawable getDefaultBackgroundGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM, new int[]
                {getColor("default_background_gradient_starting_color"), getColor("default_background_gradient_ending_color")});
    }

    /**
     * Each icon getter loads a PNG of fixed name from the asset directory and returns null when
     * that file is absent or can't be decoded.
     */
    public static Drawable getBetAcceptedIcon() {
        return loadDrawable("icon_betslip_bet_accepted.png");
    }

    public static Drawable getBetCancelledIcon() {
        return loadDrawable("icon_betslip_bet_cancelled.png");
    }

    public static Drawable getBetPendingIcon() {
        return loadDrawable("icon_betslip_bet_pending.png");
    }

    public static Drawable getListIcon() {
        return loadDrawable("icon_list.png");
    }

    public static Drawable getGlobalPaymentsLogo() {
        return loadDrawable("globalpayments_logo.png");
    }

    public static Drawable getDepositIcon() {
        return loadDrawable("icon_deposit.png");
    }

    public static Drawable getWithdrawalIcon() {
        return loadDrawable("icon_withdrawal.png");
    }

    public static Drawable getInstadebitLogo() {
        return loadDrawable("instadebit_logo.png");
    }

    public static Drawable getFaqsIcon() {
        return loadDrawable("icon_faqs.png");
    }

    public static Drawable getCallUsIcon() {
        return loadDrawable("icon_callus.png");
    }

    public static Drawable getEmailIcon() {
        return loadDrawable("icon_email.png");
    }

    public static Drawable getCalendarIcon() {
        return loadDrawable("icon_calendar.png");
    }

    public static Drawable getErrorIcon() {
        return loadDrawable("icon_error.png");
    }

    public static Drawable getSuccessGraphic() {
        return loadDrawable("graphic_success.png");
    }

    public static Drawable getStoreGraphic() {
        return loadDrawable("graphic_store.png");
    }

    public static Drawable getPayNearMeLogo() {
        return loadDrawable("paynearme_logo.png");
    }

    public static Drawable getAccountAdjustmentIcon() {
        return loadDrawable("icon_account_adjustment.png");
    }

    /**
     * Unchecked shows icon_dots and checked shows icon_dots_on; an image that fails to load leaves
     * its state with nothing to draw.
     */
    public static Drawable getDotsIconSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_checked}, loadDrawable("icon_dots.png"));
        s.addState(new int[]{android.R.attr.state_checked}, loadDrawable("icon_dots_on.png"));
        setConstantSize(s);
        return s;
    }

    public static Drawable getDropdownOnDrawable() {
        return loadDrawable("button_dropdown_on.png");
    }

    public static Drawable getDropdownOffDrawable() {
        return loadDrawable("button_dropdown_off.png");
    }

    /**
     * Order matters, since the first matching entry wins: a disabled box shows the transparent
     * resource whatever its checked state, and only enabled boxes show the off or on image.
     */
    public static Drawable getAcceptedCheckboxSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, transparentDrawable());
        s.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_accepted_off.png"));
        s.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_accepted_on.png"));
        setConstantSize(s);
        return s;
    }

    /**
     * Same three-state layout as getAcceptedCheckboxSelector, with the normal images loaded up
     * front.
     */
    public static Drawable getNormalCheckboxSelector() {
        Drawable buttonCheckboxNormalOff = loadDrawable("button_checkbox_normal_off.png");
        Drawable buttonCheckboxNormalOn = loadDrawable("button_checkbox_normal_on.png");
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, transparentDrawable());
        s.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled},
                buttonCheckboxNormalOff);
        s.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                buttonCheckboxNormalOn);
        setConstantSize(s);
        return s;
    }

    public static Drawable getRejectedCheckboxSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, transparentDrawable());
        s.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_rejected_off.png"));
        s.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_rejected_on.png"));
        setConstantSize(s);
        return s;
    }

    public static Drawable getOddsChangeCheckboxSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, transparentDrawable());
        s.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_oddschange_off.png"));
        s.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                loadDrawable("button_checkbox_oddschange_on.png"));
        setConstantSize(s);
        return s;
    }

    /**
     * An unfilled 1 dp rectangle outline in the main color; the paint's stroke is centered on the
     * bounds, so half of it falls outside them.
     */
    public static Drawable getOutlineDrawable(Context context) {
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(CoreUtils.dpToPxFloat(context, 1));
        drawable.getPaint().setColor(getColor("main_color"));
        return drawable;
    }

    public static Drawable getLogoDrawable() {
        return loadDrawable("logo.png");
    }

    public static Drawable getParlayButtonSelector() {
        // A missing image file yields null, and the selector then has no drawable for that state.
        // SRC_IN tinting recolors the image's opaque pixels with the nav color and keeps its
        // alpha.
        BitmapDrawable parlayOffDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_parlay_off.png", ContentManager.getColor("text_nav_off"));

        BitmapDrawable parlayOnDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_parlay_on.png", ContentManager.getColor("text_nav_on"));

        // While not activated the button shows the padlock, tinted on or off by selected; once
        // activated it shows the parlay image for the same selected state. Each entry names both
        // states, so the order of the four doesn't decide between them.
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_activated, -android.R.attr.state_selected},
                getPadlockOffDrawable());
        selector.addState(new int[]{-android.R.attr.state_activated, android.R.attr.state_selected},
                getPadlockOnDrawable());
        selector.addState(new int[]{android.R.attr.state_activated, -android.R.attr.state_selected},
                parlayOffDrawable);
        selector.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_selected},
                parlayOnDrawable);
        setConstantSize(selector);
        return selector;
    }

    /**
     * Checked shows the on image, unchecked the off image.
     */
    public static Drawable getRadioSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_checked}, loadDrawable("button_radio_off.png"));
        s.addState(new int[]{android.R.attr.state_checked}, loadDrawable("button_radio_on.png"));
        setConstantSize(s);
        return s;
    }

    /**
     * Switches on enabled, not checked: a disabled box shows the off image.
     */
    public static Drawable getRoundRobinCheckboxSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled},
                loadDrawable("bg_betslip_roundrobin_checkbox_off.png"));
        s.addState(new int[]{android.R.attr.state_enabled},
                loadDrawable("bg_betslip_roundrobin_checkbox_on.png"));
        setConstantSize(s);
        return s;
    }

    /**
     * The off image alone, the same file the selector uses for its disabled state.
     */
    public static Drawable getRoundRobinCheckboxOffDrawable() {
        return loadDrawable("bg_betslip_roundrobin_checkbox_off.png");
    }

    /**
     * Same padlock-then-image layout as getParlayButtonSelector, with the teaser round-robin
     * images.
     */
    public static Drawable getTeaserRoundRobinSelector() {
        BitmapDrawable teaserOffDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_teaser_roundrobin_off.png", ContentManager.getColor("text_nav_off"));

        BitmapDrawable teaserOnDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_teaser_roundrobin_on.png", ContentManager.getColor("text_nav_on"));

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_activated, -android.R.attr.state_selected},
                getPadlockOffDrawable());
        selector.addState(new int[]{-android.R.attr.state_activated, android.R.attr.state_selected},
                getPadlockOnDrawable());
        selector.addState(new int[]{android.R.attr.state_activated, -android.R.attr.state_selected},
                teaserOffDrawable);
        selector.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_selected},
                teaserOnDrawable);
        setConstantSize(selector);
        return selector;
    }

    /**
     * Builds a slider thumb: a 4 by 42 dp bar in slider_indicator_color, with the
     * button_slider_control image scaled and layered over it when that file exists, and the bare
     * bar otherwise.
     */
    public static Drawable getSliderDrawable(Context context) {
        ShapeDrawable drawable = new ShapeDrawable(
                new RectShape());
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setColor(getColor("slider_indicator_color"));
        drawable.setIntrinsicWidth(CoreUtils.dpToPx(context, 4));
        drawable.setIntrinsicHeight(CoreUtils.dpToPx(context, 42));

        // The cast further down holds because loadDrawable yields BitmapDrawables.
        Drawable strongDrawable = loadDrawable("button_slider_control.png");
        if (strongDrawable == null) {
           return drawable;
        }

        // The image is scaled to the bar height plus a sixth; at density 1 the bar is 42 px, add
        // is 7 and newHeight is 49.
        int add = drawable.getIntrinsicHeight() / 6;
        Bitmap bitmapOrg = ((BitmapDrawable) strongDrawable).getBitmap();
        // Width keeps the image's aspect ratio: a 20 by 40 px image gives 49 / 40 * 20 = 24.5,
        // truncated to 24.
        int newWidth = (int) ((drawable.getIntrinsicHeight() + add) / (double) bitmapOrg.getHeight() * bitmapOrg.getWidth());
        int newHeight = drawable.getIntrinsicHeight() + add;
        // Filtered scaling smooths the resized image.
        Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmapOrg, newWidth, newHeight, true);
        // A new BitmapDrawable wraps the scaled copy, so the cached state keeps its original
        // bitmap.
        strongDrawable = new BitmapDrawable(context.getResources(), bitmapResized);
        strongDrawable.setBounds(0, 0, newWidth, newHeight);
        Drawable[] ar = new Drawable[2];
        ar[0] = drawable;
        ar[1] = strongDrawable;
        LayerDrawable ld = new LayerDrawable(ar);

        // Centers the bar under the wider image: with newWidth 24 and bar width 4, each side is
        // inset (24 - 4) / 2 = 10.
        final int leftRightInset = (newWidth - drawable.getIntrinsicWidth()) / 2;
        ld.setLayerInset(0, leftRightInset, 0, leftRightInset, 0);
        // Top inset is 42 - 49 + 7 = 0 and bottom inset is -7, so the image's top meets the bar's
        // top and the image hangs add pixels below the bar.
        ld.setLayerInset(1,
                0,
                drawable.getIntrinsicHeight() - newHeight + add,
                0,
                -add);

        return ld;
    }

    /**
     * Progress track for a progress bar or seek bar: the two ids let the widget find its layers,
     * and the ClipDrawable shows the on color from the start edge in proportion to its level, 0 to
     * 10000.
     */
    public static Drawable getBetslipSliderDrawable() {
        ShapeDrawable background = new ShapeDrawable(
                new RectShape());
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(getColor("bg_list_betslip"));

        ShapeDrawable progress = new ShapeDrawable(
                new RectShape());
        progress.getPaint().setStyle(Paint.Style.FILL);
        progress.getPaint().setColor(getColor("bg_betslip_slider_on"));
        final int layers = 2;
        Drawable[] layerDrawables = new Drawable[layers];
        layerDrawables[0] = background;
        layerDrawables[1] = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable ld = new LayerDrawable(layerDrawables);
        ld.setId(0, android.R.id.background);
        ld.setId(1, android.R.id.progress);

        return ld;
    }

    public static Drawable getSplashAboutDrawable() {
        return loadDrawable("splash_about.png");
    }

    /**
     * One padlock image serves both states in two colors; it is null when the file is missing.
     */
    private static Drawable getPadlockOnDrawable() {
        Drawable padlockOnDrawable = tintedAssetDrawable("icon_padlock.png", ContentManager.getColor("text_nav_on"));

        return padlockOnDrawable;
    }

    private static Drawable getPadlockOffDrawable() {
        Drawable padlockOffDrawable = tintedAssetDrawable("icon_padlock.png", ContentManager.getColor("text_nav_off"));

        return padlockOffDrawable;
    }

    /**
     * Returns the named asset mutated and tinted with SRC_IN, or null when it can't be loaded.
     */
    private static Drawable tintedAssetDrawable(String name, int color) {
        Drawable drawable = loadDrawable(name);
        if (drawable == null) {
            return null;
        }
        // mutate must come before the tint, so other drawables sharing the cached state keep their
        // own colors.
        drawable = drawable.mutate();
        drawable.setTint(color);
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Same padlock-then-image layout as getParlayButtonSelector, with the straight images.
     */
    public static Drawable getStraightSelector() {
        BitmapDrawable straightOffDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_straight_off.png", ContentManager.getColor("text_nav_off"));

        BitmapDrawable straightOnDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_straight_on.png", ContentManager.getColor("text_nav_on"));

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_activated, -android.R.attr.state_selected},
                getPadlockOffDrawable());
        selector.addState(new int[]{-android.R.attr.state_activated, android.R.attr.state_selected},
                getPadlockOnDrawable());
        selector.addState(new int[]{android.R.attr.state_activated, -android.R.attr.state_selected},
                straightOffDrawable);
        selector.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_selected},
                straightOnDrawable);
        setConstantSize(selector);
        return selector;
    }

    public static Drawable getHomeTabDrawable() {
        return loadDrawable("button_tab_home_on.png");
    }

    /**
     * Color-only counterpart of the nav icons: unselected uses bg_nav_off and selected uses
     * bg_nav_on.
     */
    public static Drawable getNavStateDrawable() {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_selected},
                new ColorDrawable(getColor("bg_nav_off")));
        selector.addState(new int[]{android.R.attr.state_selected},
                new ColorDrawable(getColor("bg_nav_on")));
        setConstantSize(selector);
        return selector;
    }

    /**
     * Tints a resource icon twice, checked in bg_nav_on and unchecked in bg_nav_off. It reads
     * instance.context without calling ensureInstance, so an earlier call must already have
     * created the instance.
     */
    public static Drawable getTintedSelector(int iconResID) {
        // Each copy is mutated so its tint doesn't carry over to the other copy or to the
        // resource's shared state.
        Drawable iconOnDrawable = ContextCompat.getDrawable(ContentManager.instance.context, iconResID).mutate();
        iconOnDrawable.setTint(ContentManager.getColor("bg_nav_on"));
        iconOnDrawable.setTintMode(PorterDuff.Mode.SRC_IN);

        Drawable iconOffDrawable = ContextCompat.getDrawable(ContentManager.instance.context, iconResID).mutate();
        iconOffDrawable.setTint(ContentManager.getColor("bg_nav_off"));
        iconOffDrawable.setTintMode(PorterDuff.Mode.SRC_IN);

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_checked},
                iconOffDrawable);
        selector.addState(new int[]{android.R.attr.state_checked},
                iconOnDrawable);
        setConstantSize(selector);
        return selector;
    }

    public static Drawable getBetslipTabDrawable() {
        return loadDrawable("button_tab_betslip_on.png");
    }

    public static Drawable getSportsTabDrawable() {
        return loadDrawable("button_tab_sports_on.png");
    }

    public static Drawable getSettingsTabDrawable() {
        return loadDrawable("button_tab_settings_on.png");
    }

    public static Drawable getAccountLoginTabDrawable() {
        return loadDrawable("button_tab_account_login_on.png");
    }

    public static Drawable getRacingTabDrawable() {
        return loadDrawable("button_tab_racing_on.png");
    }

    public static Drawable getFantasyTabDrawable() {
        return loadDrawable("button_tab_fantasy_on.png");
    }

    /**
     * Same padlock-then-image layout, with the teaser images.
     */
    public static Drawable getTeaserSelector() {
        BitmapDrawable teaserOffDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_teaser_off.png", ContentManager.getColor("text_nav_off"));

        BitmapDrawable teaserOnDrawable = (BitmapDrawable) tintedAssetDrawable("button_betslip_teaser_on.png", ContentManager.getColor("text_nav_on"));

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_activated, -android.R.attr.state_selected},
                getPadlockOffDrawable());
        selector.addState(new int[]{-android.R.attr.state_activated, android.R.attr.state_selected},
                getPadlockOnDrawable());
        selector.addState(new int[]{android.R.attr.state_activated, -android.R.attr.state_selected},
                teaserOffDrawable);
        selector.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_selected},
                teaserOnDrawable);
        setConstantSize(selector);
        return selector;
    }

    public static Drawable getCloseupArrowDrawable() {
        return loadDrawable("closeup_arrow.png");
    }

    public static Drawable getCloseButtonDrawable() {
        return loadDrawable("close_button.png");
    }

    /**
     * Picks a racing colours image by number and sport. Greyhound, Harness, the
     * thoroughbred-family names and Arabian each map to a file pattern. Mixed tries its own file,
     * then the thoroughbred one, and any other sport returns null.
     */
    public static Drawable getColoursDrawable(String colours, String sportName) {
        // Empty or null colours returns null before any parsing.
        if (CoreUtils.isEmpty(colours)) {
            return null;
        }
        try {
            // Numbers below 10 gain a leading zero, so "5" becomes "05" while "12" stays; "05"
            // parses to 5 and so becomes "005".
            if (Integer.parseInt(colours) < 10) {
                colours = "0" + colours;
            }
        } catch (NumberFormatException nfe) {
            // A non-numeric value is lowercased and prefixed with 0, so "A" becomes "0a" whatever
            // its length.
            colours = "0" + CoreUtils.toLowerSafe(colours);
        }
        if ("Greyhound".equalsIgnoreCase(sportName)) {
            return loadDrawable(String.format("colours_greyhound_%s.png", colours));
        }
        if ("Harness".equalsIgnoreCase(sportName)) {
            return loadDrawable(String.format("colours_harness_racing_%s.png", colours));
        }
        if ("Thoroughbred".equalsIgnoreCase(sportName)
                || "Quarter".equalsIgnoreCase(sportName)
                || "QuarterHorse".equalsIgnoreCase(sportName)
                || "MixedBreed".equalsIgnoreCase(sportName)) {
            return loadDrawable(String.format("colours_thor_quarter_%s.png", colours));
        }
        // Arabian is tested separately but loads the same file pattern as the thoroughbred group.
        if ("Arabian".equalsIgnoreCase(sportName)) {
            return loadDrawable(String.format("colours_thor_quarter_%s.png", colours));
        }
        // Mixed falls back to the thoroughbred image when its own file is missing.
        if ("Mixed".equalsIgnoreCase(sportName)) {
            Drawable drawable = loadDrawable(String.format("colours_mixed_%s.png", colours));
            if (drawable == null) {
                return loadDrawable(String.format("colours_thor_quarter_%s.png", colours));
            }
            return drawable;
        }
        return null;
    }

    public static Drawable getDragOpenDrawable() {
        return loadDrawable("drag_open.png");
    }

    public static Drawable getHelpIcon() {
        return loadDrawable("icon_help.png");
    }

    public static Drawable getRacePayoutsIcon() {
        return loadDrawable("icon_racepayouts.png");
    }

    /**
     * Saddle-cloth number image of a runner, per venue type, for example "runner_number_greyhound_3.png".
     * Empty input returns null.
     */
    public static Drawable getRunnerNumberDrawable(String number, String venueType) {
        if (CoreUtils.isEmpty(number) || CoreUtils.isEmpty(venueType)) {
            return null;
        }
        // Both parts are lowercased, so venue "Harness" and number "1A" give
        // runner_number_harness_1a.png.
        return loadDrawable(String.format("runner_number_%s_%s.png",
                CoreUtils.toLowerSafe(venueType), CoreUtils.toLowerSafe(number)));
    }

    public static Drawable getServingIcon() {
        return loadDrawable("icon_inplay_serving.png");
    }

    public static Drawable getActiveGameIcon() {
        return loadDrawable("icon_inplay_active.png");
    }

    public static Drawable getInactiveGameIcon() {
        return loadDrawable("icon_inplay_inactive.png");
    }

    /**
     * Reads inplay_summary_bar_bg_color, paired with inplay_summary_text_color for the header
     * text.
     */
    public static Drawable getDateHeaderBackground() {
        return new ColorDrawable(getColor("inplay_summary_bar_bg_color"));
    }

    public static int getDateHeaderTextColor() {
        return getColor("inplay_summary_text_color");
    }

    /**
     * Unpressed text uses action_button_text_color_on and pressed text uses
     * cell_selected_text_color.
     */
    public static ColorStateList getMainButtonTextColor() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_pressed},
                new int[] { android.R.attr.state_pressed}
        };
        int[] colors = new int[] {
                getColor("action_button_text_color_on"),
                getColor("cell_selected_text_color")
        };
        return new ColorStateList(states, colors);
    }

    public static Drawable getInfoIcon() {
        return loadDrawable("icon_info.png");
    }

    public static Drawable getPadlockIcon() {
        return loadDrawable("icon_padlock.png");
    }

    public static Drawable getHomeRacingIcon() {
        return loadDrawable("icon_home_racing.png");
    }

    public static Drawable getHomeSportsIcon() {
        return loadDrawable("icon_home_sports.png");
    }

    public static Drawable getGenericSportIcon() {
        return loadDrawable("icon_generic_sport.png");
    }

    public static Drawable getAccountSportsIcon() {
        return loadDrawable("icon_account_sports.png");
    }

    public static Drawable getSettingsPlayIcon() {
        return loadDrawable("settings_play.png");
    }

    public static Drawable getHomeParlayIcon() {
        return loadDrawable("icon_home_parlay.png");
    }

    public static Drawable getHomeInplayIcon() {
        return loadDrawable("icon_home_inplay.png");
    }

    public static Drawable getAccountInplayIcon() {
        return loadDrawable("icon_account_inplay.png");
    }

    public static Drawable getHomeFantasyIcon() {
        return loadDrawable("icon_home_fantasy.png");
    }

    public static Drawable getListArrowIcon() {
        return loadDrawable("list_arrow.png");
    }

    public static Drawable getScheduleListBackground() {
        return loadDrawable("schedule_list_bg.png");
    }

    public static Drawable getTennisScoreboard() {
        return loadDrawable("scoreboard_tennis.png");
    }

    public static Drawable getParlayTeamMarker() {
        return loadDrawable("parlay_home_team_marker.png");
    }

    public static Drawable getVideoRecogIcon() {
        return loadDrawable("icon_videorecog.png");
    }

    public static Drawable getFantasyPlayerOffIcon() {
        return loadDrawable("fantasy_player_off.png");
    }

    public static Drawable getDashboardIcon() {
        return loadDrawable("icon_dashboard.png");
    }

    /**
     * Both tabs get a 0.5 dp border in a fixed color; unchecked is filled opaque white and checked
     * with bg_fantasy_block_tab. ensureInstance runs first because the dp conversion reads
     * instance.context.
     */
    public static Drawable getFantasyBlockTabDrawable() {
        ensureInstance();
        GradientDrawable unselected = new GradientDrawable();
        unselected.setColor(0xFFFFFFFF);
        // 0.5 dp truncates to 0 px below density 2, the width GradientDrawable draws as a
        // hairline.
        unselected.setStroke((int) CoreUtils.dpToPxFloat(ContentManager.instance.context, 0.5f), Color.parseColor("#C9C9CE"));
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(ContentManager.getColor("bg_fantasy_block_tab"));
        selected.setStroke((int) CoreUtils.dpToPxFloat(ContentManager.instance.context, 0.5f), Color.parseColor("#C9C9CE"));
        StateListDrawable s = new StateListDrawable();
        s.addState(
                new int[]{-android.R.attr.state_checked},
                unselected);
        s.addState(
                new int[]{android.R.attr.state_checked},
                selected);
        // The same constant-size step as setConstantSize, written out inline.
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) s.getConstantState();
        if (dcs != null) {
            dcs.setConstantSize(true);
        }
        return s;
    }

    /**
     * Unchecked text is fixed black; checked text uses the themed text_fantasy_block_tab color.
     */
    public static ColorStateList getFantasyBlockTabTextColors() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[] {
                Color.BLACK,
                getColor("text_fantasy_block_tab")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Selected shows icon_filter_on, anything else icon_filter_off.
     */
    public static Drawable getFilterSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(
                new int[]{-android.R.attr.state_selected},
                loadDrawable("icon_filter_off.png"));
        s.addState(
                new int[]{android.R.attr.state_selected},
                loadDrawable("icon_filter_on.png"));
        setConstantSize(s);
        return s;
    }

    public static Drawable getInfo2Icon() {
        return loadDrawable("icon_info2.png");
    }

    public static Drawable getQuickPickOnIcon() {
        return loadDrawable("icon_quickpick_on.png");
    }

    public static Drawable getRankDecreaseIcon() {
        return loadDrawable("icon_rankdecrease.png");
    }

    public static Drawable getSalaryCapIcon() {
        return loadDrawable("icon_salarycap.png");
    }

    public static Drawable getSearchIcon() {
        return loadDrawable("icon_search.png");
    }

    public static Drawable getSortIcon() {
        return loadDrawable("icon_sort.png");
    }

    public static Drawable getFantasySalaryCapIcon() {
        return loadDrawable("fantasy_salarycap.png");
    }

    public static Drawable getFantasyQuickPickIcon() {
        return loadDrawable("fantasy_quickpick.png");
    }

    /**
     * Lowercases and drops periods, so "Partly Cloudy." gives icon_weather_partly cloudy.png with
     * the space kept; null returns null.
     */
    public static Drawable getWeatherIcon(String weather) {
        if (weather == null) {
            return null;
        }
        return loadDrawable(String.format("icon_weather_%s.png", weather.toLowerCase().replace(".", "")));
    }

    public static Drawable getVideoPlayIcon() {
        return loadDrawable("icon_videoplay.png");
    }

    public static Drawable getAlarmIcon() {
        return loadDrawable("icon_alarm.png");
    }

    public static Drawable getVipLiveVideoIcon() {
        return loadDrawable("vip_live_video.png");
    }

    /**
     * Checked shows select_on, unchecked select_off.
     */
    public static Drawable getSelectToggleSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(
                new int[]{-android.R.attr.state_checked},
                loadDrawable("select_off.png"));
        s.addState(
                new int[]{android.R.attr.state_checked},
                loadDrawable("select_on.png"));
        setConstantSize(s);
        return s;
    }

    public static Drawable getRaceBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("race_bg_start"), getColor("race_bg_end")});
    }

    public static Drawable getRaceNumberBgOffDrawable() {
        return new ColorDrawable(getColor("race_schedule_race_number_bg_off_color"));
    }

    public static Drawable getRaceNumberBgOnDrawable() {
        return new ColorDrawable(getColor("race_schedule_race_number_bg_on_color"));
    }

    /**
     * Loads the named sport icon and, when that fails, the generic sport icon. On success the name
     * is loaded a second time, normally served by the cache entry just stored.
     */
    public static Drawable getSportIconOrDefault(String drawableName) {
        Drawable drawable = ContentManager.loadDrawable(drawableName);
        if (drawable == null) {
            return ContentManager.loadDrawable("icon_generic_sport.png");
        }
        return ContentManager.loadDrawable(drawableName);
    }

    public static String getSystem() {
        return prefs().getString("system", null);
    }

    public static boolean setSystem(String system) {
        // Logged to FileLogger before being stored; no trailing slash is added.
        FileLogger.writeLog("ContentManager", "System: " + system);
        return prefs().edit().putString("system", system).commit();
    }

    public static String getInventoryUrl() {
        return prefs().getString("inventory_url", null);
    }

    /**
     * The parameter is logged as the sports URL and stored with a trailing slash under
     * inventory_url, the key that getBaseUrl and getSportsUrl also read.
     */
    public static boolean setInventoryUrl(String sportsUrl) {
        FileLogger.writeLog("ContentManager", "Sports url: " + sportsUrl);
        return prefs().edit().putString("inventory_url", withTrailingSlash(sportsUrl)).commit();
    }

    /**
     * The sportsbook server (the master feed's Sports_url) that the index.aspx actions are
     * appended to.
     */
    public static String getBaseUrl() {
        return getInventoryUrl();
    }

    public static String getSportsUrl() {
        // Same value as getBaseUrl and getInventoryUrl.
        return getInventoryUrl();
    }

    /**
     * Null until set; stored raw, without a trailing slash.
     */
    public static String getSkinsUrl() {
        return prefs().getString("skins_url", null);
    }

    /**
     * The design package beside the skins feed: "a/b/skins.json" with the file "x.zip" gives
     * "a/b/design/x.zip". Null while either is unknown.
     */
    public static String getAssetsUrl() {
        String skinsUrl = getSkinsUrl();
        String assetsFile = getAssetsFile();
        if (CoreUtils.isEmpty(skinsUrl) || CoreUtils.isEmpty(assetsFile)) {
            return null;
        }
        // Keeps everything up to and including the last slash; a URL with no slash keeps nothing,
        // which leaves just "design/" plus the file name.
        return skinsUrl.substring(0, skinsUrl.lastIndexOf('/') + 1) + "design/" + assetsFile;
    }

    /**
     * Stored without withTrailingSlash, since getAssetsUrl needs the file part after the last
     * slash to cut it off.
     */
    public static boolean setSkinsUrl(String skinsUrl) {
        FileLogger.writeLog("ContentManager", "Skins url: " + skinsUrl);
        return prefs().edit().putString("skins_url", skinsUrl).commit();
    }

    public static String getGlossyUrl() {
        return prefs().getString("glossy_url", null);
    }

    /**
     * The parameter shares its name with the sports setter's, but the value goes to glossy_url.
     */
    public static boolean setGlossyUrl(String sportsUrl) {
        FileLogger.writeLog("ContentManager", "Glossy url: " + sportsUrl);
        return prefs().edit().putString("glossy_url", withTrailingSlash(sportsUrl)).commit();
    }

    public static String getRacingUrl() {
        return prefs().getString("racing_url", null);
    }

    public static boolean setRacingUrl(String racingUrl) {
        FileLogger.writeLog("ContentManager", "Racing url: " + racingUrl);
        return prefs().edit().putString("racing_url", withTrailingSlash(racingUrl)).commit();
    }

    public static String getParlayUrl() {
        return prefs().getString("parlay_url", null);
    }

    public static boolean setParlayUrl(String parlayUrl) {
        FileLogger.writeLog("ContentManager", "Parlay Cards url: " + parlayUrl);
        return prefs().edit().putString("parlay_url", withTrailingSlash(parlayUrl)).commit();
    }

    public static String getInplayUrl() {
        return prefs().getString("inplay_url", null);
    }

    public static boolean setInplayUrl(String inplayUrl) {
        FileLogger.writeLog("ContentManager", "InPlay url: " + inplayUrl);
        return prefs().edit().putString("inplay_url", withTrailingSlash(inplayUrl)).commit();
    }

    public static String getFantasyUrl() {
        return prefs().getString("fantasy_url", null);
    }

    public static boolean setFantasyUrl(String fantasyUrl) {
        FileLogger.writeLog("ContentManager", "Fantasy url: " + fantasyUrl);
        return prefs().edit().putString("fantasy_url", withTrailingSlash(fantasyUrl)).commit();
    }

    public static String getExchangeUrl() {
        return prefs().getString("exchange_url", null);
    }

    public static boolean setExchangeUrl(String exchangeUrl) {
        FileLogger.writeLog("ContentManager", "Exchange url: " + exchangeUrl);
        return prefs().edit().putString("exchange_url", withTrailingSlash(exchangeUrl)).commit();
    }
    
    /**
     * Modules default to enabled: only a stored value other than 1, such as 0 or 2, turns one off.
     * The same rule holds for every module check below.
     */
    public static boolean isExchangeModuleEnabled() {
        return prefs().getInt("exchange", 1) == 1;
    }

    /**
     * Any int is stored; the matching check treats everything but 1 as off.
     */
    public static boolean setExchangeModuleStatus(int exchange) {
        FileLogger.writeLog("ContentManager", "Exchange module status: " + exchange);
        return prefs().edit().putInt("exchange", exchange).commit();
    }

    public static boolean isSportsModuleEnabled() {
        return prefs().getInt("sports", 1) == 1;
    }

    public static boolean setSportsModuleStatus(int sports) {
        FileLogger.writeLog("ContentManager", "Sports module status: " + sports);
        return prefs().edit().putInt("sports", sports).commit();
    }

    public static boolean isInplayModuleEnabled() {
        return prefs().getInt("inplay", 1) == 1;
    }

    public static boolean setInplayModuleStatus(int inplay) {
        FileLogger.writeLog("ContentManager", "InPlay module status: " + inplay);
        return prefs().edit().putInt("inplay", inplay).commit();
    }

    public static boolean isFantasyModuleEnabled() {
        return prefs().getInt("fantasy", 1) == 1;
    }

    public static boolean setFantasyModuleStatus(int fantasy) {
        FileLogger.writeLog("ContentManager", "Fantasy module status: " + fantasy);
        return prefs().edit().putInt("fantasy", fantasy).commit();
    }

    public static boolean isRaceModuleEnabled() {
        return prefs().getInt("race", 1) == 1;
    }

    public static boolean setRaceModuleStatus(int race) {
        FileLogger.writeLog("ContentManager", "Racing module status: " + race);
        return prefs().edit().putInt("race", race).commit();
    }

    public static boolean isParlayModuleEnabled() {
        return prefs().getInt("parlay", 1) == 1;
    }

    public static boolean setParlayModuleStatus(int parlay) {
        FileLogger.writeLog("ContentManager", "Parlay Cards module status: " + parlay);
        return prefs().edit().putInt("parlay", parlay).commit();
    }

    /**
     * Depends only on HelpConfig's gateway base URL being non-empty, not on anything stored in
     * this class.
     */
    public static boolean isDataAvailable() {
        return !CoreUtils.isEmpty(HelpConfig.getGatewayBaseUrl());
    }

    /**
     * The three responsible gaming strings read null until set.
     */
    public static String getResponsibleGamingTitle() {
        return prefs().getString("app_startup_check_responsible_gaming_title", null);
    }

    public static boolean setResponsibleGamingTitle(String responsibleGaming) {
        return prefs().edit().putString("app_startup_check_responsible_gaming_title",
                responsibleGaming).commit();
    }

    public static String getResponsibleGamingDescription() {
        return prefs().getString("app_startup_check_responsible_gaming_description", null);
    }

    public static boolean setResponsibleGamingDescription(String responsibleGaming) {
        return prefs().edit().putString("app_startup_check_responsible_gaming_description",
                responsibleGaming).commit();
    }

    public static String getResponsibleGamingAction() {
        return prefs().getString("app_startup_check_responsible_gaming_action", null);
    }

    public static boolean setResponsibleGamingAction(String responsibleGaming) {
        return prefs().edit().putString("app_startup_check_responsible_gaming_action",
                responsibleGaming).commit();
    }

    /**
     * Parses the stored text as a JSON array; absent, empty or malformed text yields null.
     */
    public static org.json.JSONArray getPropertyList() {
        String text = prefs().getString("property_list", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static void setPropertyList(org.json.JSONArray array) {
        // Storing null removes the key, since SharedPreferences treats a null string that way;
        // apply writes in the background.
        prefs().edit().putString("property_list", array == null ? null : array.toString()).apply();
    }

    public static org.json.JSONArray getIdTypeList() {
        String text = prefs().getString("idtype_list", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A null array stores a default list of four id types instead of removing the key, so the
     * getter then returns that list.
     */
    public static void setIdTypeList(org.json.JSONArray array) {
        if (array == null) {
            array = new org.json.JSONArray();
            array.put("Driving License");
            array.put("Passport");
            array.put("State ID");
            array.put("Other");
        }
        prefs().edit().putString("idtype_list", array.toString()).apply();
    }

    public static String getRegistrationSuccessText() {
        return prefs().getString("registration_success_text", null);
    }

    public static boolean setRegistrationSuccessText(String regSuccessText) {
        return prefs().edit().putString("registration_success_text", regSuccessText).commit();
    }

    /**
     * Defaults to true when never set, unlike most flags here.
     */
    public static boolean isPreRegistrationEnabled() {
        return prefs().getBoolean("pre_registration_enabled", true);
    }

    public static boolean setPreRegistrationEnabled(boolean preRegistrationEnabled) {
        return prefs().edit().putBoolean("pre_registration_enabled", preRegistrationEnabled)
                .commit();
    }

    public static org.json.JSONArray getRegistrationFieldsOrder() {
        String text = prefs().getString("registration_fields_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static void setRegistrationFieldsOrder(org.json.JSONArray array) {
        prefs().edit().putString("registration_fields_order", array == null ? null : array.toString())
                .apply();
    }

    /**
     * Only JSONException is caught here, where the list getters above catch any Exception.
     */
    public static org.json.JSONArray getAppSettingsOrder() {
        String text = prefs().getString("setting_app_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setAppSettingsOrder(org.json.JSONArray array) {
        // Null is stored as an empty string, which the getter reads back as null.
        return prefs().edit().putString("setting_app_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    /**
     * Same read pattern as getAppSettingsOrder; the settings order getters and setters below
     * differ only in key.
     */
    public static org.json.JSONArray getSportsSettingsOrder() {
        String text = prefs().getString("setting_sports_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setSportsSettingsOrder(org.json.JSONArray array) {
        return prefs().edit().putString("setting_sports_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    public static org.json.JSONArray getInplaySettingsOrder() {
        String text = prefs().getString("setting_inplay_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setInplaySettingsOrder(org.json.JSONArray array) {
        return prefs().edit().putString("setting_inplay_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    public static org.json.JSONArray getExchangeSettingsOrder() {
        String text = prefs().getString("setting_exchange_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setExchangeSettingsOrder(org.json.JSONArray array) {
        return prefs().edit().putString("setting_exchange_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    public static org.json.JSONArray getRaceSettingsOrder() {
        String text = prefs().getString("setting_race_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setRaceSettingsOrder(org.json.JSONArray array) {
        return prefs().edit().putString("setting_race_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    public static org.json.JSONArray getFantasySettingsOrder() {
        String text = prefs().getString("setting_fantasy_settings_order", null);
        if (!CoreUtils.isEmpty(text)) {
            try {
                return new org.json.JSONArray(text);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean setFantasySettingsOrder(org.json.JSONArray array) {
        return prefs().edit().putString("setting_fantasy_settings_order", array == null ? "" : array
                .toString()).commit();
    }

    /**
     * Until the flag is stored, the default comes from AppSettings at each read, so it follows
     * that setting.
     */
    public static boolean isAllowLinesOutsideNevada() {
        return prefs().getBoolean("is_allow_lines_outside_of_nevada",
                AppSettings.isLinesOutsideLocality());
    }

    public static boolean setAllowLinesOutsideNevada(boolean show) {
        return prefs().edit().putBoolean("is_allow_lines_outside_of_nevada", show).commit();
    }

    /**
     * The default is the inverse of AppSettings' restriction flag: Wi-Fi is allowed unless
     * restricted.
     */
    public static boolean isAllowWifi() {
        return prefs().getBoolean("is_allow_wifi", !AppSettings.isRestrictWifi());
    }

    public static boolean setAllowWifi(boolean allow) {
        return prefs().edit().putBoolean("is_allow_wifi", allow).commit();
    }

    /**
     * Same default rule for Bluetooth.
     */
    public static boolean isAllowBluetooth() {
        return prefs().getBoolean("is_allow_bluetooth", !AppSettings.isRestrictBluetooth());
    }

    public static boolean setAllowBluetooth(boolean allow) {
        return prefs().edit().putBoolean("is_allow_bluetooth", allow).commit();
    }

    public static float getGpsRadiusMultiplier() {
        // 1.0 when never set.
        return prefs().getFloat("gps_radius_multiplier", (float) 1.0);
    }

    public static boolean setGpsRadiusMultiplier(float multiplier) {
        return prefs().edit().putFloat("gps_radius_multiplier", multiplier).commit();
    }

    public static boolean setNotificationsEnabled(boolean enable) {
        return prefs().edit().putBoolean("notifications", enable).commit();
    }

    public static boolean setHomescreenNotificationIcon(boolean value) {
        return prefs().edit().putBoolean("homescreen_notification_icon", value).commit();
    }

    public static boolean isVideoRaceEnabled() {
        return prefs().getBoolean("video_race", true);
    }

    public static boolean setVideoRaceEnabled(boolean enable) {
        return prefs().edit().putBoolean("video_race", enable).commit();
    }

    public static boolean setSportsMatchupStats(boolean value) {
        return prefs().edit().putBoolean("sports_matchup_stats", value).commit();
    }

    public static boolean setVoucherSystem(boolean value) {
        return prefs().edit().putBoolean("voucher_system", value).commit();
    }

    public static boolean setHomescreenVideoRecog(boolean value) {
        return prefs().edit().putBoolean("homescreen_video_recog", value).commit();
    }

    /**
     * 30 seconds when never set, as for the summary refresh below.
     */
    public static int getInplayRefreshSeconds() {
        return prefs().getInt("inplayrefresh", 30);
    }

    public static boolean setInplayRefreshSeconds(int value) {
        return prefs().edit().putInt("inplayrefresh", value).commit();
    }
    
    public static int getInplaySummaryRefreshSeconds() {
        return prefs().getInt("inplaysummaryrefresh", 30);
    }

    public static boolean setInplaySummaryRefreshSeconds(int value) {
        return prefs().edit().putInt("inplaysummaryrefresh", value).commit();
    }

    /**
     * 0 when never set, as for the offer refresh; the caller decides what a 0 period means.
     */
    public static int getExchangeDetailRefresh() {
        return prefs().getInt("exchangeDetailRefresh", 0);
    }

    public static boolean setExchangeDetailRefresh(int value) {
        return prefs().edit().putInt("exchangeDetailRefresh", value).commit();
    }

    public static int getExchangeOfferRefresh() {
        return prefs().getInt("exchangeOfferRefresh", 0);
    }

    public static boolean setExchangeOfferRefresh(int value) {
        return prefs().edit().putInt("exchangeOfferRefresh", value).commit();
    }

    /**
     * False until set.
     */
    public static boolean isKnownIpServiceEnabled() {
        return prefs().getBoolean("known_ip_service_enabled", false);
    }

    public static boolean setKnownIpServiceEnabled(boolean enabled) {
        return prefs().edit().putBoolean("known_ip_service_enabled", enabled).commit();
    }

    public static boolean setKnownIpHintTitle(String hintTitle) {
        return prefs().edit().putString("known_ip_hint_title", hintTitle).commit();
    }

    public static boolean setKnownIpHintText(String hintText) {
        return prefs().edit().putString("known_ip_hint_text", hintText).commit();
    }

    /**
     * Empty string, not null, when never set.
     */
    public static String getSsid() {
        return prefs().getString("ssid", "");
    }

    public static boolean setSsid(String ssid) {
        return prefs().edit().putString("ssid", ssid).commit();
    }

    /**
     * 0 when never set.
     */
    public static int getMenuUpdatePeriodSeconds() {
        return prefs().getInt("menu_update_period_s", 0);
    }

    public static boolean setMenuUpdatePeriodSeconds(int value) {
        return prefs().edit().putInt("menu_update_period_s", value).commit();
    }

    public static int getMiofferMinimalBetAmount() {
        return prefs().getInt("mioffer_minimal_bet_amount", 0);
    }

    public static boolean setMiofferMinimalBetAmount(int value) {
        return prefs().edit().putInt("mioffer_minimal_bet_amount", value).commit();
    }

    public static String getLoginLocationRestrictionText() {
        return prefs().getString("login_location_restriction_text", null);
    }

    public static boolean setLoginLocationRestrictionText(String text) {
        return prefs().edit().putString("login_location_restriction_text", text).commit();
    }

    public static boolean isSportsInplayStats() {
        return prefs().getBoolean("sports_inplay_stats", false);
    }

    public static boolean setSportsInplayStats(boolean value) {
        return prefs().edit().putBoolean("sports_inplay_stats", value).commit();
    }

    /**
     * applyThemeColors stores this key from the JSON key bg_title_fantasy, a different name from
     * the preference key.
     */
    public static int getFantasyTitleBg() {
        return getColor("fantasy_title_bg");
    }

    private static boolean setFantasyTitleBg(String titleBgColor) {
        return setColor("fantasy_title_bg", titleBgColor);
    }

    /**
     * Filled from the JSON key text_title_fantasy.
     */
    public static int getFantasyTitleText() {
        return getColor("fantasy_title_text");
    }

    private static boolean setFantasyTitleText(String titleTextColor) {
        return setColor("fantasy_title_text", titleTextColor);
    }

    public static int getBgSectionFantasy() {
        return getColor("bg_section_fantasy");
    }

    private static boolean setBgSectionFantasy(String bgSectionColor) {
        return setColor("bg_section_fantasy", bgSectionColor);
    }

    public static int getTextSectionFantasy() {
        return getColor("text_section_fantasy");
    }

    private static boolean setTextSectionFantasy(String textSectionColor) {
        return setColor("text_section_fantasy", textSectionColor);
    }

    /**
     * Filled from the JSON key text_subsection_fantasy; the stored key has an extra underscore.
     */
    public static int getTextSubSectionFantasy() {
        return getColor("text_sub_section_fantasy");
    }

    private static boolean setTextSubSectionFantasy(String textSubSectionColor) {
        return setColor("text_sub_section_fantasy", textSubSectionColor);
    }

    /**
     * The action_close value stored here is later replaced in applyThemeColors by
     * storeColorFromJson with the same key.
     */
    private static boolean setActionClose(String actionClose) {
        return setColor("action_close", actionClose);
    }

    private static boolean setActionCloseEnd(String actionCloseEnd) {
        return setColor("action_close_end", actionCloseEnd);
    }

    /**
     * Same colors as getActionCloseButtonGradient and getActionCloseGradientShape; each call
     * builds a new drawable.
     */
    public static Drawable getActionCloseGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_close"), getColor("action_close_end")});
    }

    public static int getTextActionClose() {
        return getColor("text_action_close");
    }

    private static boolean setTextActionClose(String textActionClose) {
        return setColor("text_action_close", textActionClose);
    }

    public static int getActionMain() {
        return getColor("action_main");
    }

    private static boolean setActionMain(String actionMain) {
        return setColor("action_main", actionMain);
    }

    private static boolean setActionMainEnd(String actionMainEnd) {
        return setColor("action_main_end", actionMainEnd);
    }

    /**
     * Same colors as getActionMainButtonGradient and getActionMainGradientShape.
     */
    public static Drawable getActionMainGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_main"), getColor("action_main_end")});
    }

    /**
     * Disabled shows the close gradient and enabled the main gradient; the container is given a
     * constant size and then wrapped by ViewUtils with an overlay color for the pressed state.
     */
    public static Drawable getActionButtonSelector() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{-android.R.attr.state_enabled}, getActionCloseButtonGradient());
        s.addState(new int[]{android.R.attr.state_enabled}, getActionMainGradient());
        setConstantSize(s);
        return ViewUtils.INSTANCE.withPressedOverlay(s, Color.parseColor("#80000000"));
    }

    /**
     * Unselected text uses text_action_close and selected text uses text_action_main.
     */
    public static ColorStateList getActionTextColorStates() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_selected},
                new int[] { android.R.attr.state_selected}
        };
        int[] colors = new int[] {
                getColor("text_action_close"),
                getColor("text_action_main")
        };
        return new ColorStateList(states, colors);
    }

    public static int getTextActionMain() {
        return getColor("text_action_main");
    }

    private static boolean setTextActionMain(String textActionMain) {
        return setColor("text_action_main", textActionMain);
    }

    public static int getActionMessage() {
        return getColor("action_message");
    }

    private static boolean setActionMessage(String actionMessage) {
        return setColor("action_message", actionMessage);
    }

    private static boolean setActionMessageEnd(String actionMessageEnd) {
        return setColor("action_message_end", actionMessageEnd);
    }

    public static Drawable getActionMessageGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_message"), getColor("action_message_end")});
    }

    public static int getTextActionMessage() {
        return getColor("text_action_message");
    }

    private static boolean setTextActionMessage(String textActionMessage) {
        return setColor("text_action_message", textActionMessage);
    }

    private static boolean setTextActionAccent(String textActionAccent) {
        return setColor("text_action_accent", textActionAccent);
    }

    private static boolean setFantasyTitleTabBg(String titleTabBg) {
        return setColor("fantasy_title_tab_bg", titleTabBg);
    }

    /**
     * Read from the JSON key text_title_tab_on. The same JSON value is also stored under
     * text_title_tab_on with a non-zero default and read by getTextTitleTabOn, so the two getters
     * can differ when the JSON omits it.
     */
    public static int getFantasyTitleTabTextOn() {
        return getColor("fantasy_title_tab_text_on");
    }

    private static boolean setFantasyTitleTabTextOn(String titleTabTextOn) {
        return setColor("fantasy_title_tab_text_on", titleTabTextOn);
    }

    /**
     * Filled from the JSON key text_title_tab_off, which also feeds getTextTitleTabOff.
     */
    public static int getFantasyTitleTabTextOff() {
        return getColor("fantasy_title_tab_text_off");
    }

    private static boolean setFantasyTitleTabTextOff(String titleTabTextOff) {
        return setColor("fantasy_title_tab_text_off", titleTabTextOff);
    }

    /**
     * Filled from the JSON key title_tab_bar, which is also stored under its own name for
     * getTitleTabBar.
     */
    public static int getFantasyTitleTabBar() {
        return getColor("fantasy_title_tab_bar");
    }

    private static boolean setFantasyTitleTabBar(String titleTabBar) {
        return setColor("fantasy_title_tab_bar", titleTabBar);
    }

    private static boolean setFantasyBgStart(String bgStart) {
        return setColor("fantasy_bg_start", bgStart);
    }

    private static boolean setFantasyBgEnd(String bgEnd) {
        return setColor("fantasy_bg_end", bgEnd);
    }

    /**
     * Built from keys that applyThemeColors fills from the JSON keys bg_fantasy and
     * bg_fantasy_end.
     */
    public static Drawable getFantasyBackgroundGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("fantasy_bg_start"), getColor("fantasy_bg_end")});
    }

    private static boolean setFantasyListBgStart(String listBgStart) {
        return setColor("fantasy_list_bg_start", listBgStart);
    }

    private static boolean setFantasyListBgEnd(String listBgEnd) {
        return setColor("fantasy_list_bg_end", listBgEnd);
    }

    /**
     * Its keys come from the JSON keys bg_list_fantasy and bg_list_fantasy_end.
     */
    public static Drawable getFantasyListBackgroundGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("fantasy_list_bg_start"), getColor("fantasy_list_bg_end")});
    }

    /**
     * Filled from the JSON key text_heading_fantasy.
     */
    public static int getFantasyHeadingText() {
        return getColor("fantasy_heading_text");
    }

    private static boolean setFantasyHeadingText(String headingText) {
        return setColor("fantasy_heading_text", headingText);
    }

    /**
     * Filled from the JSON key text_subheading_fantasy.
     */
    public static int getFantasySubheadingText() {
        return getColor("fantasy_subheading_text");
    }

    private static boolean setFantasySubheadingText(String subheadingText) {
        return setColor("fantasy_subheading_text", subheadingText);
    }

    /**
     * Filled from the JSON key text_title_action.
     */
    public static int getFantasyActionTitleText() {
        return getColor("fantasy_action_title_text");
    }

    private static boolean setFantasyActionTitleText(String actionTitleText) {
        return setColor("fantasy_action_title_text", actionTitleText);
    }

    public static int getBgFantasyFilterOn() {
        return getColor("bg_fantasy_filter_on");
    }

    private static boolean setBgFantasyFilterOn(String bgFantasyFilterOn) {
        return setColor("bg_fantasy_filter_on", bgFantasyFilterOn);
    }

    public static int getBgFantasyFilterOff() {
        return getColor("bg_fantasy_filter_off");
    }

    private static boolean setBgFantasyFilterOff(String bgFantasyFilterOff) {
        return setColor("bg_fantasy_filter_off", bgFantasyFilterOff);
    }

    /**
     * The checked fill of getFantasyBlockTabDrawable.
     */
    private static boolean setBgFantasyBlockTab(String bgFantasyBlockTab) {
        return setColor("bg_fantasy_block_tab", bgFantasyBlockTab);
    }

    /**
     * The checked text color of getFantasyBlockTabTextColors.
     */
    private static boolean setTextFantasyBlockTab(String textFantasyBlockTab) {
        return setColor("text_fantasy_block_tab", textFantasyBlockTab);
    }

    public static int getTextColorFantasyCurrent() {
        return getColor("text_color_fantasy_current");
    }

    private static boolean setTextColorFantasyCurrent(String textColorFantasyCurrent) {
        return setColor("text_color_fantasy_current", textColorFantasyCurrent);
    }

    public static int getBgFantasyBlockLonghold() {
        return getColor("bg_fantasy_block_longhold");
    }

    private static boolean setBgFantasyBlockLonghold(String bgFantasyBlockLonghold) {
        return setColor("bg_fantasy_block_longhold", bgFantasyBlockLonghold);
    }

    public static int getTextFantasyBlockLonghold() {
        return getColor("text_fantasy_block_longhold");
    }

    private static boolean setTextFantasyBlockLonghold(String textFantasyBlockLonghold) {
        return setColor("text_fantasy_block_longhold", textFantasyBlockLonghold);
    }

    public static int getBgFantasyBlockCurrent() {
        return getColor("bg_fantasy_block_current");
    }

    private static boolean setBgFantasyBlockCurrent(String bgFantasyBlockCurrent) {
        return setColor("bg_fantasy_block_current", bgFantasyBlockCurrent);
    }

    public static int getTextFantasyBlockCurrent() {
        return getColor("text_fantasy_block_current");
    }

    private static boolean setTextFantasyBlockCurrent(String textFantasyBlockCurrent) {
        return setColor("text_fantasy_block_current", textFantasyBlockCurrent);
    }

    public static int getBgFantasyTabBar() {
        return getColor("bg_fantasy_tab_bar");
    }

    private static boolean setBgFantasyTabBar(String bgFantasyTabBar) {
        return setColor("bg_fantasy_tab_bar", bgFantasyTabBar);
    }

    public static int getTextColorFantasyTab() {
        return getColor("text_color_fantasy_tab");
    }

    private static boolean setTextColorFantasyTab(String textColorFantasyTab) {
        return setColor("text_color_fantasy_tab", textColorFantasyTab);
    }

    public static int getTextColorFantasyComplete() {
        return getColor("text_color_fantasy_complete");
    }

    private static boolean setTextColorFantasyComplete(String textColorFantasyComplete) {
        return setColor("text_color_fantasy_complete", textColorFantasyComplete);
    }

    public static int getBgFantasyBlockComplete() {
        return getColor("bg_fantasy_block_complete");
    }

    private static boolean setBgFantasyBlockComplete(String bgFantasyBlockComplete) {
        return setColor("bg_fantasy_block_complete", bgFantasyBlockComplete);
    }

    public static int getTextFantasyBlockComplete() {
        return getColor("text_fantasy_block_complete");
    }

    private static boolean setTextFantasyBlockComplete(String textFantasyBlockComplete) {
        return setColor("text_fantasy_block_complete", textFantasyBlockComplete);
    }

    public static int getTextColorHeading() {
        return getColor("text_color_heading");
    }

    private static boolean setTextColorHeading(String textColorHeading) {
        return setColor("text_color_heading", textColorHeading);
    }

    private static boolean setBgInplay(String bgInplay) {
        return setColor("bg_inplay", bgInplay);
    }

    private static boolean setBgInplayEnd(String bgInplayEnd) {
        return setColor("bg_inplay_end", bgInplayEnd);
    }

    /**
     * bg_nav_on tints checked icons in getTintedSelector and fills selected entries of
     * getNavStateDrawable and getAddAmountDrawable.
     */
    private static boolean setBgNavOn(String bgNavOn) {
        return setColor("bg_nav_on", bgNavOn);
    }

    private static boolean setBgNavOff(String bgNavOff) {
        return setColor("bg_nav_off", bgNavOff);
    }

    public static int getBgListDot() {
        return getColor("bg_list_dot");
    }

    private static boolean setBgListDot(String bgListDot) {
        return setColor("bg_list_dot", bgListDot);
    }

    public static int getTextDefaultDot() {
        return getColor("text_default_dot");
    }

    private static boolean setTextDefaultDot(String textDefaultDot) {
        return setColor("text_default_dot", textDefaultDot);
    }

    /**
     * In-play background from bg_inplay and bg_inplay_end, both written through setColor.
     */
    public static Drawable getInplayBackgroundGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_inplay"), getColor("bg_inplay_end")});
    }

    /**
     * Fixed colors rather than themed ones; unselected comes first.
     */
    public static ColorStateList getInplayTabColorStates() {
        int[][] states = new int[][]{
                new int[] { -android.R.attr.state_selected},
                new int[] { android.R.attr.state_selected}
        };
        int[] colors = new int[] {
                Color.parseColor("#9B9B9B"),
                Color.parseColor("#FFFFFF")
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Maps an outcome code to its stored text: L, W, N and D each have a key, and any other code,
     * null included, falls back to the D text.
     */
    public static String getParlayTextForResult(String outcome) {
        if (CoreUtils.equalsNullSafe("L", outcome)) {
            return prefs().getString("parlay_text_l", null);
        }
        if (CoreUtils.equalsNullSafe("W", outcome)) {
            return prefs().getString("parlay_text_w", null);
        }
        // D and the final fallback both read parlay_text_d.
        if (CoreUtils.equalsNullSafe("D", outcome)) {
            return getParlayTextDraw();
        }
        if (CoreUtils.equalsNullSafe("N", outcome)) {
            // The "N" text is stored under a key with an uppercase N, unlike the lowercase l, w
            // and JSONObject keys; the setter uses the same key.
            return prefs().getString("parlay_text_N", null);
        }
        return getParlayTextDraw();
    }

    public static boolean setParlayTextL(String parlayText) {
        return prefs().edit().putString("parlay_text_l", parlayText).commit();
    }

    public static boolean setParlayTextW(String parlayText) {
        return prefs().edit().putString("parlay_text_w", parlayText).commit();
    }

    private static String getParlayTextDraw() {
        return prefs().getString("parlay_text_d", null);
    }

    public static boolean setParlayTextD(String parlayText) {
        return prefs().edit().putString("parlay_text_d", parlayText).commit();
    }

    public static boolean setParlayTextN(String parlayText) {
        return prefs().edit().putString("parlay_text_N", parlayText).commit();
    }

    public static boolean hasMorningLines() {
        return prefs().getBoolean("has_morning_lines", false);
    }

    public static boolean setHasMorningLines(boolean value) {
        return prefs().edit().putBoolean("has_morning_lines", value).commit();
    }

    /**
     * The five sys_var strings are only written in this class; none has a getter here.
     */
    public static boolean setSysVar1(String sysVar1) {
        return prefs().edit().putString("sys_var1", sysVar1).commit();
    }

    public static boolean setSysVar2(String sysVar2) {
        return prefs().edit().putString("sys_var2", sysVar2).commit();
    }

    public static boolean setSysVar3(String sysVar3) {
        return prefs().edit().putString("sys_var3", sysVar3).commit();
    }

    public static boolean setSysVar4(String sysVar4) {
        return prefs().edit().putString("sys_var4", sysVar4).commit();
    }

    public static boolean setSysVar5(String sysVar5) {
        return prefs().edit().putString("sys_var5", sysVar5).commit();
    }

    /**
     * These three flags default to true and have no setter in this class.
     */
    public static boolean isRaceRecordAccountId() {
        return prefs().getBoolean("RaceRecordAccountID", true);
    }

    public static boolean isRaceRecordStake() {
        return prefs().getBoolean("RaceRecordStake", true);
    }

    public static boolean isRaceRecordCost() {
        return prefs().getBoolean("RaceRecordCost", true);
    }

    public static boolean setEmbargoDate(String embargoDate) {
        return prefs().edit().putString("embargo_date", embargoDate).commit();
    }

    public static boolean setSnapscreenGameId(String snapscreenGameId) {
        return prefs().edit().putString("snapscreen_game_id", snapscreenGameId).commit();
    }

    /**
     * Empty string when never set, as for the race text below.
     */
    public static String getPwordChangeTextSports() {
        return prefs().getString("PWord_change_text_sports", "");
    }

    public static boolean setPwordChangeTextSports(final String PWordChangeTextSports) {
        return prefs().edit().putString("PWord_change_text_sports", PWordChangeTextSports).commit();
    }

    public static String getPwordChangeTextRace() {
        return prefs().getString("PWord_change_text_race", "");
    }

    public static boolean setPwordChangeTextRace(final String PWordChangeTextRace) {
        return prefs().edit().putString("PWord_change_text_race", PWordChangeTextRace).commit();
    }

    public static boolean isResponsiblePopup() {
        return prefs().getBoolean("responsible_popup", false);
    }

    public static boolean setResponsiblePopup(boolean responsiblePopup) {
        return prefs().edit().putBoolean("responsible_popup", responsiblePopup).commit();
    }

    /**
     * Parses the stored string as HTML; since the setter escaped it, markup in the original value
     * comes back as literal text, with entities decoded.
     */
    public static CharSequence getResponsibleText() {
        return Html.fromHtml(prefs().getString("responsible_text", ""));
    }

    /**
     * Html.escapeHtml turns characters such as <, > and & into entities before storing, and keeps
     * no spans the value carried.
     */
    public static boolean setResponsibleText(CharSequence value) {
        return prefs().edit().putString("responsible_text", Html.escapeHtml(value)).commit();
    }

    public static CharSequence getResponsibleTitle() {
        // Wraps the stored escaped text in bold before parsing, so the title shows as bold plain
        // text.
        return Html.fromHtml("<b>" + prefs().getString("responsible_title", "") + "</b>");
    }

    public static boolean setResponsibleTitle(CharSequence value) {
        return prefs().edit().putString("responsible_title", Html.escapeHtml(value)).commit();
    }

    /**
     * These action texts and URLs default to empty strings.
     */
    public static String getResponsibleAction1Text() {
        return prefs().getString("responsible_action_1_text", "");
    }

    public static boolean setResponsibleAction1Text(final String responsibleAction1Text) {
        return prefs().edit().putString("responsible_action_1_text", responsibleAction1Text).commit();
    }

    public static String getResponsibleAction1Url() {
        return prefs().getString("responsible_action_1_url", "");
    }

    public static boolean setResponsibleAction1Url(final String responsibleAction1Url) {
        return prefs().edit().putString("responsible_action_1_url", responsibleAction1Url).commit();
    }

    public static String getResponsibleAction2Text() {
        return prefs().getString("responsible_action_2_text", "");
    }

    public static boolean setResponsibleAction2Text(final String responsibleAction2Text) {
        return prefs().edit().putString("responsible_action_2_text", responsibleAction2Text).commit();
    }

    public static String getResponsibleAction2Url() {
        return prefs().getString("responsible_action_2_url", "");
    }

    public static boolean setResponsibleAction2Url(final String responsibleAction2Url) {
        return prefs().edit().putString("responsible_action_2_url", responsibleAction2Url).commit();
    }

    /**
     * An empty stored value, an absent key included, gives the built-in text; only a non-empty
     * string overrides it. The biometric text getters below follow the same rule.
     */
    public static String getBiometricPermissionRequest() {
        if (getString("biometric_permission_request_touchID").equals(""))
            return "Only Allow if all Fingerprints\n belongs to you.\nPlease note: Anyone who has registered Fingerprints on your device will be able to access your account.";
        return getString("biometric_permission_request_touchID");
    }

    public static boolean setBiometricPermissionRequest(String value) {
        return setString("biometric_permission_request_touchID", value);
    }

    public static String getBiometricPermissionWarning() {
        if (getString("biometric_permission_warning_touchID").equals(""))
            return "<b>Fingerprint permission not enabled</b><br />To use Fingerprint option please go to your device Settings and enable fingerprint permission.";
        return getString("biometric_permission_warning_touchID");
    }

    public static boolean setBiometricPermissionWarning(String value) {
        return setString("biometric_permission_warning_touchID", value);
    }

    public static String getBiometricWarning() {
        if (getString("biometric_warning_touchID").equals(""))
            return "<b>Please note: Anyone who has registered \u2018Fingerprint\u2019 on your device will be able to access your account.</b><br /> <br />For security reasons, remove any biometrics from device Settings that do not belong to you.";
        return getString("biometric_warning_touchID");
    }

    public static boolean setBiometricWarning(String value) {
        return setString("biometric_warning_touchID", value);
    }

    public static String getBiometricChangesWarning() {
        if (getString("biometric_changes_warning_touchID").equals(""))
            return "There have been changes to fingerprint stored on this device. For security reasons, we are removing your biometrics. <b>Please \u2018Setup\u2019 Biometrics again.</b><br/ >";
        return getString("biometric_changes_warning_touchID");
    }

    public static boolean setBiometricChangesWarning(String value) {
        return setString("biometric_changes_warning_touchID", value);
    }

    /**
     * The fallback comes from string resources through the instance context, which is why
     * ensureInstance runs first.
     */
    public static String getBiometricSettingsWarning() {
        ensureInstance();
        if (getString("biometric_settings_warning").equals(""))
            return instance.context.getResources().getString(R.string.biometrics_desc);
        return getString("biometric_settings_warning");
    }

    public static boolean setBiometricSettingsWarning(String value) {
        return setString("biometric_settings_warning", value);
    }

    /**
     * Resource fallback like getBiometricSettingsWarning.
     */
    public static String getBiometricChangesClearSsoLabel() {
        ensureInstance();
        if (getString("biometric_changes_clear_sso_label_touchID").equals(""))
            return instance.context.getResources().getString(R.string.reset_sso);
        return getString("biometric_changes_clear_sso_label_touchID");
    }

    public static boolean setBiometricChangesClearSsoLabel(String value) {
        return setString("biometric_changes_clear_sso_label_touchID", value);
    }

    /**
     * Same empty-means-default rule with a built-in text for a device with no fingerprint
     * enrolled.
     */
    public static String getBiometricWarningNoFinger() {
        if (getString("biometric_warning_no_finger").equals(""))
            return "<b>No Fingerprint on device</b><br />To use Fingerprint option please go to your device Settings and add your fingerprint.";
       return getString("biometric_warning_no_finger");
    }

    public static boolean setBiometricWarningNoFinger(String value) {
       return setString("biometric_warning_no_finger", value);
    }

    public static String getBiometricWarningLockScreen() {
        if (getString("biometric_warning_lock_screen").equals(""))
            return "<b>Enable Secure Lock Screen</b><br />Secure screen Lock type is not enabled. Please enable in Device Settings.";
        return getString("biometric_warning_lock_screen");
    }

    public static boolean setBiometricWarningLockScreen(String value) {
        return setString("biometric_warning_lock_screen", value);
    }

    private static boolean setTextWarningConfigureSso(String warningColor) {
        return setColor("text_warning_configure_sso", warningColor);
    }

    /**
     * Uses text_off whenever text_warning reads 0, whether unset, unparsable or stored as 0.
     */
    public static int getTextWarningColor() {
        return getColor("text_warning") == 0 ? getColor("text_off") : getColor("text_warning");
    }

    /**
     * Empty or invalid input stores 0, which makes getTextWarningColor fall back to text_off.
     */
    private static boolean setTextWarning(String warningColor) {
        return setColor("text_warning", warningColor);
    }

    public static int getTextDefaultColor() {
        return getColor("text_default");
    }

    private static boolean setTextDefault(String textDefaultColor) {
        return setColor("text_default", textDefaultColor);
    }

    public static int getTextHomeColor() {
        return getColor("text_home");
    }

    private static boolean setTextHome(String textHomeColor) {
        return setColor("text_home", textHomeColor);
    }

    private static boolean setTextBottomNav(String textBottomNavColor) {
        return setColor("text_bottom_nav", textBottomNavColor);
    }

    private static boolean setTextBottomNavOff(String textBottomNavOffColor) {
        return setColor("text_bottom_nav_off", textBottomNavOffColor);
    }

    public static int getTextAccountColor() {
        return getColor("text_account");
    }

    private static boolean setTextAccount(String textAccountColor) {
        return setColor("text_account", textAccountColor);
    }

    public static int getTextAccountLinksColor() {
        return getColor("text_account_links");
    }

    private static boolean setTextAccountLinks(String textAccountLinksColor) {
        return setColor("text_account_links", textAccountLinksColor);
    }

    public static int getTextTitleAccountColor() {
        return getColor("text_title_account");
    }

    private static boolean setTextTitleAccount(String textTitleAccountColor) {
        return setColor("text_title_account", textTitleAccountColor);
    }

    public static int getTextHeadingAccountColor() {
        return getColor("text_heading_account");
    }

    private static boolean setTextHeadingAccount(String textHeadingAccountColor) {
        return setColor("text_heading_account", textHeadingAccountColor);
    }

    public static int getTextHeadingTransactionsColor() {
        return getColor("text_heading_transactions");
    }

    private static boolean setTextHeadingTransactions(String textHeadingTransactionsColor) {
        return setColor("text_heading_transactions", textHeadingTransactionsColor);
    }

    public static int getTextSectionAccountColor() {
        return getColor("text_section_account");
    }

    private static boolean setTextSectionAccount(String textSectionAccountColor) {
        return setColor("text_section_account", textSectionAccountColor);
    }

    private static boolean setTextStatusBar(String textStatusBarColor) {
        return setColor("text_status_bar", textStatusBarColor);
    }

    public static int getTextSubheadingAccountColor() {
        return getColor("text_subheading_account");
    }

    private static boolean setTextSubheadingAccount(String textSubheadingAccountColor) {
        return setColor("text_subheading_account", textSubheadingAccountColor);
    }

    public static int getTextSubheadingTransactionsColor() {
        return getColor("text_subheading_transactions");
    }

    private static boolean setTextSubheadingTransactions(String textSubheadingTransactionsColor) {
        return setColor("text_subheading_transactions", textSubheadingTransactionsColor);
    }

    public static int getTextColorTransactions() {
        return getColor("text_color_transactions");
    }

    private static boolean setTextColorTransactions(String textColorTransactions) {
        return setColor("text_color_transactions", textColorTransactions);
    }

    public static int getBgListTransactionColor() {
        return getColor("bg_list_transaction");
    }

    private static boolean setBgListTransaction(String bgListTransactionColor) {
        return setColor("bg_list_transaction", bgListTransactionColor);
    }

    private static boolean setTextListTransactionDetail(String textListTransactionDetailColor) {
        return setColor("text_list_transaction_detail", textListTransactionDetailColor);
    }

    public static int getBgTransactionColor() {
        return getColor("bg_transaction");
    }

    private static boolean setBgTransaction(String bgTransactionColor) {
        return setColor("bg_transaction", bgTransactionColor);
    }

    public static int getTextListTeamnameColor() {
        return getColor("text_list_teamname");
    }

    private static boolean setTextListTeamname(String textListTeamnameColor) {
        return setColor("text_list_teamname", textListTeamnameColor);
    }

    public static int getTextListEventdateColor() {
        return getColor("text_list_eventdate");
    }

    private static boolean setTextListEventdate(String textListEventdateColor) {
        return setColor("text_list_eventdate", textListEventdateColor);
    }

    public static int getTextTransactionDetailColor() {
        return getColor("text_transaction_detail");
    }

    private static boolean setTextTransactionDetail(String textTransactionDetailColor) {
        return setColor("text_transaction_detail", textTransactionDetailColor);
    }

    public static int getTextTransactionsDetailColor() {
        return getColor("text_transactions_detail");
    }

    private static boolean setTextTransactionsDetail(String textTransactionsDetailColor) {
        return setColor("text_transactions_detail", textTransactionsDetailColor);
    }

    public static int getTextStatusCompleteColor() {
        return getColor("text_status_complete");
    }

    private static boolean setTextStatusComplete(String textStatusCompleteColor) {
        return setColor("text_status_complete", textStatusCompleteColor);
    }

    public static int getTextStatusCancelledColor() {
        return getColor("text_status_cancelled");
    }

    private static boolean setTextStatusCancelled(String textStatusCancelledColor) {
        return setColor("text_status_cancelled", textStatusCancelledColor);
    }

    private static boolean setTextStatusPending(String textStatusPendingColor) {
        return setColor("text_status_pending", textStatusPendingColor);
    }

    public static int getTextGreyColor() {
        return getColor("text_grey");
    }

    private static boolean setTextGrey(String textGreyColor) {
        return setColor("text_grey", textGreyColor);
    }

    public static int getTextLinksColor() {
        return getColor("text_links");
    }

    private static boolean setTextLinks(String textLinksColor) {
        return setColor("text_links", textLinksColor);
    }

    public static int getTextColorAccount() {
        return getColor("text_color_account");
    }

    private static boolean setTextColorAccount(String textColorAccount) {
        return setColor("text_color_account", textColorAccount);
    }

    private static boolean setTextAccountSso(String textAccountSso) {
        return setColor("text_account_sso", textAccountSso);
    }

    public static int getTextAccountTotalFundsColor() {
        return getColor("text_account_totalfunds");
    }

    private static boolean setTextAccountTotalFunds(String textAccountTotalFunds) {
        return setColor("text_account_totalfunds", textAccountTotalFunds);
    }

    private static boolean setBgListSsoEnd(String bgListSsoEnd) {
        return setColor("bg_list_sso_end", bgListSsoEnd);
    }

    private static boolean setBgListSso(String bgListSso) {
        return setColor("bg_list_sso", bgListSso);
    }

    private static boolean setBgHome(String bgHomeColor) {
        return setColor("bg_home", bgHomeColor);
    }

    public static int getBgAccountColor() {
        return getColor("bg_account");
    }

    private static boolean setBgAccount(String bgAccountColor) {
        return setColor("bg_account", bgAccountColor);
    }

    public static int getBgTransactionDetailColor() {
        return getColor("bg_transaction_detail");
    }

    private static boolean setBgTransactionDetail(String bgTransactionDetailColor) {
        return setColor("bg_transaction_detail", bgTransactionDetailColor);
    }

    public static Drawable getHomeCreditIcon() {
        return loadDrawable("icon_home_credit.png");
    }

    public static Drawable getFingerGraphic() {
        return loadDrawable("graphic_finger_w.png");
    }

    public static Drawable getResponsibleGraphic() {
        return loadDrawable("graphic_responsible.png");
    }

    public static Drawable getCloudGraphic() {
        return loadDrawable("graphic_cloud.png");
    }

    public static Drawable getWarningIcon() {
        return loadDrawable("icon_warning.png");
    }

    private static boolean setBgAccent(String bgAccentColor) {
        return setColor("bg_accent", bgAccentColor);
    }

    private static boolean setBgHomeEnd(String bgHomeEndColor) {
        return setColor("bg_home_end", bgHomeEndColor);
    }

    private static boolean setBgAccountEnd(String bgAccountEndColor) {
        return setColor("bg_account_end", bgAccountEndColor);
    }

    private static boolean setBgTitleHome(String bgTitleHome) {
        return setColor("bg_title_home", bgTitleHome);
    }

    /**
     * Written by applyThemeColors through setBgTitleAccount.
     */
    public static int getBgTitleAccountColor() {
        return getColor("bg_title_account");
    }

    private static boolean setBgTitleAccount(String bgTitleAccountColor) {
        return setColor("bg_title_account", bgTitleAccountColor);
    }

    /**
     * The system bar colors of the skin's color_scheme (status_bar_color, navigation_bar_color).
     */
    public static int getStatusBarColor() {
        return getColor("status_bar_color");
    }

    public static int getNavigationBarColor() {
        return getColor("navigation_bar_color");
    }

    /**
     * Read here, written by setBgListAccountEnd, and also the end color of getListAccountGradient.
     */
    public static int getBgListAccountEnd() {
        return getColor("bg_list_account_end");
    }

    /**
     * bg_status_bar is a separate key from status_bar_color, which getStatusBarColor reads.
     */
    public static int getBgStatusBarColor() {
        return getColor("bg_status_bar");
    }

    private static boolean setBgStatusBar(String bgStatusBarColor) {
        return setColor("bg_status_bar", bgStatusBarColor);
    }

    public static int getBgBottomNavColor() {
        return getColor("bg_bottom_nav");
    }

    private static boolean setBgBottomNav(String bgBottomNavColor) {
        return setColor("bg_bottom_nav", bgBottomNavColor);
    }

    private static boolean setBgBottomNavEnd(String bgBottomNavEndColor) {
        return setColor("bg_bottom_nav_end", bgBottomNavEndColor);
    }

    public static int getBgListAccountColor() {
        return getColor("bg_list_account");
    }

    private static boolean setBgListAccount(String bgListAccountColor) {
        return setColor("bg_list_account", bgListAccountColor);
    }

    private static boolean setBgListAccountEnd(String bgListAccountEndColor) {
        return setColor("bg_list_account_end", bgListAccountEndColor);
    }

    public static int getBgHomeTilesColor() {
        return getColor("bg_home_tiles");
    }

    private static boolean setBgHomeTiles(String bgHomeTilesColor) {
        return setColor("bg_home_tiles", bgHomeTilesColor);
    }

    private static boolean setBgAccountInactive(String bgAccountInactiveColor) {
        return setColor("bg_account_inactive", bgAccountInactiveColor);
    }

    private static boolean setBgAccountSelected(String bgAccountSelectedColor) {
        return setColor("bg_account_selected", bgAccountSelectedColor);
    }

    public static int getBgSectionAccountColor() {
        return getColor("bg_section_account");
    }

    private static boolean setBgSectionAccount(String bgSectionAccountColor) {
        return setColor("bg_section_account", bgSectionAccountColor);
    }

    private static boolean setBgSectionAccountSecond(String bgSectionAccountSecondColor) {
        return setColor("bg_section_account_second", bgSectionAccountSecondColor);
    }

    private static boolean setBgSectionAccountThird(String bgSectionAccountThirdColor) {
        return setColor("bg_section_account_third", bgSectionAccountThirdColor);
    }

    /**
     * A new linear top-to-bottom rectangle with square corners from bg_account and bg_account_end.
     */
    public static GradientDrawable getAccountBgGradient() {
        GradientDrawable d = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_account"), getColor("bg_account_end")}
        );
        d.setShape(GradientDrawable.RECTANGLE);
        d.setGradientRadius((float) 180.0);
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setCornerRadius((float) 0);
        return d;
    }

    /**
     * Same shape as getAccountBgGradient, with the action close colors.
     */
    public static GradientDrawable getActionCloseGradientShape() {
        GradientDrawable d = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_close"), getColor("action_close_end")}
        );
        d.setShape(GradientDrawable.RECTANGLE);
        d.setGradientRadius((float) 180.0);
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setCornerRadius((float) 0);
        return d;
    }

    public static GradientDrawable getActionMainGradientShape() {
        GradientDrawable d = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_main"), getColor("action_main_end")}
        );
        d.setShape(GradientDrawable.RECTANGLE);
        d.setGradientRadius((float) 180.0);
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setCornerRadius((float) 0);
        return d;
    }

    public static GradientDrawable getListAccountGradient() {
        GradientDrawable d = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_list_account"), getColor("bg_list_account_end")}
        );
        d.setShape(GradientDrawable.RECTANGLE);
        d.setGradientRadius((float) 180.0);
        d.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        d.setCornerRadius((float) 0);
        return d;
    }

    /**
     * A solid oval in bg_account_selected; the inactive oval below uses bg_account_inactive.
     */
    public static GradientDrawable getAccountSelectedOval() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(getColor("bg_account_selected"));
        d.setCornerRadius((float) 0);
        return d;
    }

    public static GradientDrawable getAccountInactiveOval() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(getColor("bg_account_inactive"));
        d.setCornerRadius((float) 0);
        return d;
    }

    /**
     * Keys are promotionalMessage1, promotionalMessage2 and so on.
     */
    private static String promotionalMessageKey(int index) {
        return "promotionalMessage" + index;
    }

    /**
     * Removes promotionalMessage1, 2 and onward and stops at the first missing index, so a message
     * stored after a gap, or at index 0, is kept. Removals are batched in one editor and applied
     * in the background.
     */
    public static void clearPromotionalMessages() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 1; ; i++) {
            String key = promotionalMessageKey(i);
            // contains checks only for the key, so a stored empty value still counts and is
            // removed.
            if (prefs.contains(key)) {
                editor.remove(key);
            } else {
                break;
            }
        }
        editor.apply();
    }

    /**
     * Stores the message as a query-style string, imageName from second, descriptionText from
     * first and hyperlink from third, each URL-encoded, then as Base64 with the URL-safe alphabet
     * and no line breaks. getPromotionalMessage parses exactly this layout.
     */
    public static void storePromotionalMessage(int index, NameInfo message) {
        // Locale.US keeps the formatting independent of the device locale.
        String messageText = String.format(Locale.US, "imageName=%s&descriptionText=%s&hyperlink=%s",
                UrlCodec.urlEncode(message.second),
                UrlCodec.urlEncode(message.first),
                UrlCodec.urlEncode(message.third));
        // getBytes uses the platform charset, which is UTF-8 on Android; apply writes in the
        // background.
        prefs().edit()
                .putString(promotionalMessageKey(index), Base64.encodeToString(messageText.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP))
                .apply();
    }

    /**
     * Decodes the stored string and splits it by position, relying on the encoded values holding
     * no raw '&' or '='; returns null when the index has no message.
     */
    public static NameInfo getPromotionalMessage(int index) {
        String text = prefs().getString(promotionalMessageKey(index), null);
        if (CoreUtils.isEmpty(text)) {
            return null;
        }
        // Decoding must use the same URL_SAFE and NO_WRAP flags that storing used.
        text = new String(Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP));
        NameInfo message = new NameInfo();
        // second is the text between the first '=' and the first '&': for
        // "imageName=a.png&descriptionText=Hi&hyperlink=x" it is "a.png".
        message.second = UrlCodec.urlDecode(text.substring(text.indexOf('=') + 1,
                text.indexOf('&')));
        // first lies between the '=' after the first '&' and the second '&', which is "Hi" in that
        // example.
        message.first = UrlCodec.urlDecode(text.substring(text.indexOf('=', text.indexOf('&') + 1) + 1,
                text.indexOf('&', text.indexOf('&') + 1)));
        // third is everything after the last '=', which is "x" in that example.
        message.third = UrlCodec.urlDecode(text.substring(text.lastIndexOf('=') + 1));
        return message;
    }

    /**
     * Its keys are written by storeColorFromJson, so after a theme is applied a missing value
     * leaves that method's default, not 0.
     */
    public static Drawable getSportBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_sport"), getColor("bg_sport_end")});
    }

    public static int getBgSportTeamNamesColor() {
        return getColor("bg_sport_teamNames");
    }

    public static int getTextSportTeamNamesColor() {
        return getColor("text_sport_teamNames");
    }

    public static Drawable getListSportBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_list_sport"), getColor("bg_list_sport_end")});
    }

    /**
     * Separate from the fantasy tab keys, though both are filled from the same JSON value.
     */
    public static int getTextTitleTabOn() {
        return getColor("text_title_tab_on");
    }

    public static int getTextTitleTabOff() {
        return getColor("text_title_tab_off");
    }

    public static int getBgTitleTab() {
        return getColor("bg_title_tab");
    }

    public static int getBgTitleSport() {
        return getColor("bg_title_sport");
    }

    public static int getTextTitleSport() {
        return getColor("text_title_sport");
    }

    public static int getTitleTabBar() {
        return getColor("title_tab_bar");
    }

    public static int getTextHeading() {
        return getColor("text_heading");
    }

    public static int getTextSubheading() {
        return getColor("text_subheading");
    }

    public static int getTextHeadingSport() {
        return getColor("text_heading_sport");
    }

    public static int getTextHeadingInplay() {
        return getColor("text_heading_inplay");
    }

    public static int getTextSubheadingSport() {
        return getColor("text_subheading_sport");
    }

    public static int getBgSectionSport() {
        return getColor("bg_section_sport");
    }

    public static int getTextSectionSport() {
        return getColor("text_section_sport");
    }

    public static int getTextSubsectionSport() {
        return getColor("text_subsection_sport");
    }

    public static int getBgBet() {
        return getColor("bg_bet");
    }

    public static int getBgBetOn() {
        return getColor("bg_bet_on");
    }

    /**
     * Same key as getBgBet.
     */
    public static int getBgBetDefault() {
        return getColor("bg_bet");
    }

    public static int getBgBetOverlay() {
        return getColor("bg_bet_overlay");
    }

    public static int getTextBetOverlay() {
        return getColor("text_bet_overlay");
    }

    public static int getTextBetOverlayHeading() {
        return getColor("text_bet_overlay_heading");
    }

    public static int getTextBetIncrease() {
        return getColor("text_bet_increase");
    }

    public static int getTextBetDecrease() {
        return getColor("text_bet_decrease");
    }

    public static int getTextBetName() {
        return getColor("text_bet_name");
    }

    public static int getTextBetOdds() {
        return getColor("text_bet_odds");
    }

    /**
     * bg_betslip also has a non-zero default from storeColorFromJson.
     */
    public static int getBgBetslip() {
        return getColor("bg_betslip");
    }

    public static int getBgListBetslip() {
        return getColor("bg_list_betslip");
    }

    public static int getBgBetslipInputbox() {
        return getColor("bg_betslip_inputbox");
    }

    public static int getTextBetslip() {
        return getColor("text_betslip");
    }

    public static int getTextHeadingBetslip() {
        return getColor("text_heading_betslip");
    }

    public static int getTextSubheadingBetslip() {
        return getColor("text_subheading_betslip");
    }

    /**
     * The bonus bet list is opened from the bet slip and is drawn in the slip's list colors.
     */
    public static int getBonusItemBackgroundColor() {
        return getBgListBetslip();
    }

    public static int getBonusItemTextColor() {
        return getTextBetslip();
    }

    public static int getBonusDateTextColor() {
        return getTextSubheadingBetslip();
    }

    /**
     * The check box of a bonus row, in the slip's normal (unplaced) check box style.
     */
    public static Drawable getCheckBoxDrawable() {
        return getNormalCheckboxSelector();
    }

    /**
     * The "use bonus" button once a bonus is selected: the main action shape.
     */
    public static GradientDrawable getActionSelectedGradientShape() {
        return getActionMainGradientShape();
    }

    public static int getTextBetslipInput() {
        return getColor("text_betslip_input");
    }

    public static int getTextBetslipWin() {
        return getColor("text_betslip_win");
    }

    public static int getBgBetslipSliderOn() {
        return getColor("bg_betslip_slider_on");
    }

    public static int getTextUsermessageForm() {
        return getColor("text_usermessage_form");
    }

    /**
     * Form background from bg_start_form and bg_end_form, both with storeColorFromJson defaults.
     */
    public static Drawable getFormBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_start_form"), getColor("bg_end_form")});
    }

    public static int getBgFieldOnForm() {
        return getColor("bg_field_on_form");
    }

    public static int getBgFieldOffForm() {
        return getColor("bg_field_off_form");
    }

    public static int getTextErrorForm() {
        return getColor("text_error_form");
    }

    public static int getLinesOnForm() {
        return getColor("lines_on_form");
    }

    public static int getLinesOffForm() {
        return getColor("lines_off_form");
    }

    public static int getTextDefaultForm() {
        return getColor("text_default_form");
    }

    public static int getTextLabelForm() {
        return getColor("text_label_form");
    }

    public static int getTextAffirmationsForm() {
        return getColor("text_affirmations_form");
    }

    /**
     * Help background from bg_start_help and bg_end_help.
     */
    public static Drawable getHelpBackground() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("bg_start_help"), getColor("bg_end_help")});
    }

    public static int getTextInplayTotalName() {
        return getColor("text_inplay_total_name");
    }

    public static int getTextInplayScoreTotal() {
        return getColor("text_inplay_score_total");
    }

    public static int getTextInplayScorePeriod() {
        return getColor("text_inplay_score_period");
    }

    public static int getTextInplayScoreCurrent() {
        return getColor("text_inplay_score_current");
    }

    public static int getBgSectionInplay() {
        return getColor("bg_section_inplay");
    }

    public static int getTextSectionInplay() {
        return getColor("text_section_inplay");
    }

    public static int getBgInplayTime() {
        return getColor("bg_inplay_time");
    }

    public static int getTextInplayTime() {
        return getColor("text_inplay_time");
    }

    public static int getBgInplayScores() {
        return getColor("bg_inplay_scores");
    }

    public static int getBgStartMessage() {
        return getColor("bg_start_message");
    }

    public static int getTextStartMessage() {
        return getColor("text_start_message");
    }

    public static int getBgSportProposition() {
        return getColor("bg_sport_proposition");
    }

    public static int getTextSportProposition() {
        return getColor("text_sport_proposition");
    }

    public static int getTextSportMarketLabels() {
        return getColor("text_sport_marketlabels");
    }

    public static int getBgInplayProposition() {
        return getColor("bg_inplay_proposition");
    }

    public static int getBgInplayPropositionOff() {
        return getColor("bg_inplay_proposition_off");
    }

    public static int getTextInplayProposition() {
        return getColor("text_inplay_proposition");
    }

    /**
     * The account support, transfer and success keys are stored under their JSON names with their
     * own defaults.
     */
    public static int getBgAccountSupport() {
        return getColor("bg_account_support");
    }

    public static int getBgAccountTransfer() {
        return getColor("bg_account_transfer");
    }

    public static int getBgAccountSuccess() {
        return getColor("bg_account_success");
    }

    public static int getTextAccountSupport() {
        return getColor("text_account_support");
    }

    public static int getTextAccountTransfer() {
        return getColor("text_account_transfer");
    }

    public static int getTextAccountSuccess() {
        return getColor("text_account_success");
    }

    /**
     * The two balance colors pair an active and a null variant, both with defaults.
     */
    public static int getTextPlayplusBalanceActive() {
        return getColor("text_playplus_balance_active");
    }

    public static int getTextPlayplusBalanceNull() {
        return getColor("text_playplus_balance_null");
    }

    public static int getTextDashboardBalanceActive() {
        return getColor("text_dashboard_balance_active");
    }

    public static int getTextDashboardBalanceNull() {
        return getColor("text_dashboard_balance_null");
    }

    public static int getLinesBetslip() {
        return getColor("lines_betslip");
    }

    /**
     * Read here; action_main_end is finally written by storeColorFromJson in applyThemeColors.
     */
    public static int getActionMainEnd() {
        return getColor("action_main_end");
    }

    /**
     * Same colors as getActionMainGradient; a new drawable per call.
     */
    public static Drawable getActionMainButtonGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_main"), getColor("action_main_end")});
    }

    /**
     * Same colors as getActionCloseGradient; used as the disabled state of
     * getActionButtonSelector.
     */
    public static Drawable getActionCloseButtonGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_close"), getColor("action_close_end")});
    }

    /**
     * Same colors as getActionMessageGradient.
     */
    public static Drawable getActionMessageButtonGradient() {
        return new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[] {getColor("action_message"), getColor("action_message_end")});
    }

    /**
     * bg_action_accent is written only by storeColorFromJson in applyThemeColors.
     */
    public static int getBgActionAccent() {
        return getColor("bg_action_accent");
    }

    public static int getTextActionAccent() {
        return getColor("text_action_accent");
    }

    /**
     * bg_action_close is also written only there, with its default when the JSON omits it.
     */
    public static int getBgActionClose() {
        return getColor("bg_action_close");
    }

    public static int getTextActionCloseColor() {
        return getColor("text_action_close");
    }

    /**
     * Stores the theme colors from the given JSON object.
     * @param data JSON object with color resources
     */
    public static void applyThemeColors(JSONObject data) {
        // General
        setColor("main_color", data.optString("main_color"));
        // Keys written through setColor store 0 when the JSON value is missing or isn't a color,
        // replacing whatever the previous theme stored. Each call commits on its own, so a theme
        // costs one synchronous write per key.
        setColor("status_bar_color", data.optString("status_bar_color"));
        setColor("navigation_bar_color", data.optString("navigation_bar_color"));
        // home_text and about_text use the opaque fallback of setColorOrUnset instead of 0.
        setColorOrUnset("home_text", data.optString("home_text"));
        // about_text is written again near the end from the JSON key text_about, and that later
        // value is the one that stays.
        setColorOrUnset("about_text", data.optString("about_text"));

        setColor("lines", data.optString("lines"));
        setColor("text_current", data.optString("text_current"));
        setColor("text_inverse", data.optString("text_inverse"));
        setColor("text_on", data.optString("text_on"));
        setColor("text_off", data.optString("text_off"));
        // When the JSON lacks text_color_url, the raw main_color string is parsed in its place.
        setColor("text_color_url", data.optString("text_color_url", data.optString("main_color")));
        setColor("loading_indicator", data.optString("loading_indicator"));
        setColor("section_heading_color", data.optString("section_heading_color"));

        // Default controller
        setColor("default_background_gradient_starting_color", data.optString("default_background_gradient_starting_color"));
        setColor("default_background_gradient_ending_color", data.optString("default_background_gradient_ending_color"));
        setColor("default_text_color", data.optString("default_text_color"));
        setColor("default_placeholder_color", data.optString("default_placeholder_color"));

        // Cells
        setColor("cell_normal_text_color", data.optString("cell_normal_text_color"));
        setColor("cell_inverted_text_color", data.optString("cell_inverted_text_color"));
        setColor("cell_selected_text_color", data.optString("cell_selected_text_color"));

        // Buttons
        setColor("setting_button_color", data.optString("setting_button_color"));
        setColor("account_button_color", data.optString("account_button_color"));

        // Dropdown drawer
        setColor("background_list_item_dropdown_color", data.optString("background_list_item_dropdown_color"));

        // Heading sub menu
        setColor("sub_heading_background_color", data.optString("sub_heading_background_color"));

        // Betslip
        setColor("betslip_team_bg_color", data.optString("betslip_team_bg_color"));
        setColor("betslip_icon_text_color", data.optString("betslip_icon_text_color"));
        setColor("betslip_icon_text_color_off", data.optString("betslip_icon_text_color_off"));
        setColor("betslip_team_name_text_color", data.optString("betslip_team_name_text_color"));
        setColor("betslip_your_bet_text_color", data.optString("betslip_your_bet_text_color"));
        setColor("betslip_odds_text_color", data.optString("betslip_odds_text_color"));
        setColor("betslip_your_bet_amount_text_color", data.optString("betslip_your_bet_amount_text_color"));
        setColor("betslip_betting_amount_text_color", data.optString("betslip_betting_amount_text_color"));
        setColor("added_to_betslip_text_color", data.optString("added_to_betslip_text_color"));
        setColor("betslip_ribbon_background_color", data.optString("betslip_ribbon_background_color"));
        setColor("betslip_checkbox_rejected", data.optString("betslip_checkbox_rejected"));
        setColor("betslip_checkbox_odd_change", data.optString("betslip_checkbox_odd_change"));
        setColor("betslip_checkbox_accepted", data.optString("betslip_checkbox_accepted"));

        // Detail Settings
        setColor("settings_detail_title_text_color", data.optString("settings_detail_title_text_color"));

        // Sports Home Tabs
        setColor("sports_title_tab_bg", data.optString("sports_title_tab_bg"));
        setColor("sports_title_tab_bar", data.optString("sports_title_tab_bar"));
        setColor("sports_title_tab_text_on", data.optString("sports_title_tab_text_on"));
        setColor("sports_title_tab_text_off", data.optString("sports_title_tab_text_off"));

        // Bottom Menu
        setColor("text_nav_on", data.optString("text_nav_on"));
        setColor("text_nav_off", data.optString("text_nav_off"));

        // Betslip
        setColor("buypoints_bg_off_color", data.optString("buypoints_bg_off_color"));
        setColor("buypoints_bg_on_color", data.optString("buypoints_bg_on_color"));
        setColor("buypoints_text_off_color", data.optString("buypoints_text_off_color"));
        setColor("buypoints_text_on_color", data.optString("buypoints_text_on_color"));
        setColor("bp_text", data.optString("bp_text"));
        setColor("buypoints_dropdown_arrow", data.optString("buypoints_dropdown_arrow"));
        setColor("betslip_inputamount_bg_off_color", data.optString("betslip_inputamount_bg_off_color"));
        setColor("betslip_inputamount_bg_on_color", data.optString("betslip_inputamount_bg_on_color"));
        setColor("betslip_inputamount_text_background_color", data.optString("betslip_inputamount_text_background_color"));
        setColor("betslip_inputamount_text_off_color", data.optString("betslip_inputamount_text_off_color"));
        setColor("betslip_inputamount_text_on_color", data.optString("betslip_inputamount_text_on_color"));
        setColor("betslip_plus_minus_off_color", data.optString("betslip_plus_minus_off_color"));
        setColor("betslip_plus_minus_on_color", data.optString("betslip_plus_minus_on_color"));
        setColor("slider_bg_on_color", data.optString("slider_bg_on_color"));
        setColor("slider_indicator_color", data.optString("slider_indicator_color"));
        setColor("slider_bar_color", data.optString("slider_bar_color"));
        setColor("win_text_color", data.optString("win_text_color"));
        setColor("min_max_text_color", data.optString("min_max_text_color"));
        setColor("selected_amount_bg_color", data.optString("selected_amount_bg_color"));
        setColor("selected_amount_text_color", data.optString("selected_amount_text_color"));

        // Open Points Screen
        setColor("open_points_bg", data.optString("open_points_bg"));
        setColor("open_points_text_off", data.optString("open_points_text_off"));
        setColor("open_points_text_on", data.optString("open_points_text_on"));
        setColor("open_points_heading_text", data.optString("open_points_heading_text"));

        setColor("sightline_title_bar_bg_color", data.optString("sightline_title_bar_bg_color"));
        setColor("sightline_title_text_color", data.optString("sightline_title_text_color"));
        setColor("sightline_main_box_bg_color", data.optString("sightline_main_box_bg_color"));
        setColor("sightline_main_bg_color", data.optString("sightline_main_bg_color"));
        setColor("sightline_labels_text_color", data.optString("sightline_labels_text_color"));
        setColor("sightline_main_text_color", data.optString("sightline_main_text_color"));
        setColor("sightline_bottom_menu_bg_color", data.optString("sightline_bottom_menu_bg_color"));
        setColor("sightline_bottom_menu_bg_select_color", data.optString("sightline_bottom_menu_bg_select_color"));
        setColor("sightline_bottom_menu_text_color", data.optString("sightline_bottom_menu_text_color"));
        setColor("sightline_bottom_menu_lines_color", data.optString("sightline_bottom_menu_lines_color"));
        setColor("sightline_user_message_bg_color", data.optString("sightline_user_message_bg_color"));
        setColor("sightline_user_message_text_color", data.optString("sightline_user_message_text_color"));
        setColor("sightline_heading_bar_bg_start_color", data.optString("sightline_heading_bar_bg_start_color"));
        setColor("sightline_heading_bar_bg_end_color", data.optString("sightline_heading_bar_bg_end_color"));
        setColor("sightline_heading_bar_text_color", data.optString("sightline_heading_bar_text_color"));
        setColor("sightline_text_links_color", data.optString("sightline_text_links_color"));
        setColor("sightline_separator", data.optString("sightline_separator"));

        setColor("parlay_card_main_bg_start_color", data.optString("parlay_card_main_bg_start_color"));
        setColor("parlay_card_main_bg_end_color", data.optString("parlay_card_main_bg_end_color"));
        setColor("parlay_card_subheading_text_color", data.optString("parlay_card_subheading_text_color"));
        setColor("parlay_home_title_bar01_bg_color", data.optString("parlay_home_title_bar01_bg_color"));
        setColor("parlay_home_title_bar02_bg_color", data.optString("parlay_home_title_bar02_bg_color"));
        setColor("parlay_home_title_text_color", data.optString("parlay_home_title_text_color"));
        setColor("parlay_home_list_bg_start_color", data.optString("parlay_home_list_bg_start_color"));
        setColor("parlay_home_list_bg_end_color", data.optString("parlay_home_list_bg_end_color"));
        setColor("parlay_home_text01_color", data.optString("parlay_home_text01_color"));
        setColor("parlay_home_text02_color", data.optString("parlay_home_text02_color"));
        setColor("parlay_card_title_bar_bg_color", data.optString("parlay_card_title_bar_bg_color"));
        setColor("parlay_card_title_text_color", data.optString("parlay_card_title_text_color"));
        setColor("parlay_rules_title_bg_color", data.optString("parlay_rules_title_bg_color"));
        setColor("parlay_rules_title_text01_color", data.optString("parlay_rules_title_text01_color"));
        setColor("parlay_rules_title_text02_color", data.optString("parlay_rules_title_text02_color"));
        setColor("parlay_rules_subheading_text_color", data.optString("parlay_rules_subheading_text_color"));
        setColor("parlay_rules_body_text_color", data.optString("parlay_rules_body_text_color"));
        setColor("parlay_rules_body_subheading_text_color", data.optString("parlay_rules_body_subheading_text_color"));
        setColor("parlay_rules_selections_text_color", data.optString("parlay_rules_selections_text_color"));
        setColor("parlay_card_list_separator", data.optString("parlay_card_list_separator"));
        setColor("parlay_card_title_bar_bg_color", data.optString("parlay_card_title_bar_bg_color"));
        setColor("parlay_card_title_text_color", data.optString("parlay_card_title_text_color"));
        // The off color comes from the JSON key parlay_card_teams_list_bg_color, not from a key
        // ending in _off.
        setColor("parlay_card_teams_list_bg_off_color", data.optString("parlay_card_teams_list_bg_color"));
        setColor("parlay_card_teams_list_bg_on_color", data.optString("parlay_card_teams_list_bg_on_color"));
        setColor("parlay_card_teams_list_number_color", data.optString("parlay_card_teams_list_number_color"));
        setColor("parlay_card_teams_text", data.optString("parlay_card_teams_text"));
        setColor("parlay_card_date_bar_bg_start_color", data.optString("parlay_card_date_bar_bg_start_color"));
        setColor("parlay_card_date_bar_bg_end_color", data.optString("parlay_card_date_bar_bg_end_color"));
        setColor("parlay_card_date_bar_text_color", data.optString("parlay_card_date_bar_text_color"));
        setColor("parlay_card_confirm_bet_text", data.optString("parlay_card_confirm_bet_text"));
        setColor("parlay_card_confirm_bet_bg_color", data.optString("parlay_card_confirm_bet_bg_color"));
        setColor("parlay_card_confirm_bet_separator", data.optString("parlay_card_confirm_bet_separator"));
        setColor("parlay_card_text", data.optString("parlay_card_text"));
        setColor("parlay_card_list_bg_color", data.optString("parlay_card_list_bg_color"));
        setColor("parlay_place_bet_message_bg_color", data.optString("parlay_place_bet_message_bg_color"));
        setColor("parlay_place_bet_team_text", data.optString("parlay_place_bet_team_text"));
        setColor("parlay_place_bet_team_bg_color", data.optString("parlay_place_bet_team_bg_color"));
        setColor("parlay_place_bet_team_separator", data.optString("parlay_place_bet_team_separator"));
        setColor("parlay_place_bet_message_text_color", data.optString("parlay_place_bet_message_text_color"));

        // Action Message
        setColor("action_message_bg_start_color", data.optString("action_message_bg_start_color"));
        setColor("action_message_bg_end_color", data.optString("action_message_bg_end_color"));
        setColor("action_message_text_color", data.optString("action_message_text_color"));
        // action_button
        setColor("action_button_bg_start_color_on", data.optString("action_button_bg_start_color_on"));
        setColor("action_button_bg_end_color_on", data.optString("action_button_bg_end_color_on"));
        setColor("action_button_bg_start_color_off", data.optString("action_button_bg_start_color_off"));
        setColor("action_button_bg_end_color_off", data.optString("action_button_bg_end_color_off"));
        setColor("action_button_bg_selected_start_color", data.optString("action_button_bg_selected_start_color"));
        setColor("action_button_bg_selected_end_color", data.optString("action_button_bg_selected_end_color"));
        setColor("action_button_text_color_on", data.optString("action_button_text_color_on"));

        // Inplay
        setColor("inplay_main_bg_start_color", data.optString("inplay_main_bg_start_color"));
        setColor("inplay_main_bg_end_color", data.optString("inplay_main_bg_end_color"));

        setColor("inplay_home_title_bar01_bg_color", data.optString("inplay_home_title_bar01_bg_color"));
        setColor("inplay_home_title_bar02_bg_color", data.optString("inplay_home_title_bar02_bg_color"));
        setColor("inplay_home_title_bar03_bg_color", data.optString("inplay_home_title_bar03_bg_color"));
        setColor("inplay_home_title_text_color", data.optString("inplay_home_title_text_color"));
        setColor("inplay_home_title_bar_tab_color", data.optString("inplay_home_title_bar_tab_color"));

        setColor("inplay_home_list_bg_start_color", data.optString("inplay_home_list_bg_start_color"));
        setColor("inplay_home_list_bg_end_color", data.optString("inplay_home_list_bg_end_color"));
        setColor("inplay_home_list_text_live", data.optString("inplay_home_list_text_live"));
        setColor("inplay_home_list_text_upcoming", data.optString("inplay_home_list_text_upcoming"));
        setColor("inplay_home_text_color", data.optString("inplay_home_text_color"));
        setColor("inplay_home_score_text_color", data.optString("inplay_home_score_text_color"));
        setColor("inplay_home_scoreboard_extras_text_color", data.optString("inplay_home_scoreboard_extras_text_color"));
        setColor("inplay_home_scoreboard_line_divider_color", data.optString("inplay_home_scoreboard_line_divider_color"));
        setColor("inplay_home_scoreboard_period_text_color", data.optString("inplay_home_scoreboard_period_text_color"));
        setColor("inplay_home_scoreboard_bg01_color", data.optString("inplay_home_scoreboard_bg01_color"));
        setColor("inplay_home_scoreboard_bg02_color", data.optString("inplay_home_scoreboard_bg02_color"));
        setColor("inplay_home_scoreboard_bg03_color", data.optString("inplay_home_scoreboard_bg03_color"));
        setColor("inplay_home_scoreboard_time_text_color", data.optString("inplay_home_scoreboard_time_text_color"));
        setColor("inplay_home_scoreboard_teamname_text_color", data.optString("inplay_home_scoreboard_teamname_text_color"));
        setColor("inplay_home_periodscore_active_text_color", data.optString("inplay_home_periodscore_active_text_color"));
        setColor("inplay_home_periodscore_completed_text_color", data.optString("inplay_home_periodscore_completed_text_color"));

        setColor("inplay_title_text_color_off", data.optString("inplay_title_text_color_off"));
        setColor("inplay_title_bar_bg_color", data.optString("inplay_title_bar_bg_color"));
        setColor("inplay_title_text_color", data.optString("inplay_title_text_color"));

        setColor("inplay_summary_bar_bg_color", data.optString("inplay_summary_bar_bg_color"));
        setColor("inplay_summary_more_bg", data.optString("inplay_summary_more_bg"));
        setColor("inplay_summary_text_color", data.optString("inplay_summary_text_color"));
        setColor("inplay_summary_score_bg_color", data.optString("inplay_summary_score_bg_color"));
        setColor("inplay_summary_score_text_color", data.optString("inplay_summary_score_text_color"));
        setColor("inplay_summary_score_time_text_color", data.optString("inplay_summary_score_time_text_color"));
        setColor("inplay_summary_upcoming_bg_color", data.optString("inplay_summary_upcoming_bg_color"));
        setColor("inplay_summary_upcoming_text_color", data.optString("inplay_summary_upcoming_text_color"));

        setColor("inplay_bet_bg_color", data.optString("inplay_bet_bg_color"));
        setColor("inplay_bet_subtext_color", data.optString("inplay_bet_subtext_color"));
        setColor("inplay_bet_odds_normal_text_color", data.optString("inplay_bet_odds_normal_text_color"));
        setColor("inplay_bet_odds_increase_text_color", data.optString("inplay_bet_odds_increase_text_color"));
        setColor("inplay_bet_odds_decrease_text_color", data.optString("inplay_bet_odds_decrease_text_color"));
        setColor("inplay_bet_odds_susp_text_color", data.optString("inplay_bet_odds_susp_text_color"));
        setColor("inplay_bet_bg_color_decrease", data.optString("inplay_bet_bg_color_decrease"));
        setColor("inplay_bet_bg_color_increase", data.optString("inplay_bet_bg_color_increase"));

        setColor("inplay_betslip_settings_bg_color", data.optString("inplay_betslip_settings_bg_color"));
        setColor("inplay_betslip_settings_text_color", data.optString("inplay_betslip_settings_text_color"));
        setColor("inplay_betslip_notifications_bg_color_on", data.optString("inplay_betslip_notifications_bg_color_on"));
        setColor("inplay_betslip_notifications_text_color_on", data.optString("inplay_betslip_notifications_text_color_on"));
        setColor("inplay_betslip_notifications_bg_color_off", data.optString("inplay_betslip_notifications_bg_color_off"));
        setColor("inplay_betslip_notifications_text_color_off", data.optString("inplay_betslip_notifications_text_color_off"));
        setColor("action_button_bg_start_color_on2", data.optString("action_button_bg_start_color_on2"));
        setColor("action_button_bg_end_color_on2", data.optString("action_button_bg_end_color_on2"));

        setColor("inplay_filter_bg_color", data.optString("inplay_filter_bg_color"));
        setColor("inplay_filter_text_color_on", data.optString("inplay_filter_text_color_on"));
        setColor("inplay_filter_text_color_off", data.optString("inplay_filter_text_color_off"));

        setColor("inplay_detail_heading_bg_color_on", data.optString("inplay_detail_heading_bg_color_on"));
        setColor("inplay_detail_heading_text_color_on", data.optString("inplay_detail_heading_text_color_on"));
        setColor("inplay_detail_heading_bg_color_off", data.optString("inplay_detail_heading_bg_color_off"));
        setColor("inplay_detail_heading_text_color_off", data.optString("inplay_detail_heading_text_color_off"));
        setColor("inplay_detail_list_bg_color", data.optString("inplay_detail_list_bg_color"));
        setColor("inplay_detail_list_text_color_on", data.optString("inplay_detail_list_text_color_on"));
        setColor("inplay_detail_list_text_color_off", data.optString("inplay_detail_list_text_color_off"));

        setColor("home_bg_start", data.optString("home_bg_start"));
        setColor("home_bg_end", data.optString("home_bg_end"));
        setColor("home_tile_bg", data.optString("home_tile_bg"));
        setColor("main_menu_race_text_color", data.optString("main_menu_race_text_color"));
        setColor("main_menu_race_text_selected_color", data.optString("main_menu_race_text_selected_color"));

        setColor("race_bg_start", data.optString("race_bg_start"));
        setColor("race_bg_end", data.optString("race_bg_end"));

        setColor("race_home_type_text", data.optString("race_home_type_text"));
        setColor("race_home_title_bg", data.optString("race_home_title_bg"));
        setColor("race_home_title_text", data.optString("race_home_title_text"));

        setColor("race_next_race_bg", data.optString("race_next_race_bg"));
        setColor("race_next_race_on", data.optString("race_next_race_on"));
        setColor("race_next_race_off", data.optString("race_next_race_off"));
        setColor("race_next_race_heading", data.optString("race_next_race_heading"));
        setColor("race_track_name", data.optString("race_track_name"));
        setColor("race_home_subtitle_bg", data.optString("race_home_subtitle_bg"));
        setColor("race_home_subtitle_text", data.optString("race_home_subtitle_text"));

        setColor("race_list_bg_start", data.optString("race_list_bg_start"));
        setColor("race_list_bg_end", data.optString("race_list_bg_end"));

        setColor("race_home_list_text", data.optString("race_home_list_text"));
        setColor("race_home_list_subheading_text", data.optString("race_home_list_subheading_text"));
        setColor("race_notification_off", data.optString("race_notification_off"));
        setColor("race_notification_on", data.optString("race_notification_on"));
        setColor("race_race_number_text_color", data.optString("race_race_number_text_color"));
        setColor("race_race_start_time_text_color", data.optString("race_race_start_time_text_color"));
        setColor("race_pool_amount_text_color", data.optString("race_pool_amount_text_color"));

        setColor("race_number_text_color", data.optString("race_number_text_color"));
        setColor("race_list_selected_color", data.optString("race_list_selected_color"));
        setColor("race_number_cell_on_color", data.optString("race_number_cell_on_color"));
        setColor("race_horse_name_cell_on_color", data.optString("race_horse_name_cell_on_color"));

        setColor("race_cell_headings_bg_color", data.optString("race_cell_headings_bg_color"));
        setColor("race_cell_headings_text_color", data.optString("race_cell_headings_text_color"));

        setColor("race_filter_main_heading_text_color", data.optString("race_filter_main_heading_text_color"));
        setColor("race_filter_sub_heading_text_color", data.optString("race_filter_sub_heading_text_color"));
        setColor("race_filter_menus_default_color", data.optString("race_filter_menus_default_color"));
        setColor("race_filter_menus_selected_color", data.optString("race_filter_menus_selected_color"));
        setColor("race_filter_bg_start_color", data.optString("race_filter_bg_start_color"));
        setColor("race_filter_bg_end_color", data.optString("race_filter_bg_end_color"));

        setColor("race_schedule_heading_text_color", data.optString("race_schedule_heading_text_color"));
        setColor("race_schedule_subheading_text_color", data.optString("race_schedule_subheading_text_color"));
        setColor("race_schedule_weather_text_color", data.optString("race_schedule_weather_text_color"));

        setColor("race_schedule_table_heading_text_color", data.optString("race_schedule_table_heading_text_color"));
        setColor("race_schedule_table_heading_bg_color", data.optString("race_schedule_table_heading_bg_color"));
        setColor("race_schedule_race_number_text_off_color", data.optString("race_schedule_race_number_text_off_color"));
        setColor("race_schedule_race_number_text_on_color", data.optString("race_schedule_race_number_text_on_color"));
        setColor("race_schedule_race_number_bg_off_color", data.optString("race_schedule_race_number_bg_off_color"));
        setColor("race_schedule_race_number_bg_on_color", data.optString("race_schedule_race_number_bg_on_color"));
        setColor("race_schedule_pool_amount_text_color", data.optString("race_schedule_pool_amount_text_color"));
        setColor("race_schedule_view_results_text_color", data.optString("race_schedule_view_results_text_color"));
        setColor("race_schedule_cancelled_text_color", data.optString("race_schedule_cancelled_text_color"));
        setColor("race_schedule_bets_closed_text_color", data.optString("race_schedule_bets_closed_text_color"));
        setColor("race_schedule_view_racecard_text_color", data.optString("race_schedule_view_racecard_text_color"));

        setColor("race_title_heading_text", data.optString("race_title_heading_text"));
        setColor("race_title_tab_text_on", data.optString("race_title_tab_text_on"));
        setColor("race_title_tab_text_off", data.optString("race_title_tab_text_off"));
        setColor("race_title_bar_bg", data.optString("race_title_bar_bg"));
        setColor("race_title_bar_tab", data.optString("race_title_bar_tab"));

        setColor("race_schedule_start_time", data.optString("race_schedule_start_time"));
        setColor("race_video_available", data.optString("race_video_available"));
        setColor("race_video_unavailable", data.optString("race_video_unavailable"));
        setColor("race_race_start_time_bg", data.optString("race_race_start_time_bg"));
        setColor("race_race_bar_bg", data.optString("race_race_bar_bg"));

        setColor("race_filter_main_heading_text_off", data.optString("race_filter_main_heading_text_off"));
        setColor("race_filter_main_heading_bg_on", data.optString("race_filter_main_heading_bg_on"));
        setColor("race_filter_main_heading_bg_off", data.optString("race_filter_main_heading_bg_off"));
        setColor("race_betslip_text", data.optString("race_betslip_text"));
        setColor("race_betslip_separator", data.optString("race_betslip_separator"));
        setColor("race_betslip_list_bg", data.optString("race_betslip_list_bg"));

        setColor("selected_amount_border", data.optString("selected_amount_border"));
        setColor("race_video_race_number", data.optString("race_video_race_number"));
        setColor("race_video_race_start_time", data.optString("race_video_race_start_time"));
        setColor("race_jockey_name", data.optString("race_jockey_name"));
        setColor("text_title_race", data.optString("text_title_race"));
        setColor("bg_title_race", data.optString("bg_title_race"));
        setColor("text_race_nextrace", data.optString("text_race_nextrace"));
        setColor("text_race_nextrace_off", data.optString("text_race_nextrace_off"));
        setColor("bg_title_race_nextrace", data.optString("bg_title_race_nextrace"));
        setColor("race_video_min_spend_text", data.optString("race_video_min_spend_text"));

        setColor("account_bar_bg01", data.optString("account_bar_bg01"));
        setColor("account_bar_bg02", data.optString("account_bar_bg02"));
        setColor("account_bar_bg03", data.optString("account_bar_bg03"));
        setColor("account_bar_text", data.optString("account_bar_text"));

        setColor("account_text_01", data.optString("account_text_01"));
        setColor("account_text_02", data.optString("account_text_02"));

        setColor("bg_home_badge", data.optString("bg_home_badge"));
        setColor("text_home_badge", data.optString("text_home_badge"));
        setColor("bg_badge_live", data.optString("bg_badge_live"));
        setColor("text_badge_live", data.optString("text_badge_live"));

        // The private setters from here on all go through setColor, so they also store 0 for
        // missing values.
        setInplayHomeSubheadingText(data.optString("inplay_home_subheading_text"));
        setInplaySummaryScoreTextOn(data.optString("inplay_summary_score_text_on"));

        setAccountBg(data.optString("account_bg"));

        setTextHeadingTransactions(data.optString("text_heading_transactions"));
        setTextSubheadingTransactions(data.optString("text_subheading_transactions"));
        setTextColorTransactions(data.optString("text_color_transactions"));
        setTextTransactionsDetail(data.optString("text_transactions_detail"));
        setBgTransactionDetail(data.optString("bg_transaction_detail"));
        setTextStatusPending(data.optString("text_status_pending"));
        setTextStatusComplete(data.optString("text_status_complete"));
        setTextStatusCancelled(data.optString("text_status_cancelled"));

        // Several fantasy keys are renamed on the way in: the JSON name is read here, and the
        // stored key is the one inside the setter, such as bg_title_fantasy stored as
        // fantasy_title_bg.
        setFantasyTitleBg(data.optString("bg_title_fantasy"));
        setFantasyTitleText(data.optString("text_title_fantasy"));
        setBgSectionFantasy(data.optString("bg_section_fantasy"));
        setTextSectionFantasy(data.optString("text_section_fantasy"));
        setTextSubSectionFantasy(data.optString("text_subsection_fantasy"));

        setActionClose(data.optString("action_close"));
        setActionCloseEnd(data.optString("action_close_end"));
        setTextActionClose(data.optString("text_action_close"));
        setActionMain(data.optString("action_main"));
        setActionMainEnd(data.optString("action_main_end"));
        setTextActionMain(data.optString("text_action_main"));

        setActionMessage(data.optString("action_message"));
        setActionMessageEnd(data.optString("action_message_end"));
        setTextActionMessage(data.optString("text_action_message"));
        setTextActionAccent(data.optString("text_action_accent"));

        // These JSON keys are also stored under their own names further down by storeColorFromJson
        // with non-zero defaults, so one JSON value feeds two preference keys.
        setFantasyTitleTabBg(data.optString("bg_title_tab"));
        setFantasyTitleTabTextOn(data.optString("text_title_tab_on"));
        setFantasyTitleTabTextOff(data.optString("text_title_tab_off"));
        setFantasyTitleTabBar(data.optString("title_tab_bar"));
        setFantasyBgStart(data.optString("bg_fantasy"));
        setFantasyBgEnd(data.optString("bg_fantasy_end"));
        setFantasyListBgStart(data.optString("bg_list_fantasy"));
        setFantasyListBgEnd(data.optString("bg_list_fantasy_end"));
        setFantasyHeadingText(data.optString("text_heading_fantasy"));
        setFantasySubheadingText(data.optString("text_subheading_fantasy"));
        setFantasyActionTitleText(data.optString("text_title_action"));

        setBgFantasyFilterOn(data.optString("bg_fantasy_filter_on"));
        setBgFantasyFilterOff(data.optString("bg_fantasy_filter_off"));
        setBgFantasyBlockTab(data.optString("bg_fantasy_block_tab"));
        setTextFantasyBlockTab(data.optString("text_fantasy_block_tab"));
        setTextColorFantasyCurrent(data.optString("text_color_fantasy_current"));
        setBgFantasyBlockLonghold(data.optString("bg_fantasy_block_longhold"));
        setTextFantasyBlockLonghold(data.optString("text_fantasy_block_longhold"));
        setBgFantasyBlockCurrent(data.optString("bg_fantasy_block_current"));
        setTextFantasyBlockCurrent(data.optString("text_fantasy_block_current"));
        setBgFantasyTabBar(data.optString("bg_fantasy_tab_bar"));
        setTextColorFantasyTab(data.optString("text_color_fantasy_tab"));
        setTextColorFantasyComplete(data.optString("text_color_fantasy_complete"));
        setBgFantasyBlockComplete(data.optString("bg_fantasy_block_complete"));
        setTextFantasyBlockComplete(data.optString("text_fantasy_block_complete"));
        setTextColorHeading(data.optString("text_color_heading"));

        setBgInplay(data.optString("bg_inplay"));
        setBgInplayEnd(data.optString("bg_inplay_end"));
        setBgNavOn(data.optString("bg_nav_on"));
        setBgNavOff(data.optString("bg_nav_off"));

        setBgListDot(data.optString("bg_list_dot"));
        setTextDefaultDot(data.optString("text_default_dot"));

        setTextWarningConfigureSso(data.optString("text_warning_configure_sso"));
        setTextWarning(data.optString("text_warning"));
        setTextDefault(data.optString("text_default"));
        setTextHome(data.optString("text_home"));
        setTextBottomNav(data.optString("text_bottom_nav"));
        setTextBottomNavOff(data.optString("text_bottom_nav_off"));
        setTextAccount(data.optString("text_account"));
        setTextAccountSso(data.optString("text_account_sso"));
        setBgListTransaction(data.optString("bg_list_transaction"));
        setTextListTransactionDetail(data.optString("text_list_transaction_detail"));

        setBgTransaction(data.optString("bg_transaction"));
        setTextListTeamname(data.optString("text_list_teamname"));
        setTextListEventdate(data.optString("text_list_eventdate"));
        setTextTransactionDetail(data.optString("text_transaction_detail"));

        setTextAccountTotalFunds(data.optString("text_account_totalfunds"));
        setTextAccountLinks(data.optString("text_account_links"));
        setTextTitleAccount(data.optString("text_title_account"));
        setTextHeadingAccount(data.optString("text_heading_account"));
        setTextSectionAccount(data.optString("text_section_account"));
        setTextStatusBar(data.optString("text_status_bar"));
        // This writes about_text, replacing the value stored from the JSON key about_text at the
        // top.
        setAboutTextColor(data.optString("text_about"));
        setTextSubheadingAccount(data.optString("text_subheading_account"));

        setTextGrey(data.optString("text_grey"));
        setTextLinks(data.optString("text_links"));
        setTextColorAccount(data.optString("text_color_account"));

        setBgHome(data.optString("bg_home"));
        setBgAccount(data.optString("bg_account"));
        setBgAccent(data.optString("bg_accent"));
        setBgHomeEnd(data.optString("bg_home_end"));
        setBgAccountEnd(data.optString("bg_account_end"));
        setBgTitleHome(data.optString("bg_title_home"));
        setBgTitleAccount(data.optString("bg_title_account"));
        setBgAccountInactive(data.optString("bg_account_inactive"));
        setBgAccountSelected(data.optString("bg_account_selected"));
        setBgStatusBar(data.optString("bg_status_bar"));
        setBgBottomNav(data.optString("bg_bottom_nav"));
        setBgBottomNavEnd(data.optString("bg_bottom_nav_end"));
        setBgListSso(data.optString("bg_list_sso"));
        setBgListSsoEnd(data.optString("bg_list_sso_end"));
        setBgListAccount(data.optString("bg_list_account"));
        setBgListAccountEnd(data.optString("bg_list_account_end"));
        setBgHomeTiles(data.optString("bg_home_tiles"));
        setBgSectionAccount(data.optString("bg_section_account"));
        setBgSectionAccountSecond(data.optString("bg_section_account_second"));
        setBgSectionAccountThird(data.optString("bg_section_account_third"));

        // From here on, each key is stored under its JSON name with its own fallback for a missing
        // or unparsable value, instead of 0.
        storeColorFromJson("bg_sport", data, Color.parseColor("#000000"));
        storeColorFromJson("bg_sport_end", data, Color.parseColor("#000000"));
        storeColorFromJson("bg_list_sport", data, Color.parseColor("#313131"));
        storeColorFromJson("bg_list_sport_end", data, Color.parseColor("#313131"));

        storeColorFromJson("bg_sport_teamNames", data, Color.parseColor("#DFDFDF"));
        storeColorFromJson("text_sport_teamNames", data, Color.parseColor("#FFFFFF"));

        storeColorFromJson("text_title_tab_on", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_title_tab_off", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_title_tab", data, Color.parseColor("#c11d66"));
        storeColorFromJson("bg_title_sport", data, Color.parseColor("#c11d66"));
        storeColorFromJson("text_title_sport", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("title_tab_bar", data, Color.parseColor("#c11d66"));
        storeColorFromJson("bg_title_tab_off", data, Color.parseColor("#540025"));

        storeColorFromJson("text_heading", data, Color.parseColor("#000000"));
        storeColorFromJson("text_subheading", data, Color.parseColor("#ffffff"));
        storeColorFromJson("text_heading_sport", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_heading_inplay", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_subheading_sport", data, Color.parseColor("#979797"));

        storeColorFromJson("bg_bottom_nav", data, Color.parseColor("#c11d66"));
        storeColorFromJson("bg_bottom_nav_end", data, Color.parseColor("#c11d66"));
        storeColorFromJson("text_bottom_nav", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_bottom_nav_off", data, Color.parseColor("#FFFFFF"));

        storeColorFromJson("bg_section_sport", data, Color.parseColor("#c11d66"));
        storeColorFromJson("text_section_sport", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_subsection_sport", data, Color.parseColor("#979797"));

        storeColorFromJson("bg_bet", data, Color.parseColor("#313131"));
        storeColorFromJson("bg_bet_on", data, Color.parseColor("#1D3252"));
        storeColorFromJson("bg_bet_overlay", data, Color.parseColor("#000000"));
        storeColorFromJson("text_bet_overlay_heading", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_bet_overlay", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_bet_overlay_subheading", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_bet_increase", data, Color.parseColor("#7FC801"));
        storeColorFromJson("text_bet_decrease", data, Color.parseColor("#FF6243"));
        storeColorFromJson("text_bet_suspend", data, Color.parseColor("#979797"));

        // Sport buttons
        storeColorFromJson("text_sport", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_action_dropdown", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("action_dropdown", data, Color.parseColor("#c11d66"));

        storeColorFromJson("text_bet_name", data, Color.parseColor("#979797"));
        storeColorFromJson("text_bet_odds", data, Color.parseColor("#FFFFFF"));

        storeColorFromJson("bg_betslip", data, Color.parseColor("#162234"));
        storeColorFromJson("bg_list_betslip", data, Color.parseColor("#1D3252"));
        storeColorFromJson("bg_betslip_inputbox", data, Color.parseColor("#1D3252"));
        storeColorFromJson("text_betslip", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_heading_betslip", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_subheading_betslip", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_betslip_input", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_betslip_win", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_betslip_slider_on", data, Color.parseColor("#1D3252"));

        storeColorFromJson("text_usermessage_form", data, Color.parseColor("#ffffff"));
        storeColorFromJson("bg_start_form", data, Color.parseColor("#000000"));
        storeColorFromJson("bg_end_form", data, Color.parseColor("#000000"));
        storeColorFromJson("bg_field_on_form", data, Color.parseColor("#C01D65"));
        storeColorFromJson("bg_field_off_form", data, Color.parseColor("#000000"));
        storeColorFromJson("text_error_form", data, Color.parseColor("#C01D65"));
        storeColorFromJson("lines_on_form", data, Color.parseColor("#C01D65"));
        storeColorFromJson("lines_off_form", data, Color.parseColor("#252525"));
        storeColorFromJson("text_default_form", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_label_form", data, Color.parseColor("#979797"));
        storeColorFromJson("text_links_form", data, Color.parseColor("#C01D65"));
        storeColorFromJson("text_affirmations_form", data, Color.parseColor("#FFFFFF"));

        storeColorFromJson("bg_start_help", data, Color.parseColor("#ffffff"));
        storeColorFromJson("bg_end_help", data, Color.parseColor("#ffffff"));
        storeColorFromJson("text_default_help", data, Color.parseColor("#000000"));

        storeColorFromJson("text_inplay_total_name", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_inplay_score_total", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_inplay_score_period", data, Color.parseColor("#000000"));
        storeColorFromJson("text_inplay_score_current", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_section_inplay", data, Color.parseColor("#880841"));
        storeColorFromJson("text_section_inplay", data, Color.parseColor("#000000"));
        storeColorFromJson("bg_inplay_periods", data, Color.parseColor("#7A797B"));
        storeColorFromJson("text_inplay_periods", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_inplay_time", data, Color.parseColor("#7A797B"));
        storeColorFromJson("text_inplay_time", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_inplay_scores", data, Color.parseColor("#DFDFDF"));
        storeColorFromJson("text_inplay_score", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_inplay_scores", data, Color.parseColor("#8E8E93"));

        storeColorFromJson("bg_start_message", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("text_start_message", data, Color.parseColor("#000000"));

        storeColorFromJson("bg_bet_exchange", data, Color.parseColor("#2A2A2A"));
        storeColorFromJson("bg_bet_sport", data, Color.parseColor("#2A2A2A"));
        storeColorFromJson("bg_bet_sport_selected", data, Color.parseColor("#97C1A1"));

        storeColorFromJson("bg_proposition", data, Color.parseColor("#1d3252"));
        storeColorFromJson("bg_header_grouped", data, Color.parseColor("#dfdfdf"));

        storeColorFromJson("bg_sport_proposition", data, Color.parseColor("#1d3252"));
        storeColorFromJson("text_sport_proposition", data, Color.parseColor("#BCBCBC"));
        storeColorFromJson("text_sport_marketlabels", data, Color.parseColor("#CCCCCC"));
        storeColorFromJson("bg_inplay_proposition", data, Color.parseColor("#1d3252"));
        storeColorFromJson("bg_inplay_proposition_off", data, Color.parseColor("#979797"));
        storeColorFromJson("text_inplay_proposition", data, Color.parseColor("#BCBCBC"));

        storeColorFromJson("bg_account_support", data, Color.parseColor("#006683"));
        storeColorFromJson("bg_account_transfer", data, Color.parseColor("#888888"));
        storeColorFromJson("bg_account_success", data, Color.parseColor("#FFAB00"));
        storeColorFromJson("text_account_support", data, Color.parseColor("#000000"));
        storeColorFromJson("text_account_transfer", data, Color.parseColor("#ffffff"));
        storeColorFromJson("text_account_success", data, Color.parseColor("#000000"));

        // Available Balance
        storeColorFromJson("text_playplus_balance_active", data, Color.parseColor("#00C100"));
        storeColorFromJson("text_playplus_balance_null", data, Color.parseColor("#FF0000"));

        storeColorFromJson("text_dashboard_balance_active", data, Color.parseColor("#00C100"));
        storeColorFromJson("text_dashboard_balance_null", data, Color.parseColor("#FF0000"));

        storeColorFromJson("lines_betslip", data, Color.parseColor("#BCBCBC"));

        // These action keys were already written through setColor above. These writes replace
        // those values, so a missing key now ends with the default here instead of 0.
        storeColorFromJson("action_main", data, Color.parseColor("#c11d66"));
        storeColorFromJson("action_main_end", data, Color.parseColor("#c11d66"));
        storeColorFromJson("action_select", data, Color.parseColor("#DC3981"));
        storeColorFromJson("action_select_end", data, Color.parseColor("#c11d66"));
        storeColorFromJson("action_accent", data, Color.parseColor("#c11d66"));
        storeColorFromJson("action_accent_end", data, Color.parseColor("#1D1D1D"));
        storeColorFromJson("action_close", data, Color.parseColor("#1D1D1D"));
        storeColorFromJson("action_close_end", data, Color.parseColor("#1D1D1D"));
        storeColorFromJson("action_message", data, Color.parseColor("#CCCCCC"));
        storeColorFromJson("action_message_end", data, Color.parseColor("#CCCCCC"));
        // bg_action_accent and bg_action_close are written only here and are read by
        // getBgActionAccent and getBgActionClose.
        storeColorFromJson("bg_action_accent", data, Color.parseColor("#c11d66"));
        storeColorFromJson("text_action_accent", data, Color.parseColor("#FFFFFF"));
        storeColorFromJson("bg_action_close", data, Color.parseColor("#1D1D1D"));
        storeColorFromJson("text_action_close", data, Color.parseColor("#FFFFFF"));
    }
}
